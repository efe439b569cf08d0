/*
 * Backs one chapter page's verse list. It keeps the rows, the notes and highlights keyed by row
 * id, and the row ids the user has tapped. Row ids are 1-based, so row id N is drawn at adapter
 * position N-1. One extra footer position follows the rows. Taps change the selection and the row
 * background at once, then report to onItemClick so the owning fragment can react. Note and mark
 * icons pass their row's data back through onNoteClick and onMarkClick. Every mutator ends with a
 * notify call, so callers must change data only through these methods.
 */
package com.ixrenex.labible.module.read.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixrenex.labible.AppResources
import com.ixrenex.labible.module.read.bean.Mark
import com.ixrenex.labible.module.read.bean.Note
import com.ixrenex.labible.module.read.bean.Row

/**
 * 章节适配器
 */
class ChapterAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // 章节数据
    private val data: MutableList<Row> = mutableListOf()
    // 笔记数据
    private val note = mutableMapOf<Int, Note>()
    // 标记数据
    private val mark = mutableMapOf<Int, Mark>()
    // 选择行
    private val select = mutableListOf<Int>()

    /**
     * Called after each tap has already toggled the row in the selection, so the listener sees the
     * updated state through getSelects.
     */
    var onItemClick: (() -> Unit)? = null
    /**
     * Receives the tapped row id, the note stored under that id, and that row's text.
     */
    var onNoteClick: ((Int, Note, String) -> Unit)? = null
    var onMarkClick: ((Int, Mark) -> Unit)? = null

    /**
     * 获取章节行数
     */
    fun getRowCount(): Int = data.size

    /**
     * 获取选择行
     */
    fun getSelects(): List<Int> = select.sorted()

    /**
     * 取消当前选择内容
     */
    fun cancelSelect() {
        // Each row paints its own highlight on bind, so all rows are redrawn to drop every
        // selected background.
        select.clear()
        notifyDataSetChanged()
    }

    /**
     * 根据行 ID 获取数据
     */
    fun getDataById(id: Int): Row = data[id - 1]

    /**
     * 根据行 ID 获取笔记数据
     */
    fun getNoteById(id: Int): Note? = note[id]

    /**
     * 更新指定行的笔记数据
     *
     * @param id 行 ID
     * @param n 新的笔记内容
     */
    fun updateNote(id: Int, n: Note) {
        // The note is keyed by the row id, but its view is at position id - 1.
        note[id] = n
        notifyItemChanged(id - 1)
    }

    /**
     * 删除指定行的笔记数据
     *
     * @param id 行 ID
     */
    fun deleteNote(id: Int) {
        note.remove(id)
        notifyItemChanged(id - 1)
    }

    /**
     * 更新指定行的标记数据
     *
     * @param id 行 ID
     * @param m 新的标记内容
     */
    fun updateMark(id: Int, m: Mark) {
        mark[id] = m
        notifyItemChanged(id - 1)
    }

    /**
     * 删除指定行的标记数据
     *
     * @param id 行 ID
     */
    fun deleteMark(id: Int) {
        mark.remove(id)
        notifyItemChanged(id - 1)
    }

    /**
     * 判断当前选择是否有效
     */
    fun isSelectInvalid(): Boolean {
        val size = select.size
        if (size <= 0) {
            return false
        }

        // 判断是否是连续的
        val selects = getSelects()
        return selects.first() + (size - 1) == selects.last()
    }

    /**
     * 设置数据
     *
     * @param d 章节行数据
     * @param notes 笔记数据
     * @param marks 标记数据
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(d: List<Row>, notes: Map<Int, Note>, marks: Map<Int, Mark>) {
        // Replaces all three collections at once and redraws everything. The selection is left
        // untouched.
        data.clear()
        data.addAll(d)
        note.clear()
        note.putAll(notes)
        mark.clear()
        mark.putAll(marks)
        notifyDataSetChanged()
    }

    /**
     * 创建 ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The bottom type is what getItemViewType returns one past the last row. Any other
        // type builds a chapter row.
        return when(viewType) {
            // 底部条目
            CHAPTER_ITEM_TYPE_BOTTOM -> {
                val layout = LayoutInflater.from(parent.context).inflate(
                    AppResources.layout.item_chapter_read_bottom,
                    parent,
                    false
                )
                BottomViewHolder(layout)
            }
            else -> {
                val layout = LayoutInflater.from(parent.context).inflate(
                    AppResources.layout.item_chapter,
                    parent,
                    false
                )
                ChapterViewHolder(layout)
            }
        }
    }

    /**
     * 当前 ViewHolder 绑定数据
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, pos: Int) {
        when(viewHolder) {
            is ChapterViewHolder -> {
                // The footer position has no row, so getOrNull returns null there and binding
                // stops.
                val row = data.getOrNull(pos) ?: return
                // The tap listener paints the background directly instead of notifying the
                // adapter, so the list does not rebind or flicker.
                viewHolder.itemView.setOnClickListener { view ->
                    if (select.contains(row.id)) {
                        select.remove(row.id)
                        viewHolder.contentView?.setBackgroundColor(ContextCompat.getColor(
                            view.context,
                            AppResources.color.color_translate
                        ))
                    } else {
                        select.add(row.id)
                        viewHolder.contentView?.setBackgroundColor(ContextCompat.getColor(
                            view.context,
                            AppResources.color.color_40ffa000
                        ))
                    }
                    onItemClick?.invoke()
                }
                // Holders are recycled, so the background is recomputed from the selection on
                // every bind. Otherwise a highlight would carry over onto another row.
                viewHolder.contentView?.apply {
                    this.text = "${row.id}.${row.content}"
                    this.setBackgroundColor(ContextCompat.getColor(
                        this.context,
                        if (select.contains(row.id)) {
                            AppResources.color.color_40ffa000
                        } else {
                            AppResources.color.color_translate
                        }
                    ))
                }
                viewHolder.noteView?.apply {
                    this.setOnClickListener {
                        note[row.id]?.let { rowNote ->
                            onNoteClick?.invoke(row.id, rowNote, row.content)
                        }
                    }
                    // Only the row whose id is the note's key shows the icon. Other rows covered
                    // by the same note show nothing.
                    this.visibility = if (note.containsKey(row.id)) View.VISIBLE else View.GONE
                }
                viewHolder.noteId?.apply {
                    // Shows the note's row range, such as "(3-5)", from the first and last entries
                    // of rows(). The label appears only when the note covers more than one row.
                    this.text = "(${note[row.id]?.rows()?.first()}-${note[row.id]?.rows()?.last()})"
                    this.visibility = if (note.containsKey(row.id) && (note[row.id]?.rows()?.size ?: 0) > 1) View.VISIBLE else View.GONE
                    this.setOnClickListener {
                        note[row.id]?.let { rowNote ->
                            onNoteClick?.invoke(row.id, rowNote, row.content)
                        }
                    }
                }
                viewHolder.markView?.apply {
                    this.setOnClickListener {
                        mark[row.id]?.let { rowMark ->
                            onMarkClick?.invoke(row.id, rowMark)
                        }
                    }
                    this.visibility = if (mark.containsKey(row.id)) View.VISIBLE else View.GONE
                }
                viewHolder.markId?.apply {
                    this.text = "(${mark[row.id]?.rows()?.first()}-${mark[row.id]?.rows()?.last()})"
                    // Works like the note range label: it is shown only for a mark over two or
                    // more rows, on the row the mark is keyed under.
                    this.visibility = if (mark.containsKey(row.id) && (mark[row.id]?.rows()?.size ?: 0) > 1) View.VISIBLE else View.GONE
                    this.setOnClickListener {
                        mark[row.id]?.let { rowMark ->
                            onMarkClick?.invoke(row.id, rowMark)
                        }
                    }
                }
            }
            is BottomViewHolder -> {

            }
        }
    }

    // One more than the rows: the last position is the footer (view type 2).
    override fun getItemCount(): Int = data.size + 1

    /**
     * With no rows, the only position is 0, and it is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == data.size) {
            CHAPTER_ITEM_TYPE_BOTTOM // 底部条目
        } else {
            CHAPTER_ITEM_TYPE_NORMAL // 普通条目
        }
    }
}
