/*
 * Full-screen reward dialog that shows a coin amount and lets the user either quit or watch a
 * rewarded video. The companion show() builds the dialog, copies QuizFactory.coinCnt into
 * goldCount and installs a callback that dismisses the dialog before passing the result on. The
 * quit link and the ad path both end in that callback; the ad path passes true only when a reward
 * arrived before the ad closed.
 */
package com.ixrenex.labible.quiz

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.ixrenex.labible.BibleApplication
import com.ixrenex.labible.R
import com.ixrenex.labible.ad.AdManager
import com.ixrenex.labible.ad.AdShowListener
import com.ixrenex.labible.base.BaseDialogFragment
import com.ixrenex.labible.databinding.FragmentQuizLevelRewardBinding
import com.ixrenex.labible.util.singleClick

class QuizRewardDialogFragment : BaseDialogFragment<FragmentQuizLevelRewardBinding>(R.style.FullDialogFragment) {
    /**
     * Set by show(); it receives false from the quit link and the ad's reward result on close.
     */
    private var callback: ((Boolean) -> Unit)? = null
    /**
     * Default shown amount; show() overwrites it before the view is created.
     */
    private var goldCount = 300

    /**
     * 显示激励视频
     */
    private fun showRewardAndCallBack(adPos: String) {
        val activity = activity
        if (activity != null) {
            // Captured by the listener: onReward sets it so that onClose reports whether the
            // reward was earned.
            var reward = false
            AdManager.logRewardAdPosShow(adPos)
            AdManager.showRewardVideoAd(activity, adPos, true, object : AdShowListener() {
                override fun onReward() {
                    super.onReward()
                    reward = true
                }

                override fun onClose() {
                    super.onClose()
                    callback?.invoke(reward)
                }

                override fun onShowFail() {
                    super.onShowFail()
                    // This branch shows only a long toast through the application context and does
                    // not invoke the callback.
                    Toast.makeText(BibleApplication.app, R.string.show_reward_ad_fail, Toast.LENGTH_LONG).show()
                }
            })
        } else {
            // Without a host activity no ad can play, so the caller gets false at once.
            callback?.invoke(false)
        }
    }

    override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentQuizLevelRewardBinding {
        return FragmentQuizLevelRewardBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.let { binding ->
            binding.apply {
                // Replaces the paint flags with underline only, styling the quit text like a link.
                tvQuit.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                tvQuit.singleClick { callback?.invoke(false) }
                // Preloads the video for the same ad position that llcBtn1 later shows.
                AdManager.loadRewardVideoAd(root.context, "HBL_Levelwin_REW", null)


                llcBtn1.singleClick { showRewardAndCallBack("HBL_Levelwin_REW") }
                tvGoldCount.text = goldCount.toString()
            }
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager, adCallback: (Boolean) -> Unit) {
            runCatching {
                // Committing after state is saved would throw, so the dialog is skipped;
                // runCatching also swallows other failures.
                if (fragmentManager.isStateSaved) return@runCatching

                QuizRewardDialogFragment().apply {
                    goldCount = QuizFactory.coinCnt
                    // Dismissal happens before adCallback runs, for both the quit and the ad path.
                    this.callback = { rewarded ->
                        safeDismiss()
                        adCallback(rewarded)
                    }
                }.run {
                    // Back presses and outside taps will not dismiss it.
                    isCancelable = false
                    show(fragmentManager, "QuizRewardDialogFragment")
                }
            }
        }
    }
}
