/*
 * Provides the quiz variant of the notification base class. Its floating-window view has a close
 * button that clears the float window, and it loads quiz content on an IO coroutine. It also sets
 * the preference keys and type used to track quiz showings, and sends the system notification
 * through QuizNotificationSender on an IO coroutine.
 */
package com.ixrenex.labible.notifier

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.ixrenex.labible.BibleApplication
import com.ixrenex.labible.R
import com.ixrenex.labible.notifier.floatwindow.FloatWindowManager
import com.ixrenex.labible.quiz.QuizItem
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

//小挂件：小测
class QuizNotification : BaseNotification() {
    override fun floatView(extraParams: Bundle?): View? {
        val view =
            LayoutInflater.from(BibleApplication.app)
                .inflate(R.layout.layout_quiz_notification_fw, null, false)
        view.findViewById<ImageView>(R.id.iv_close_fw)
            .setOnClickListener { FloatWindowManager.clear() }
        // The view is returned at once while loading runs on Dispatchers.IO, so inflation does not
        // wait for quiz data.
        CoroutineScope(Dispatchers.IO).launch {
            loadQuizCoroutine(view, view)
        }
        return view
    }

    /**
     * These are assigned after super.initKey(), so the quiz keys and type are the values left in
     * place.
     */
    override fun initKey() {
        super.initKey()
        itemLastShowTimeSPKey = "quiz_last_show_time_long"
        itemTodayShowCountSPKey = "quiz_notify_show_count"
        normalType = NormalType.QUIZ
    }


    override fun showNotify(fromSrc: String) {
        CoroutineScope(Dispatchers.IO).launch {
            QuizNotificationSender(fromSrc).send()
        }
    }

    /**
     * Serializable so the bean can be carried as a Bundle or Intent extra.
     */
    data class QuizNotifyBean(
        var quizBean: QuizItem,
        var answerIndex: Int = -1,
        var quizNumOfLevel: Int = -1
    ) : INormalNotification, Serializable
}
