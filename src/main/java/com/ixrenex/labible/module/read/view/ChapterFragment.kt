/*
 * Shows one chapter of one book as a page of the reading pager. Its arguments must supply chapter,
 * bookId and bookName, or onViewCreated stops before loading anything. The view model's rowData
 * feeds ChapterAdapter. The list then scrolls to a pending jump target or to the saved reading
 * position. Taps on verses open a ReadToolsDialog, which leads to saving a highlight or opening
 * the note editor. Each result is written through the view model and then mirrored into the
 * adapter. Local broadcasts remove notes and marks deleted elsewhere. Scroll stops save progress,
 * and "jumpVerse" bus events scroll to a verse on the matching page.
 */
package com.ixrenex.labible.module.read.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrenex.labible.base.BaseFragment
import com.ixrenex.labible.databinding.FragmentChapterBinding
import com.ixrenex.labible.eventbus.LiveEventBus
import com.ixrenex.labible.module.directory.view.dp
import com.ixrenex.labible.module.fivestar.FiveStarDialogFragment
import com.ixrenex.labible.module.read.bean.Mark
import com.ixrenex.labible.module.read.bean.Note
import com.ixrenex.labible.module.read.dialog.MarkDeleteDialog
import com.ixrenex.labible.module.read.dialog.NoteDeleteDialog
import com.ixrenex.labible.module.read.dialog.NoteInputDialog
import com.ixrenex.labible.module.read.dialog.ReadToolsDialog
import com.ixrenex.labible.module.read.model.ReaderManager
import com.ixrenex.labible.module.read.viewmodel.ChapterViewModel
import com.ixrenex.labible.util.logDebug

/**
 * ChapterAdapter's view types.
 */
internal const val CHAPTER_ITEM_TYPE_NORMAL = 1
/**
 * getItemViewType returns this for the single position just past the last row.
 */
internal const val CHAPTER_ITEM_TYPE_BOTTOM = 2

class ChapterFragment : BaseFragment<FragmentChapterBinding>() {

    private val viewModel by viewModels<ChapterViewModel>()

    private var readToolsDialog: ReadToolsDialog? = null

    /**
     * This page's position in the pager. It is matched against the first element of each
     * "jumpVerse" event.
     */
    private var chapterIndex = -1

    /**
     * Compared with the "bookId" extra of delete broadcasts, so they touch only this book's page.
     */
    internal var bookId:String = ""
    private var bookName = ""
    internal var chapter = 1

    /**
     * A jump target that arrived before the rows were loaded. -1 means none. The rowData observer
     * uses it once and then resets it.
     */
    private var needJumpVerse = -1

    /**
     * Inside apply, unqualified deleteMark, deleteNote and updateNote calls go to the adapter.
     * viewModel, activity and childFragmentManager come from the fragment.
     */
    internal val chapterAdapter = ChapterAdapter().apply {
        // 单击经文
        onItemClick = {
            onChapterItemClick(this)
        }
        // 删除标记
        onMarkClick = { i, mark ->

            activity?.let{
                val dialog = MarkDeleteDialog()
                // Removes the stored mark first, then clears it from the adapter at the tapped
                // row.
                dialog.setDeleteAction{
                    viewModel.deleteMark(mark)
                    deleteMark(i)
                }
                dialog.show(childFragmentManager, "markDelete")
            }
        }

        // 删除笔记
        onNoteClick = { i, note, _ ->
            val rows = note.rows().map {  it.trim().toIntOrNull() ?: 0 }
            activity?.let{
                val dialog = NoteDeleteDialog()
                val args = Bundle()
                args.putString("content", note.content)
                dialog.arguments = args
                dialog.deleteAction = {
                    viewModel.deleteNote(note)
                    deleteNote(i)
                }
                // Saving empty text deletes the note. Otherwise the note is saved again over its
                // own rows, parsed above with non-numeric entries becoming 0, and updated in
                // place.
                dialog.saveAction = {
                    if(it.isEmpty()){
                        viewModel.deleteNote(note)
                        deleteNote(i)
                    }else{
                        note.content = it
                        viewModel.saveNote(bookId, bookName, chapter, rows, it)
                        updateNote(i, note)
                    }
                }
                dialog.show(childFragmentManager, "noteDelete")
            }

        }
    }

