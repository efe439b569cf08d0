/*
 * Runs the prayer result screen on top of BaseResultActivity, supplying a PrayRecord built from
 * the "is_morning" extra, the weekly tracker data and the view binding. initView sets up the back
 * and ad-close clicks, starts the quiz load on an IO coroutine, binds a native ad for
 * "HBL_Verse_end_native", reports the page-show event and launches the five-star prompt on Main.
 * The ad wrapper bound in bindNativeAd is kept in nativeAdWrapper, so the own close button can log
 * a close and onDestroy can release the ad. Both close paths, the SDK dislike callback and
 * native_ad_close, hide clResultNativeAdView and log a close.
 */
package com.ixrenex.labible.module.pray

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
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
import com.ixrenex.labible.databinding.ActivityPrayResultBinding
import com.ixrenex.labible.module.pray.db.bean.PrayRecord
import com.ixrenex.labible.module.pray.repository.PrayHelper
import com.ixrenex.labible.module.pray.viewmodel.DevotionViewModel
import com.ixrenex.labible.notifier.floatwindow.FloatWindowGuideDialog
import com.ixrenex.labible.quiz.QuizItem
import com.ixrenex.labible.util.CalendarUtils
import com.ixrenex.labible.util.StatusBarUtils
import com.ixrenex.labible.util.alive
import com.ixrenex.labible.util.dpToPx
import com.ixrenex.labible.util.logDebug
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PrayResultActivity : BaseResultActivity<ActivityPrayResultBinding>(), View.OnClickListener {

    private val devotionViewModel: DevotionViewModel by viewModels<DevotionViewModel>()
    private var nativeAdWrapper: AdManager.NativeAdWrapper? = null

    companion object {

        /**
         * The flag is stored under "is_morning", the key that getRecordData and initView read
         * back.
         */
        fun start(context: Context, isMorningPray: Boolean) {
            val intent = Intent(context, PrayResultActivity::class.java)
            intent.putExtra("is_morning", isMorningPray)
            context.startActivity(intent)
        }
    }

    override fun getRecordData(): PrayRecord {
        return PrayRecord().apply {
            prayTimestamp = System.currentTimeMillis()
            // Morning maps to prayType 1 and evening to 2; if the extra is missing, the default of
            // true makes it 1.
            prayType = if (intent.getBooleanExtra("is_morning", true)) 1 else 2
            prayDate = PrayHelper.getPrayerDate(System.currentTimeMillis())
            dayOfWeek = CalendarUtils.dayOfWeek
        }
    }

    override fun setThisWeekData(value: List<Int>) {
        viewBinding.prayWeaklyTracker.setThisWeekData(value)
        devotionViewModel.devotionUIData
    }

    override val from: Int
        get() = 1 // 1：祷告

    override fun getInflater(): (LayoutInflater) -> ActivityPrayResultBinding = ActivityPrayResultBinding::inflate

    override fun initView() {
        intent.getBooleanExtra("is_morning", true)
        val mStatusHeight = StatusBarUtils.getStatusBarHeight(this)
        // Hands the measured status-bar height and an 8dp offset to addStatusBarHeightToMargin for
        // the back button.
        addStatusBarHeightToMargin(viewBinding.prayResultBack, mStatusHeight, 8.dpToPx())
        viewBinding.prayResultBack.setOnClickListener(this)
        viewBinding.nativeAdClose.setOnClickListener(this)

        // observeData only launches its coroutine and returns at once, so ad binding is not held
        // up by the quiz load.
        observeData()
        bindNativeAd() // 绑定原生广告

        DataReporter.report("pray_result_page_show")

        // lifecycleScope ties this coroutine to the activity, so the prompt is cancelled if the
        // activity is destroyed first.
        lifecycleScope.launch(Dispatchers.Main) {
            prayFiveStarPrompt()
        }


    }

    // --- 原生广告绑定逻辑 ---
    private fun bindNativeAd() {
        // The position-show event is logged before the fetch, so it is recorded even when no ad is
        // returned.
        AdManager.logNativeAdPosShow("HBL_Verse_end_native")
        // The wrapper, its ad or its nativeAd can each be null; any of these sends control to the
        // else branch, which hides the container.
        val adWrapper = AdManager.getNativeAd("HBL_Verse_end_native")
        val natvieAd = adWrapper?.ad?.nativeAd

        if (natvieAd != null) {
            // These callbacks capture the local adWrapper rather than the nativeAdWrapper field.
            natvieAd.setNativeEventListener(object : ATNativeEventExListener {
                override fun onAdImpressed(view: ATNativeAdView, entity: ATAdInfo?) {
                    logDebug({ "native ad onAdImpressed:\n$entity" }, { "NativeAdBind" })
                    // An impression with a null entity only writes the debug log; no revenue or
                    // show event is sent.
                    if (entity != null) {
                        AdManager.logNativeAdRevenue(entity)
                        AdManager.logNativeAdShow(
                            "HBL_Verse_end_native",
                            AdManager.getPlacementId("HBL_Verse_end_native"),
                            adWrapper,
                            entity,
                            null
                        )
                    }
                }

                override fun onAdClicked(view: ATNativeAdView, entity: ATAdInfo) {
                    logDebug({ "native ad onAdClicked:\n$entity" }, { "NativeAdBind" })
                    AdManager.logNativeAdClick(
                        "HBL_Verse_end_native",
                        AdManager.getPlacementId("HBL_Verse_end_native"),
                        adWrapper,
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

                override fun onDeeplinkCallback(view: ATNativeAdView, adInfo: ATAdInfo, isSuccess: Boolean) {
                    logDebug({ "onDeeplinkCallback:$adInfo--status:$isSuccess" }, { "NativeAdBind" })
                }
            })

            // The SDK's own close button hides the whole ad container and logs the close with the
            // ad info the SDK passes in.
            natvieAd.setDislikeCallbackListener(object : ATNativeDislikeListener() {
                override fun onAdCloseButtonClick(view: ATNativeAdView, entity: ATAdInfo) {
                    logDebug({ "native ad onAdCloseButtonClick" }, { "NativeAdBind" })
                    viewBinding.clResultNativeAdView.visibility = View.GONE
                    AdManager.logNativeAdClose(
                        "HBL_Verse_end_native",
                        AdManager.getPlacementId("HBL_Verse_end_native"),
                        adWrapper,
                        entity
                    )
                }
            })

            // Clearing the container first keeps an earlier ad view from staying under the new
            // render.
            viewBinding.resultNativeAdView.removeAllViews()
            var extraInfo: ATNativePrepareExInfo? = null
            try {
                extraInfo = ATNativePrepareExInfo()
                // Express ads are drawn by the SDK straight into the container. Self-render ads
                // first fill nativeSelfrenderView from adMaterial, using extraInfo, and then that
                // view is handed to the container.
                if (natvieAd.isNativeExpress) {
                    natvieAd.renderAdContainer(viewBinding.resultNativeAdView, null)
                } else {
                    SelfRenderViewUtil.bindSelfRenderView(
                        this,
                        natvieAd.adMaterial,
                        viewBinding.iclLayoutNativeAd.nativeSelfrenderView,
                        extraInfo
                    )
                    natvieAd.renderAdContainer(
                        viewBinding.resultNativeAdView,
                        viewBinding.iclLayoutNativeAd.nativeSelfrenderView
                    )
                }
            } catch (e: Exception) {
                // A render failure is only printed. prepare still runs and the container is still
                // made visible.
                e.printStackTrace()
            }

            // In the self-render case, extraInfo is the object that bindSelfRenderView was given.
            natvieAd.prepare(viewBinding.resultNativeAdView, extraInfo)
            viewBinding.clResultNativeAdView.visibility = View.VISIBLE
            // The field is set only on this path. If no ad was available it stays null, so
            // native_ad_close logs nothing and onDestroy has nothing to release.
            nativeAdWrapper = adWrapper

        } else {
            viewBinding.clResultNativeAdView.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        // A null view yields a null id, which matches neither branch, so the click does nothing.
        val id: Int? = v?.id
        if (id == AppResources.id.pray_result_back) {
            finish()
        } else if (id == AppResources.id.native_ad_close) {
            viewBinding.clResultNativeAdView.visibility = View.GONE
            // Unlike the dislike path, this close is logged with null ad info, because the click
            // has no entity.
            nativeAdWrapper?.let {
                AdManager.logNativeAdClose(
                    "HBL_Verse_end_native",
                    AdManager.getPlacementId("HBL_Verse_end_native"),
                    it,
                    null
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the bound ad after super.onDestroy; clearing the field afterwards drops the
        // reference to the wrapper.
        nativeAdWrapper?.ad?.nativeAd?.destory()
        nativeAdWrapper = null
    }

    fun buttonColor(button: View, btnText: String?) {
        // Matching ignores case, so "Yes" and "YES" both take the first color. Null or any other
        // text falls through to color_f28c35.
        val color = if ("yes".equals(btnText, ignoreCase = true)) {
            resources.getColor(AppResources.color.color_47c71c)
        } else if ("no".equals(btnText, ignoreCase = true)) {
            resources.getColor(AppResources.color.color_ec5757)
        } else {
            resources.getColor(AppResources.color.color_f28c35)
        }
        // A single-color ColorStateList applies the same tint in every view state.
        button.setBackgroundTintList(ColorStateList.valueOf(color))
    }

    private fun observeData() {
        lifecycleScope.launch(Dispatchers.IO) {
            prayQuizLoad()
        }
    }

    fun quizIntent(bean: QuizItem, index: Int) {
        // This is a public entry point that just forwards the item and its index to quizJump.
        quizJump(bean, index)
    }

    suspend fun tryShowFloatWindowGuid(): Boolean {
        if (FloatWindowGuideDialog.showGuide()) {
            // Even when the guide is due, it returns false without showing the dialog if alive()
            // reports the activity as gone.
            if (!this.alive()) return false
            FloatWindowGuideDialog.showDialog(this@PrayResultActivity, "prayer_result")
            // It returns true only after showDialog has been called with the "prayer_result" tag.
            return true
        }
        return false
    }
}
