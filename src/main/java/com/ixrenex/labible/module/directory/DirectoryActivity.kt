/*
 * Shows a three-step directory in a ViewPager2: a book list, then chapters, then rows, each a
 * DirectoryItemFragment. Picking an item passes it to DirectoryViewModel and jumps to the next
 * page. Toolbar tabs both show and change the current page. Fragments are built once and get their
 * select callbacks from an attach listener. onCreate then wires the adapter, page callback,
 * initial toolbar state and data load in that order.
 */
package com.ixrenex.labible.module.directory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.ixrenex.labible.R
import com.ixrenex.labible.base.BaseActivity
import com.ixrenex.labible.databinding.ActivityDirectoryBinding
import com.ixrenex.labible.module.directory.view.DirectoryItemFragment
import com.ixrenex.labible.module.directory.viewmodel.DirectoryViewModel

class DirectoryActivity : BaseActivity<ActivityDirectoryBinding>() {

    /**
     * Activity-scoped and created lazily on first access.
     */
    private val viewModel: DirectoryViewModel by viewModels()

    // fragments
    private val fragments = arrayListOf<DirectoryItemFragment>()

    override fun isLightStatusBar() = true

    // 页面滑动回调
    private val pageChangeCallback = ReadPageChangeCallback {
        setPage(it)
    }

    override fun getInflater(): (LayoutInflater) -> ActivityDirectoryBinding = ActivityDirectoryBinding::inflate

    /**
     * Built in init; bindSelect gives each its select callback when it attaches. List order fixes
     * pages: 0 book, 1 chapter, 2 row.
     */
    init {
        fragments.add(
            DirectoryItemFragment().apply {

                arguments = bundleOf(DIRECTORY_TYPE to DIRECTORY_BOOK)
            }
        )
        fragments.add(
            DirectoryItemFragment().apply {
                arguments = bundleOf(DIRECTORY_TYPE to DIRECTORY_CHAPTER)
            }
        )
        fragments.add(
            DirectoryItemFragment().apply {
                arguments = bundleOf(DIRECTORY_TYPE to DIRECTORY_ROW)
            }
        )
    }

    /**
     * Highlights the book tab only on page 0: a black title and visible marker there, a gray title
     * and GONE marker otherwise. The next two functions do the same for pages 1 and 2.
     */
    private fun bookStatus(page: Int) {
        viewBinding.toolBarBookTitle.setTextColor(
            ContextCompat.getColor(
                this,
                if (page == 0) {
                    R.color.black_121212
                } else {
                    R.color.gray_999999
                }
            )
        )
        viewBinding.toolBarBookSign.visibility = if (page == 0) View.VISIBLE else View.GONE
    }

    private fun chapterStatus(page: Int) {
        viewBinding.toolBarChapterTitle.setTextColor(
            ContextCompat.getColor(
                this,
                if (page == 1) {
                    R.color.black_121212
                } else {
                    R.color.gray_999999
                }
            )
        )
        viewBinding.toolBarChapterSign.visibility = if (page == 1) View.VISIBLE else View.GONE
    }

    private fun rowStatus(page: Int) {
        viewBinding.toolBarRowTitle.setTextColor(
            ContextCompat.getColor(
                this,
                if (page == 2) {
                    R.color.black_121212
                } else {
                    R.color.gray_999999
                }
            )
        )
        viewBinding.toolBarRowSign.visibility = if (page == 2) View.VISIBLE else View.GONE
    }

    /**
     * Calls all three so exactly one tab is highlighted for pages 0 to 2; any other value leaves
     * all three gray.
     */
    private fun setPage(page: Int) {
        bookStatus(page)
        chapterStatus(page)
        rowStatus(page)
    }

    private fun bindSelect(fragment: DirectoryItemFragment) {
        // Matches the type string from the fragment's arguments; a fragment without arguments or
        // with another type gets no callback.
        when (fragment.arguments?.get(DIRECTORY_TYPE)) {
            DIRECTORY_BOOK -> fragment.setBookSelect {
                // A null bean skips selectBook, but the jump to chapters still happens.
                it?.let { bean ->
                    viewModel.selectBook(bean)
                }
                // false jumps without scroll animation; onPageSelected still fires when the page
                // changes, updating the toolbar.
                viewBinding.directoryList.setCurrentItem(1, false)
            }
            DIRECTORY_CHAPTER -> fragment.setItemSelect {
                viewModel.selectChapter(it)
                viewBinding.directoryList.setCurrentItem(2, false)
            }
            DIRECTORY_ROW -> fragment.setItemSelect {
                // The row page is last, so selection stays here.
                viewModel.selectRow(this, it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate, so fragments restored from saved state (new instances)
        // get their callbacks too.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is DirectoryItemFragment) {
                bindSelect(fragment)
            }
        }
        super.onCreate(savedInstanceState)
        viewBinding.directoryBack.setOnClickListener {
            finish()
        }

        // Tabs jump straight to a page; the highlight updates through pageChangeCallback.
        viewBinding.toolBarRow.setOnClickListener {
            viewBinding.directoryList.setCurrentItem(2, false)
        }

        viewBinding.toolBarBook.setOnClickListener {
            viewBinding.directoryList.setCurrentItem(0, false)
        }

        viewBinding.toolBarChapter.setOnClickListener {
            viewBinding.directoryList.setCurrentItem(1, false)
        }

        // 设置页面切换adapter
        viewBinding.directoryList.adapter = Directory(fragments, this)
        // 监听页面改变
        viewBinding.directoryList.registerOnPageChangeCallback(pageChangeCallback)

        // Styles the toolbar for the book page before any page callback has fired.
        setPage(0)

        viewModel.loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback's lambda captures this activity, so it is removed from the pager here.
        viewBinding.directoryList.unregisterOnPageChangeCallback(pageChangeCallback)
    }

}
