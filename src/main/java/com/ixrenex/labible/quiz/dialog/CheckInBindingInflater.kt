/*
 * Exposes the generated check-in binding's inflate function as a function value, returned by
 * QuizCheckInDialog.getInflater.
 */
package com.ixrenex.labible.quiz.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixrenex.labible.databinding.DialogQuizCheckinBinding

object CheckInBindingInflater {
    val inflater: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) -> DialogQuizCheckinBinding = DialogQuizCheckinBinding::inflate
}
