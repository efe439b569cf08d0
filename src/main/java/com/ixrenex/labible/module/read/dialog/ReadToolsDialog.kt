/*
 * Shows a bottom-anchored tool panel with bookmark and note buttons over the reading screen,
 * without dimming it or taking key focus. The host assigns the three callbacks, shows the dialog,
 * and calls updateButtonStatus to switch the buttons between usable and faded. The mark and note
 * listeners read that state back from the title views' alpha rather than from a separate flag. The
 * panel closes only through its own buttons.
 */
package com.ixrenex.labible.module.read.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.ixrenex.labible.R

class ReadToolsDialog : DialogFragment() {

    /**
     * Runs after the cancel button has dismissed the panel, whereas the mark and note callbacks
     * run before dismissal.
     */
    var onClose: (() -> Unit)? = null
    var onNoteClick: (() -> Unit)? = null
    var onMarkClick: (() -> Unit)? = null

    /**
     * These four views stay null until onViewCreated runs, so an earlier updateButtonStatus call
     * changes nothing through its safe calls.
     */
    private var mark: ImageView? = null
    private var note: ImageView? = null
    private var markTitle: TextView? = null
    private var noteTitle: TextView? = null

    /**
     * 创建对话框
     *
     * @param savedInstanceState 保存的状态
     * @return 对话框
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With both set, neither a touch outside nor the back key closes the panel.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // 透明背景，窗口不获取焦点，显示在底部
        dialog.window?.let { window ->
            window.attributes.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setDimAmount(0f)          // 去除遮罩
            window.setGravity(Gravity.BOTTOM)
        }
        return dialog
    }

    /**
     * 创建View
     *
     * @param inflater 布局填充器
     * @param container 父容器
     * @param savedInstanceState 保存的状态
     * @return 视图
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_tools, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart has shown the dialog, so the full-width, content-high size is
        // applied to the live window.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * 视图创建后调用
     *
     * @param view               视图
     * @param savedInstanceState 保存的状态
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.dialog_cancel)?.setOnClickListener {
            // dismissAllowingStateLoss lets the close go through even after the host's state has
            // been saved.
            dismissAllowingStateLoss()
            onClose?.invoke()
        }

        view.findViewById<ImageView>(R.id.dialog_mark)?.apply {
            setOnClickListener {
                // Alpha 1 is the usable state set by updateButtonStatus; at 0.3 the tap is ignored
                // and the panel stays open.
                if (markTitle?.alpha == 1f) {
                    onMarkClick?.invoke()
                    dismissAllowingStateLoss()
                }
            }
        }.also { mark = it }

        view.findViewById<ImageView>(R.id.dialog_note)?.apply {
            setOnClickListener {
                if (markTitle?.alpha == 1f) {
                    onNoteClick?.invoke()
                    dismissAllowingStateLoss()
                }
            }
        }.also { note = it }

        markTitle = view.findViewById(R.id.dialog_mark_title)
        noteTitle = view.findViewById(R.id.dialog_note_title)
    }

    /**
     * 更新按钮状态
     *
     * @param clickable 是否可点击
     */
    fun updateButtonStatus(clickable: Boolean) {
        // The alpha doubles as the enabled flag, which the click listeners compare against exactly
        // 1f.
        val alpha = if (clickable) 1f else 0.3f
        val markIcon = if (clickable) R.drawable.dialog_read_bookmark
        else R.drawable.dialog_read_bookmark_unselected
        val noteIcon = if (clickable) R.drawable.dialog_read_note
        else R.drawable.dialog_read_note_unselected
        mark?.setImageResource(markIcon)
        note?.setImageResource(noteIcon)
        markTitle?.alpha = alpha
        noteTitle?.alpha = alpha
    }

}
