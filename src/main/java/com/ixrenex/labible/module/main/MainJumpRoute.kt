package com.ixrenex.labible.module.main

import android.content.Intent
import com.ixrenex.labible.eventbus.LiveEventBus
import com.ixrenex.labible.module.pray.DevotionActivity
import com.ixrenex.labible.module.pray.PrayActivity
import com.ixrenex.labible.module.read.view.ReadFragment
import com.ixrenex.labible.notifier.BibleNormalNotificationData
import com.ixrenex.labible.notifier.BibleNotificationBean
import com.ixrenex.labible.notifier.NormalType
import com.ixrenex.labible.notifier.NotificationType
import com.ixrenex.labible.notifier.QuizNotification
import com.ixrenex.labible.quiz.QuizGameActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The Bible page reloads to the position ReaderManager.toReadPage set before the jump.
 */
internal fun MainActivity.refreshReadPage() {
    (supportFragmentManager.findFragmentByTag("fragment_1") as? ReadFragment)?.refreshData()
}

/**
 * jump_type from a notification tap: a rotating notification (BibleNormalNotificationData by its
 * NormalType) or the sticky notification (BibleNotificationBean by its NotificationType). Reading goes
 * to the Bible tab once the tab pages exist (delayedToRead on a cold start).
 */
internal fun MainActivity.routeJump(intent: Intent, isNewIntent: Boolean) {
    when (val bean = intent.getSerializableExtra("jump_type")) {
        is BibleNormalNotificationData<*> -> when (bean.type) {
            NormalType.QUIZ -> {
                val quiz = bean.data as? QuizNotification.QuizNotifyBean
                if (quiz != null) {
                    QuizGameActivity.launchOutside(this, quiz.quizBean, quiz.answerIndex, quiz.quizNumOfLevel)
                } else {
                    // The quiz tab enters the game itself on entryQuiz.
                    switchTab(2)
                    LiveEventBus.post("entryQuiz", 1)
                }
            }
            NormalType.MORNING_PRAY, NormalType.NIGNT_PRAY, NormalType.PRAY_NOW -> {
                PrayActivity.start(this)
                LiveEventBus.post("enterPray", 1)
            }
            NormalType.DEVOTION -> DevotionActivity.start(this)
            NormalType.TODAY_READING, NormalType.BIBLE_READING -> readFromNotification(isNewIntent)
        }
        is BibleNotificationBean<*> -> when (bean.type) {
            NotificationType.PRAY -> {
                PrayActivity.start(this)
                LiveEventBus.post("enterPray", 1)
            }
            NotificationType.READ -> readFromNotification(isNewIntent)
            else -> {}
        }
    }
}

private fun MainActivity.readFromNotification(isNewIntent: Boolean) {
    if (isNewIntent) {
        toRead(false)
    } else {
        lifecycleScope.launch { delayedToRead(this@readFromNotification, false) }
    }
}
