/*
 * Function object that inflates the level-change fragment's view binding, matching the inflater
 * signature that binding-based fragments take.
 */
package com.ixrenex.labible.quiz

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixrenex.labible.databinding.FragmentQuizLevelChangeBinding

object QuizLevelChangeInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentQuizLevelChangeBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentQuizLevelChangeBinding {
        return FragmentQuizLevelChangeBinding.inflate(inflater, parent, attachToParent)
    }
}
