/*
 * Computes the quiz percentage in the calling coroutine, then posts an update of the percentage
 * label to the main thread.
 */
package com.ixrenex.labible.quiz

import com.ixrenex.labible.databinding.FragmentQuizEntryBinding
import com.ixrenex.labible.util.alive
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class LoadPercentSuspendLambda(
    private val fragment: QuizEntryFragment,
    private val binding: FragmentQuizEntryBinding
) {
    suspend operator fun invoke() {
        val percent = fragment.calcPercent()

        MainScope().launch {
            // 更新ui应在调用获取资料后
            if (alive(fragment)) {
                // For example, a percent of 42 is shown as "42%".
                binding.quizUserPercentage.text = "$percent%"
            }
        }
    }
}
