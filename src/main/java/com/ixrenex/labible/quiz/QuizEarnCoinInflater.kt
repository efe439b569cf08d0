/*
 * Function object that inflates the earn-coin fragment's view binding, usable wherever a
 * (LayoutInflater, ViewGroup?, Boolean) binding factory is expected.
 */
package com.ixrenex.labible.quiz

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixrenex.labible.databinding.FragmentQuizEarnCoinBinding

object QuizEarnCoinInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentQuizEarnCoinBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentQuizEarnCoinBinding {
        return FragmentQuizEarnCoinBinding.inflate(inflater, parent, attachToParent)
    }
}
