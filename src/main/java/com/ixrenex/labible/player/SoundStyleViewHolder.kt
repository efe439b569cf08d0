/*
 * Keeps the item's root view and its icon, name and selected-mark views, so the adapter can
 * restyle a row on each bind without repeated lookups.
 */
package com.ixrenex.labible.player

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrenex.labible.AppResources

class SoundStyleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val root: View = view
    val icon: ImageView = view.findViewById(AppResources.id.style_item_icon)
    val nameView: TextView = view.findViewById(AppResources.id.style_item_name)
    val selectedIcon: ImageView = view.findViewById(AppResources.id.style_item_selected_iv)
}
