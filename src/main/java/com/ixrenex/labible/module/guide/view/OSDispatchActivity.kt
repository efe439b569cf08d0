/*
 * Splash screen that, when the ad splash is enabled, shows a progress bar while an interstitial ad
 * loads, then shows the ad and forwards to MainActivity. onCreate first reports the click and
 * cancels the notification, then jumps straight home if the cloud switch is off or the intent asks
 * to skip the ad. Otherwise it starts the ad load and a linear progress animation that checks ad
 * readiness on every frame. Once the ad is ready, it swaps in a shorter, accelerating animation.
 * When either animation ends, tryShowInterAd shows the ad or goes home. pbAnimator tracks
 * whichever animator is running so the lifecycle can pause and resume it, and resumeRunnable holds
 * a home jump until the next onResume.
 */
package com.ixrenex.labible.module.guide.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import com.ixrenex.labible.BibleApplication
import com.ixrenex.labible.ad.AdManager
import com.ixrenex.labible.ad.AdShowListener
import com.ixrenex.labible.base.CloudConfigure
import com.ixrenex.labible.base.DataReporter
import com.ixrenex.labible.databinding.ActivityOsDispatchBinding
import com.ixrenex.labible.module.main.MainActivity
import com.ixrenex.labible.notifier.BibleNormalNotificationData
import com.ixrenex.labible.notifier.IBibleWrapperBean
import com.ixrenex.labible.notifier.getNormalTypeName
import com.ixrenex.labible.util.alive
import com.ixrenex.labible.util.clearCancel
import com.ixrenex.labible.util.logDebug

class OSDispatchActivity: AppCompatActivity() {

    companion object {
        const val LOG_TAG ="OSDispatchTag"
    }

    /**
     * Holds the animator currently driving the bar: first the linear one, then the fast one after
     * the ad becomes ready.
     */
    var pbAnimator: ValueAnimator? = null

    /**
     * Set only by onShowFail when the activity is not resumed; onResume runs it once and clears
     * it.
     */
    var resumeRunnable: Runnable? = null

    /**
     * Inflated only when onCreate passes both early-return checks, so only the loading path
     * (showLoadingView and later) may read it.
     */
    lateinit var viewBinding: ActivityOsDispatchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the skip checks, so the click is reported even when the splash is bypassed.
        logClick()

        // The splash is on unless the cloud config explicitly sets this key to false.
        if(!CloudConfigure.getBoolean("os_splash_enabled", true)) {
            jumpToHome()
            return
        }
        val intent = intent
        // Comparing with true makes a missing intent count as "show the splash".
        if(intent?.getBooleanExtra("extra_no_splash_ad", false) == true) {
            jumpToHome()
            return
        }

        viewBinding = ActivityOsDispatchBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        setStatusBar()

        // The load starts before the bar, so the per-frame readiness check in showProgressing can
        // pick it up.
        AdManager.loadInterstitialAd(this, interAdId)

