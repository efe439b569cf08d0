/*
 * Shows the user's saved notes in a RecyclerView fed by NoteViewModel.noteList, and swaps in an
 * empty view when that list is null or empty. onCreate must call initView before observe, because
 * the observer calls submitList on the adapter that initView creates. Only then is refreshData
 * asked to load the list. A delete goes through a confirmation dialog before it reaches the view
 * model. Tapping a note opens the reader at that note's book, chapter and row.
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
import com.ixrenex.labible.databinding.ActivityNoteBinding
import com.ixrenex.labible.module.mine.view.adapter.NoteRecycleViewAdapter
import com.ixrenex.labible.module.mine.viewmodel.NoteViewModel
import com.ixrenex.labible.module.read.dialog.MarkDeleteDialog
import com.ixrenex.labible.module.read.model.ReaderManager

class NoteActivity : BaseActivity<ActivityNoteBinding>() {

    private val viewModel: NoteViewModel by viewModels<NoteViewModel>()

    /**
     * Set in initView and read in the observer; using it before initView runs would throw.
     */
    private lateinit var adapter: NoteRecycleViewAdapter

    private fun initView() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = NoteRecycleViewAdapter(onDeleteClickFun = { data,_ ->
            MarkDeleteDialog().apply {
                setDeleteAction {
                    viewModel.deleteNote(data)
                }
                // The dialog reads its "type" argument from this bundle; this screen always passes
                // 1.
                arguments = bundleOf("type" to 1)
            }.show(supportFragmentManager, "delete")
        } , onItemClick = {data->
            ReaderManager.toReadPage(this,data.data.bookId,data.data.chapter,data.data.rowId)
        })
        viewBinding.recyclerView.adapter = adapter

        viewBinding.toolbar.setOnLeftIconClick {
            finish()
        }

    }

    private fun observe() {
        viewModel.noteList.observe(this) {
            if(it.isNullOrEmpty()) {
                // INVISIBLE rather than GONE, so the list keeps its layout space while the empty
                // view shows.
                viewBinding.recyclerView.visibility = View.INVISIBLE
                viewBinding.defaultEmptyView.visibility = View.VISIBLE
            }else {
                viewBinding.defaultEmptyView.visibility = View.GONE
                viewBinding.recyclerView.visibility = View.VISIBLE
            }
            // Called for every emission, including empty and null lists.
            adapter.submitList(it)
        }
    }

    override fun getInflater(): (LayoutInflater) -> ActivityNoteBinding = NoteBindingInflater

    override fun isLightStatusBar() = true

    override fun statusBarColor() = Color.WHITE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observe()
        viewModel.refreshData()
    }

}
