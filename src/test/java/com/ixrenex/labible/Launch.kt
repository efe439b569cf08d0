package com.ixrenex.labible

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start (`mvn -q test -Dtest=Launch`): the Application from the manifest, then the LAUNCHER activity,
 * following every activity it starts; prints each and saves a PNG of each screen under target/screens/.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class Launch {
    @Test fun launch() {
        val app = RuntimeEnvironment.getApplication()
        println("LAUNCH application: ${app.javaClass.name}")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        if (intent == null) println("LAUNCH no launcher activity in the manifest yet")
        var step = 0
        while (intent != null && step < 10) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            println("LAUNCH activity #$step: ${cls.name}${if (activity.isFinishing) " (finishing)" else ""}")
            if (!activity.isFinishing) println("LAUNCH screen: " + Screens.save(activity, "%02d-%s".format(step, cls.simpleName)))
            intent = shadowOf(app).nextStartedActivity ?: userSteps(activity, step)
            step++
        }
    }

    /**
     * What a user does on a screen that waits for a tap: on the new-user splash, skip both overlay guides and
     * agree to the terms (a PNG of each step). Time runs until the screen starts the next activity.
     */
    private fun userSteps(activity: Activity, step: Int): Intent? {
        val app = RuntimeEnvironment.getApplication()
        val taps = listOf(R.id.tvOverlaySkip, R.id.tvOverlay2Skip, R.id.tvPrivacyBtn)
        var shot = 0
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(app).nextStartedActivity?.let { return it }
            val button = taps.map { activity.findViewById<View?>(it) }.firstOrNull { it != null && it.isShown && it.hasOnClickListeners() }
            if (button != null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
                println("LAUNCH screen: " + Screens.save(activity, "%02d-%s-%d".format(step, activity.javaClass.simpleName, ++shot)))
                println("LAUNCH tap: " + activity.resources.getResourceEntryName(button.id))
                button.performClick()
            }
        }
        return null
    }
}
