/*
 * Shows the screen that follows a devotion. It fills the BaseResultActivity hooks: getRecordData
 * builds a new record, and setThisWeekData passes the week's values to the tracker view. initView
 * places the back button below the status bar, binds a native ad, reports the page view, then
 * starts the rating prompt and the quiz load as coroutines. The wrapper bound in bindNativeAd is
 * kept in nativeAdWrapper, so the close button in onClick and the cleanup in onDestroy act on that
 * same ad. onDestroy destroys the ad and clears the field.
 */
package com.ixrenex.labible.module.pray

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventExListener
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.ixrenex.labible.AppResources
import com.ixrenex.labible.ad.AdManager
import com.ixrenex.labible.ad.SelfRenderViewUtil
import com.ixrenex.labible.base.DataReporter
import com.ixrenex.labible.databinding.ActivityDevotionResultBinding
import com.ixrenex.labible.module.pray.db.bean.PrayRecord
import com.ixrenex.labible.module.pray.repository.PrayHelper
import com.ixrenex.labible.notifier.floatwindow.FloatWindowGuideDialog
import com.ixrenex.labible.quiz.QuizItem
import com.ixrenex.labible.util.CalendarUtils
import com.ixrenex.labible.util.StatusBarUtils
import com.ixrenex.labible.util.alive
import com.ixrenex.labible.util.dpToPx
import com.ixrenex.labible.util.logDebug
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DevotionResultActivity: BaseResultActivity<ActivityDevotionResultBinding>(), View.OnClickListener {
    override fun getInflater(): (LayoutInflater) -> ActivityDevotionResultBinding = ActivityDevotionResultBinding::inflate

    override val from: Int
        get() = 2
    private var nativeAdWrapper: AdManager.NativeAdWrapper? = null

    /**
     * Each call builds a new record from the current time. prayTimestamp and prayDate come from
     * two separate currentTimeMillis reads, so they can differ by a few milliseconds.
     */
    override fun getRecordData(): PrayRecord =
        PrayRecord().apply {
            prayTimestamp = System.currentTimeMillis()
            prayType = 3
            prayDate = PrayHelper.getPrayerDate(System.currentTimeMillis())
            dayOfWeek = CalendarUtils.getDayOfWeek()
        }

    /**
     * Passes the list to the tracker view unchanged.
     */
    override fun setThisWeekData(value: List<Int>) {
        viewBinding.devotionWeaklyTracker.setThisWeekData(value)
    }

    override fun initView() {
        var statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        // Passes the status bar height and an 8 dp value so the back button's margin takes the
        // status bar into account.
        addStatusBarHeightToMargin(
            viewBinding.devotionResultBack,
            statusBarHeight,
            8.dpToPx()
        )
        // The activity is the click listener, and onClick chooses what to do by view id.
        viewBinding.devotionResultBack.setOnClickListener(this)
        bindNativeAd()
        DataReporter.report("devotion_result_page_show")
        // Waits 100 ms on the main thread before the rating prompt. If the activity is destroyed
        // before the delay ends, lifecycleScope cancels the prompt.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(100)
            devotionFiveStarPrompt()
        }
        // The quiz loads on the IO dispatcher; devotionQuizLoad fills the card on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            devotionQuizLoad()
        }
    }

    private fun bindNativeAd() {
        // This placement name is used by every log call in this method. onClick repeats the same
        // literal.
        val NATIVE_PLACEMENT = "HBL_Devotion_end_native"
        // The position show is logged before the ad is fetched, so it is recorded even when no ad
        // is available.
        AdManager.logNativeAdPosShow(NATIVE_PLACEMENT)
        val nativeAd = AdManager.getNativeAd(NATIVE_PLACEMENT)
        val ad = nativeAd?.ad
        val atNative = ad?.nativeAd

        // If any link in the nullable chain is null, the ad container is hidden and no listeners
        // are set.
        if (atNative != null) {
            atNative.setNativeEventListener(object : ATNativeEventExListener {
                override fun onAdImpressed(view: ATNativeAdView, entity: ATAdInfo?) {
                    logDebug({ "native ad onAdImpressed:\n$entity" }, { "NativeAdBind" })
                    // Revenue and show are logged only when the SDK passes a non-null ad info.
                    entity?.let {
                        AdManager.logNativeAdRevenue(it)
                        AdManager.logNativeAdShow(
                            NATIVE_PLACEMENT,
                            AdManager.getPlacementId(NATIVE_PLACEMENT),
                            nativeAd,
                            it,
                            null
                        )
                    }
                }

                override fun onAdClicked(view: ATNativeAdView, entity: ATAdInfo) {
                    logDebug({ "native ad onAdClicked:\n$entity" }, { "NativeAdBind" })
                    AdManager.logNativeAdClick(
                        NATIVE_PLACEMENT,
                        AdManager.getPlacementId(NATIVE_PLACEMENT),
                        nativeAd,
                        entity
                    )
                }

                override fun onAdVideoStart(view: ATNativeAdView) {
                    logDebug({ "native ad onAdVideoStart" }, { "NativeAdBind" })
                }

                override fun onAdVideoEnd(view: ATNativeAdView) {
                    logDebug({ "native ad onAdVideoEnd" }, { "NativeAdBind" })
                }

                override fun onAdVideoProgress(view: ATNativeAdView, progress: Int) {
                    logDebug({ "native ad onAdVideoProgress:$progress" }, { "NativeAdBind" })
                }

                override fun onDeeplinkCallback(
                    view: ATNativeAdView,
                    adInfo: ATAdInfo,
                    isSuccess: Boolean
                ) {
                    logDebug({ "onDeeplinkCallback:${adInfo}--status:$isSuccess" }, { "NativeAdBind" })
                }
            })

            // Closing through the ad's own dislike control hides the container and logs the close
            // with the SDK's ad info.
            atNative.setDislikeCallbackListener(object : ATNativeDislikeListener() {
                override fun onAdCloseButtonClick(view: ATNativeAdView, entity: ATAdInfo) {
                    logDebug({ "native ad onAdCloseButtonClick" }, { "NativeAdBind" })
                    viewBinding.clResultNativeAdView.visibility = View.GONE
                    AdManager.logNativeAdClose(
                        NATIVE_PLACEMENT,
                        AdManager.getPlacementId(NATIVE_PLACEMENT),
                        nativeAd,
                        entity
                    )
                }
            })
            // Clears anything left in the container before the new ad is rendered into it.
            viewBinding.resultNativeAdView.removeAllViews()
            var extraInfo: ATNativePrepareExInfo? = null
            // If rendering throws, the stack trace is printed and prepare and the visibility
            // change below still run. extraInfo stays null if its constructor threw.
            try {
                extraInfo = ATNativePrepareExInfo()
                // An express ad renders straight into the container. A self-rendered ad first has
                // its material bound into the layout's view, and that view is then rendered into
                // the container.
                if (atNative.isNativeExpress) {
                    atNative.renderAdContainer(viewBinding.resultNativeAdView, null)
                } else {
                    SelfRenderViewUtil.bindSelfRenderView(
                        this,
                        atNative.adMaterial,
                        viewBinding.iclLayoutNativeAd.nativeSelfrenderView,
                        extraInfo
                    )
                    atNative.renderAdContainer(
                        viewBinding.resultNativeAdView,
                        viewBinding.iclLayoutNativeAd.nativeSelfrenderView
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            atNative.prepare(viewBinding.resultNativeAdView, extraInfo)
            viewBinding.clResultNativeAdView.visibility = View.VISIBLE
            // The wrapper is stored only on this path, so onClick and onDestroy find null when no
            // ad was bound.
            this.nativeAdWrapper = nativeAd

        } else {
            viewBinding.clResultNativeAdView.visibility = View.GONE
        }
    }

    companion object {

        /**
         * The blur resource id travels in the intent under the key avatar_blur_res_id.
         */
        fun start(context: Context, avatarBlurResId: Int) {
            val intent = Intent(context, DevotionResultActivity::class.java)
            intent.putExtra("avatar_blur_res_id", avatarBlurResId)
            context.startActivity(intent)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            AppResources.id.devotion_result_back -> {
                finish()
            }

            // This close path logs with a null ad info, unlike the dislike callback. It logs only
            // when an ad was bound.
            AppResources.id.native_ad_close -> {
                viewBinding.clResultNativeAdView.visibility = View.GONE
                this.nativeAdWrapper?.let {
                    AdManager.logNativeAdClose(
                        "HBL_Devotion_end_native",
                        AdManager.getPlacementId("HBL_Devotion_end_native"),
                        it,
                        null
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the bound native ad when the activity is destroyed. The field is then cleared
        // so nothing refers to the released ad.
        nativeAdWrapper?.ad?.nativeAd?.destory()
        this.nativeAdWrapper = null
    }

    /**
     * Text is compared without regard to case. For example, "YES" gives color_47c71c, "No" gives
     * color_ec5757, and any other text, null included, gives color_f28c35.
     */
    fun buttonColor(view: View, text: String?) {
        view.backgroundTintList = ColorStateList.valueOf(
            if ("yes".equals(text, true)) {
                resources.getColor(
                    AppResources.color.color_47c71c
                )

            } else if ("no".equals(text, true)) {
                resources.getColor(AppResources.color.color_ec5757)
            } else {
                resources.getColor(AppResources.color.color_f28c35)
            }
        )
    }

    /**
     * Passes the item and index on to quizJump unchanged.
     */
    fun quizIntent(bean: QuizItem, index: Int) {
        quizJump(bean, index)
    }

    // Shows the float window guide dialog when the guide is due and the activity is still alive.
    suspend fun tryShowFloatWindowGuid(): Boolean {
        if (FloatWindowGuideDialog.showGuide()) {
            // Aliveness is checked only after showGuide says the guide is due. A dead activity
            // returns false and gets no dialog.
            if (!alive()) {
                return false
            }
            // Returns true only when the dialog was actually shown.
            FloatWindowGuideDialog.showDialog(this, "devotion_result")
            return true
        }
        return false
    }
}
