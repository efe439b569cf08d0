/*
 * Shows notes in a RecyclerView. ListAdapter diffs each submitted list with NoteItemCallback.
 * onCreateViewHolder inflates item_note, and onBindViewHolder hands the item, its position and the
 * constructor callbacks to NoteViewHolder.bind. That method fills the title, note, quote and date
 * texts. It gives row 0 a 16dp top margin and every other row 6dp. Delete taps and whole-row taps
 * go back to the caller through the callbacks, and the adapter does not edit the list itself.
 */
package com.ixrenex.labible.module.mine.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ixrenex.labible.R
import com.ixrenex.labible.module.directory.view.dp
import com.ixrenex.labible.module.mine.data.NoteUIData
import com.ixrenex.labible.util.setSingleClickListener

class NoteRecycleViewAdapter(
    private val onDeleteClickFun: (NoteUIData, Int) -> Unit,
    private val onItemClick: (NoteUIData) -> Unit
) : ListAdapter<NoteUIData, NoteRecycleViewAdapter.NoteViewHolder>(NoteItemCallback()) {

    /**
     * Each bind replaces both click listeners, so a recycled holder's listeners capture the item
     * and position it now shows.
     */
    override fun onBindViewHolder(viewHolder: NoteViewHolder, position: Int) {
        val item = getItem(position)
        viewHolder.bind(item, position, onDeleteClickFun, onItemClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_note, parent, false)
        return NoteViewHolder(view)
    }

    /**
     * Finds its six views once when created and reuses them across binds.
     */
    class NoteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        private val tvNode: TextView = itemView.findViewById(R.id.tvNode)
        private val tvQuote: TextView = itemView.findViewById(R.id.tvQuote)
        private val tvDate: TextView = itemView.findViewById(R.id.tvDate)
        private val ivDelete: ImageView = itemView.findViewById(R.id.ivDelete)
        private val cvNodeItem: CardView = itemView.findViewById(R.id.cvNodeItem)

        fun bind(
            item: NoteUIData,
            position: Int,
            onDeleteCLick: (NoteUIData, Int) -> Unit,
            onItemCLick: (NoteUIData) -> Unit
        ) {
            // 根据位置调整第一项的 topMargin
            if (position == 0) {
                // The cast succeeds only while the card is the row's root view with the
                // RecyclerView as its parent; otherwise it throws ClassCastException.
                val params = cvNodeItem.layoutParams as RecyclerView.LayoutParams
                params.topMargin = dp(16)
                cvNodeItem.layoutParams = params
            } else {
                // 重置其他项的 topMargin
                val params = cvNodeItem.layoutParams as RecyclerView.LayoutParams
                // Holders are recycled, so a holder that last showed row 0 would keep its 16dp
                // margin at another position without this write.
                params.topMargin = dp(6)
                cvNodeItem.layoutParams = params
            }

            tvTitle.text = item.title
            tvNode.text = item.note
            tvQuote.text = item.quote
            tvDate.text = item.date
            // The position is captured at bind time, so the delete callback receives the index
            // from the last bind rather than one looked up at tap time.
            ivDelete.setSingleClickListener { onDeleteCLick(item, position) }
            itemView.setSingleClickListener { onItemCLick(item) }
        }
    }

    // 列表差异比较
    class NoteItemCallback : DiffUtil.ItemCallback<NoteUIData>() {
        /**
         * Identity rests on id alone, so a note keeping its id but with edited text is rebound in
         * place, not removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: NoteUIData, newItem: NoteUIData) =
            oldItem.id == newItem.id

        /**
         * Contents count as equal only when every displayed text field matches, so a note whose
         * text fields differ is rebound.
         */
        override fun areContentsTheSame(oldItem: NoteUIData, newItem: NoteUIData) =
            oldItem.title == newItem.title &&
                oldItem.note == newItem.note &&
                oldItem.quote == newItem.quote &&
                oldItem.date == newItem.date
    }

}
