/*
 * Lists rows as numbered lines and draws the row at selectedIndex larger and brighter than the
 * rest.
 */
package com.ixrenex.labible.player

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrenex.labible.AppResources
import com.ixrenex.labible.module.read.bean.Row

class RowAdapter : RecyclerView.Adapter<RowViewHolder>() {
    /**
     * Replacing rows or selectedIndex does not notify the adapter, so callers must trigger a
     * rebind themselves.
     */
    var rows: List<Row> = emptyList()

    var selectedIndex = 0

    override fun getItemCount(): Int = rows.size

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        // A position past the end of rows leaves the holder as it was instead of throwing.
        val row = rows.getOrNull(position) ?: return
        // Numbering is one-based: position 0 with content "In the beginning" shows "1.In the
        // beginning".
        val title = "${position + 1}.${row.content}"
        holder.apply {
            contentView.text = title
            if (selectedIndex != position) {
                contentView.textSize = 16F
                contentView.setTextColor(contentView.context.getColor(AppResources.color.white_40a))
            } else {
                contentView.textSize = 20F
                contentView.setTextColor(contentView.context.getColor(AppResources.color.color_fffbf0))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(AppResources.layout.item_bible_reading_row, parent, false)
        return RowViewHolder(view)
    }
}
