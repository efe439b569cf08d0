/*
 * Shows a full-screen dialog that lets the player watch a rewarded video ad to earn quiz coins.
 * The watch button starts the ad. The ad listener records whether a reward was granted, and on
 * close it credits QuizFactory.rewardAdCoinCnt coins and preloads the next ad. The caller's
 * callback runs, and the dialog dismisses itself, either when the close icon is tapped or once the
 * value returned by addCoins reaches the threshold passed to show.
 */
package com.ixrenex.labible.quiz

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.ixrenex.labible.AppResources
import com.ixrenex.labible.ad.AdManager
import com.ixrenex.labible.ad.AdShowListener
import com.ixrenex.labible.base.BaseDialogFragment
import com.ixrenex.labible.databinding.FragmentQuizEarnCoinBinding
import com.ixrenex.labible.util.alive
import com.ixrenex.labible.util.singleClick

@Suppress("DEPRECATION")
class QuizEarnCoinDialogFragment :
    BaseDialogFragment<FragmentQuizEarnCoinBinding>(AppResources.style.FullDialogFragment),
    View.OnClickListener {

    /**
     * This is the coin threshold from the arguments, and it falls back to 100 when the arguments
     * or the key are absent.
     */
    private val expireCoinCnt: Int by lazy { arguments?.getInt("expireCoinCnt", 100) ?: 100 }

    private var callback: (() -> Unit)? = null

    override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentQuizEarnCoinBinding {
        return FragmentQuizEarnCoinBinding::inflate
    }

    private fun showRewardAndCallBack() {
        AdManager.logRewardAdPosShow("HBL_Level_REW")
        AdManager.showRewardVideoAd(requireActivity(), "HBL_Level_REW", true, object : AdShowListener() {

            // onReward sets this flag and onClose reads it, so coins are credited only if the
            // reward fired before the ad closed.
            var rewarded = false

            override fun onReward() {
                super.onReward()
                rewarded = true
            }

            override fun onClose() {
                super.onClose()
                // Work is skipped unless alive() holds, because requireActivity throws when the
                // fragment is not attached.
                if (alive()) {
                    AdManager.loadRewardVideoAd(requireActivity(), "HBL_Level_REW") // preload
                    if (rewarded) {
                        val available = QuizFactory.addCoins(QuizFactory.rewardAdCoinCnt)
                        // With a threshold of 100, a result of 80 keeps the dialog open so the
                        // player can watch again, while 120 runs the callback and dismisses it.
                        if (available >= expireCoinCnt) {
                            callback?.invoke()
                            safeDismiss()
                        }
                    }
                }
            }

            override fun onShowFail() {
                super.onShowFail()
                if (alive()) {
                    Toast.makeText(requireActivity(), AppResources.string.show_reward_ad_fail, Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Closing also invokes the callback, so the caller carries on whether or not coins
            // were earned.
            AppResources.id.ivClose -> {
                callback?.invoke()
                safeDismiss()
            }

            AppResources.id.clWatch -> {
                showRewardAndCallBack()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            tvFreeCoinsDesc.text = Html.fromHtml(getString(AppResources.string.free_coins_desc))
            tvRewardCoinCnt.text = "+${QuizFactory.rewardAdCoinCnt}"
            clWatch.singleClick(::onClick)
            ivClose.singleClick(::onClick)
        }
        // The player can leave only through the close icon or by earning enough coins, not through
        // back or an outside tap.
        isCancelable = false
    }

    companion object {
        fun show(activity: FragmentActivity, expireCoinCnt: Int, callback: () -> Unit): QuizEarnCoinDialogFragment {
            val fragment = QuizEarnCoinDialogFragment()
            val args = Bundle()
            args.putInt("expireCoinCnt", expireCoinCnt)
            fragment.arguments = args
            // The callback is held in a field rather than in the arguments bundle.
            fragment.callback = callback
            fragment.safeShowDialog(activity)
            return fragment
        }
    }
}
