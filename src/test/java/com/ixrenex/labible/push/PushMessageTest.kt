/*
 * Feeds FBMsgService one data message for each of four notify types and checks what it posts. The
 * notification with id 3001 must use the layout expected for that type. Clicking its container
 * must start OSDispatchActivity, marked as coming from a push and carrying a matching jump type.
 * Notifications are cancelled before each message, so the wait sees the new post rather than the
 * previous one. The prayer layout depends on the time of day, read through PrayHelper.isMorning
 * when the map is built.
 */
package com.ixrenex.labible.push

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.google.firebase.messaging.RemoteMessage
import com.ixrenex.labible.AppTestRunner
import com.ixrenex.labible.BibleApplication
import com.ixrenex.labible.R
import com.ixrenex.labible.module.guide.view.OSDispatchActivity
import com.ixrenex.labible.module.pray.repository.PrayHelper
import com.ixrenex.labible.notifier.BibleNormalNotificationData
import com.ixrenex.labible.notifier.NormalType
import com.ixrenex.labible.notifier.NotifierTestSupport
import com.ixrenex.labible.notifier.NotifierTestSupport.notifications
import com.ixrenex.labible.notifier.NotifierTestSupport.waitUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class PushMessageTest {
    private val app get() = BibleApplication.app

    /**
     * Builds a RemoteMessage from a bundle whose b1 entry is JSON holding a d1 entry, which is
     * itself a JSON string carrying notify_type.
     */
    private fun message(notifyType: String) = RemoteMessage(Bundle().apply {
        putString("m1", "msg-$notifyType")
        putString("s1", "scene-$notifyType")
        putString("m2", "381")
        putString("b1", JSONObject().put("t1", "title").put("d1", JSONObject().put("notify_type", notifyType).toString()).toString())
    })

    @Test fun eachNotifyTypePostsItsNotificationWhoseTapOpensItsScreen() {
        com.ixrenex.labible.notifier.NotifierTestSupport.newProcess()
        val service = Robolectric.buildService(FBMsgService::class.java).create().get()
        val expected = mapOf(
            "PRAYER" to (if (PrayHelper.isMorning()) R.layout.layout_day_notification else R.layout.layout_night_notification),
            "QUIZ" to R.layout.layout_quiz_notification,
            "BIBLE" to R.layout.layout_listen_notification,
            "DEVOTION" to R.layout.layout_devotion_notification,
        )
        // The types run in map order, and each iteration consumes its own started-activity intent.
        for ((type, layout) in expected) {
            NotifierTestSupport.cancelAll()
            service.onMessageReceived(message(type))
            waitUntil("$type is posted") { notifications().getNotification(3001) != null }
            val n = notifications().getNotification(3001)
            assertEquals(type, layout, n.bigContentView.layoutId)
            // Clicking the inflated container fires its pending intent, and idling lets
            // Robolectric record the started activity.
            n.bigContentView.apply(app, FrameLayout(app)).findViewById<View>(R.id.llContainer).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val open = shadowOf(app).nextStartedActivity
            assertEquals(OSDispatchActivity::class.java.name, open.component?.className)
            assertEquals("push_msg", open.getStringExtra("jump_from"))
            val jump = (open.getSerializableExtra("jump_type") as BibleNormalNotificationData<*>).type
            // The type serves as the assertion message, so a failure names which push went wrong.
            // PRAYER accepts any of three jump types.
            assertEquals(type, when (type) {
                "PRAYER" -> jump in listOf(NormalType.MORNING_PRAY, NormalType.NIGNT_PRAY, NormalType.PRAY_NOW)
                "QUIZ" -> jump == NormalType.QUIZ
                "BIBLE" -> jump == NormalType.BIBLE_READING
                else -> jump == NormalType.DEVOTION
            }, true)
        }
    }
}
