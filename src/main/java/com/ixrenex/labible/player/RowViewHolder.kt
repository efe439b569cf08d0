/*
 * Looks up the row_content TextView once per holder, so each bind reuses it without another
 * lookup.
 */
package com.ixrenex.labible.player

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrenex.labible.AppResources

class RowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val contentView = view.findViewById<TextView>(AppResources.id.row_content)
}
