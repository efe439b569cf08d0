/*
 * Holds the number text of one grid cell, looked up by id for CommonAdapter to set and colour; it
 * may be null.
 */
package com.ixrenex.labible.module.directory.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrenex.labible.R

class CommonViewHolder(view: View): RecyclerView.ViewHolder(view) {

    val title: TextView? = view.findViewById(R.id.directory_item_title)

}
