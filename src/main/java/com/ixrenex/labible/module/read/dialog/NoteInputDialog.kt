/*
 * Bottom-anchored dialog for writing a note on one row: it shows the book title and the row text,
 * fills the box with any existing note and raises the keyboard. The "type" argument switches the
 * left button, which normally cancels but calls onDelete when the type is "delete". Unless the
 * type is "delete", onClose runs after a button closes the dialog or after a back or outside
 * cancel, including after a save. So onSaveNote is followed by onClose.
 */
package com.ixrenex.labible.module.read.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.ixrenex.labible.R

class NoteInputDialog : DialogFragment() {

    /**
     * Empty until onViewCreated reads the arguments; only the exact value "delete" changes the
     * behaviour.
     */
    private var type: String = ""
    var onDelete: (() -> Unit)? = null
    var onClose: (() -> Unit)? = null
    var onSaveNote: ((String) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setDimAmount(0.8f)
        }
        return dialog
    }

    /**
     * Both buttons close through this override, so onClose runs after Cancel and after Save, but
     * not in delete mode.
     */
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        if (type != "delete") {
            onClose?.invoke()
        }
    }

    /**
     * A back press or a touch outside ends here instead, so onClose is also repeated for those
     * paths.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (type != "delete") {
            onClose?.invoke()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.dialog_note_input, container, false)

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        type = arguments?.getString("type", "") ?: ""
        view.findViewById<TextView>(R.id.note_input_book_title)?.run {
            text = arguments?.getString("title")
        }
        view.findViewById<TextView>(R.id.note_input_book_row_content)?.run {
            text = arguments?.getString("content")
        }
        view.findViewById<TextView>(R.id.note_input_button_cancel)?.run {
            text = if (type == "delete") {
                view.context.getString(R.string.dialog_button_delete)
            } else {
                view.context.getString(R.string.dialog_button_cancel)
            }
            setOnClickListener {
                if (type == "delete") {
                    onDelete?.invoke()
                }
                dismissAllowingStateLoss()
            }
        }
        val inputBox = view.findViewById<EditText>(R.id.note_input_book_input_box)
        view.findViewById<TextView>(R.id.note_input_button_save)?.run {
            setOnClickListener {
                // A missing input box yields an empty string, not null.
                onSaveNote?.invoke(inputBox?.text?.toString() ?: "")
                dismissAllowingStateLoss()
            }
        }
        // Prefills the box after the listeners are set; a missing "note" argument leaves the box
        // empty.
        inputBox?.setText(arguments?.getString("note") ?: "")
        this.inputBox = inputBox
        // Posting defers the focus and keyboard request until the view is attached and laid out,
        // because showSoftInput on a view not yet in a window is commonly ignored.
        view.post {
            inputBox?.requestFocus()
            val imm = inputBox?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(inputBox, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private var inputBox: EditText? = null

}
