/*
 * Centered confirmation dialog whose message depends on an integer type argument. The caller puts
 * the type into the arguments under DIALOG_DELETE_TYPE and registers the deletion callback through
 * setDeleteAction, both before the dialog is shown.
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
import androidx.fragment.app.DialogFragment
import com.ixrenex.labible.R
import com.ixrenex.labible.databinding.DialogMarkDeleteBinding

/**
 * Argument key read in onViewCreated; its accepted values are the two constants below.
 */
const val DIALOG_DELETE_TYPE = "type"
const val DIALOG_DELETE_TYPE_MARK = 0
const val DIALOG_DELETE_TYPE_NOTE = 1

/**
 * Asks before deleting a mark (type 0) or a note (type 1); delete runs the action, then closes.
 */
class MarkDeleteDialog : DialogFragment() {

    /**
     * Kept only in this instance, not in the arguments; when it is null, Delete just closes the
     * dialog.
     */
    private var deleteAction: (() -> Unit)? = null

    fun setDeleteAction(action: () -> Unit) {
        deleteAction = action
    }

    /**
     * The transparent window background lets the layout's own card show, and a dim of 0.8 darkens
     * the screen behind it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
            setDimAmount(0.8f)
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The card is 0dp between its margins: the window spans the screen width, as NoteDeleteDialog's does.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogMarkDeleteBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DialogMarkDeleteBinding.bind(view)
        // A missing bundle, a missing key or any value other than 1 all fall back to the mark
        // message; for example, type 1 shows the note text.
        val type = arguments?.getInt(DIALOG_DELETE_TYPE, DIALOG_DELETE_TYPE_MARK) ?: DIALOG_DELETE_TYPE_MARK
        binding.deleteMarkInfor.setText(
            if (type == DIALOG_DELETE_TYPE_NOTE) R.string.dialog_delete_info_note else R.string.dialog_delete_info_mark
        )
        binding.deleteMarkButtonCancel.setOnClickListener { dismissAllowingStateLoss() }
        // The callback runs before dismissal, so it fires while the fragment is still attached.
        binding.deleteMarkButtonDelete.setOnClickListener {
            deleteAction?.invoke()
            dismissAllowingStateLoss()
        }
    }
}
