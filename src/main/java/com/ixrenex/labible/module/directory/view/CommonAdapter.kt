/*
 * Shows a grid of numbered cells 1..size, highlights one selected cell and reports taps as
 * one-based numbers. select is a zero-based position that setData derives from a one-based
 * default. A tap moves select, rebinds the old cell and repaints the tapped one directly before
 * posting the callback.
 */
package com.ixrenex.labible.module.directory.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixrenex.labible.R

class CommonAdapter(var size: Int, private var itemSelect: ((Int)->Unit)?) : RecyclerView.Adapter<CommonViewHolder>() {

    private var select = 0

    override fun onBindViewHolder(holder: CommonViewHolder, pos: Int) {
        val view = holder.itemView

        // 绑定背景
        view.setBackgroundResource(
            if (select == pos) R.drawable.bg_dir_selected else R.drawable.bg_dir_unselected
        )

        // 绑定点击事件
        view.setOnClickListener { v ->
            if (select != pos) {
                val last = select
                select = pos
                // Rebinding the old cell clears its highlight; the tapped cell is repainted by
                // hand below instead of being rebound.
                notifyItemChanged(last)
                view.setBackgroundResource(R.drawable.bg_dir_selected)
                holder.title?.setTextColor(
                    ContextCompat.getColor(v.context, R.color.black_121212))
                // Posted so the callback runs after this click finishes; tapping the already
                // selected cell still reports it.
                v.post { itemSelect?.invoke(pos + 1) }
            } else {
                v.post { itemSelect?.invoke(pos + 1) }
            }
        }

        // 绑定标题
        holder.title?.apply {
            text = (pos + 1).toString()
            setTextColor(
                if (select == pos)
                    ContextCompat.getColor(context, R.color.black_121212)
                else ContextCompat.getColor(context, R.color.gray_999999)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        return CommonViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.directory_item_common, parent, false)
        )
    }

    fun setData(s: Int, defId: Int) {
        size = s
        // defId is one-based, so 3 selects position 2; a defId of 0 gives -1, which matches no
        // cell.
        select = defId - 1
        notifyDataSetChanged()
    }

    override fun getItemCount() = size

}
