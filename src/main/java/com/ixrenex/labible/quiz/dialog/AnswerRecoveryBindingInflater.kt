/*
 * Exposes the generated binding's inflate function as a function value, which a dialog can return
 * as its binding factory.
 */
package com.ixrenex.labible.quiz.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixrenex.labible.databinding.DialogAnswerRecoveryBinding

object AnswerRecoveryBindingInflater {
    val inflater: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) -> DialogAnswerRecoveryBinding = DialogAnswerRecoveryBinding::inflate
}
