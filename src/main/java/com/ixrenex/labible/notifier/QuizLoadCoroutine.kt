/*
 * Binds a quiz into a notification's floating view: the quiz is chosen on the caller's dispatcher,
 * then views are filled on the main thread. The question at the current level number is preferred,
 * a standalone notify quiz is the fallback, and with neither the view is left untouched. A level
 * quiz gets two text answer buttons with QuizOptionFirstClickListener, while a fallback quiz gets
 * yes and no icons with QuizOptionClickListener. The chosen quiz is stored in normalNotification
 * before the switch to Main.
 */
package com.ixrenex.labible.notifier

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixrenex.labible.R
import com.ixrenex.labible.quiz.QuizFactory
import com.ixrenex.labible.quiz.QuizGameActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun QuizNotification.loadQuizCoroutine(
    contentView: View,
    fwView: View,
) {
    val notifyQuizNo = QuizGameActivity.Companion.currLevelQuizNO
    val levelQuiz = QuizFactory.levelQuiz()?.getOrNull(notifyQuizNo)
    // Recorded before the fallback, since finalQuiz alone cannot tell a level quiz from a notify
    // quiz.
    val canQuiz = levelQuiz != null

    // Fall back to a standalone notify quiz when the current level has none
    val finalQuiz = levelQuiz ?: QuizFactory.loadNotifyQuiz() ?: return
    normalNotification = QuizNotification.QuizNotifyBean(finalQuiz)
    withContext(Dispatchers.Main) {
        val quizNoView: TextView = contentView.findViewById(R.id.tvContent)
        quizNoView.text = finalQuiz.question
        if (canQuiz) {
            (normalNotification as? QuizNotification.QuizNotifyBean)?.quizNumOfLevel = notifyQuizNo
            val answers = finalQuiz.answerArray()
            // Position of the correct answer, 0 when it is not among the answers
            var index = 0
            for ((position, answer) in answers.withIndex()) {
                if (answer == finalQuiz.answer) {
                    index = position
                    break
                }
            }
            // The second button always takes a different answer: answers [a, b, c] with c correct
            // give index 2 and index2 0, so tvA shows c and tvB shows a; with a correct, tvB shows
            // b.
            val index2 = if (index == 0) 1 else 0

            val tvA: TextView = contentView.findViewById(R.id.tvA)
            tvA.visibility = View.VISIBLE
            tvA.text = answers.getOrNull(index)
            tvA.setOnClickListener {
                QuizOptionFirstClickListener(index, fwView, this@loadQuizCoroutine).onClick(it)
            }
            val tvB: TextView = contentView.findViewById(R.id.tvB)
            tvB.visibility = View.VISIBLE
            tvB.text = answers.getOrNull(index2)
            tvB.setOnClickListener {
                QuizOptionFirstClickListener(index2, fwView, this@loadQuizCoroutine).onClick(it)
            }

            val ivYes: View = contentView.findViewById(R.id.ivYes)
            // Both option modes share one layout, so each branch hides the other mode's controls.
            ivYes.visibility = View.GONE
            val ivNo: View = contentView.findViewById(R.id.ivNo)
            ivNo.visibility = View.GONE
        } else {
            val tvA: View = contentView.findViewById(R.id.tvA)
            tvA.visibility = View.GONE
            val tvB: View = contentView.findViewById(R.id.tvB)
            tvB.visibility = View.GONE

            val ivYes: ImageView = contentView.findViewById(R.id.ivYes)
            ivYes.visibility = View.VISIBLE
            ivYes.setOnClickListener {
                // Yes passes option 0 and no passes option 1.
                QuizOptionClickListener(0, fwView, this@loadQuizCoroutine).onClick(it)
            }

            val ivNo: ImageView = contentView.findViewById(R.id.ivNo)
            ivNo.visibility = View.VISIBLE
            ivNo.setOnClickListener {
                QuizOptionClickListener(1, fwView, this@loadQuizCoroutine).onClick(it)
            }
        }
    }
}
