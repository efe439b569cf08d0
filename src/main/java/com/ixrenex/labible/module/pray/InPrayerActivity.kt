/*
 * Runs a ten-second prayer animation screen between a prayer or devotion page and its result page.
 * The launch helpers tag the intent with a source value. initView uses that value to preload the
 * source's interstitial and native ads and to report a page view. onAnimEnd, the callback given to
 * the progress view, reads the value again, shows the matching interstitial if one is ready, then
 * opens the result screen and finishes. The back key is consumed the whole time.
 */
package com.ixrenex.labible.module.pray

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixrenex.labible.ad.AdManager
import com.ixrenex.labible.ad.AdShowListener
import com.ixrenex.labible.base.BaseActivity
import com.ixrenex.labible.base.DataReporter
import com.ixrenex.labible.databinding.ActivityInPrayerBinding
import com.ixrenex.labible.module.pray.repository.PrayHelper
import com.ixrenex.labible.util.StatusBarUtils
import com.ixrenex.labible.util.dpToPx

class InPrayerActivity : BaseActivity<ActivityInPrayerBinding>() {

    override fun getInflater(): (LayoutInflater) -> ActivityInPrayerBinding = ActivityInPrayerBinding::inflate

    companion object {
        /**
         * Devotion entry: carries the blurred avatar resource id through to DevotionResultActivity
         * and sets no is_morning extra.
         */
        fun startFromDevotion(context: Context, avatarBlurResId: Int) {
            context.startActivity(
                Intent(context, InPrayerActivity::class.java)
                    .putExtra("from", PrayConstant.FROM_DEVOTION)
                    .putExtra("avatar_blur_res_id", avatarBlurResId))
        }

        /**
         * Prayer entry: morning or night is read here at launch, so the result page uses this
         * value, not one taken when the animation ends.
         */
        fun startFromPray(context: Context) {
            context.startActivity(
                Intent(context, InPrayerActivity::class.java)
                    .putExtra("is_morning", PrayHelper.isMorning())
                    .putExtra("from", PrayConstant.FROM_PRAY))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // 10 * 1000L ms equals PrayConstant.PRAYING_PROGRESS_TIME, and onAnimEnd is the callback
        // that moves on to the result screen.
        viewBinding.inPrayerProgress.start(10 * 1000L){ onAnimEnd() }
    }

    /**
     * Sets the top margin to the status bar height plus the base margin, e.g. 63 px + 438 px gives
     * 501 px, so the view sits below the status bar; only ConstraintLayout params receive the
     * margin.
     */
    private fun addStatusBarHeightToMargin(view: View, statusBarHeight: Int, originMargin: Int) {
        val params = view.layoutParams as? ConstraintLayout.LayoutParams
        params?.topMargin = statusBarHeight + originMargin
        view.layoutParams = params
    }

    private fun initView() {
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        addStatusBarHeightToMargin(viewBinding.inPrayerLottie, statusBarHeight, 146.dpToPx())
        // The literal keys here and in onAnimEnd equal PrayConstant.KEY_FROM, KEY_IS_MORNING and
        // KEY_AVATAR_BLUR_RES_ID. A missing "from" falls back to FROM_PRAY, and any value other
        // than FROM_DEVOTION takes the prayer ads.
        val from = intent.getIntExtra("from",PrayConstant.FROM_PRAY)
        when (from) {
            PrayConstant.FROM_DEVOTION->{
                // 加载插屏广告
                AdManager.loadInterstitialAd(this, "HBL_Devotion_inter")
                AdManager.loadNativeAd(this,"HBL_Devotion_end_native")
            }
            else->{
                // 加载祷告的插屏广告
                AdManager.loadInterstitialAd(this, "HBL_Verse_inter")
                AdManager.loadNativeAd(this,"HBL_Verse_end_native")
            }
        }
        val bundle = Bundle()
        bundle.putString("from", if (PrayConstant.FROM_DEVOTION == from) "devotion" else "pray")
        DataReporter.report("prayer_ani_page_show", bundle)
    }

    /**
     * 1：从祷告页面过来的
     * 2：从每日一言过来的
     */
    private fun onAnimEnd(){
        when (intent.getIntExtra("from",PrayConstant.FROM_PRAY)) {
            PrayConstant.FROM_PRAY->{
                // 跳转到结果页面
                val isMorning = intent.getBooleanExtra("is_morning", true)
                // 显示插屏广告
                AdManager.logInterAdPosShow("HBL_Verse_inter")
                // Both onClose and onShowFail navigate, so the flow goes on whether the ad is
                // dismissed or fails to show; with no ready ad it navigates at once.
                if (AdManager.isInterstitialAdReady("HBL_Verse_inter")) {
                    AdManager.showInterstitialAd(this,
                        "HBL_Verse_inter",
                        object : AdShowListener() {
                            override fun onClose() {
                                toVerseResult(isMorning)
                            }

                            override fun onShowFail() {
                                toVerseResult(isMorning)
                            }
                        }
                    )
                } else {
                    toVerseResult(isMorning)
                }
            }
            PrayConstant.FROM_DEVOTION->{
                // A missing extra gives 0, which is passed on unchanged.
                val avatarBlurRedId = intent.getIntExtra("avatar_blur_res_id", 0)
                AdManager.logInterAdPosShow("HBL_Devotion_inter")
                if (AdManager.isInterstitialAdReady("HBL_Devotion_inter")) {
                    AdManager.showInterstitialAd(this,
                        "HBL_Devotion_inter",
                        object : AdShowListener() {
                            override fun onClose() {
                                toDevotionResult(avatarBlurRedId)
                            }

                            override fun onShowFail() {
                                toDevotionResult(avatarBlurRedId)
                            }
                        }
                    )
                } else {
                    toDevotionResult(avatarBlurRedId)
                }
            }
        }
    }

    /**
     * Opens the result screen and then finishes, so pressing back on the result does not return to
     * the animation.
     */
    private fun toDevotionResult(avatarBlurResId: Int) {
        DevotionResultActivity.start(this, avatarBlurResId)
        finish()
    }

    private fun toVerseResult(isMorning: Boolean) {
        PrayResultActivity.start(this, isMorning)
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the back key so it does not close this screen; every other key goes to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
