/*
 * Finds the verse text, the note and mark icons and their range labels in a chapter row. Any of
 * these may be missing, and ChapterAdapter then skips that part through its null-safe calls.
 */
package com.ixrenex.labible.module.read.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrenex.labible.AppResources

class ChapterViewHolder(view: View): RecyclerView.ViewHolder(view) {
    val contentView: TextView? = view.findViewById(AppResources.id.row_content)
    val noteView: ImageView? = view.findViewById(AppResources.id.row_note)
    val noteId: TextView? = view.findViewById(AppResources.id.row_note_id)
    val markView: ImageView? = view.findViewById(AppResources.id.row_mark)
    val markId: TextView? = view.findViewById(AppResources.id.row_mark_id)
}
