/*
 * Launches OSDispatchActivity as a notification tap would, then lets the looper run until it
 * starts MainActivity with the tap's extras. It also checks that DefaultWebActivity shows its
 * label, loads its url and closes from the toolbar icon.
 */
package com.ixrenex.labible.start

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.ixrenex.labible.AppTestRunner
import com.ixrenex.labible.R
import com.ixrenex.labible.module.guide.view.OSDispatchActivity
import com.ixrenex.labible.module.main.MainActivity
import com.ixrenex.labible.module.web.DefaultWebActivity
import com.ixrenex.labible.notifier.BibleNormalNotificationData
import com.ixrenex.labible.notifier.NormalType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Both tests build their activities straight from intents, with no earlier setup.
 */
@RunWith(AppTestRunner::class)
class DispatchAndWebTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test fun notificationTapRunsTheSplashAdThenOpensMainWithAllExtras() {
        // The extras are the notification payload and its source, which MainActivity must receive
        // unchanged.
        val intent = Intent(app, OSDispatchActivity::class.java)
            .putExtra("jump_type", BibleNormalNotificationData(NormalType.DEVOTION, null))
            .putExtra("jump_from", "devotion")
        val activity = Robolectric.buildActivity(OSDispatchActivity::class.java, intent).setup().get()
        var next: Intent? = null
        // Polls in steps of 100 ms of looper time, up to 10 s, until an activity is started
        // through the application.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            next = shadowOf(app).nextStartedActivity
            if (next != null) break
        }
        assertNotNull(next)
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        // FLAG_ACTIVITY_CLEAR_TOP must be among the flags; other flags are allowed.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertEquals(NormalType.DEVOTION, (next.getSerializableExtra("jump_type") as BibleNormalNotificationData<*>).type)
        assertEquals("devotion", next.getStringExtra("jump_from"))
        // The dispatch activity finishes once it has handed off.
        assertTrue(activity.isFinishing)
    }

    @Test fun webPageShowsItsLabelLoadsItsUrlAndBackCloses() {
        val intent = Intent(app, DefaultWebActivity::class.java)
            .putExtra("label", "Terms of Use").putExtra("url", "https://docs.example/terms.html")
        val activity = Robolectric.buildActivity(DefaultWebActivity::class.java, intent).setup().get()
        assertEquals("Terms of Use", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        // Robolectric's WebView shadow records the last URL passed to loadUrl.
        assertEquals("https://docs.example/terms.html", shadowOf(activity.viewBinding.webView).lastLoadedUrl)
        // Past the click guard of the toolbar icon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<android.view.View>(R.id.ivIcon).performClick()
        // Pressing the icon finishes the activity, as back does.
        assertTrue(activity.isFinishing)
    }
}
