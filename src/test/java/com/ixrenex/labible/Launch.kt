package com.ixrenex.labible

import android.app.Activity
import android.content.Intent
import android.os.Looper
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
            intent = shadowOf(app).nextStartedActivity
            step++
        }
    }
}
