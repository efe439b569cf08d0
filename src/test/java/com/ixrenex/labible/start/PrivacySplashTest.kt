/*
 * Drives PrivacySplashActivity for a new user, for a user who has already agreed, and for the
 * terms link. A new user taps through both overlay guide screens and the privacy button, which
 * lands on MainActivity with the launch "tab" extra carried over and "isAgree" stored as 1. A user
 * who has already agreed and saw the guide today skips the overlay. The terms link starts
 * DefaultWebActivity with its label and url. Every launch goes through start() with tab=read, and
 * runUntilStarted moves the clock in 100 ms steps, tapping the given views in order until an
 * activity is started.
 */
package com.ixrenex.labible.start

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.ixrenex.labible.AppTestRunner
import com.ixrenex.labible.R
import com.ixrenex.labible.module.guide.view.PrivacySplashActivity
import com.ixrenex.labible.module.main.MainActivity
import com.ixrenex.labible.module.web.DefaultWebActivity
import com.ixrenex.labible.util.commonStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppTestRunner::class)
class PrivacySplashTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun start(): PrivacySplashActivity {
        // The "tab" extra is put on the splash intent so the new-user test can check it is passed
        // on to MainActivity.
        val intent = Intent(app, PrivacySplashActivity::class.java).putExtra("tab", "read")
        return Robolectric.buildActivity(PrivacySplashActivity::class.java, intent).setup().get()
    }

    /** Runs the clock until the screen starts an activity, tapping [taps] in turn once each is shown. */
    private fun runUntilStarted(activity: PrivacySplashActivity, vararg taps: Int): Intent? {
        // A mutable copy; each id is removed once tapped, so every view is tapped once and in the
        // given order.
        val left = taps.toMutableList()
        // 300 steps of 100 ms give at most 30 s of looper time; after that the result is null.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Checked before any tap, so a start caused by the previous tap is returned at the
            // next step.
            shadowOf(app).nextStartedActivity?.let { return it }
            val v = left.firstOrNull()?.let { activity.findViewById<View>(it) }
            // A view not yet shown or without a listener is passed over this step and tried again
            // at the next.
            if (v != null && v.isShown && v.hasOnClickListeners()) {
                v.performClick()
                left.removeAt(0)
            }
        }
        return null
    }

    @Test fun newUserSkipsBothOverlayGuidesAgreesAndReachesMainWithTheExtras() {
        val activity = start()
        // The guide buttons share one click guard with every other singleClick view; the clock passes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        // Both overlay guide screens are skipped before the privacy button is pressed.
        val next = runUntilStarted(activity, R.id.tvOverlaySkip, R.id.tvOverlay2Skip, R.id.tvPrivacyBtn)
        assertNotNull(next)
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertEquals("read", next.getStringExtra("tab"))
        assertTrue(activity.isFinishing)
        // Agreement is kept in commonStore as the Int 1 under "isAgree".
        assertEquals(1, runBlocking { commonStore.getInt("isAgree", 0) })
    }

    @Test fun termsLinkOpensTheWebPageWithItsLabelAndUrl() {
        val activity = start()
        val info = activity.findViewById<TextView>(R.id.tvPrivacyInfo)
        // The agreed flag is read on the IO dispatcher before the text is set.
        repeat(100) { if (info.text !is Spanned) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) } }
        val text = info.text as Spanned
        // Picks the clickable span whose covered text equals the guide_terms string; first throws
        // if no span matches.
        val span = text.getSpans(0, text.length, ClickableSpan::class.java)
            .first { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() == activity.getString(R.string.guide_terms) }
        // The span's onClick is called directly, with no touch event.
        span.onClick(info)
        val web = shadowOf(app).nextStartedActivity
        assertEquals(DefaultWebActivity::class.java.name, web.component!!.className)
        assertEquals(activity.getString(R.string.guide_terms), web.getStringExtra("label"))
        assertEquals("https://docs.example/terms.html", web.getStringExtra("url"))
    }

    @Test fun returningUserWithTheGuideShownTodayGoesStraightToTheProgressAndMain() {
        // Already agreed: "isAgree" is 1, the value the new-user test checks for.
        runBlocking { commonStore.put("isAgree", 1) }
        // A show time of now in this preferences file makes the overlay guide count as shown
        // today.
        app.getSharedPreferences("splash_overlay_guide_show_time_ms", Context.MODE_PRIVATE)
            .edit().putLong("show_time", System.currentTimeMillis()).commit()
        val activity = start()
        val next = runUntilStarted(activity)
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        // The overlay container stays GONE, so neither guide screen was shown.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.clOverlay).visibility)
    }
}
