/*
 * Shows the daily check-in dialog. When the view is created, it requests a reward video and calls
 * QuizFactory.checkIn, whose callback is posted to the view to fill seven day cells, the coin
 * total and the level. Each cell's look comes from comparing its 1-based day with today's place in
 * a seven-day cycle. The video button plays the reward ad: its reward callback credits twice the
 * day's coins and its close dismisses the dialog, while the close and thanks buttons only dismiss.
 * Every dismissal runs the callback given to getInstance.
 */
package com.ixrenex.labible.quiz.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.ixrenex.labible.R
import com.ixrenex.labible.ad.AdManager
import com.ixrenex.labible.ad.AdShowListener
import com.ixrenex.labible.base.BaseDialogFragment
import com.ixrenex.labible.base.DataReporter
import com.ixrenex.labible.databinding.DialogQuizCheckinBinding
import com.ixrenex.labible.quiz.QuizFactory
import com.ixrenex.labible.util.alive
import com.ixrenex.labible.util.setViewInvisible
import com.ixrenex.labible.util.setViewVisible
import com.ixrenex.labible.util.singleClick

class QuizCheckInDialog : BaseDialogFragment<DialogQuizCheckinBinding>() {

    /**
     * Looks of a day cell: CHECKED for earlier days, TODAY for the current one, NORMAL for days
     * still ahead.
     */
    enum class CheckState {
        NORMAL,
        CHECKED,
        TODAY
    }

    /**
     * Set only through getInstance; when it is null, a dismissal runs no callback.
     */
    private var onDismissCallback: (() -> Unit)? = null

    companion object {
        fun getInstance(onDismissCallback: () -> Unit): QuizCheckInDialog {
            return QuizCheckInDialog().apply {
                this.onDismissCallback = onDismissCallback
            }
        }
    }

