/*
 * Shows MarkDeleteDialog for type 1 with a counting delete action. It checks the note text, that
 * the card and both buttons are shown with a width, and that pressing delete runs the action once
 * and dismisses the dialog.
 */
package com.ixrenex.labible.read

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.ixrenex.labible.AppTestRunner
import com.ixrenex.labible.R
import com.ixrenex.labible.module.read.dialog.MarkDeleteDialog
import androidx.core.os.bundleOf
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class MarkDeleteDialogTest {

    /** The delete dialog shows at a readable width, says what it deletes (type 1 note) and runs the action on delete. */
    @Test
    fun markDeleteDialogRunsItsAction() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var deleted = 0
        // The action is set before show, so the dialog has it when the button is pressed.
        MarkDeleteDialog().apply {
            setDeleteAction { deleted++ }
            arguments = bundleOf("type" to 1)
        }.show(activity.supportFragmentManager, "delete")
        // show() commits asynchronously; idling makes the view exist.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("delete") as MarkDeleteDialog
        val root = dialog.requireView()
        assertEquals(activity.getString(R.string.dialog_delete_info_note), root.findViewById<TextView>(R.id.delete_mark_infor).text.toString())
        // The card and both buttons are laid out with a width (the window spans the screen).
        val card = root.findViewById<TextView>(R.id.delete_mark_infor).parent as android.view.View
        // A width of zero would mean the views were not laid out in a visible window.
        listOf(card, root.findViewById(R.id.delete_mark_button_cancel), root.findViewById<android.view.View>(R.id.delete_mark_button_delete))
            .forEach { assertTrue(it.isShown && it.width > 0) }
        root.findViewById<TextView>(R.id.delete_mark_button_delete).performClick()
        // Lets the dismissal commit before the fragment lookup.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, deleted)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("delete") == null)
    }
}
