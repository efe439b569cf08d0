/*
 * Shows the sound styles from BibleReadingUtil.soundStyle as selectable rows and highlights the
 * one at selectedIndex. Taps are reported through onSelect with the index and the style's name.
 */
package com.ixrenex.labible.player

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrenex.labible.AppResources
import com.ixrenex.labible.util.singleClick

class SoundStyleAdapter(
    var selectedIndex: Int,
    val onSelect: (Int, String) -> Unit,
) : RecyclerView.Adapter<SoundStyleViewHolder>() {

    val styles = BibleReadingUtil.soundStyle

    override fun getItemCount(): Int = styles.size

    override fun onBindViewHolder(holder: SoundStyleViewHolder, position: Int) {
        // Each entry pairs an icon resource id with a display name, and the name is set as the
        // text directly.
        val (iconId, nameRes) = styles[position]
        holder.apply {
            nameView.text = nameRes
            icon.setImageResource(iconId)
            if (selectedIndex == position) {
                root.setBackgroundResource(AppResources.drawable.bg_r10_white30)
                selectedIcon.visibility = View.VISIBLE
            } else {
                root.setBackgroundResource(AppResources.drawable.bg_r10_white10)
                selectedIcon.visibility = View.GONE
            }
            // The tapped row becomes the selection; every row is rebound so the old one redraws.
            itemView.singleClick {
                // The position is read at click time rather than captured from the bind position.
                // It can be NO_POSITION (-1), in which case getOrNull gives an empty name.
                selectedIndex = holder.absoluteAdapterPosition
                onSelect(selectedIndex, styles.getOrNull(selectedIndex)?.second ?: "")
                notifyItemRangeChanged(0, styles.size)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoundStyleViewHolder =
        SoundStyleViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(AppResources.layout.item_reading_style, parent, false)
        )
}