    override fun getInflater(): (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> DialogQuizCheckinBinding {
        return CheckInBindingInflater.inflater
    }

    /**
     * Runs after the base dismissal, whichever button or ad event caused it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            // Uses the same placement id that showRewardAndCallBack later shows.
            AdManager.loadRewardVideoAd(it, "HBL_DailyReward_REW", null)
        }

        // 每日签到
        QuizFactory.checkIn {
            // The callback arrives on IO, maybe after the dialog is gone, which is why setupViews
            // runs on the view's thread and first checks alive().
            view.post { setupViews() }
        }
        // Reported at once, without waiting for the check-in callback.
        DataReporter.report("quiz_daily_show")
    }

    @SuppressLint("SetTextI18n")
    private fun setupViews() {
        if (!alive()) return

        // Inside this block, goldList, checkInCount, coinCnt, level and getTodayCheckInGoldCount
        // resolve on QuizFactory, while view names resolve on the binding.
        QuizFactory.apply {
            // checkIn has credited the base reward and stored the time. onReward later adds twice
            // as much, so the total is triple, matching tvAddGoldNum.
            viewBinding?.ivClos?.singleClick {
                safeDismiss()
            }
            viewBinding?.vClose?.singleClick {
                safeDismiss()
            }
            viewBinding?.apply {
                goldList.also { list ->
                    icDay1.tvCount.text = "x${if (list.isNotEmpty()) list[0] else 0}"
                    icDay2.tvCount.text = "x${if (list.size > 1) list[1] else 0}"
                    icDay3.tvCount.text = "x${if (list.size > 2) list[2] else 0}"
                    icDay4.tvCount.text = "x${if (list.size > 3) list[3] else 0}"
                    icDay5.tvCount.text = "x${if (list.size > 4) list[4] else 0}"
                    icDay6.tvCount.text = "x${if (list.size > 5) list[5] else 0}"
                    icDay7.tvCount.text = "x${if (list.size > 6) list[6] else 0}"
                    // These labels are set before setStatus, so the today label that setStatus
                    // writes replaces the day number in the current cell.
                    icDay1.tvDay.text = getString(R.string.day_no, 1)
                    icDay2.tvDay.text = getString(R.string.day_no, 2)
                    icDay3.tvDay.text = getString(R.string.day_no, 3)
                    icDay4.tvDay.text = getString(R.string.day_no, 4)
                    icDay5.tvDay.text = getString(R.string.day_no, 5)
                    icDay6.tvDay.text = getString(R.string.day_no, 6)
                    icDay7.tvDay.text = getString(R.string.day_no, 7)

                    // The cycle position is 1..7, compared against 1-based day numbers. For
                    // example, a count of 3 gives days 1–2 checked, day 3 today and days 4–7
                    // normal.
                    val todayIndex = (checkInCount - 1) % 7 + 1
                    // The index counts every child of glCheck, including ones that are not
                    // ConstraintLayout, so day n must be the n-th child.
                    glCheck.children.forEachIndexed { index, view ->
                        if (view is ConstraintLayout) {
                            view.setStatus {
                                stateOf(todayIndex, index + 1)
                            }
                        }
                    }
                }

                tvAddGoldNum?.text = "+${getTodayCheckInGoldCount(checkInCount) * 3}"
                    tvGold?.text = coinCnt.toString()
                    tvLevel?.text = getString(R.string.level_no, level)
                // 三倍奖励
                tvVideo?.singleClick(onClick = { view ->
                    DataReporter.report("quiz_daily_reward_click", Bundle().apply {
                        // Sends the raw check-in count, not its 1..7 place in the cycle.
                        putInt("day", QuizFactory.checkInCount)
                    })

                    showRewardAndCallBack()
                })
                // Dismisses without showing the ad, so the doubled bonus is never added.
                tvThanks?.singleClick(onClick = { view ->
                    DataReporter.report("quiz_daily_thanks_click")
                    safeDismiss()
                })
            }
        }
    }

    /**
     * Finds the parts of one day cell by id and restyles them. CHECKED hides the count instead of
     * restyling it, while NORMAL and TODAY both set the count's background and colors, so a reused
     * cell does not keep the other state's look.
     */
    private fun ConstraintLayout.setStatus(state: () -> CheckState) {
        val ivBg = findViewById<ImageView>(R.id.ivBg)
        val ivLight = findViewById<ImageView>(R.id.ivLight)
        val tvDay = findViewById<TextView>(R.id.tvDay)
        val ivGold = findViewById<ImageView>(R.id.ivGold)
        val tvCount = findViewById<TextView>(R.id.tvCount)
        when (state()) {
            CheckState.NORMAL -> {
                ivBg.setImageResource(R.drawable.bg_quiz_checkin_small)
                ivLight.setViewInvisible()
                ivGold.setImageResource(R.drawable.ic_quiz_gold)
                tvCount.setViewVisible()
                tvCount.background =
                    ContextCompat.getDrawable(context, R.drawable.shape_fff6c4_ffbe59_r12)
                tvCount.setTextColor(ContextCompat.getColor(context, R.color.color_9a4a00))
                tvDay.setTextColor(ContextCompat.getColor(context, R.color.white))
            }

            CheckState.CHECKED -> {
                tvDay.setTextColor(ContextCompat.getColor(context, R.color.color_c55f00))
                ivBg.setImageResource(R.drawable.bg_quiz_check_ok)
                ivGold.setImageResource(R.drawable.ic_checkin_yes)
                ivLight.setViewInvisible()
                tvCount.setViewInvisible()
            }

            CheckState.TODAY -> {
                tvDay.setTextColor(ContextCompat.getColor(context, R.color.white))
                ivBg.setImageResource(R.drawable.bg_quiz_check_green)
                ivGold.setImageResource(R.drawable.ic_quiz_gold)
                ivLight.setViewVisible()
                tvCount.setViewVisible()
                tvCount.background = ContextCompat.getDrawable(context, R.drawable.shape_transparent)
                tvCount.setTextColor(ContextCompat.getColor(context, R.color.white))
                tvDay.text = getString(R.string.today)
            }
        }
    }

    /**
     * Both arguments are 1-based; index is the cell's day number.
     */
    private fun stateOf(todayIndex: Int, index: Int): CheckState {
        return when {
            // A check-in count of 0 gives todayIndex (-1 % 7) + 1 = 0, because Kotlin's remainder
            // keeps the sign, so all seven days show as checked.
            todayIndex == 0 -> CheckState.CHECKED
            todayIndex > index -> CheckState.CHECKED
            todayIndex == index -> CheckState.TODAY
            else -> CheckState.NORMAL
        }
    }

    private fun showRewardAndCallBack() {
        // Nothing is shown when there is no activity or it is no longer alive, and the dialog
        // stays open.
        activity?.takeIf { it.alive() }?.apply {
            AdManager.logRewardAdPosShow("HBL_DailyReward_REW")
            AdManager.showRewardVideoAd(
                this,
                "HBL_DailyReward_REW",
                true,
                object : AdShowListener() {
                    // Dismisses when the ad closes whether or not onReward ran, so closing early
                    // leaves only the check-in reward.
                    override fun onClose() {
                        super.onClose()
                        safeDismiss()
                    }

                    override fun onReward() {
                        super.onReward()
                        // Recomputed from checkInCount when the reward arrives; for example, a day
                        // worth 10 coins adds 20 here.
                        QuizFactory.addCoins(
                            QuizFactory.getTodayCheckInGoldCount(QuizFactory.checkInCount) * 2
                        )

                    }

                    override fun onShowFail() {
                        super.onShowFail()
                        // requireActivity throws once the fragment is detached, and runCatching
                        // drops that failure, leaving no toast. The dialog stays open after a
                        // failed show.
                        runCatching {
                            Toast.makeText(
                                requireActivity(),
                                R.string.show_reward_ad_fail,
                                Toast.LENGTH_LONG
                            )
                                .show()
                        }
                    }
                })
        }
    }
}
