/*
 * Fills the devotion result quiz card with the question, then two answer buttons, each colored by
 * buttonColor and given a click listener with index 0 or 1.
 */
package com.ixrenex.labible.module.pray

import com.ixrenex.labible.quiz.QuizFactory
import com.ixrenex.labible.util.singleClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 读取通知题目，并在主线程中显示题目与两个答案。 */
internal suspend fun DevotionResultActivity.devotionQuizLoad() {
    val item = QuizFactory.loadNotifyQuiz() ?: return
    // Views are only touched on the main dispatcher.
    withContext(Dispatchers.Main) {
        viewBinding.vQuizContent.text = item.question
        val ans = item.answerArray()
        // getOrNull gives null instead of throwing when fewer than two answers exist.
        viewBinding.quizAnswer1.text = ans.getOrNull(0)
        buttonColor(viewBinding.quizAnswer1, ans.getOrNull(0))
        viewBinding.quizAnswer2.text = ans.getOrNull(1)
        buttonColor(viewBinding.quizAnswer2, ans.getOrNull(1))
        viewBinding.quizAnswer1.singleClick(DevotionQuizClickListener(this@devotionQuizLoad, item, 0))
        viewBinding.quizAnswer2.singleClick(DevotionQuizClickListener(this@devotionQuizLoad, item, 1))
    }
}
