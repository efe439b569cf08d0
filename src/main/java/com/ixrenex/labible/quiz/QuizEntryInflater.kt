/*
 * Function object that inflates the quiz entry fragment's view binding, so it can serve as a
 * binding factory.
 */
package com.ixrenex.labible.quiz

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixrenex.labible.databinding.FragmentQuizEntryBinding

object QuizEntryInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentQuizEntryBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentQuizEntryBinding {
        return FragmentQuizEntryBinding.inflate(inflater, parent, attachToParent)
    }
}
