/*
 * Holds the footer view that ChapterAdapter places after the last verse row; nothing is bound to
 * it.
 */
package com.ixrenex.labible.module.read.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomViewHolder(view: View): RecyclerView.ViewHolder(view) {

}
