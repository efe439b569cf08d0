/*
 * Runs a timed quiz in which each level holds three questions in currLevelQuizzes, and
 * currLevelQuizNO picks the one on screen. updateQuizUi fills the answer views and restarts
 * countDownAni. A tap goes through onAnswer to onBingo or onBomb, both of which stop the timer,
 * and a timer that runs out calls onBomb(-1). The hint and extra-time buttons spend a free use
 * first, then coins, and otherwise pause the timer behind the earn-coin dialog. Dialogs, the tip
 * ad and onPause pause the timer, and onResume restarts it only while no tip panel or dialog is
 * showing.
 */
package com.ixrenex.labible.quiz

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.ixrenex.labible.R
import com.ixrenex.labible.ad.AdManager
import com.ixrenex.labible.ad.AdShowListener
import com.ixrenex.labible.base.BaseActivity
import com.ixrenex.labible.base.BaseDialogFragment
import com.ixrenex.labible.base.DataReporter
import com.ixrenex.labible.databinding.ActivityQuizGameBinding
import com.ixrenex.labible.util.alive
import com.ixrenex.labible.util.aniTextNum
import com.ixrenex.labible.util.clearCancel
import com.ixrenex.labible.util.logDebug
import com.ixrenex.labible.util.singleClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * Every button is routed through onClick, and the pause dialog reports back through onContinue and
 * onPauseDialogQuit.
 */
