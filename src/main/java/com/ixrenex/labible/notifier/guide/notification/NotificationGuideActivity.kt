/*
 * Shows a small transparent window at the bottom centre that plays a switch-button animation and
 * closes itself when the animation ends or when the user touches outside it. The companion keeps a
 * weak reference to the latest instance, so other code can close it through finish() without
 * keeping the activity alive. Its start() launches the screen from any activity, and each show is
 * reported to DataReporter.
 */
package com.ixrenex.labible.notifier.guide.notification

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.ixrenex.labible.R
import com.ixrenex.labible.base.DataReporter
import com.ixrenex.labible.databinding.ActivityNotificationGuideBinding
import com.ixrenex.labible.module.directory.view.dp
import com.ixrenex.labible.util.alive
import com.ixrenex.labible.util.playNow
import java.lang.ref.WeakReference

class NotificationGuideActivity : AppCompatActivity() {
    companion object {
        /**
         * Set at the end of onCreate, so a newer instance replaces an older one. Because the
         * reference is weak, this static field does not keep a finished activity from being
         * collected.
         */
        private var instanceRef: WeakReference<NotificationGuideActivity>? = null

        fun finish() {
            val instance = instanceRef?.get()
            if (instance != null && instance.alive()) instance.finish()
            // The field is cleared even when the referenced activity has already been collected or
            // is no longer alive.
            instanceRef = null
        }

        fun start(act: Activity) {
            val intent = Intent(act, NotificationGuideActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK starts the screen in a new task rather than in the caller's
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            act.startActivity(intent)
        }
    }

    private val binding by lazy {
        ActivityNotificationGuideBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawableResource(R.drawable.shape_transparent)
        window.attributes = window.attributes.apply {
            // These two flags replace all existing flags. Together they let touches outside the
            // small window pass through to what lies beneath, while an ACTION_OUTSIDE event is
            // still sent to onTouchEvent.
            flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            width = dp(339)
            height = dp(165)
        }

        setContentView(binding.root)
        binding.lavButton.run {
            playNow("guide/switch_button/images", "guide/switch_button/data.json", 3)
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // The end callback can arrive after the activity is finishing or destroyed, so
                    // it returns early in that case.
                    if (!this@NotificationGuideActivity.alive()) return
                    finish()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        DataReporter.report("noti_perm_guide_activity_show")
        instanceRef = WeakReference(this)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // Only touches outside the window close the screen; every other event goes to the default
        // handling.
        if (ev?.action == MotionEvent.ACTION_OUTSIDE) {
            finish()
            return true
        }
        return super.onTouchEvent(ev)
    }
}
