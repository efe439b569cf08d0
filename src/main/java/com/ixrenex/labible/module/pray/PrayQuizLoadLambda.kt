/*
 * Fills the prayer result quiz card with the question, then two answer buttons, each colored by
 * buttonColor and given a PrayQuizClickListener with index 0 or 1.
 */
package com.ixrenex.labible.module.pray

import com.ixrenex.labible.quiz.QuizFactory
import com.ixrenex.labible.util.singleClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 读取通知题目，并在主线程中显示题目与两个答案
internal suspend fun PrayResultActivity.prayQuizLoad() {
    // With no quiz, the card is left as it is.
    val item = QuizFactory.loadNotifyQuiz() ?: return
    withContext(Dispatchers.Main) {
        viewBinding.vQuizContent.text = item.question
        val ans = item.answerArray()
        // With fewer than two answers, getOrNull yields null rather than an index exception.
        viewBinding.quizAnswer1.text = ans.getOrNull(0)
        buttonColor(viewBinding.quizAnswer1, ans.getOrNull(0))
        viewBinding.quizAnswer2.text = ans.getOrNull(1)
        buttonColor(viewBinding.quizAnswer2, ans.getOrNull(1))
        viewBinding.quizAnswer1.singleClick(PrayQuizClickListener(this@prayQuizLoad, item, 0))
        viewBinding.quizAnswer2.singleClick(PrayQuizClickListener(this@prayQuizLoad, item, 1))
    }
}
