/*
 * Lists books in alternating white and cream rows, marks the book whose id equals select, and
 * passes a tapped book to bookSelect. setData replaces the list and the selected id together. A
 * tap stores the book's id and rebinds every row, so only that row keeps its mark.
 */
package com.ixrenex.labible.module.directory.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixrenex.labible.R
import com.ixrenex.labible.module.read.bean.Book

class DirectoryBookAdapter(private val bookSelect: ((Book)->Unit)?)
    : RecyclerView.Adapter<BookViewHolder>() {

    private var select = ""

    private val data = ArrayList<Book>()

    override fun onBindViewHolder(holder: BookViewHolder, position: Int) {

        // A position past the end of the list returns early and leaves the recycled row unchanged.
        val book = data.getOrNull(position) ?: return

        val bkColor = if (position % 2 == 0)
            ContextCompat.getColor(holder.itemView.context, R.color.white)
            else ContextCompat.getColor(
                holder.itemView.context, R.color.color_fcf9f0
            )


        // 绑定事件
        holder.itemView.setOnClickListener {
            select = book.id
            // Every row is rebound because the previously marked row's position is not kept.
            notifyDataSetChanged()
            bookSelect?.invoke(book)
        }

        // 绑定背景
        holder.itemView.setBackgroundColor(bkColor)

        // 绑定标题
        holder.title?.text = book.name
        holder.sign?.visibility = if (select==book.id) View.VISIBLE else View.GONE

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookViewHolder {

        return BookViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.directory_item_book, parent, false
            )
        )

    }

    fun setData(d: List<Book>, defId: String) {

        select = defId
        data.clear()
        data.addAll(d)
        notifyDataSetChanged()

    }

    override fun getItemCount() = data.size

}
