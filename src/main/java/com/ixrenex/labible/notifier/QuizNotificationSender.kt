/*
 * Loads a quiz for the notification, wraps it as quiz show data under NormalType.QUIZ and passes
 * it to NotificationMonster with the caller's source.
 */
package com.ixrenex.labible.notifier

import com.ixrenex.labible.BibleApplication
import com.ixrenex.labible.notifier.notification.NotificationMonster
import com.ixrenex.labible.quiz.QuizFactory

class QuizNotificationSender(private val source: String) {

    suspend fun send() {
        // If no quiz is available the function returns and nothing is sent.
        val quizItem = QuizFactory.loadNotifyQuiz() ?: return
        val quizShowBean = quizItem.run {
            QuizNotification.QuizNotifyBean(this)
        }
        val bibleData =
            BibleNormalNotificationData(NormalType.QUIZ, quizShowBean)
        NotificationMonster.sendNotification(BibleApplication.app, source, bibleData)
    }

}
