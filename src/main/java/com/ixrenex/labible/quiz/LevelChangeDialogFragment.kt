/*
 * Shows the full-screen dialog that follows each quiz answer. It has a correct-answer layout,
 * which adds streak coins and animates progress toward gifts every 2, 4 and 6 levels, and a
 * wrong-answer layout, which offers skip or retry. The companion `show` sets every field before
 * the fragment is shown, and `onViewCreated` reads those fields to pick a layout. Button handlers
 * show a rewarded or interstitial ad, or no ad for quit, and then report through `callback` with
 * id 1 for reward or skip, 2 for next level or retry and 3 for quit. A wrapper built in `show`
 * dismisses the dialog for every report except a rewarded ad that gave no reward.
 */
package com.ixrenex.labible.quiz

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.ixrenex.labible.BibleApplication
import com.ixrenex.labible.R
import com.ixrenex.labible.ad.AdManager
import com.ixrenex.labible.ad.AdShowListener
import com.ixrenex.labible.base.BaseDialogFragment
import com.ixrenex.labible.base.DataReporter
import com.ixrenex.labible.databinding.FragmentQuizLevelChangeBinding
import com.ixrenex.labible.util.alive
import com.ixrenex.labible.util.aniTextNum
import com.ixrenex.labible.util.logDebug
import com.ixrenex.labible.util.singleClick

