/*
 * Shows a non-cancelable dialog that offers to keep the player's streak in exchange for a rewarded
 * ad, with a ten-second countdown. onViewCreated preloads the ad, fills the texts, wires both
 * buttons and starts the countdown; onPause cancels the countdown job and onResume restarts it
 * from remainingTime, so paused time is not counted. Choosing recovery stops the countdown while
 * the ad shows. A granted reward calls onRecovery and dismisses; a failed show or a close without
 * reward resumes the countdown, whose end calls noThanks like the thanks button.
 */
package com.ixrenex.labible.quiz.dialog

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.ixrenex.labible.R
import com.ixrenex.labible.ad.AdManager
import com.ixrenex.labible.ad.AdShowListener
import com.ixrenex.labible.base.BaseDialogFragment
import com.ixrenex.labible.base.DataReporter
import com.ixrenex.labible.databinding.DialogAnswerRecoveryBinding
import com.ixrenex.labible.quiz.QuizFactory
import com.ixrenex.labible.util.alive
import com.ixrenex.labible.util.singleClick
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AnswerRecoveryDialog : BaseDialogFragment<DialogAnswerRecoveryBinding>() {
    companion object {
        fun getInstance(
            answerRightNum: Int,
            onRecovery: ((Boolean) -> Unit),
            noThanks: (() -> Unit),
        ): AnswerRecoveryDialog {
            val dialog = AnswerRecoveryDialog()
            dialog.answerRightNum = answerRightNum
            dialog.onRecovery = onRecovery
            dialog.noThanks = noThanks
            return dialog
        }
    }

    override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogAnswerRecoveryBinding {
        return DialogAnswerRecoveryBinding::inflate
    }

    private var answerRightNum = 0
    private var onRecovery: ((Boolean) -> Unit)? = null
    internal var noThanks: (() -> Unit)? = null

    private var mJob: Job? = null

    /**
     * Holds the seconds left across restarts of the countdown job; its start value of 10 matches
     * the "10" set in onViewCreated.
     */
    @Volatile
    internal var remainingTime = 10

    override fun onPause() {
        super.onPause()
        mJob?.cancel()
        mJob = null
    }

    override fun onResume() {
        super.onResume()
        startCountDown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps can't close the dialog, so it only leaves through a path
        // that calls onRecovery or noThanks.
        isCancelable = false

        context?.let {
            AdManager.loadRewardVideoAd(it, "HBL_Recovery_REW", null)
        }

        viewBinding?.let { binding ->
            binding.tvLevel.text = getString(R.string.level_no, QuizFactory.level)
        }

        viewBinding?.let {
            it.tvGold.text = QuizFactory.coinCnt.toString()
        }
        viewBinding?.let {
            it.tvHint.text = Html.fromHtml(getString(R.string.template_question_in_a_row, answerRightNum))
        }
        viewBinding?.let { binding ->
            binding.tvTitle.text = listOf(
                getString(R.string.keep_going),
                getString(R.string.dont_break_your_streak),
            ).random()
        }
        viewBinding?.let { binding ->
            binding.tvRecovery.singleClick { recovery() }
        }
        viewBinding?.let { binding ->
            binding.tvThanks.singleClick { thanks() }
        }
        viewBinding?.tvCountDown?.setText("10")
        // onResume also calls startCountDown after this; the cancel at the top of startCountDown
        // drops this job so only one countdown runs.
        startCountDown()
        DataReporter.report("quiz_recovery_show")
    }

    private fun startCountDown() {
        mJob?.cancel()
        // The count resumes from the stored value, e.g. after three ticks remainingTime is 7, so a
        // restart shows "7" and runs seven more seconds.
        val startTime = remainingTime
        mJob = lifecycleScope.launch {
            // Ticks once a second; running out of time counts as declining the recovery
            var time = startTime
            while (time > 0) {
                viewBinding?.tvCountDown?.text = time.toString()
                delay(1000)
                time--
                this@AnswerRecoveryDialog.remainingTime = time
            }
            noThanks?.invoke()
            safeDismiss()
        }
    }

    private fun thanks() {
        DataReporter.report("quiz_recovery_thanks_click")
        noThanks?.invoke()
        safeDismiss()
    }

    private fun recovery() {
        DataReporter.report("quiz_recovery_recovery_click")
        showRewardAndCallBack("HBL_Recovery_REW")
    }

    private fun showRewardAndCallBack(id: String) {
        // Without this the countdown could reach zero and dismiss the dialog while the ad is on
        // screen; remainingTime keeps its value for the later restart.
        mJob?.cancel()
        AdManager.logRewardAdPosShow(id)
        val activity = requireActivity()
        AdManager.showRewardVideoAd(activity, id, true, object : AdShowListener() {
            // Set in onReward and read in onClose, since the outcome is settled only when the ad
            // closes.
            var rewarded = false
            override fun onReward() {
                super.onReward()
                rewarded = true
            }

            override fun onShowFail() {
                super.onShowFail()
                // Restarts the countdown before the alive check, so it resumes even when the toast
                // is skipped.
                startCountDown()
                if (alive(this@AnswerRecoveryDialog)) {
                    Toast.makeText(requireActivity(), R.string.show_reward_ad_fail, Toast.LENGTH_LONG).show()
                }
            }

            override fun onClose() {
                super.onClose()
                if (alive(this@AnswerRecoveryDialog)) {
                    // Loads another ad for this position so a later recovery offer has one ready.
                    AdManager.loadRewardVideoAd(requireActivity(), id)
                    if (rewarded) {
                        onRecovery?.invoke(rewarded)
                        safeDismiss()
                    } else {
                        startCountDown()
                    }
                }
            }
        })
    }
}
