package com.ixrenex.labible.module.guide.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.ixrenex.labible.BibleApplication
import com.ixrenex.labible.R
import com.ixrenex.labible.ad.AdManager
import com.ixrenex.labible.ad.AdShowListener
import com.ixrenex.labible.base.BaseActivity
import com.ixrenex.labible.base.CloudConfigure
import com.ixrenex.labible.base.DataReporter
import com.ixrenex.labible.databinding.ActivityPrivacySplashBinding
import com.ixrenex.labible.module.guide.viewmodel.PrivacyGuideViewModel
import com.ixrenex.labible.module.main.MainActivity
import com.ixrenex.labible.module.read.model.ReaderManager
import com.ixrenex.labible.module.web.DefaultWebActivity
import com.ixrenex.labible.notifier.floatwindow.FloatWindowGuideDialog
import com.ixrenex.labible.notifier.floatwindow.OverlayPermInvisibleMan
import com.ixrenex.labible.notifier.guide.notification.NotificationGuideMainActivity
import com.ixrenex.labible.notifier.guide.notification.NotificationPermissionHelper
import com.ixrenex.labible.util.alive
import com.ixrenex.labible.util.clearCancel
import com.ixrenex.labible.util.dp2px
import com.ixrenex.labible.util.logDebug
import com.ixrenex.labible.util.singleClick
import com.ixrenex.labible.util.setSingleClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("CustomSplashScreen")
class PrivacySplashActivity : BaseActivity<ActivityPrivacySplashBinding>() {

    private val viewModel: PrivacyGuideViewModel by viewModels()

    /**
     * Used for returning users; new users switch it in onCreateAgreed.
     */
    private var interAdId = "HBL_splash_Inter"

    private var step = STEP_INIT

    override fun getInflater(): (LayoutInflater) -> ActivityPrivacySplashBinding = ActivityPrivacySplashBinding::inflate

    override fun isLightStatusBar(): Boolean = false

    private var viewAni: ValueAnimator? = null

    private var btnAniSet: AnimatorSet? = null

    private var resumeRunnable: Runnable? = null