class LevelChangeDialogFragment : BaseDialogFragment<FragmentQuizLevelChangeBinding>(
    R.style.FullDialogFragment
) {
    /**
     * Level shown in the title; on a correct answer `show` sets it one below `QuizFactory.level`.
     */
    private var level = 1
    private var answerRight = false
    /**
     * Count inserted into the title text; in the wrong-answer layout, -1 switches to the
     * single-line "only one more question" notice.
     */
    private var questionCount = 1
    /**
     * Coin total shown when the view is created; it is refreshed from `QuizFactory.coinCnt` only
     * after the gift scale animation ends.
     */
    private var goldCount = 300
    /**
     * Current run of correct answers; every progress, gift and reward value is derived from it
     * modulo 6.
     */
    private var levelConsecutive = 0

    private var callback: ((clickId: Int, rewarded: Boolean) -> Unit)? = null

    /**
     * Animates the bar over one 10-unit step of its 0..60 range; `rightView` replaces the 0..10
     * range before starting it.
     */
    private val progressAnimator = ValueAnimator.ofInt(0, 10).apply {
        duration = 500
        interpolator = LinearInterpolator()
        addUpdateListener { onProgressTick(it) }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The gift layout and scale animation run only after the bar finishes filling, and
                // only on gift steps.
                if (giftLevelUp()) {
                    rightContentView(true)
                    scaleAnimator.start()
                }
            }
        })
    }

    /**
     * Scales the big gift image from 0.1 to full size, then rolls the coin counter up to the new
     * total.
     */
    private val scaleAnimator = ValueAnimator.ofFloat(0.1f, 1f).apply {
        duration = 300
        interpolator = LinearInterpolator()
        addUpdateListener { onScaleTick(it) }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                viewBinding?.ivGiftImage?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The animation can end after the fragment is gone, so the view is not touched
                // unless it is still alive.
                if (!alive()) return
                viewBinding?.let {
                    goldCount = QuizFactory.coinCnt
                    it.tvGoldCount.aniTextNum(goldCount)
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            tvLevel.text = getString(R.string.level_no, level)
            tvGoldCount.text = goldCount.toString()
            // 当前礼物周期（每 6 关）的起始关卡
            val cycleStart = (levelConsecutive - 1) / 6 * 6
            // Kotlin integer division rounds toward zero, so a streak of 7 gives 6/6*6 = 6 and
            // labels 8, 10, 12, while streaks 0 through 6 all give 0 and labels 2, 4, 6.
            tvGiftSmallLevel.text = getString(R.string.lv_no, cycleStart + 2)
            tvGiftMiddleLevel.text = getString(R.string.lv_no, cycleStart + 4)
            tvGiftBigLevel.text = getString(R.string.lv_no, cycleStart + 6)
            tvTitleBig.setText("")
            tvQuit.singleClick { onQuitClick(it) }
        }
        if (answerRight) {
            DataReporter.report("quiz_right_show")
            rightView()
        } else {
            DataReporter.report("quiz_wrong_show")
            error1()
        }
    }

    /**
     * 答错
     */
    private fun error1() {
        viewBinding?.apply {
            // With a count of 12 and a template such as "You answered 12 correctly", the "12" is
            // drawn red and bold by `readColorSpan`.
            if (questionCount != -1) {
                val title = R.string.keep_up_the_good
                tvTitle.setText(title)

                val findStr = questionCount.toString()
                val content =
                    getString(R.string.you_answer_correctly, findStr)
                val contentSpanned = readColorSpan(content, findStr)
                tvSecondTitle.text = contentSpanned
            } else {
                // The literal "1" is both the format argument and the text to highlight, so both
                // must stay the same.
                val findStr = "1"
                val noticeStr = getString(R.string.only_more_question, findStr)
                val content = readColorSpan(noticeStr, findStr)
                tvSecondTitle.setText("")
                tvTitle.setText("")

                tvTitleBig.text = content
            }

            ivBgError.visibility = View.VISIBLE
            ivContentImage.setImageResource(R.drawable.image_prize_gray)

            tvBtn1Content.setText(R.string.skip_the_question)
            tvBtn2.setText(R.string.try_again)
            tvAdReward1.visibility = View.GONE
            tvAdReward2.visibility = View.GONE
            tvAdReward3.visibility = View.GONE
            tvQuit.visibility = View.VISIBLE

            // The wrong-answer bar counts whole steps (max 6) and is set at once without
            // animation, while the correct-answer bar uses max 60.
            quizCountProgress.max = 6
            quizCountProgress.progress = progressValue()
            progressAnimator.cancel()

            val context = root.context
            // Both ads are preloaded here so that they are ready when the skip or retry button is
            // pressed.
            AdManager.loadRewardVideoAd(context, "HBL_Skip_REW", null)
            llcBtn1.singleClick { onSkipClick(it) }

            val context1 = root.context
            AdManager.loadInterstitialAd(context1, "HBL_Level_Inter", null)
            tvBtn2.singleClick { onRetryClick(it) }
        }
    }

    /**
     * 点击退出
     */
    private fun onQuitClick(it: View) {
        // The callback runs before the event is reported; its id 3 always dismisses through the
        // wrapper set in `show`.
        callback?.invoke(3, false)
        val key = if (answerRight) "quiz_right_quit_click" else "quiz_wrong_quit_click"
        val args = Bundle().also {
            it.putInt("level", level)
            it.putInt("level_win", levelConsecutive)
            it.putInt("coins", QuizFactory.coinCnt)
        }
        DataReporter.report(key, args)
    }

    /**
     * 进度条动画更新
     */
    private fun onProgressTick(valueAnimator: ValueAnimator) {
        val progress = valueAnimator.animatedValue as Int
        viewBinding?.quizCountProgress?.setProgress(progress)
    }

    /**
     * 是否送礼物
     */
    private fun giftLevelUp(): Boolean {
        // True on exactly the streak values for which `progressValue` returns 2, 4 or 6; for
        // example, 8 and 12 give true, while 0, 3 and 7 give false.
        return (levelConsecutive % 6 in arrayOf(2, 4)) || (levelConsecutive > 0 && levelConsecutive % 6 == 0)
    }

    /**
     * 大礼物缩放动画
     */
    private fun onScaleTick(valueAnimator: ValueAnimator) {
        val scale = valueAnimator.animatedValue as Float
        viewBinding?.ivGiftImage?.scaleX = scale
        viewBinding?.ivGiftImage?.scaleY = scale
    }

    /**
     * 跳到下一个关卡
     */
    private fun FragmentQuizLevelChangeBinding.onNextLevelClick(it: View) {
        val args = Bundle().also {
            it.putInt("level", level)
            it.putInt("level_win", levelConsecutive)
            it.putInt("coins", QuizFactory.coinCnt)
        }
        DataReporter.report("quiz_right_level_click", args)

        // Every path ends with callback id 2: after the interstitial closes, when it fails to
        // show, or at once when there is no activity.
        val activity = getActivity()
        if (activity != null) {
            AdManager.logInterAdPosShow("HBL_Level_Inter")
            AdManager.showInterstitialAd(
                activity, "HBL_Level_Inter", object : AdShowListener() {
                    override fun onClose() {
                        super.onClose()
                        val context = root.context
                        // The interstitial is reloaded before the callback dismisses the dialog,
                        // so the next level has one ready.
                        AdManager.loadInterstitialAd(context, "HBL_Level_Inter", null)
                        callback?.invoke(2, false)
                    }

                    override fun onShowFail() {
                        super.onShowFail()
                        callback?.invoke(2, false)
                    }
                })
        } else {
            callback?.invoke(2, false)
        }
    }

    /**
     * 点击广告奖励
     */
    private fun onRewardClick(it: View) {
        val args = Bundle().also {
            it.putInt("level", level)
            it.putInt("level_win", levelConsecutive)
            it.putInt("coins", QuizFactory.coinCnt)
        }
        DataReporter.report("quiz_right_reward_click", args)
        // Index 1 goes through the wrapper in `show`, so the dialog stays open if the rewarded ad
        // closes without granting a reward.
        showRewardAndCallBack(1, "HBL_Level_REW")
    }

    /**
     * 点击跳过当前问题
     */
    private fun onSkipClick(it: View) {
        // Uses the skip placement preloaded in `error1`; the same id-1 rule applies as for the
        // level reward.
        showRewardAndCallBack(1, "HBL_Skip_REW")
        val args = Bundle().also {
            it.putInt("level", level)
            it.putInt("level_win", levelConsecutive)
            it.putInt("coins", QuizFactory.coinCnt)
        }
        DataReporter.report("quiz_wrong_skip_click", args)
    }

    /**
     * 点击重新尝试问题
     */
    private fun FragmentQuizLevelChangeBinding.onRetryClick(it: View) {
        val args = Bundle().also {
            it.putInt("level", level)
            it.putInt("level_win", levelConsecutive)
            it.putInt("coins", QuizFactory.coinCnt)
        }
        DataReporter.report("quiz_wrong_retry_click", args)
        // Identical ad flow to `onNextLevelClick`, and it also reports id 2, so the caller
        // receives the same id for retry and next level.
        val activity = getActivity()
        if (activity != null) {
            AdManager.logInterAdPosShow("HBL_Level_Inter")
            AdManager.showInterstitialAd(
                activity, "HBL_Level_Inter", object : AdShowListener() {
                    override fun onClose() {
                        super.onClose()
                        val context = root.context
                        AdManager.loadInterstitialAd(context, "HBL_Level_Inter", null)
                        callback?.invoke(2, false)
                    }

                    override fun onShowFail() {
                        super.onShowFail()
                        callback?.invoke(2, false)
                    }
                })
        } else {
            callback?.invoke(2, false)
        }
    }

    /**
     * 当前礼物周期内连续答对的题数（1..6，未答对为 0）
     */
    private fun progressValue(): Int {
        val rem = levelConsecutive % 6
        // Maps a streak of 12 to 6 rather than 0, so a completed cycle shows a full bar; only a
        // streak of 0 gives 0.
        if (rem == 0 && levelConsecutive > 0) {
            return 6
        }
        return rem
    }

    /**
     * 生成格式化字符串，把匹配到的文本高亮加粗。
     */
    private fun readColorSpan(content: String, findStr: String): SpannableStringBuilder {
        val stringBuilder = SpannableStringBuilder()
        stringBuilder.append(content)

        val redColorSpan = ForegroundColorSpan(Color.RED)
        val styleSpan = StyleSpan(Typeface.BOLD)
        // `indexOf` finds only the first match, so if the same digits occur earlier in the text,
        // that earlier position is highlighted.
        val farStart = content.indexOf(findStr)
        val farEnd = farStart + findStr.length
        // Spans are added only when the match starts at index 1 or later; a match at index 0 or no
        // match (-1) returns the plain text.
        if (farStart in 1 until farEnd) {
            stringBuilder.setSpan(redColorSpan, farStart, farEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            stringBuilder.setSpan(styleSpan, farStart, farEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return stringBuilder
    }

    /**
     * 答对
     */
    private fun rightView() {
        viewBinding?.apply {
            rightContentView(false)
            ivBgError.visibility = View.GONE
            ivContentImage.setImageResource(R.drawable.image_prize_big)
            // Because `level` is one below `QuizFactory.level` here, QuizFactory level 5 gives the
            // button text "Level5".
            tvBtn2.text = "Level".plus(level + 1)
            tvBtn1Content.text = "Level".plus(level + 1)
            tvAdReward1.visibility = View.VISIBLE
            tvAdReward2.visibility = View.VISIBLE
            tvAdReward3.visibility = View.VISIBLE
            // 60 units for 6 steps lets the animator move 10 units per step; a streak of 8 gives
            // step 2, which animates from 10 to 20.
            quizCountProgress.max = 60
            quizCountProgress.progress = 0

            val progress = progressValue()
            // Coins are added to `QuizFactory` at once, but `goldCount` still holds the total from
            // `show` until the scale animation ends.
            val levelConsecutiveReward = when (progress) {
                2 -> QuizFactory.levelConsecutiveReward2
                4 -> QuizFactory.levelConsecutiveReward4
                6 -> QuizFactory.levelConsecutiveReward6
                else -> 0
            }
            QuizFactory.addCoins(levelConsecutiveReward)
            progressAnimator.setIntValues((progress - 1) * 10, progress * 10)
            progressAnimator.start()

            val context = root.context
            AdManager.loadRewardVideoAd(context, "HBL_Level_REW", null)
            llcBtn1.singleClick {
                onRewardClick(it)
            }

            val context1 = root.context
            AdManager.loadInterstitialAd(context1, "HBL_Level_Inter", null)
            tvBtn2.singleClick {
                onNextLevelClick(it)
            }
        }
    }

    /**
     * Reports `index` to `callback` along with whether the rewarded ad granted its reward; with no
     * activity it reports false at once.
     */
    private fun showRewardAndCallBack(index: Int, id: String, canExit: Boolean = false) {
        val activity = getActivity()
        if (activity != null) {
            AdManager.logRewardAdPosShow(id)
            AdManager.showRewardVideoAd(activity, id, true, object : AdShowListener() {
                // Set only by `onReward`, so a closed ad that granted nothing reports false.
                var reward = false

                override fun onReward() {
                    super.onReward()
                    reward = true
                }

                override fun onClose() {
                    super.onClose()
                    // The placement is reloaded on every close so that a second attempt can show
                    // an ad.
                    AdManager.loadRewardVideoAd(activity, id, null)
                    callback?.invoke(index, reward)
                }

                override fun onShowFail() {
                    super.onShowFail()
                    // `canExit` is false for both callers, so a failed show only shows a toast and
                    // leaves the dialog open.
                    if (canExit) callback?.invoke(index, reward)
                    Toast.makeText(
                        BibleApplication.Companion.app,
                        R.string.show_reward_ad_fail,
                        Toast.LENGTH_LONG
                    ).show()
                }

                // Whether the ad should still be shown is delegated to the base dialog's
                // `isCurrentShowing`.
                override fun yetNeedShow(): Boolean {
                    return isCurrentShowing()
                }
            })
        } else {
            callback?.invoke(index, false)
        }
    }

    private fun rightContentView(isGiftLevelUp: Boolean) {
        if (isGiftLevelUp) {
            val title = R.string.congratulations
            viewBinding?.tvTitle?.setText(title)
            val findStr = level.toString()
            val content = getString(R.string.you_advanced, findStr)
            val contentSpanned = readColorSpan(content, findStr)
            viewBinding?.tvSecondTitle?.text = contentSpanned
            // INVISIBLE keeps the image's layout space, so the gift image shown by the scale
            // animation does not shift the layout.
            viewBinding?.ivContentImage?.visibility = View.INVISIBLE
        } else {
            val title = R.string.well_done
            viewBinding?.tvTitle?.setText(title)
            val findStr = questionCount.toString()
            val content = getString(R.string.you_got_question, findStr)
            val contentSpanned = readColorSpan(content, findStr)
            viewBinding?.tvSecondTitle?.text = contentSpanned
            viewBinding?.ivContentImage?.visibility = View.VISIBLE
        }
    }

    /**
     * Supplies the generated binding's inflate method, which the base class uses to create
     * `viewBinding`.
     */
    override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentQuizLevelChangeBinding =
        FragmentQuizLevelChangeBinding::inflate

    override fun onDestroy() {
        super.onDestroy()
        progressAnimator.cancel()
        scaleAnimator.cancel()

        // Cancels any ValueAnimator kept in the coin text's tag and clears the tag, so the counter
        // does not keep updating after destroy.
        val animator = viewBinding?.tvGoldCount?.tag as? ValueAnimator
        animator?.cancel()
        viewBinding?.tvGoldCount?.tag = null
    }

    companion object {

        fun show(
            fragmentManager: FragmentManager,
            answerRight: Boolean,
            questionCount: Int,
            levelConsecutive: Int,
            adCallback: ((clickId: Int, rewarded: Boolean) -> Unit),
        ) {
            // `runCatching` discards any exception from creating or showing the dialog; `return`
            // leaves `show` without showing it once the manager's state has been saved.
            runCatching {
                // 当前状态，是否可以显示弹窗
                if (fragmentManager.isStateSaved) return

                LevelChangeDialogFragment().apply {
                    this.answerRight = answerRight
                    val level = QuizFactory.level
                    // A correct answer has already advanced `QuizFactory.level`, so one is
                    // subtracted to show the level just completed.
                    this.level = if (answerRight) level - 1 else level
                    this.questionCount = questionCount
                    val coin = QuizFactory.coinCnt
                    this.goldCount = coin
                    // Wraps the caller's callback so that only forwarded events dismiss the
                    // dialog; `safeDismiss` runs before the caller is notified.
                    this.callback = { id, b ->
                        // An ad closed without reward keeps the dialog open, and the game waits.
                        if (1 != id || b) {
                            safeDismiss()
                            adCallback(id, b)
                        }
                    }
                    this.levelConsecutive = levelConsecutive
                    logDebug({ "levelConsecutive = $levelConsecutive" })
                    // Back and outside touches cannot close the dialog, so it closes only through
                    // the callback wrapper.
                    isCancelable = false
                    show(fragmentManager, "LevelChangeDialogFragment")
                }
            }
        }
    }
}
