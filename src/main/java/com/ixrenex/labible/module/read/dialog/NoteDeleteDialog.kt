/*
 * Centered, full-width dialog that shows an existing note in an editable box and offers two
 * outcomes: delete it or save the edited text. The caller supplies the text under the "content"
 * argument and sets saveAction and deleteAction. Each button runs its callback and then closes the
 * dialog.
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
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.ixrenex.labible.R

class NoteDeleteDialog : DialogFragment() {

    /**
     * Receives the edited text; when it is null, Save only dismisses.
     */
    var saveAction: ((String) -> Unit)? = null
    var deleteAction: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
            setDimAmount(0.8f)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.dialog_note_delete, container, false)

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments or no "content" key, the box starts empty.
        val content = arguments?.getString("content") ?: ""
        val inputBox = view.findViewById<EditText?>(R.id.delete_note_input_box)?.also {
            it.setText(content)
        }
        view.findViewById<TextView>(R.id.delete_note_button_delete)?.run {
            setOnClickListener {
                deleteAction?.invoke()
                dismissAllowingStateLoss()
            }
        }
        view.findViewById<TextView>(R.id.delete_note_button_save)?.run {
            setOnClickListener {
                // Sends the box's current text; if the layout has no input box, the original
                // content is sent unchanged, so "abc" stays "abc".
                saveAction?.invoke(inputBox?.text?.toString() ?: content)
                dismissAllowingStateLoss()
            }
        }
    }

}
