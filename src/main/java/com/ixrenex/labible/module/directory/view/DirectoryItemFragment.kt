/*
 * Builds one directory page from its DIRECTORY_TYPE argument: a vertical book list or a
 * five-column number grid, both fed by the activity-scoped DirectoryViewModel. Taps go to lambdas
 * the host sets with setBookSelect or setItemSelect. The adapters read these lambdas only at tap
 * time, so they can be set before or after the view exists. Each observed update resets the
 * adapter and scrolls the selection into view.
 */
package com.ixrenex.labible.module.directory.view

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrenex.labible.base.BaseFragment
import com.ixrenex.labible.databinding.FragmentDirectoryItemBinding
import com.ixrenex.labible.module.directory.DIRECTORY_BOOK
import com.ixrenex.labible.module.directory.DIRECTORY_CHAPTER
import com.ixrenex.labible.module.directory.DIRECTORY_TYPE
import com.ixrenex.labible.module.directory.viewmodel.DirectoryViewModel
import com.ixrenex.labible.module.read.bean.Book

/**
 * Uses system display metrics rather than a context's metrics and truncates the result, so 3.dp()
 * at density 1.5 gives 4.
 */
fun Int.dp(): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(),
        Resources.getSystem().displayMetrics).toInt()
}

/**
 * Renamed on the JVM because it would otherwise have the same signature, dp(int), as the extension
 * above.
 */
@JvmName("dpOf")
fun dp(value: Int): Int = value.dp()

/**
 * One page of the directory: the book list, or the chapter or verse numbers (arg DIRECTORY_TYPE),
 * fed by the activity's DirectoryViewModel.
 */
class DirectoryItemFragment : BaseFragment<FragmentDirectoryItemBinding>() {

    private val viewModel: DirectoryViewModel by activityViewModels()

    private var bookSelect: ((Book?) -> Unit)? = null
    private var itemSelect: ((Int) -> Unit)? = null

    fun setBookSelect(select: (Book?) -> Unit) {
        bookSelect = select
    }

    fun setItemSelect(select: (Int) -> Unit) {
        itemSelect = select
    }

    override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentDirectoryItemBinding =
        FragmentDirectoryItemBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = viewBinding.directoryItemList
        when (arguments?.getString(DIRECTORY_TYPE)) {
            DIRECTORY_BOOK -> {
                val adapter = DirectoryBookAdapter { bookSelect?.invoke(it) }
                list.layoutManager = LinearLayoutManager(requireContext())
                list.adapter = adapter
                viewModel.book.observe(viewLifecycleOwner) { (books, bookId) ->
                    adapter.setData(books, bookId)
                    // indexOfFirst gives -1 when bookId is not in the list, so the list is
                    // scrolled to the top instead.
                    list.scrollToPosition(books.indexOfFirst { it.id == bookId }.coerceAtLeast(0))
                }
            }
            else -> {
                val adapter = CommonAdapter(0) { itemSelect?.invoke(it) }
                list.layoutManager = GridLayoutManager(requireContext(), 5)
                list.adapter = adapter
                // Any type other than book or chapter, including a missing argument, falls through
                // to viewModel.row.
                val data = if (arguments?.getString(DIRECTORY_TYPE) == DIRECTORY_CHAPTER) viewModel.chapter else viewModel.row
                data.observe(viewLifecycleOwner) { (size, select) ->
                    adapter.setData(size, select)
                    // select is one-based, so select 12 scrolls to position 11; a select of 0 or
                    // below stays at 0.
                    list.scrollToPosition((select - 1).coerceAtLeast(0))
                }
            }
        }
    }
}