    /**
     * Always enabled, so back is consumed in every step. It closes the activity only while the
     * progress bar runs.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            logDebug({ "backPressedCallback, step = $step" }, { LOG_TAG })
            if (STEP_PROGRESS == step) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ReaderManager.init(application.applicationContext)
        viewModel.refreshIsAgreed()
        viewModel.isAgreedLiveData.observe(this) { onCreateAgreed(it) }
        onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    override fun onResume() {
        super.onResume()

        // Newlines are stripped so the animator dump stays on one log line.
        logDebug({ "onResume, viewAni=" + viewAni.toString().replace("\n", "") }, { LOG_TAG })
        // Returning from the system notification prompt resumes the activity, and
        // onRequestPermissionsResult may also report it. Whichever comes first moves step past
        // STEP_NOTIFICATION_PERM, so the other doesn't repeat the transition.
        if (STEP_NOTIFICATION_PERM == step) {
            onNotificationPermBack()
        }

        // Animations pause in the background. lavOverlay2 only plays during guide 2.
        viewAni?.resume()
        btnAniSet?.resume()
        if (STEP_OVERLAY_PERM_GUIDE_2 == step) {
            viewBinding.lavOverlay2.playAnimation()
        }

        // Runs a jump that was deferred while the activity wasn't resumed, at most once.
        resumeRunnable?.run()
        resumeRunnable = null
    }

    override fun onPause() {
        super.onPause()

        logDebug({ "onPause, viewAni=" + viewAni.toString().replace("\n", "") }, { LOG_TAG })
        viewAni?.pause()
        btnAniSet?.pause()
        if (STEP_OVERLAY_PERM_GUIDE_2 == step) {
            viewBinding.lavOverlay2.pauseAnimation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        logDebug({ "onDestroy, " }, { LOG_TAG })
        // cancel() fires end callbacks, which would start the next step. Listeners are removed
        // first so nothing runs on a destroyed activity.
        viewAni?.clearCancel()
        viewAni = null

        btnAniSet?.let {
            // Child listeners are stripped before the set is cancelled so the infinite pulse and
            // shine stop without calling back.
            it.childAnimations?.forEach { ani ->
                ani.removeAllListeners()
                if (ani is ValueAnimator) {
                    ani.removeAllUpdateListeners()
                }
            }
        }
        btnAniSet?.cancel()
        btnAniSet = null
    }

    private fun onCreateAgreed(agreed: Boolean?) {
        if (!alive()) {
            return
        }

        Bundle().apply {
            putBoolean("agreed", agreed!!)
            DataReporter.report("splash_show", this)
        }
        if (true == agreed) {
            initOldUserView()
        } else {
            // New users get their own interstitial. tryShowInterAd reports this id under a
            // different position name.
            interAdId = "HBL_Newuser_inter" // Use Newuser Inter AD.
            initNewUserView()
        }

        // Prepare Splash Inter AD.
        AdManager.loadInterstitialAd(this, interAdId)
    }

    private fun initOldUserView() {
        if (!FloatWindowGuideDialog.canShowFloat() && cloudCanShowFloatGuide()) { // show Float guide1.
            logDebug({ "initOldUserView, canShowFloat() is false, check if show overlay permission guide show is required." }, { LOG_TAG })

            // check if show Float guide is required.
            var splashOverlayGuideInterval = CloudConfigure.getInt("splash_overlay_guide_interval", 1 /* 1d */)
            logDebug({ "initOldUserView, splashOverlayGuideInterval=$splashOverlayGuideInterval day(s)" }, { LOG_TAG })
            // With an interval of 0 or below, the elapsed-time check could never hold and guide 1
            // would show on every start, so the interval is clamped to one day.
            if (0 >= splashOverlayGuideInterval) {
                splashOverlayGuideInterval = 1
                logDebug({ "initOldUserView, splashOverlayGuideInterval value invalid, fix to 1" }, { LOG_TAG })
            }

            MainScope().launch {
                val splashOverlayGuideShowTime = withContext(Dispatchers.IO) {
                    val sp = BibleApplication.app.getSharedPreferences(SP_SPLASH_OVERLAY_GUIDE_SHOW_TIME_MS, Context.MODE_PRIVATE)
                    sp.getLong("show_time", 0)
                }

                // One day is 86,400,000 ms, so an interval of 2 waits 172,800,000 ms. A
                // never-written show_time of 0 always exceeds the interval, so the first start
                // shows guide 1.
                val intervalMS = 86400000L /* 1d */ * splashOverlayGuideInterval
                if (System.currentTimeMillis() - splashOverlayGuideShowTime < intervalMS) {
                    switch2LoadingView()

                } else {
                    switch2OverlayPermGuide1()
                }
            }

        } else { // don't show Float guide1
            logDebug({ "initOldUserView, canShowFloat() is true, " }, { LOG_TAG })
            switch2LoadingView()
        }
    }

    private fun initNewUserView() {
        val termsText = getString(R.string.guide_terms)
        val privacyPolicyText = getString(R.string.guide_privacy_policy)
        val agreeHint = getString(R.string.privacy_agree_tip, termsText, privacyPolicyText)

        val stringBuilder = SpannableString(agreeHint)
        val clickSpan1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                DefaultWebActivity.startActivity(this@PrivacySplashActivity, termsText, "https://docs.example/terms.html")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
                ds.isFakeBoldText = true
            }
        }
        val clickSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                DefaultWebActivity.startActivity(this@PrivacySplashActivity, privacyPolicyText, "https://docs.example/privacy.html")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
                ds.isFakeBoldText = true
            }
        }
        // Both link texts must appear in the formatted hint. indexOf gives -1 otherwise and
        // setSpan rejects a negative start. Only the first occurrence is linked.
        var s = agreeHint.indexOf(termsText)
        stringBuilder.setSpan(clickSpan1, s, s + termsText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        s = agreeHint.indexOf(privacyPolicyText)
        stringBuilder.setSpan(clickSpan2, s, s + privacyPolicyText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        viewBinding.clProgress.visibility = View.GONE
        viewBinding.clPrivacy.visibility = View.VISIBLE
        viewBinding.tvPrivacyInfo.apply {
            text = stringBuilder
            movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight keeps a tapped link from leaving a coloured box.
            highlightColor = 0
            visibility = View.VISIBLE
        }

        logDebug({
            "initNewUserView, Build.VERSION.SDK_INT=" + Build.VERSION.SDK_INT + ", isPostNotificationEnabled=" +
                    NotificationGuideMainActivity.isPostNotificationEnabled()
        }, { LOG_TAG })
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Below it the
        // request is skipped.
        if (Build.VERSION_CODES.TIRAMISU <= Build.VERSION.SDK_INT && !NotificationGuideMainActivity.isPostNotificationEnabled()) {
            // need to get post-notification permission
            logDebug({ "initNewUserView, try request notification permission" }, { LOG_TAG })
            step = STEP_NOTIFICATION_PERM
            NotificationPermissionHelper.tryRequest(this)

        } else {
            val canShowFloat = FloatWindowGuideDialog.canShowFloat()
            val cloudCanShow = cloudCanShowFloatGuide()
            logDebug({ "initNewUserView, canShowFloat=$canShowFloat, cloudCanShowFloatGuide=$cloudCanShow" }, { LOG_TAG })

            if (!canShowFloat && cloudCanShow) { // show Float guide1
                switch2OverlayPermGuide1()

            } else { // don't show Float guide1, go on
                switch2PrivacyStep()
            }
        }
    }

    private fun onNotificationPermBack() {
        if (!FloatWindowGuideDialog.canShowFloat() && cloudCanShowFloatGuide()) {
            logDebug({ "onNotificationPermBack, switch2OverlayPermGuide1" }, { LOG_TAG })
            switch2OverlayPermGuide1()

        } else {
            logDebug({ "onNotificationPermBack, switch2PrivacyStep" }, { LOG_TAG })
            switch2PrivacyStep()
        }
    }

    private fun switch2PrivacyStep() {
        logDebug({ "switch2PrivacyStep, " }, { LOG_TAG })
        step = STEP_PRIVACY
        viewBinding.clPrivacy.visibility = View.VISIBLE
        viewBinding.tvPrivacyBtn.setSingleClickListener { onClick(it) }
        showButtonAni(viewBinding.tvPrivacyBtn, viewBinding.vwPrivacyBtnShine)
    }

    private fun switch2OverlayPermGuide1() {
        logDebug({ "switch2OverlayPermGuide1, " }, { LOG_TAG })
        step = STEP_OVERLAY_PERM_GUIDE_1

        fadeIn(viewBinding.clOverlay, ::switch2OverlayPermGuide1Inner)

        CoroutineScope(Dispatchers.IO).launch {
            // The time guide 1 was shown is read back in initOldUserView to space out how often it
            // shows to returning users.
            val sp = BibleApplication.app.getSharedPreferences(SP_SPLASH_OVERLAY_GUIDE_SHOW_TIME_MS, Context.MODE_PRIVATE)
            sp.edit()
                .putLong("show_time", System.currentTimeMillis())
                .apply()
        }
    }

    private fun switch2OverlayPermGuide1Inner() {
        viewBinding.apply {
            tvOverlaySkip.singleClick { onClick(it) }
            tvOverlayBtn.singleClick { onClick(it) }
            showButtonAni(tvOverlayBtn, vwOverlayBtnShine)
        }
    }

    private fun switch2OverlayPermGuide2() {
        logDebug({ "switch2OverlayPermGuide2, " }, { LOG_TAG })
        step = STEP_OVERLAY_PERM_GUIDE_2

        fadeIn(viewBinding.clOverlay2, ::switch2OverlayPermGuide2Inner)
    }

    private fun switch2OverlayPermGuide2Inner() {
        viewBinding.apply {
            tvOverlay2Skip.singleClick { onClick(it) }
            tvOverlay2Btn.singleClick { onClick(it) }
            lavOverlay2.playAnimation()
            showButtonAni(tvOverlay2Btn, vwOverlay2BtnShine)
        }
    }

    private fun switch2LoadingView() {
        logDebug({ "switch2LoadingView, " }, { LOG_TAG })
        step = STEP_PROGRESS
        viewBinding.clPrivacy.visibility = View.GONE
        viewBinding.clProgress.visibility = View.VISIBLE
        viewBinding.vwProgressBg.visibility = View.VISIBLE
        viewBinding.vwProgressFg.visibility = View.VISIBLE

        // Before the first layout the width is 0, so the progress waits for layout. The listener
        // removes itself on the first call so showProgressing starts once.
        val progressBgWidth = viewBinding.vwProgressBg.width
        if (0 < progressBgWidth) {
            showProgressing(progressBgWidth)

        } else {
            viewBinding.vwProgressBg.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (alive()) {
                        viewBinding.vwProgressBg.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        showProgressing(viewBinding.vwProgressBg.width)
                    }
                }
            })
        }
    }

    /**
     * Alpha goes 0→1 while scale shrinks 3→1 over 500 ms; at v = 0.5 the scale is 2. viewAni is
     * shared by fades and progress, so any running one is cancelled first and only one runs at a
     * time.
     */
    private fun fadeIn(view: View, onEnd: () -> Unit) {
        view.visibility = View.VISIBLE
        view.alpha = 0f
        view.scaleX = 3f
        view.scaleY = 3f

        viewAni?.clearCancel()

        val fadeIn = ValueAnimator.ofFloat(0f, 1f)
        fadeIn.interpolator = LinearInterpolator()
        fadeIn.duration = 500
        fadeIn.addUpdateListener {
            if (!alive()) {
                return@addUpdateListener
            }

            val v = it.animatedValue as Float
            view.alpha = v
            view.scaleX = (3f - 2f * v)
            view.scaleY = (3f - 2f * v)
        }
        fadeIn.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)

                if (!alive()) {
                    return
                }

                view.alpha = 1f
                view.scaleX = 1f
                view.scaleY = 1f
                viewAni = null
                onEnd()
            }
        })

        viewAni = fadeIn
        fadeIn.start()
    }

    /**
     * Runs fadeIn backwards in 250 ms, with alpha 1→0 and scale 1→3. It also stops the button
     * pulse, since the button is leaving with the view.
     */
    private fun fadeOut(view: View, onEnd: () -> Unit) {
        viewAni?.clearCancel()

        btnAniSet?.cancel()
        btnAniSet = null

        val fadeOut = ValueAnimator.ofFloat(1f, 0f)
        fadeOut.interpolator = LinearInterpolator()
        fadeOut.duration = 250
        fadeOut.addUpdateListener {
            if (!alive()) {
                return@addUpdateListener
            }

            val v = it.animatedValue as Float
            view.alpha = v
            view.scaleX = (3f - 2f * v)
            view.scaleY = (3f - 2f * v)
        }
        fadeOut.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)

                if (!alive()) {
                    return
                }

                view.alpha = 0f
                view.visibility = View.GONE
                viewAni = null
                onEnd()
            }
        })

        viewAni = fadeOut
        fadeOut.start()
    }

    /**
     * Pulses the button and sweeps the shine across it. The shine travels from margin to button
     * width − shine width − margin. With a 300 px button, a 60 px shine and a 45 px margin, travel
     * is 150 and the shine moves from 45 to 195 px.
     */
    private fun showButtonAni(button: View, shineView: View) {
        logDebug({
            "showButtonAni,shineView.wh={${shineView.width}, ${shineView.height}},  shineView.pivot={${shineView.pivotX}, ${shineView.pivotY}}"
        }, { LOG_TAG })
        val scaleAni = ValueAnimator.ofFloat(1f, 0.9f, 1f)
        scaleAni.duration = 1600
        scaleAni.interpolator = LinearInterpolator()
        scaleAni.repeatCount = ValueAnimator.INFINITE
        scaleAni.repeatMode = ValueAnimator.RESTART
        scaleAni.addUpdateListener {
            if (!alive()) {
                return@addUpdateListener
            }
            val v = it.animatedValue as Float
            button.scaleX = v
            button.scaleY = v
            shineView.scaleX = v
            shineView.scaleY = v
        }

        val applicationContext = applicationContext
        val margin = applicationContext.dp2px(15f)
        val travel = button.width - shineView.width - margin * 2
        shineView.translationX = margin.toFloat()
        shineView.pivotX = button.width / 2f

        val transAni = ValueAnimator.ofFloat(0f, 1f)
        // Same 1600 ms as scaleAni, so each sweep stays in phase with one pulse.
        transAni.duration = 1600
        transAni.interpolator = LinearInterpolator()
        transAni.repeatCount = ValueAnimator.INFINITE
        transAni.repeatMode = ValueAnimator.RESTART
        transAni.addUpdateListener {
            if (!alive()) {
                return@addUpdateListener
            }

            val v = it.animatedValue as Float
            shineView.translationX = (travel * v + margin)

            // fade the shine in over the first 15% and out over the last 15%
            var alpha = 1f
            // At v = 0.075 the alpha is 0.5, and at v = 0.9 it is 1 − 0.05 / 0.15 ≈ 0.67.
            if (0.15f > v) {
                alpha = 1.0f * v / 0.15f

            } else if (0.85f < v) {
                alpha = 1 - (v - 0.85f) / (1f - 0.85f)
            }
            shineView.alpha = alpha
        }

        // Only one button animation runs at a time. The previous set is cancelled before the new
        // one replaces it.
        btnAniSet?.cancel()

        val flipBtnAni = AnimatorSet()
        flipBtnAni.playTogether(scaleAni, transAni)
        flipBtnAni.start()

        btnAniSet = flipBtnAni
    }

    private fun showProgressing(targetWidth: Int) {
        logDebug({ "showProgressing, start loading progress, target width = $targetWidth" }, { LOG_TAG })
        val progressTime = CloudConfigure.getLong("splash_progress_time", 6000)
        val progressAni = ValueAnimator.ofInt(0, targetWidth)
        progressAni.duration = progressTime
        progressAni.repeatCount = 0
        progressAni.interpolator = LinearInterpolator()
        progressAni.addUpdateListener {
            if (!alive()) {
                return@addUpdateListener
            }

            val v = it.animatedValue as Int
            (viewBinding.vwProgressFg.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                width = v
                viewBinding.vwProgressFg.layoutParams = this
            }

            // This check runs every frame, so the bar is cut short as soon as the interstitial is
            // ready.
            if (AdManager.isInterstitialAdReady(interAdId)) { // interstitial ad loaded, fast go
                logDebug({ "showProgressing.onAnimationUpdate.isInterstitialAdReady, inter ad is ready, fast complete" }, { LOG_TAG })
                // cancel() on the progress animator also fires its onAnimationEnd, where the bar
                // is still short of the target, so the remaining width is finished by the faster
                // second animator instead of waiting the full time.
                viewAni?.cancel()
            }
        }
        progressAni.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)

                if (!alive()) {
                    return
                }

                // vwProgressFg.width is the laid-out size, which lags the last layoutParams change
                // until the next layout pass. So this branch runs after a cancel and can also run
                // after a natural end, then with a very short remaining duration.
                if (viewBinding.vwProgressFg.width < targetWidth) {
                    logDebug({ "showProgressing.onAnimationEnd 1, set fast complete progress" }, { LOG_TAG })
                    // The ended progress animator loses its listeners so its per-frame ad check
                    // can't cancel the replacement that takes over viewAni below.
                    viewAni?.removeAllUpdateListeners()
                    viewAni?.removeAllListeners()
                    with(ValueAnimator.ofInt(viewBinding.vwProgressFg.width, targetWidth)) {
                        // a third of the remaining share of the full progress time
                        duration = ((targetWidth.toFloat() - viewBinding.vwProgressFg.width) * progressTime / targetWidth / 3).toLong()
                        logDebug({ "showProgressing.onAnimationUpdate 2, remain time $duration" }, { LOG_TAG })

                        repeatCount = 0
                        interpolator = AccelerateInterpolator()
                        addUpdateListener {
                            if (!alive()) {
                                return@addUpdateListener
                            }

                            val v = it.animatedValue as Int
                            (viewBinding.vwProgressFg.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                                width = v
                                viewBinding.vwProgressFg.layoutParams = this
                            }
                        }
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)

                                if (!alive()) {
                                    return
                                }

                                // viewAni is this finishing animator here. It is dropped before
                                // the ad so a later onPause or onResume doesn't pause or resume
                                // it.
                                viewAni?.clearCancel()
                                viewAni = null
                                viewBinding.vwProgressFg.visibility = View.GONE
                                viewBinding.vwProgressBg.visibility = View.GONE
                                logDebug({ "showProgressing.onAnimationEnd 2, " }, { LOG_TAG })

                                tryShowInterAd()
                            }
                        })
                        viewAni = this
                        start()
                    }

                } else {
                    logDebug({ "showProgressing.onAnimationEnd 1, " }, { LOG_TAG })
                    viewAni?.removeAllUpdateListeners()
                    viewAni?.removeAllListeners()
                    viewAni = null
                    viewBinding.vwProgressFg.visibility = View.GONE
                    viewBinding.vwProgressBg.visibility = View.GONE

                    tryShowInterAd()
                }
            }
        })

        viewAni = progressAni
        progressAni.start()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only this request code counts, and only while still waiting in the notification step.
        if (9112 == requestCode && STEP_NOTIFICATION_PERM == step) {
            onNotificationPermBack()
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun tryShowInterAd() {
        AdManager.run {
            logInterAdPosShow(interAdId, if ("HBL_Newuser_inter" == interAdId) "kbl_newuser_inter" else interAdId)

            if (AdManager.isInterstitialAdReady(interAdId)) { // interstitial ad loaded, show interstitial ad
                logDebug({ "tryShowInterAd, inter ad is ready, show inter ad" }, { LOG_TAG })
                showInterstitialAd(this@PrivacySplashActivity, interAdId, object : AdShowListener() {
                    override fun onClose() {
                        super.onClose()
                        logDebug({ "tryShowInterAd.AdShowListener.onClose, jump to home" }, { LOG_TAG })
                        jumpToHome()
                    }

                    override fun onShowFail() {
                        super.onShowFail()
                        logDebug({ "tryShowInterAd.AdShowListener.onShowFail, jump to home" }, { LOG_TAG })
                        // Starting MainActivity is put off until the activity is resumed again.
                        // onResume runs the stored Runnable.
                        if (Lifecycle.State.RESUMED == lifecycle.currentState) {
                            jumpToHome()
                        } else {
                            resumeRunnable = Runnable { jumpToHome() }
                        }
                    }
                })

            } else { // interstitial ad not loaded yet, jump to home
                logDebug({ "tryShowInterAd, inter ad is not ready, jump to home" }, { LOG_TAG })
                jumpToHome()
            }
        }
    }

    fun jumpToHome() {
        logDebug({ "jumpToHome, " }, { LOG_TAG })
        // Both ad close and deferred paths lead here. This keeps a second call from starting
        // MainActivity twice.
        if (isFinishing || isDestroyed) {
            return
        }

        val intent = Intent(BibleApplication.app, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // This activity's launch extras are passed on to MainActivity.
        this.intent?.let {
            intent.putExtras(it)
        }
        startActivity(intent)
        // 0, 0 turns off the transition animation.
        overridePendingTransition(0, 0)

        finish()
    }

    /**
     * Agreed users go on to loading and the others to the privacy step. Without the permission,
     * skipping guide 1 leads to guide 2 when the cloud flag allows. Click listeners of the step
     * being left are cleared so a late tap can't re-enter it.
     */
    private fun onBackPrivacyView() {
        if (FloatWindowGuideDialog.canShowFloat()) { // OVERLAY permission is granted
            when (step) {
                STEP_OVERLAY_PERM_GUIDE_1 -> {
                    viewBinding.tvOverlaySkip.setOnClickListener(null)
                    viewBinding.tvOverlayBtn.setOnClickListener(null)
                }

                STEP_OVERLAY_PERM_GUIDE_2 -> {
                    viewBinding.tvOverlay2Skip.setOnClickListener(null)
                    viewBinding.tvOverlay2Btn.setOnClickListener(null)
                }
            }
            if (true == viewModel.isAgreedLiveData.value) {
                switch2LoadingView()
            } else {
                switch2PrivacyStep()
            }

        } else { // OVERLAY permission is not granted
            // If step is neither overlay guide here, nothing changes.
            when (step) {
                STEP_OVERLAY_PERM_GUIDE_1 -> {
                    viewBinding.tvOverlaySkip.setOnClickListener(null)
                    viewBinding.tvOverlayBtn.setOnClickListener(null)
                    if (true == viewModel.isAgreedLiveData.value) {
                        switch2LoadingView()
                    } else if (cloudCanShowFloatGuide()) {
                        switch2OverlayPermGuide2()
                    } else {
                        switch2PrivacyStep()
                    }
                }

                STEP_OVERLAY_PERM_GUIDE_2 -> {
                    viewBinding.tvOverlay2Skip.setOnClickListener(null)
                    viewBinding.tvOverlay2Btn.setOnClickListener(null)
                    if (true == viewModel.isAgreedLiveData.value) {
                        switch2LoadingView()
                    } else {
                        switch2PrivacyStep()
                    }
                }
            }
        }
    }

    private fun onClick(view: View?) {
        logDebug({ "onClick, view.tag=${view?.tag}" }, { LOG_TAG })
        when (view?.id) {
            R.id.tvPrivacyBtn -> {
                onPrivacyAgree()
            }

            R.id.tvOverlaySkip -> {
                fadeOut(viewBinding.clOverlay) { onBackPrivacyView() }
            }

            R.id.tvOverlayBtn -> {
                requestOverlayPerm()
            }

            R.id.tvOverlay2Skip -> {
                viewBinding.lavOverlay2.cancelAnimation()
                fadeOut(viewBinding.clOverlay2) { onBackPrivacyView() }
            }

            R.id.tvOverlay2Btn -> {
                requestOverlayPerm()
            }
        }
    }

    private fun onPrivacyAgree() {
        logDebug({ "onPrivacyAgree, " }, { LOG_TAG })
        viewModel.setAgree()
        switch2LoadingView()
    }

    private fun cloudCanShowFloatGuide(): Boolean {
        return CloudConfigure.getBoolean("splash_show_float_window_enabled", true)
    }

    private fun requestOverlayPerm() {
        logDebug({ "requestOverlayPerm, start check float window permission" }, { LOG_TAG })
        DataReporter.report("overlay_perm_proceed_click", Bundle().apply {
            putString("step", if (STEP_OVERLAY_PERM_GUIDE_1 == step) "1" else "2")
        })
        OverlayPermInvisibleMan.launch(this, ::requestOverlayPermGranted)
    }

    private fun requestOverlayPermGranted() {
        logDebug({ "requestOverlayPerm.grantedCallback, got float window permission" }, { LOG_TAG })
        // Reached from the overlay request callback. The permission is checked again before
        // reporting, and the flow leaves the overlay guide either way.
        if (FloatWindowGuideDialog.canShowFloat()) {
            DataReporter.report("overlay_perm_got", Bundle().apply { putString("from", "splash") })
        }

        if (!alive()) {
            return
        }

        when (step) {
            STEP_OVERLAY_PERM_GUIDE_1 -> {
                fadeOut(viewBinding.clOverlay) { onBackPrivacyView() }
            }

            STEP_OVERLAY_PERM_GUIDE_2 -> {
                viewBinding.lavOverlay2.cancelAnimation()
                fadeOut(viewBinding.clOverlay2) { onBackPrivacyView() }
            }

            else -> {
                // Reached when the callback arrives outside the overlay guides.
                switch2PrivacyStep()
            }
        }
    }

    companion object {

        private const val LOG_TAG = "SplashTag"

        private const val STEP_INIT = 0
        private const val STEP_NOTIFICATION_PERM = 1
        private const val STEP_OVERLAY_PERM_GUIDE_1 = 2
        private const val STEP_OVERLAY_PERM_GUIDE_2 = 3
        /**
         * Steps are compared only by equality, so the values just need to be distinct.
         */
        private const val STEP_PRIVACY = 99
        private const val STEP_PROGRESS = 999

        private const val SP_SPLASH_OVERLAY_GUIDE_SHOW_TIME_MS = "splash_overlay_guide_show_time_ms"
    }
}
