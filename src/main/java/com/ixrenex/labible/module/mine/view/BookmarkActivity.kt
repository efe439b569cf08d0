/*
 * Shows the user's bookmarks in a vertical list, loaded through BookmarkViewModel and redrawn each
 * time its bookmarkList changes. Each row's delete action opens a MarkDeleteDialog, whose action
 * asks the view model to delete that bookmark. Tapping a row opens the reader at that bookmark.
 * The adapter must be built before observation starts, because each list update passes through it.
 */
package com.ixrenex.labible.module.mine.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrenex.labible.base.BaseActivity
import com.ixrenex.labible.databinding.ActivityBookmarkBinding
import com.ixrenex.labible.module.mine.data.BookmarkUIData
import com.ixrenex.labible.module.mine.view.adapter.BookmarkRecycleViewAdapter
import com.ixrenex.labible.module.mine.viewmodel.BookmarkViewModel
import com.ixrenex.labible.module.read.dialog.MarkDeleteDialog
import com.ixrenex.labible.module.read.model.ReaderManager

class BookmarkActivity : BaseActivity<ActivityBookmarkBinding>() {
    private val viewModel: BookmarkViewModel by viewModels()

    private lateinit var adapter: BookmarkRecycleViewAdapter

    override fun isLightStatusBar() = true

    override fun getInflater(): (LayoutInflater) -> ActivityBookmarkBinding = ActivityBookmarkBinding::inflate

    override fun statusBarColor(): Int = Color.WHITE

    /**
     * initView comes first because updateBookmarkList uses the lateinit adapter, and observe comes
     * before refreshData so the observer is in place when results arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observe()
        viewModel.refreshData()
    }

    private fun initView() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = BookmarkRecycleViewAdapter(
            this::showDeleteDialog,
            this::openReadPage
        )
        viewBinding.recyclerView.adapter = adapter
        viewBinding.toolbar.setOnLeftIconClick(this::closeBookmarkPage)
    }

    private fun showDeleteDialog(itemData: BookmarkUIData, position: Int) {
        MarkDeleteDialog().apply {
            // The dialog only keeps the action; the bookmark is removed through the view model
            // when the dialog invokes it.
            setDeleteAction { deleteBookmark2(itemData) }
            arguments = bundleOf("type" to 0)
        }.show(supportFragmentManager, "delete")
    }

    private fun deleteBookmark2(itemData: BookmarkUIData) {
        viewModel.deleteBookmark(itemData)
    }

    private fun openReadPage(itemData: BookmarkUIData) {
        // bookId, chapter and rowId are read from the data record wrapped by the UI item.
        itemData.data.run {
            ReaderManager.toReadPage(this@BookmarkActivity, bookId, chapter, rowId)
        }
    }

    private fun closeBookmarkPage() {
        this.finish()
    }

    private fun observe() {
        viewModel.bookmarkList.observe(this) { updateBookmarkList(it) }
    }

    private fun updateBookmarkList(list: ArrayList<BookmarkUIData>?) {
        // A null list is handled like an empty one: the empty view shows and the list becomes
        // INVISIBLE, which keeps its layout space.
        if (list.isNullOrEmpty()) {
            viewBinding.recyclerView.visibility = View.INVISIBLE
            viewBinding.defaultEmptyView.visibility = View.VISIBLE
        } else {
            viewBinding.defaultEmptyView.visibility = View.GONE
            viewBinding.recyclerView.visibility = View.VISIBLE
        }
        // The list is passed on even when null or empty, so rows from an earlier list are
        // replaced.
        adapter.submitList(list)
    }
}
