/*
 * Shows a full-screen pause dialog with a quit button and a resume button. Each button notifies
 * the hosting activity through IQuizPauseCallbacks when the activity is alive and implements that
 * interface, then dismisses the dialog. Outside touches and the back key cannot close it, and the
 * companion show builds and displays it in one call.
 */
package com.ixrenex.labible.quiz

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrenex.labible.R
import com.ixrenex.labible.base.BaseDialogFragment
import com.ixrenex.labible.databinding.FragmentQuizPauseBinding
import com.ixrenex.labible.util.alive
import com.ixrenex.labible.util.singleClick
import androidx.fragment.app.FragmentActivity

class QuizPauseDialogFragment : BaseDialogFragment<FragmentQuizPauseBinding>(R.style.FullDialogFragment) {

    interface IQuizPauseCallbacks {
        fun onContinue()
        fun onPauseDialogQuit()
    }

    override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentQuizPauseBinding =
        FragmentQuizPauseBinding::inflate

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no binding, neither button gets a listener.
        viewBinding?.let {
            it.ivQuit.singleClick {
                val act = activity
                // A host that does not implement the interface gets no callback, but the dialog
                // still dismisses itself.
                if (act != null && act.alive() && act is IQuizPauseCallbacks) {
                    act.onPauseDialogQuit()
                }
                safeDismiss()
            }
            it.ivResume.singleClick {
                val act = activity
                if (act != null && act.alive() && act is IQuizPauseCallbacks) {
                    act.onContinue()
                }
                safeDismiss()
            }
        }
        // Non-cancelable, so the dialog closes only through one of the two buttons.
        isCancelable = false
    }

    companion object {
        fun show(activity: FragmentActivity) : QuizPauseDialogFragment {
            return QuizPauseDialogFragment().also {
                it.safeShowDialog(activity)
            }
        }
    }
}
