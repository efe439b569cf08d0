/*
 * Holds one book row's title text and selection mark, each looked up once by id so
 * DirectoryBookAdapter can bind them; either may be null.
 */
package com.ixrenex.labible.module.directory.view

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrenex.labible.R
import android.view.View

class BookViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val title: TextView? = view.findViewById(R.id.directory_book_item_title)

    val sign: ImageView? = view.findViewById(R.id.directory_book_item_select)

}