    /**
     * Passes the labels to the dialog as arguments. Saving empty text deletes the existing note n,
     * if there is one. Otherwise a note is saved over all of select and stored in the adapter
     * under rowId, the first selected row. Closing the dialog always clears the selection.
     */
    private fun createNoteInputDialog(act:FragmentActivity, type:String, title:String, content:String?, noteStr:String?, rowId:Int, select:List<Int>, n:Note? = null){
        val dialog = NoteInputDialog()
        val args = Bundle()
        args.putString("title", title)
        args.putString("content", content)
        args.putString("note", noteStr)
        args.putString("type", type)
        dialog.arguments = args

        // 在关闭之前，把选择的经文取消选中
        dialog.onClose = {
            chapterAdapter.cancelSelect()
        }
        // 保存笔记
        dialog.onSaveNote = {
            if(it.isEmpty()){
                if(n != null) {
                    viewModel.deleteNote(n)
                    chapterAdapter.deleteNote(rowId)
                }
            }else {
                // saveNote returns the Note object that the adapter keeps and draws.
                val newNote = viewModel.saveNote(bookId, bookName, chapter, select, it)

                chapterAdapter.updateNote(rowId, newNote)
            }
        }
        // 删除笔记
        dialog.onDelete = {
            if(n != null){
                viewModel.deleteNote(n)
                chapterAdapter.deleteNote(rowId)
            }
        }

        dialog.show(childFragmentManager, "noteInput")
    }

    // 单击经文之后，对菜单的个性化处理
    private fun onChapterItemClick(chapterAdapter: ChapterAdapter){
        // Runs after every verse tap. An empty selection closes the tools dialog. Otherwise the
        // dialog is created once and reused for later taps, and its buttons follow whether the
        // rows are contiguous.
        val ss = chapterAdapter.getSelects()
        if(ss.isEmpty()) {
            readToolsDialog?.dismissAllowingStateLoss()
            readToolsDialog = null
        }else{
            val valid = chapterAdapter.isSelectInvalid()
            if(readToolsDialog == null){
                // Each callback forgets the dialog so the next tap builds a new one. The note path
                // keeps the selection, because the note editor's onClose clears it later.
                createReadToolsDialog({
                    // 笔记
                    onReadToolsDialogNote(chapterAdapter)
                    readToolsDialog = null
                }, {
                    // 高亮
                    onReadToolsDialogMark(chapterAdapter)
                    readToolsDialog = null
                    // 清除列表中的选中状态
                    chapterAdapter.cancelSelect()
                }, {
                    readToolsDialog = null
                    // 清除列表中的选中状态
                    chapterAdapter.cancelSelect()
                })
            }
            // Taps on rows 2 and 4 pass false, and adding row 3 then passes true.
            readToolsDialog?.updateButtonStatus(valid)
        }
    }

    // 经文单击菜单：高亮
    private fun onReadToolsDialogMark(chapterAdapter: ChapterAdapter){
        // 高亮
        if(chapterAdapter.isSelectInvalid()) {
            // The highlight spans the sorted selection but is keyed under its first row. Selecting
            // 7, 5 and 6 stores the mark at row 5.
            val ss = chapterAdapter.getSelects()
            val mark = viewModel.saveMark(bookId, bookName, chapter, ss)
            chapterAdapter.updateMark(ss.first(), mark)
        }
    }

    // 经文单击菜单：笔记
    private fun onReadToolsDialogNote(chapterAdapter: ChapterAdapter){
        val act = activity ?: return
        // Leaves quietly if the fragment is detached or the selected rows are not one run.
        if(!chapterAdapter.isSelectInvalid()) return

        val ss = chapterAdapter.getSelects()
        val row = chapterAdapter.getDataById(ss.first())
        readToolsDialog?.dismissAllowingStateLoss()
        // For chapter 3 with rows 5 to 7 selected, the title reads "<bookName> 3:5-7". A single
        // row gives "<bookName> 3:5".
        val title = if(ss.size > 1) "$bookName $chapter:${ss.first()}-${ss.last()}"
        else "$bookName $chapter:${ss.first()}"

        // Notes are keyed by their first row. So an existing note with that first row fills the
        // editor and can be deleted from it.
        val note = chapterAdapter.getNoteById(ss.first())
        createNoteInputDialog(act, "save", title ,row.content, note?.content, ss.first(), ss, note)
    }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if(newState != RecyclerView.SCROLL_STATE_IDLE) return

            // The first visible position is 0-based, so 1 is added before saving. Without a
            // LinearLayoutManager the position falls back to 0, which saves 1.
            val ly = recyclerView.layoutManager as? LinearLayoutManager
            var pos = ly?.findFirstVisibleItemPosition() ?: 0
            pos += 1
            viewModel.saveReadStatus(bookId, chapter, pos)

