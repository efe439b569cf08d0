package com.ixrenex.labible.module.pray

import android.content.Intent
import com.ixrenex.labible.module.main.MainActivity
import com.ixrenex.labible.notifier.BibleNormalNotificationData
import com.ixrenex.labible.notifier.NormalType
import com.ixrenex.labible.notifier.QuizNotification
import com.ixrenex.labible.quiz.QuizItem

// The result pages' quiz answer: MainActivity opened with the quiz under "jump_type" (the bodies of
// PrayResultActivity.quizIntent and DevotionResultActivity.quizIntent, moved here as they were).

internal fun PrayResultActivity.quizJump(bean: QuizItem, index: Int) {
    val intent: Intent = Intent(this, MainActivity::class.java)
    // Opens MainActivity with a quiz payload, the item plus its index, under "jump_type".
    val notificationBean = QuizNotification.QuizNotifyBean(bean, index)
    intent.putExtra(
        "jump_type",
        BibleNormalNotificationData(NormalType.QUIZ, notificationBean)
    )
    startActivity(intent)
}

internal fun DevotionResultActivity.quizJump(bean: QuizItem, index: Int) {
    val intent = Intent(this@quizJump, MainActivity::class.java)
    val quizData = QuizNotification.QuizNotifyBean(bean, index)
    // The quiz travels under jump_type as quiz notification data, so MainActivity handles it
    // as if the quiz was opened from a notification.
    intent.putExtra(
        "jump_type",
        BibleNormalNotificationData(NormalType.QUIZ, quizData)
    )
    startActivity(intent)
}