@SuppressLint("SetTextI18n")
class QuizGameActivity : BaseActivity<ActivityQuizGameBinding>(), View.OnClickListener,
    QuizPauseDialogFragment.IQuizPauseCallbacks {

    companion object {
        private const val LOG_TAG = "QuizGameTag"
        const val QUIZ_NC_ANSWER_INDEX = "quiz_nc_answer_index"
        const val QUIZ_NC_BEAN = "quiz_nc_bean"
        const val QUIZ_NC_QUIZ_NO_OF_LEVEL = "QUIZ_NC_QUIZ_NO_OF_LEVEL"
        /**
         * Set in onCreate, so the static getter below can read the latest instance without keeping
         * it alive.
         */
        private var instanceWr: WeakReference<QuizGameActivity>? = null

        /**
         * Gives 0, the same as the first quiz, when there is no instance or the instance is no
         * longer alive.
         */
        val currLevelQuizNO: Int get() {
            val ins = instanceWr?.get()
            if (ins != null && ins.alive()) {
                return ins.currLevelQuizNO
            }
            return 0
        }

        fun launch(activity: Activity) {
            val intent = Intent(activity, QuizGameActivity::class.java)
            logDebug({ "launch, " }) { LOG_TAG }
            activity.startActivity(intent)
        }

        /**
         * Packs a quiz, a chosen answer index and a quiz number into the intent; checkOutSceQuiz
         * reads them back under the same keys.
         */
        fun launchOutside(
            activity: Activity,
            quizBean: QuizItem,
            answerIndex: Int,
            quizNoOfLevel: Int
        ) {
            val intent = Intent(activity, QuizGameActivity::class.java)
            logDebug({ "launchOutside, quizBean=$quizBean, answerIndex=$answerIndex" }) { LOG_TAG }
            intent.putExtra(QUIZ_NC_BEAN, quizBean)
            intent.putExtra(QUIZ_NC_ANSWER_INDEX, answerIndex)
            intent.putExtra(QUIZ_NC_QUIZ_NO_OF_LEVEL, quizNoOfLevel)
            activity.startActivity(intent)
        }

        /** The earn-coin dialog closed (QuizGameActivityCallback kinds 0 and 1): buy the hint or the extra time. */
        @JvmStatic
        fun onHintLaunch(activity: QuizGameActivity) { MainScope().launch { hintPurchase(activity) } }

        /**
         * Like onHintLaunch, this runs in a fresh MainScope, which is not cancelled with the
         * activity.
         */
        @JvmStatic
        fun onExtraTimeLaunch(activity: QuizGameActivity) { MainScope().launch { extraTimePurchase(activity) } }
    }

    /**
     * Kept so that a new great animation can cancel the previous one and onDestroy can detach its
     * listeners.
     */
    private var answerRightGreatAni: AnimatorSet? = null
    /**
     * Goes up by one in onBingo; levelUpDialog checks it for multiples of 12, and button 2 of
     * OnBombLevelChoiceCallback zeroes it.
     */
    internal var answerRightTimes = 0
    @JvmField // read by QuizGameActivityCallback (Java)
    internal var countDownAni: ValueAnimator? = null
    /**
     * Index 0..2 into currLevelQuizzes. Lookups use getOrNull, so an index outside that range
     * means there is no current quiz.
     */
    internal var currLevelQuizNO = 0
    internal val currLevelQuizzes = arrayOfNulls<QuizItem>(3)
    /**
     * Stays non-null while the pause or earn-coin dialog is open, and onResume then leaves the
     * timer paused.
     */
    internal var dialog: BaseDialogFragment<*>? = null
    internal var levelUpTimes = 0
    /**
     * Order matches answerArray indices 0..3 and is fixed in onCreate.
     */
    private lateinit var tvAnswers: Array<TextView>

    private fun addCoin(coinCnt: Int) {
        QuizFactory.addCoins(coinCnt)
        updateCoin()
    }

    /**
     * Uses the same scan as doHint, so a hint is paid for only when doHint will grey something
     * out. Example: with answers A,B,C,D, B right and D already faded, the scan skips D, reaches C
     * and returns true.
     */
    private fun canHint(): Boolean {
        val quiz = currLevelQuizzes.getOrNull(currLevelQuizNO) ?: return false
        val answerArray = quiz.answerArray()
        // Scans from the fourth answer back, skipping answers already faded or hidden and the right one.
        for (i in 3 downTo 0) {
            val tv = tvAnswers[i]
            if (tv.alpha < 1f || tv.visibility != View.VISIBLE) continue
            if (answerArray.getOrNull(i) == quiz.answer) continue
            return true
        }
        return false
    }

    /**
     * The quiz is shown whatever index arrives, but true comes back only when the answer index
     * fits the quiz's answers and its submission has been scheduled. A quiz number outside 0..2
     * keeps the current currLevelQuizNO.
     */
    internal fun checkOutSceQuiz(intent: Intent): Boolean {
        val outQuizBean = intent.getSerializableExtra(QUIZ_NC_BEAN) as? QuizItem
        logDebug({ "checkOutSceQuiz, outQuizBean=${outQuizBean}, " }) { LOG_TAG }
        if (null == outQuizBean) return false
        val outAnswerIndex = intent.getIntExtra(QUIZ_NC_ANSWER_INDEX, -1)
        logDebug({ "checkOutSceQuiz, outAnswerIndex=$outAnswerIndex, " }) { LOG_TAG }
        val outQuizNOOfLevel = intent.getIntExtra(QUIZ_NC_QUIZ_NO_OF_LEVEL, -1)
        if (outQuizNOOfLevel in 0 until currLevelQuizzes.size) {
            currLevelQuizNO = outQuizNOOfLevel
        }
        if (currLevelQuizNO in 0 until currLevelQuizzes.size) {
            currLevelQuizzes[currLevelQuizNO] = outQuizBean
        }
        updateQuizUi(outQuizBean)
        val answers = outQuizBean.answerArray()
        // Example: with no index extra the value is -1, so the quiz stays on screen unanswered and
        // false is returned.
        if (outAnswerIndex < 0 || outAnswerIndex >= answers.size) return false
        MainScope().launch { delayedAnswerSubmit(this@QuizGameActivity, outAnswerIndex) }
        return true
    }

    /**
     * Replaces any running timer with one counting timeMs down to 0 over timeMs ms, so one value
     * unit equals one millisecond.
     */
    private fun countDownAni(timeMs: Int) {
        countDownAni?.clearCancel()
        countDownAni = ValueAnimator.ofInt(timeMs, 0).apply {
            duration = timeMs.toLong()
            interpolator = LinearInterpolator()
            addUpdateListener {
                if (alive()) {
                    val remainMs = it.animatedValue as Int
                    // remaining whole seconds, rounded up
                    val remainSec = remainMs / 1000 + if (remainMs % 1000 > 0) 1 else 0
                    viewBinding.cpiTimer.progress = remainMs
                    // Example: 4200 ms remaining gives 4 + 1 = 5 s, which already turns red. The
                    // colour goes back to white only when a new timer starts.
                    if (remainSec <= 5) {
                        viewBinding.tvCountDown.setTextColor(Color.parseColor("#e22100"))
                    }
                    viewBinding.tvCountDown.text = remainSec.toString()
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    logDebug({ "countDownAni.onAnimationEnd" }) { LOG_TAG }
                    if (alive()) {
                        // Running out of time counts as a wrong answer; index -1 matches no answer
                        // view, so nothing is marked.
                        onBomb(-1)
                    }
                }

                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    logDebug({ "countDownAni.onAnimationStart" }) { LOG_TAG }
                }
            })
            logDebug({ "countDownAni, start" }) { LOG_TAG }
            start()
        }
        // The label starts white and shows whole seconds rounded down, e.g. 15000 ms shows 15, and
        // the bar's max is the full duration.
        viewBinding.tvCountDown.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.white,
                null
            )
        )
        viewBinding.tvCountDown.text = (timeMs / 1000).toString()
        viewBinding.cpiTimer.max = timeMs
        viewBinding.cpiTimer.progress = timeMs
    }

    /**
     * Restarts the timer from the time left plus the bonus. Example: with 3000 ms left and
     * extraTimeMs of 10000, a new 13000 ms timer starts and the bar max becomes 13000. With no
     * timer running it starts from the bonus alone.
     */
    internal fun doExtraTime() {
        val totalTimeMs =
            (countDownAni?.animatedValue as? Int ?: 0) + QuizFactory.extraTimeMs
        countDownAni(totalTimeMs)
    }

    /**
     * Greys out one wrong answer per call, scanning from index 3 down. Alpha 0.3, strike-through
     * and disabling are the marks that canHint and later scans use to skip it.
     */
    internal fun doHint() {
        val quiz = currLevelQuizzes.getOrNull(currLevelQuizNO) ?: return
        val answerArray = quiz.answerArray()
        for (i in 3 downTo 0) {
            val tv = tvAnswers[i]
            if (tv.alpha < 1f || tv.visibility != View.VISIBLE) continue
            if (answerArray.getOrNull(i) == quiz.answer) continue
            tv.alpha = 0.3f
            tv.paintFlags = tvAnswers[i].paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            tv.isEnabled = false
            break
        }
    }

    /**
     * Gives the first index whose text equals the quiz answer, or 0 when there is no quiz or no
     * text matches.
     */
    internal fun findRightAnswerIndex(): Int {
        val quiz = currLevelQuizzes.getOrNull(currLevelQuizNO)
        if (null != quiz) {
            val answerArray = quiz.answerArray()
            for (i in answerArray.indices) {
                if (quiz.answer != answerArray[i]) continue
                return i
            }
        }
        return 0
    }

    private fun onLevelChangeDialogResult(btnIndex: Int, reward: Boolean) {
        when (btnIndex) {
            // Both buttons load the next level, but only button 1 with a reward adds coins.
            1, 2 -> {
                if (1 == btnIndex && reward) {
                    addCoin(QuizFactory.levelUpCoinCnt)
                }
                viewBinding.tvLevel.text = getString(R.string.level_no, QuizFactory.level)
                initLevelQuiz()
            }

            else -> finish()
        }
    }

    /**
     * Loads on Dispatchers.IO in a standalone scope that is not tied to the activity lifecycle;
     * checkOutSce is true only for the first load from onCreate.
     */
    private fun initLevelQuiz(checkOutSce: Boolean = false) {
        CoroutineScope(Dispatchers.IO).launch { loadLevelQuizzes(this@QuizGameActivity, checkOutSce) }
    }

    /**
     * Each booster shows its free-use count while any remain, and otherwise hides the count and
     * shows the coin-cost panel.
     */
    private fun initViewData() {
        viewBinding.tvRewardCoinCnt.text = "+${QuizFactory.rewardAdCoinCnt}"
        val freeHintTimes = QuizFactory.freeHintTimes
        if (freeHintTimes > 0) {
            viewBinding.tvHintCnt.text = freeHintTimes.toString()
        } else {
            viewBinding.tvHintCnt.visibility = View.GONE
            viewBinding.clHintCost.visibility = View.VISIBLE
        }
        val freeExtraTimeTimes = QuizFactory.freeExtraTimeTimes
        if (freeExtraTimeTimes > 0) {
            viewBinding.tvExtraTimeCnt.text = freeExtraTimeTimes.toString()
        } else {
            viewBinding.tvExtraTimeCnt.visibility = View.GONE
            viewBinding.clExtraTimeCost.visibility = View.VISIBLE
        }
        viewBinding.tvHintCost.text = QuizFactory.hintCostCoinCnt.toString()
        viewBinding.tvExtraTimeCost.text = QuizFactory.extraTimeCostCoinCnt.toString()
    }

    /**
     * When answerRightTimes is a multiple of 12 (0 included), the reward dialog comes first.
     * Choosing the reward grants triple level-up coins and starts the next level straight away;
     * declining falls through to the normal level dialog. Example: 12 gives the reward dialog, 9
     * gives the level dialog directly.
     */
    internal fun levelUpDialog() {
        if (answerRightTimes % 12 == 0) {
            QuizRewardDialogFragment.show(supportFragmentManager) { rewardChosen ->
                if (rewardChosen) {
                    addCoin(QuizFactory.levelUpCoinCnt * 3)
                    viewBinding.tvLevel.text = getString(R.string.level_no, QuizFactory.level)
                    initLevelQuiz()
                } else {
                    LevelChangeDialogFragment.show(
                        supportFragmentManager,
                        true,
                        answerRightTimes,
                        levelUpTimes
                    ) { btnIndex, reward -> onLevelChangeDialogResult(btnIndex, reward) }
                }
            }
        } else {
            LevelChangeDialogFragment.show(
                supportFragmentManager,
                true,
                answerRightTimes,
                levelUpTimes
            ) { btnIndex, reward -> onLevelChangeDialogResult(btnIndex, reward) }
        }
    }

    internal fun onAnswer(index: Int) {
        val quiz = currLevelQuizzes.getOrNull(currLevelQuizNO) ?: return
        // A tap whose index has no answer text counts as wrong.
        val right = quiz.answer == quiz.answerArray().getOrNull(index)
        if (right) {
            onBingo(index)
        } else {
            onBomb(index)
        }
        DataReporter.report("quiz_main_answer", Bundle().apply {
            // Numbers quizzes across levels from 1; e.g. level 2 with currLevelQuizNO 1 gives
            // (2-1)*3 + 1 + 1 = 5.
            putInt("quiz", (QuizFactory.level - 1) * 3 + currLevelQuizNO + 1)
            putBoolean("right", right)
        })
    }

    private fun onBack() {
        finish()
    }

    /**
     * The timer is cancelled and nulled before marking so that it cannot also end as a timeout.
     * advanceQuizLevel runs last, after the counters and coins are updated.
     */
    internal fun onBingo(index: Int) {
        currLevelQuizzes.getOrNull(currLevelQuizNO)?.let {
            QuizFactory.answerRight(it.level)
        }
        countDownAni?.clearCancel()
        countDownAni = null
        tvAnswers.getOrNull(index)?.let {
            it.setBackgroundResource(R.drawable.shape_cc00ff41_r)
            setAnswerFlag(it, R.drawable.ic_quiz_right)
        }
        answerRightTimes += 1
        addCoin(QuizFactory.answerRightAddCoinCnt)
        showGreatAni(currLevelQuizNO)
        MainScope().launch { advanceQuizLevel(this@QuizGameActivity) }
    }

    /**
     * Stops the timer, marks the chosen answer red when there is one, and hands off to
     * bombRecovery.
     */
    internal fun onBomb(index: Int) {
        countDownAni?.clearCancel()
        countDownAni = null
        tvAnswers.getOrNull(index)?.let {
            setAnswerFlag(it, R.drawable.ic_quiz_wrong)
            it.setBackgroundResource(R.drawable.shape_ccff2500_r)
        }
        MainScope().launch { bombRecovery(this@QuizGameActivity) }
    }

    /**
     * Free uses come first, then coins, then the earn-coin dialog. In both paid paths the timer is
     * extended before the use or coins are deducted.
     */
    private fun onExtraTime() {
        if (QuizFactory.freeExtraTimeTimes > 0) {
            DataReporter.report("quiz_main_extra_time")
            doExtraTime()
            val freeExtraTimeTimes = QuizFactory.useFreeExtraTime()
            if (freeExtraTimeTimes > 0) {
                viewBinding.tvExtraTimeCnt.text = freeExtraTimeTimes.toString()
            } else {
                viewBinding.tvExtraTimeCnt.visibility = View.GONE
                viewBinding.clExtraTimeCost.visibility = View.VISIBLE
            }
        } else if (QuizFactory.coinCnt >= QuizFactory.extraTimeCostCoinCnt) {
            DataReporter.report("quiz_main_extra_time")
            doExtraTime()
            QuizFactory.useCoins(QuizFactory.extraTimeCostCoinCnt)
            updateCoin()
        } else {
            // With too few coins the timer is paused behind the earn-coin dialog;
            // QuizGameActivityCallback kind 1 (extraTimePurchase) handles its closing.
            countDownAni?.pause()
            dialog = QuizEarnCoinDialogFragment.show(
                this,
                QuizFactory.extraTimeCostCoinCnt,
                QuizGameActivityCallback(this, 1)
            )
        }
    }

    /**
     * The check comes first, so neither a free use nor coins are spent when no wrong answer is
     * left to remove.
     */
    private fun onHint() {
        val canHint = canHint()
        if (!canHint) {
            Toast.makeText(this, R.string.quiz_hint_no_wrong_tip, Toast.LENGTH_LONG).show()
            return
        }
        DataReporter.report("quiz_main_remove_wrong")
        if (QuizFactory.freeHintTimes > 0) {
            doHint()
            val freeHintTimes = QuizFactory.useFreeHint()
            if (freeHintTimes > 0) {
                viewBinding.tvHintCnt.text = freeHintTimes.toString()
            } else {
                viewBinding.tvHintCnt.visibility = View.GONE
                viewBinding.clHintCost.visibility = View.VISIBLE
            }
        } else if (QuizFactory.coinCnt >= QuizFactory.hintCostCoinCnt) {
            doHint()
            QuizFactory.useCoins(QuizFactory.hintCostCoinCnt)
            updateCoin()
        } else {
            countDownAni?.pause()
            dialog =
                QuizEarnCoinDialogFragment.show(this, QuizFactory.hintCostCoinCnt, QuizGameActivityCallback(this, 0))
        }
    }

    /**
     * Coins are added on close only if the ad reported a reward before closing; the timer keeps
     * running during this ad.
     */
    private fun onReward() {
        DataReporter.report("quiz_main_reward")
        AdManager.logRewardAdPosShow("HBL_Level_REW")
        AdManager.showRewardVideoAd(this, "HBL_Level_REW", true, object : AdShowListener() {
            private var rewarded = false

            override fun onClose() {
                super.onClose()
                if (rewarded) {
                    addCoin(QuizFactory.rewardAdCoinCnt)
                }
            }

            override fun onReward() {
                super.onReward()
                rewarded = true
            }

            override fun onShowFail() {
                super.onShowFail()
                if (alive()) {
                    Toast.makeText(
                        this@QuizGameActivity,
                        R.string.show_reward_ad_fail,
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            }
        })
    }

    private fun onSetting() {
        countDownAni?.pause()
        dialog = QuizPauseDialogFragment.show(this)
    }

    /**
     * The timer is paused for the ad. A reward shows the answer in the tip panel and leaves the
     * timer paused until onTipConfirm; no reward or a failed show resumes it.
     */
    private fun onTip() {
        DataReporter.report("quiz_main_tip_click")
        countDownAni?.pause()
        AdManager.logRewardAdPosShow("HBL_TryAgain_REW")
        AdManager.showRewardVideoAd(this, "HBL_TryAgain_REW", true, object : AdShowListener() {
            private var reward = false

            override fun onClose() {
                super.onClose()
                if (alive()) {
                    if (reward) {
                        viewBinding.tvTipContent.text = currLevelQuizzes.getOrNull(currLevelQuizNO)?.answer
                        viewBinding.clTip.visibility = View.VISIBLE
                    } else {
                        countDownAni?.resume()
                    }
                }
            }

            override fun onReward() {
                super.onReward()
                reward = true
            }

            override fun onShowFail() {
                super.onShowFail()
                if (alive()) {
                    Toast.makeText(
                        this@QuizGameActivity,
                        R.string.show_reward_ad_fail,
                        Toast.LENGTH_LONG
                    )
                        .show()
                    countDownAni?.resume()
                }
            }
        })
    }

    private fun onTipConfirm() {
        viewBinding.clTip.visibility = View.GONE
        countDownAni?.resume()
    }

    /**
     * Undoes every mark that doHint, onBingo and onBomb put on the answers and hides the
     * right/wrong flag.
     */
    internal fun resetQuizUi() {
        tvAnswers.forEach {
            it.isEnabled = true
            it.alpha = 1f
            it.setBackgroundResource(R.drawable.shape_1affffff_r)
            it.paintFlags = it.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
        viewBinding.ivAnswerFlag.visibility = View.GONE
    }

    /**
     * Pins the flag icon to the top, bottom and end of the answer view. Reassigning layoutParams
     * makes the change take effect; nothing happens if the params are not ConstraintLayout ones.
     */
    private fun setAnswerFlag(view: View, @DrawableRes flagIcon: Int) {
        if (viewBinding.ivAnswerFlag.layoutParams is ConstraintLayout.LayoutParams) {
            val lp = viewBinding.ivAnswerFlag.layoutParams as ConstraintLayout.LayoutParams
            viewBinding.ivAnswerFlag.setImageResource(flagIcon)
            viewBinding.ivAnswerFlag.visibility = View.VISIBLE
            lp.topToTop = view.id
            lp.bottomToBottom = view.id
            lp.endToEnd = view.id
            viewBinding.ivAnswerFlag.layoutParams = lp
        }
    }

    private fun showFlyCoinAni() {

    }

    /**
     * Runs only after the first or second quiz, and the image is picked from currLevelQuizNO
     * rather than the argument. The timeline is an 800 ms bounce, an 800 ms hold with no listener
     * so the scale stays at 1, and a 200 ms shrink, 1800 ms in total.
     */
    private fun showGreatAni(levelQuizNO: Int) {
        if (levelQuizNO != 0 && 1 != levelQuizNO) return
        if (currLevelQuizNO == 0) {
            viewBinding.ivBingo.setImageResource(R.drawable.ic_quiz_great1)
        } else if (1 == currLevelQuizNO) {
            viewBinding.ivBingo.setImageResource(R.drawable.ic_quiz_great2)
        }
        viewBinding.vwGreatMask.visibility = View.VISIBLE
        viewBinding.ivBingo.visibility = View.VISIBLE
        viewBinding.ivBingo.scaleX = 0f
        viewBinding.ivBingo.scaleY = 0f
        answerRightGreatAni?.removeAllListeners()
        answerRightGreatAni?.cancel()
        val set = AnimatorSet()
        val scaleListener: (ValueAnimator) -> Unit = {
            if (alive()) {
                val scale = it.animatedValue as Float
                viewBinding.ivBingo.scaleX = scale
                viewBinding.ivBingo.scaleY = scale
            }
        }
        // The keyframes overshoot and undershoot by shrinking amounts and settle at 1.
        val scaleUp = ValueAnimator.ofFloat(0f, 1f, 1.2f, 0.8f, 1.15f, 0.85f, 1.1f, 0.9f, 1.05f, 0.95f, 1.03f, 0.98f, 1f).apply {
            duration = 800
            interpolator = LinearInterpolator()
            addUpdateListener(scaleListener)
        }
        val playTime = ValueAnimator.ofFloat(1f, 1f).apply {
            duration = 800
        }
        val scaleDown = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 200
            interpolator = AccelerateInterpolator()
            addUpdateListener(scaleListener)
        }
        set.playSequentially(scaleUp, playTime, scaleDown)
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (alive()) {
                    viewBinding.ivBingo.visibility = View.GONE
                    viewBinding.vwGreatMask.visibility = View.GONE
                }
            }
        })
        set.start()
        answerRightGreatAni = set
    }

    /**
     * Uses lifecycleScope, so checkInFlow is cancelled when the activity is destroyed.
     */
    internal fun tryShowCheckIn() {
        lifecycleScope.launch(Dispatchers.IO) { checkInFlow(this@QuizGameActivity) }
    }

    /**
     * Animates the coin label from its current text to the stored count.
     */
    fun updateCoin() {
        val coinCnt = QuizFactory.coinCnt
        logDebug({ "updateCoin, from ${viewBinding.tvCoin.text} to $coinCnt" }) { LOG_TAG }
        viewBinding.tvCoin.aniTextNum(coinCnt)
    }

    /**
     * Does nothing when no quiz is stored at currLevelQuizNO.
     */
    internal fun updateQuizUi() {
        val newQuiz = currLevelQuizzes.getOrNull(currLevelQuizNO) ?: return
        updateQuizUi(newQuiz)
    }

    /**
     * Clears old marks, shows the quiz number counting from 1, and starts a full-length timer for
     * every new quiz.
     */
    private fun updateQuizUi(newQuiz: QuizItem) {
        resetQuizUi()
        viewBinding.tvLevelQuizNO.text = (currLevelQuizNO + 1).toString()
        viewBinding.lpiLevelProgress.progress = currLevelQuizNO + 1
        if (0 == currLevelQuizNO) {
            viewBinding.ivBingo.visibility = View.GONE
            viewBinding.vwGreatMask.visibility = View.GONE
        }
        viewBinding.tvQuestion.text = newQuiz.question
        val answers = newQuiz.answerArray()
        answers.getOrNull(0)?.let { viewBinding.tvAnswer1.text = it }
        answers.getOrNull(1)?.let { viewBinding.tvAnswer2.text = it }
        // Missing or empty third and fourth answers become INVISIBLE rather than GONE, so the
        // layout keeps their space. The first two keep their old text when absent.
        answers.getOrNull(2)?.takeIf { it.isNotEmpty() }?.let {
            viewBinding.tvAnswer3.text = it
            viewBinding.tvAnswer3.visibility = View.VISIBLE
        } ?: kotlin.run {
            viewBinding.tvAnswer3.text = ""
            viewBinding.tvAnswer3.visibility = View.INVISIBLE
        }
        answers.getOrNull(3)?.takeIf { it.isNotEmpty() }?.let {
            viewBinding.tvAnswer4.text = it
            viewBinding.tvAnswer4.visibility = View.VISIBLE
        } ?: kotlin.run {
            viewBinding.tvAnswer4.text = ""
            viewBinding.tvAnswer4.visibility = View.INVISIBLE
        }
        countDownAni(QuizFactory.countDownTimeMs)
    }

    override fun getInflater(): (inflater: LayoutInflater) -> ActivityQuizGameBinding {
        return ActivityQuizGameBinding::inflate
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvAnswer1 -> onAnswer(0)
            R.id.tvAnswer2 -> onAnswer(1)
            R.id.tvAnswer3 -> onAnswer(2)
            R.id.tvAnswer4 -> onAnswer(3)
            R.id.llTip -> onTip()
            R.id.tvTipConfirm -> onTipConfirm()
            R.id.ivHint -> onHint()
            R.id.ivExtraTime -> onExtraTime()
            R.id.ivReward -> onReward()
            R.id.ivSetting -> onSetting()
            R.id.ivBack -> onBack()
        }
    }

    /**
     * The pause dialog was dismissed, so the dialog is cleared before the timer resumes; otherwise
     * onResume would keep the timer paused.
     */
    override fun onContinue() {
        dialog = null
        countDownAni?.resume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tvAnswers = arrayOf(
            viewBinding.tvAnswer1,
            viewBinding.tvAnswer2,
            viewBinding.tvAnswer3,
            viewBinding.tvAnswer4
        )
        viewBinding.ivBack.singleClick {
            onClick(it)
        }
        tvAnswers.forEach {
            it.singleClick { v -> onClick(v) }
        }
        viewBinding.llTip.singleClick {
            onClick(it)
        }
        viewBinding.ivHint.singleClick {
            onClick(it)
        }
        viewBinding.ivExtraTime.singleClick {
            onClick(it)
        }
        viewBinding.ivReward.singleClick {
            onClick(it)
        }
        viewBinding.ivSetting.singleClick {
            onClick(it)
        }
        viewBinding.tvTipConfirm.singleClick {
            onClick(it)
        }
        // The first level loads only after QuizFactory.init reports back, with checkOutSce true so
        // that the first load can take an outside quiz.
        QuizFactory.init { level, coinCnt ->
            if (alive()) {
                initViewData()
                initLevelQuiz(true)
            }
        }
        AdManager.loadRewardVideoAd(this, "HBL_Skip_REW")
        AdManager.loadInterstitialAd(this, "HBL_Level_Inter")
        instanceWr = WeakReference(this)
    }

    /**
     * Stops the timer and the great animation, plus any ValueAnimator kept in the coin label's
     * tag, so none of them touch the views after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownAni?.clearCancel()
        countDownAni = null
        answerRightGreatAni?.removeAllListeners()
        answerRightGreatAni = null
        (viewBinding.tvCoin.tag as? ValueAnimator)?.clearCancel()
        viewBinding.tvCoin.tag = null
    }

    /**
     * A new intent can carry an outside quiz and answer, which are applied on top of the current
     * level.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        checkOutSceQuiz(intent)
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, which resumes only if neither the tip panel nor a dialog is
        // holding the timer.
        countDownAni?.pause()
    }

    override fun onPauseDialogQuit() {
        dialog = null
        finish()
    }

    override fun onResume() {
        super.onResume()
        DataReporter.report("quiz_main_show")
        // Sets the coin label directly, without the count animation.
        viewBinding.tvCoin.text = QuizFactory.coinCnt.toString()
        if (viewBinding.clTip.visibility != View.VISIBLE && null == dialog)
            countDownAni?.resume()
    }
}