            // Called on every stop of scrolling, after the position is saved.
            FiveStarDialogFragment.show(requireActivity())
        }
    }

    private fun createReadToolsDialog(note: ()-> Unit, mark: ()-> Unit, close: ()-> Unit){
        val fm = childFragmentManager
        val dialog = ReadToolsDialog().apply {
            onNoteClick = { note() }
            onMarkClick = { mark() }
            onClose = { close() }
        }
        // Stored before show, so taps that arrive while it opens find it and update its buttons.
        readToolsDialog = dialog
        dialog.show(fm, "readTools")
    }

    override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentChapterBinding
        = FragmentChapterBinding::inflate

    private val brReceiver = BrReceiver()
    /**
     * Handles "deleteNote" and "deleteBookmark" broadcasts from other screens. Missing extras turn
     * into -1 or null, which never match a loaded page.
     */
    private inner class BrReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val id = intent?.getStringExtra("bookId")
            val c = intent?.getIntExtra("chapterId", -1) ?: -1
            val i = intent?.getIntExtra("rowId", -1) ?: -1

            // A null intent or action ends here before anything is changed.
            when(intent?.action ?: return) {
                // 删除了笔记
                "deleteNote" -> {
                    logDebug({ "delete note, current page {${bookId} - ${chapter}}, delete date {${id} - ${c}}" }, { "readchapter" })
                    if(id != bookId || c != chapter) return

                    chapterAdapter.deleteNote(i)
                }
                // 删除标记
                "deleteBookmark" -> {
                    logDebug({ "delete mark, current page {${bookId} - ${chapter}}, delete date {${id} - ${c}}" }, { "readchapter" })
                    if(id != bookId || c != chapter) return

                    chapterAdapter.deleteMark(i)
                }
                else -> {
                    return
                }
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered with the view and removed in onDestroyView, so the receiver lives exactly as
        // long as the page's view.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(brReceiver, IntentFilter("deleteNote").apply{
            addAction("deleteBookmark")
        })

        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(brReceiver)

        // The scroll listener is a field that outlives the view, so it is detached here to avoid
        // being added twice when the view is created again.
        viewBinding?.chapterList?.removeOnScrollListener(onScrollListener)

        readToolsDialog = null
    }

    override fun onPause() {
        super.onPause()

        // An open tools dialog and a selection would not match the page once it leaves the
        // foreground, so both are dropped.
        readToolsDialog?.dismissAllowingStateLoss()
        chapterAdapter.cancelSelect()
        readToolsDialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 当前内容是本页的第几页
        chapterIndex = arguments?.getInt("chapterIndex") ?: -1
        // 当前页章节
        chapter = arguments?.getInt("chapter") ?: return
        // 当前页书籍id
        bookId = arguments?.getString("bookId") ?: return
        // 当前页书籍名称
        bookName = arguments?.getString("bookName") ?: return

        viewBinding?.chapterList?.apply{
            adapter = chapterAdapter
            // Adds 20dp above position 0 and 90dp below the footer. With no rows, the footer is
            // position 0, and only the top branch runs.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    when (parent.getChildAdapterPosition(view)) {
                        0 -> {
                            //在第一个item处绘制头部的空白
                            outRect.top = dp(20)
                        }
                        chapterAdapter.itemCount - 1 -> {
                            //在最后一个item处绘制尾部的空白
                            outRect.bottom = dp(90)
                        }
                    }
                }
            })

            addOnScrollListener(onScrollListener)
        }


        // text view类型和data列表
        viewModel.rowData.observe(viewLifecycleOwner, Observer {
            // 通知适配器刷新
            chapterAdapter.setData(it.first, it.second, it.third)


            // 根据阅读历史跳到阅读过的位置
            viewBinding?.chapterList?.post {
                val verse = if(needJumpVerse >= 0) {
                    needJumpVerse
                    .also {
                        needJumpVerse = -1
                    }
                }
                else ReaderManager.getCurrentRowIndex(bookId, chapter)

                (viewBinding?.chapterList?.layoutManager as? LinearLayoutManager)?.apply{
                    // Targets within six rows of the end scroll to the footer, with stacking from
                    // the bottom. With 20 rows, verse 15 gives 21 >= 20 and goes to the footer.
                    // Verse 13 gives 19 and scrolls to position 13.
                    if(verse + 6 >= it.first.size){
                        stackFromEnd = true
                        scrollToPositionWithOffset(it.first.size, RecyclerView.LayoutParams.MATCH_PARENT)
                    }else {
                        scrollToPositionWithOffset(verse, RecyclerView.LayoutParams.MATCH_PARENT)
                    }
                }
            }
        })

        // 加载文本数据
        viewModel.loadData(bookId, chapter)

        // 若有跳转事件，响应跳转事件
        LiveEventBus.observe<IntArray>(viewLifecycleOwner, "jumpVerse", nextAction = {
            if(it.size < 2) return@observe

            logDebug({ "LiveEventBus.observe, my page index is ${chapterIndex}, ${it[0]}, ${it[1]}"}, { "jumpVerse" })

            // 不是本页的跳转事件则忽略
            if(it[0] != chapterIndex) return@observe
            // 代表跳转后的经文编号
            val verse = it[1]
            val count = chapterAdapter.getRowCount()
            logDebug( { "LiveEventBus.observe, target verse ${verse}, verse count ${count}" }, { "jumpVerse" })

            // 还未等到加载好数据，就在保存在这里，加完数据再执行
            if(count <= 0){
                // No rows yet, so the target waits for the rowData observer to apply it.
                needJumpVerse = verse
                return@observe
            }

            if(verse < 0 || verse >= count) return@observe

            logDebug({ "LiveEventBus.observe, jump to verse ${verse}"}, { "jumpVerse" })
            viewBinding?.chapterList?.scrollToPosition(verse)

        })
    }

}