        showLoadingView()
    }

    override fun onPause() {
        super.onPause()

        // Newlines are stripped from the animator's text so the log entry stays on one line.
        logDebug({"onPause, pbAnimator=${pbAnimator.toString().replace("\n", "")}"}, { LOG_TAG })

        pbAnimator?.pause()
    }

    override fun onResume() {
        super.onResume()
        logDebug({"onResume, pbAnimator=${pbAnimator.toString().replace("\n", "")}"}, { LOG_TAG })

        pbAnimator?.resume()

        // Performs a home jump deferred by onShowFail; clearing it means the jump happens only
        // once.
        resumeRunnable?.run()
        resumeRunnable = null
    }

    /**
     * Returns false here, so setStatusBar leaves out the light-status-bar flag.
     */
    open fun isLightStatusBar() : Boolean {
        return false
    }

    open fun statusBarColor() : Int {
        return Color.TRANSPARENT
    }

    fun setStatusBar() {
        // Lays content out under the status bar and paints the bar with statusBarColor, which is
        // transparent here.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val flag = if (isLightStatusBar()) {
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        window.decorView.systemUiVisibility = flag
        window.statusBarColor = statusBarColor()
    }

    private fun logClick() {
        try {
            val intent = intent
            // Missing extras fall back to "event" and "notification" for the report.
            val jumpFromValue = intent.getStringExtra("jump_from") ?: "event"
            val jumpStyle = intent.getStringExtra("jump_style") ?: "notification"

            val bean = intent?.getSerializableExtra("jump_type")
            // Only BibleNormalNotificationData payloads are reported and cancel the notification;
            // other payloads do nothing, and any exception is swallowed so startup continues.
            if (bean is IBibleWrapperBean) {
                if(bean is BibleNormalNotificationData<*>) {
                    DataReporter.report("s_view_click", Bundle().apply {
                        putString("style", jumpStyle)
                        putString("from", jumpFromValue)
                        putString("type", getNormalTypeName(bean.type))
                    })
                    cancelNotification()
                }
            }
        } catch (t: Throwable) {}
    }

    private fun cancelNotification() {
        try {
            // Cancels the notification with this fixed id; failures are ignored.
            val rawId = 3001
            val nm = NotificationManagerCompat.from(BibleApplication.app)
            nm.cancel(rawId)
        }catch (t: Throwable) {}
    }

    private fun jumpToHome() {
        // Skips the launch once finishing has begun, so a second call (for example from the
        // deferred runnable) does not start MainActivity twice.
        if ((!isFinishing) && (!isDestroyed)) {
            val intent = Intent(BibleApplication.app, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            // Copies every extra from the incoming intent onto the home intent, so MainActivity
            // receives the same jump data.
            this.intent?.let { intent.putExtras(it) }
            startActivity(intent)
            // Passing zeros turns off the transition animation between the two screens.
            overridePendingTransition(0, 0)
            finish()
        }

    }

    private fun showLoadingView() {
        logDebug({"showLoadingView, start progress ani" }, { LOG_TAG })
        // The width is still 0 before the first layout pass, so the bar waits for global layout;
        // the listener removes itself so the progress starts only once.
        val lpWidth = viewBinding.vwProgressBg.width
        if(lpWidth > 0){
            showProgressing(lpWidth)
        }else{
            viewBinding.vwProgressBg.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener{
                override fun onGlobalLayout() {
                    if(alive()){
                        viewBinding.vwProgressBg.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        showProgressing(viewBinding.vwProgressBg.width)
                    }
                }
            })
        }
    }

    private fun showProgressing(w: Int) {
        logDebug({"showLoadingView, start loading progress, target width = $w" }, { LOG_TAG })
        // Total bar time in milliseconds, 6000 unless the cloud config overrides it.
        val l = CloudConfigure.getLong("os_dispatch_progress_time", 6000L)
        pbAnimator = ValueAnimator.ofInt(0, w).apply {
            duration = l
            repeatCount = 0
            interpolator = LinearInterpolator()
            addUpdateListener(ValueAnimator.AnimatorUpdateListener lambda@{ valueAnimator ->
                if(!alive()){
                    // nothing to do
                    return@lambda
                }
                // The animated value is the foreground bar width in pixels, from 0 up to the
                // background width.
                val currentValue = valueAnimator.animatedValue as Int
                // 更新进度条宽度
                (viewBinding.vwProgressFg.layoutParams as? ConstraintLayout.LayoutParams)?.let { it ->
                    it.width = currentValue
                    viewBinding.vwProgressFg.layoutParams = it
                }

                // Checked on every animation frame, so the fast finish starts on the first frame
                // after the ad becomes ready.
                if (AdManager.isInterstitialAdReady(interAdId)) {
                    logDebug({"showLoadingView.onAnimationUpdate, inter ad is ready, fast complete" }, { LOG_TAG })
                    //如果加载成功了，就立码切换为快速执行完成，执行结束后认为广告可以展示，则展示它
                    pbAnimator?.clearCancel()

                    // Starts from the bar's current width. The remaining share of the total time
                    // is divided by 3. For example, w=600, current width 200, l=6000 gives
                    // 400*6000/600/3 = 1333 ms.
                    val fastAnimator = ValueAnimator.ofInt(viewBinding.vwProgressFg.width, w).apply {
                        logDebug({"showLoadingView.onAnimationUpdate.isInterstitialAdReady, " }, { LOG_TAG })
                        duration = ((w.toFloat() - viewBinding.vwProgressFg.width) * l.toFloat() / w.toFloat() / 3).toLong()
                        logDebug({ "showLoadingView.onAnimationUpdate.isInterstitialAdReady, remain time $duration" }, { LOG_TAG })
                        repeatCount = 0
                        // Accelerating, so the bar speeds up toward the end instead of moving at a
                        // steady rate.
                        interpolator = AccelerateInterpolator()
                        addUpdateListener { it ->
                            if (alive()) {
                                val newWidth = it.animatedValue as Int
                                (viewBinding.vwProgressFg.layoutParams as? ConstraintLayout.LayoutParams)?.let { lp ->
                                    lp.width = newWidth
                                    viewBinding.vwProgressFg.layoutParams = lp
                                }
                            }
                        }
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                // At this point pbAnimator is this fast animator, so clearing and
                                // nulling it removes the last reference before the bar is hidden.
                                if (alive()) {
                                    pbAnimator?.clearCancel()
                                    pbAnimator = null

                                    viewBinding.vwProgressFg.visibility = View.GONE
                                    viewBinding.vwProgressBg.visibility = View.GONE
                                    logDebug({"showLoadingView.onAnimationEnd 2, " }, { LOG_TAG })
                                    tryShowInterAd()
                                }
                            }
                        })
                    }
                    // Reassigned so that onPause and onResume act on the fast animator from now
                    // on.
                    pbAnimator = fastAnimator
                    fastAnimator.start()
                }

            })
            // Covers a linear run that reaches full width; like the fast path, it hides the bar
            // and calls tryShowInterAd.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (alive()) {
                        pbAnimator?.clearCancel()
                        pbAnimator = null

                        viewBinding.vwProgressFg.visibility = View.GONE
                        viewBinding.vwProgressBg.visibility = View.GONE
                        logDebug({"showLoadingView.onAnimationEnd 1, " }, { LOG_TAG })
                        tryShowInterAd()
                    }
                }
            })
        }
        pbAnimator?.start()
    }

    private fun tryShowInterAd() {
        // Called before the readiness check, so it runs whether or not the ad is shown.
        AdManager.logInterAdPosShow(interAdId)
        if (AdManager.isInterstitialAdReady(interAdId)) {
            logDebug({"tryShowInterAd, inter ad is ready, show inter ad" }, { LOG_TAG })
            AdManager.showInterstitialAd(this, interAdId, object : AdShowListener() {

                override fun onClose() {
                    super.onClose()
                    logDebug({"tryShowInterAd.AdShowListener.onClose, jump to home" }, { LOG_TAG })
                    jumpToHome()
                }

                override fun onShowFail() {
                    super.onShowFail()
                    logDebug({"tryShowInterAd.AdShowListener.onShowFail, jump to home" }, { LOG_TAG })
                    // If the ad failed while the activity is not resumed, the jump is stored and
                    // performed in onResume instead of starting MainActivity now.
                    if(lifecycle.currentState == Lifecycle.State.RESUMED) {
                        jumpToHome()
                    }else {
                        resumeRunnable= Runnable { jumpToHome() }
                    }
                }

            })
        } else {
            logDebug({"tryShowInterAd, inter ad is not ready, jump to home" }, { LOG_TAG })
            // No ready ad means going home at once, with no ad shown.
            jumpToHome()
        }
    }

    /**
     * One id is used to load, check, log and show the interstitial; it is set when the activity is
     * constructed, before onCreate uses it.
     */
    private val interAdId = "HBL_notify_splash"
}
