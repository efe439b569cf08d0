/*
 * Drives QuizGameActivity under Robolectric through its game flows. The main looper's clock moves
 * only when a test calls later, and animation frames follow that clock. The tests read
 * QuizFactory's counters directly. They read the commonStore through io, which runs the suspend
 * call on IO while the main looper keeps draining, because the store may post back to it. start
 * records today's check-in unless asked not to, builds the activity and waits for the first
 * question. click first moves the clock past the click throttle. answer picks an answer slot by
 * comparing answerArray with quiz.answer, and dialog finds a shown DialogFragment by its type.
 */
package com.ixrenex.labible.quiz

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.ixrenex.labible.AppResources
import com.ixrenex.labible.AppTestRunner
import com.ixrenex.labible.quiz.dialog.AnswerRecoveryDialog
import com.ixrenex.labible.quiz.dialog.QuizCheckInDialog
import com.ixrenex.labible.util.commonStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystem
import java.time.Duration
import java.time.Instant

/** The quiz game run through its own code: levels, wrong answers, hints, extra time, check-in, quizzes from outside. */
@RunWith(AppTestRunner::class)
class QuizGameActivityTest {

    /** Animation frames follow the looper clock, so the countdown runs only as far as the test lets time pass. */
    @Before fun framesFollowTheClock() {
        // With frames paused, the countdown and the animators advance only inside later or
        // idleFor, so every timing step in a test is explicit.
        ShadowChoreographer.setPaused(true)
        // Android's clock (DateUtils.isToday) on today's date, as the app's own System.currentTimeMillis() is
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli())
        // Firebase sessions sends to its SessionLifecycleService, which Robolectric never binds, once the clock
        // moves on: that NullPointerException on Firebase's threads would end the test JVM.
        val crash = Thread.getDefaultUncaughtExceptionHandler()
        // The new handler wraps the previous default handler. It only prints errors from threads
        // whose name starts with "Firebase" and forwards all others; if there was no previous
        // handler, those others are dropped by the safe call.
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            if (t.name.startsWith("Firebase")) System.err.println("ignored on ${t.name}: $e") else crash?.uncaughtException(t, e)
        }
    }

    /**
     * Runs only the tasks that are already due and leaves the looper clock where it is, so delayed
     * work stays pending.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets [ms] pass on the main looper (delays, animators, and the 500 ms click throttle). */
    private fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Polls on real wall time with a 10 s deadline, because the conditions often depend on IO
     * threads. Each round sleeps 10 ms so they can progress, then drains the main looper so their
     * posts land. When the deadline passes, check throws IllegalStateException naming what was
     * awaited.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
            idle()
        }
    }

    /** Runs [block] on IO while the main looper keeps running (the store and the database may post to it). */
    private fun <T> io(block: suspend () -> T): T {
        // A fresh, unstructured scope, so the block runs on an IO thread while this thread keeps
        // idling the main looper in waitFor. Awaiting it directly with runBlocking here could
        // block posts the store makes back to the main thread.
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        waitFor("the store") { result.isCompleted }
        // The deferred is already complete, so await returns at once, or rethrows the block's
        // exception.
        return runBlocking { result.await() }
    }

    /**
     * The -1 default tells a missing key apart from a stored 0.
     */
    private fun stored(key: String) = io { commonStore.getInt(key, -1) }

    /**
     * The !! makes a null level quiz fail the test at this point.
     */
    private fun levelQuizzes() = io { QuizFactory.levelQuiz()!! }

    private fun start(intent: Intent? = null, checkedInToday: Boolean = true): FragmentActivity {
        // The check-in time is set from Robolectric's clock, so the check-in dialog stays closed
        // and does not cover the game. theCheckInShowsOnceADayAndAddsItsGoldOnce passes false to
        // keep it.
        if (checkedInToday) io { commonStore.put(QuizFactory.SP_QUIZ_LAST_CHECKIN_TIME, ShadowSystem.currentTimeMillis()) }
        val controller = if (intent == null) Robolectric.buildActivity(QuizGameActivity::class.java)
        else Robolectric.buildActivity(QuizGameActivity::class.java, intent)
        // setup() takes the activity through create, start, resume and visible before the level is
        // loaded.
        val act = controller.setup().get()
        // The question text turns non-empty only after the level has loaded off the main thread.
        waitFor("the level") { act.text(AppResources.id.tvQuestion).isNotEmpty() }
        return act
    }

    private fun FragmentActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * The order of the slots matches the indexes of answerArray(), and answer() relies on that.
     */
    private val answerIds = intArrayOf(AppResources.id.tvAnswer1, AppResources.id.tvAnswer2, AppResources.id.tvAnswer3, AppResources.id.tvAnswer4)

    /**
     * later(600) steps past the 500 ms throttle since the last click. performClick returns true
     * only when a click listener is set, so the assertion also proves the view reacts to clicks.
     */
    private fun click(v: View) {
        later(600)
        assertTrue(v.performClick())
        idle()
    }

    private fun FragmentActivity.answer(quiz: QuizItem, right: Boolean) {
        // With right = true this takes the slot holding quiz.answer, and with false the first slot
        // that does not. Example: answers A, B, C, D with answer C give index 2 for right and 0
        // for wrong. If nothing matches, the -1 index throws.
        val index = quiz.answerArray().indexOfFirst { (it == quiz.answer) == right }
        click(findViewById(answerIds[index]))
    }

    /**
     * Looks only at the activity's top-level fragments and returns null when none of type T is
     * shown.
     */
    private inline fun <reified T : DialogFragment> FragmentActivity.dialog(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /**
     * Coins are expected to grow by answerRightAddCoinCnt once per right answer, three times in
     * all, and the level to rise by one.
     */
    @Test fun aLevelOfThreeRightAnswersEndsInTheLevelDialogWithCoinsAndLevelStored() {
        val act = start()
        val level = QuizFactory.level
        val coins = QuizFactory.coinCnt
        val quizzes = levelQuizzes()
        for (quiz in quizzes) {
            assertEquals(quiz.question, act.text(AppResources.id.tvQuestion))
            act.answer(quiz, right = true)
            // Gives the next quiz time to be shown after the right-answer feedback.
            later(900)
        }
        val dialog = act.dialog<LevelChangeDialogFragment>()
        assertNotNull(dialog)
        assertEquals(level + 1, QuizFactory.level)
        assertEquals(coins + 3 * QuizFactory.answerRightAddCoinCnt, QuizFactory.coinCnt)
        // The level and coins are written to the store asynchronously, so the test polls for them.
        waitFor("the stored level and coins") {
            stored("sp_quiz_curr_level") == level + 1 && stored("sp_quiz_coin_count") == QuizFactory.coinCnt
        }
        // "Level N+1": the interstitial closes and the next level's first quiz shows
        val next = levelQuizzes()
        click(dialog!!.requireView().findViewById(AppResources.id.tv_btn_2))
        waitFor("the next level") { act.text(AppResources.id.tvQuestion) == next[0].question }
        assertNull(act.dialog<LevelChangeDialogFragment>())
    }

    /**
     * Declining the recovery with tvThanks brings the level dialog with tv_quit shown; its
     * tv_btn_2 then restarts the same level at quiz 1.
     */
    @Test fun aWrongAnswerLeadsToRecoveryThenTheLevelDialogWhoseRetryRestartsTheLevel() {
        val act = start()
        val quizzes = levelQuizzes()
        act.answer(quizzes[0], right = true)
        later(900)
        act.answer(quizzes[1], right = false)
        // Lets the recovery dialog open after the wrong answer.
        later(400)
        val recovery = act.dialog<AnswerRecoveryDialog>()!!
        click(recovery.requireView().findViewById(AppResources.id.tvThanks))
        val levelDialog = act.dialog<LevelChangeDialogFragment>()!!
        assertEquals(View.VISIBLE, levelDialog.requireView().findViewById<View>(AppResources.id.tv_quit).visibility)
        click(levelDialog.requireView().findViewById(AppResources.id.tv_btn_2))
        waitFor("the retry") { act.text(AppResources.id.tvQuestion) == quizzes[0].question }
        assertEquals("1", act.text(AppResources.id.tvLevelQuizNO))
    }

    /**
     * Both free hints are used before any coins, and the coins are topped up first so one paid
     * hint can be bought.
     */
    @Test fun hintsSpendFreeUsesThenCoins() {
        val act = start()
        if (QuizFactory.coinCnt < QuizFactory.hintCostCoinCnt) QuizFactory.addCoins(QuizFactory.hintCostCoinCnt)
        val coins = QuizFactory.coinCnt
        assertEquals(2, QuizFactory.freeHintTimes)
        val hint = act.findViewById<View>(AppResources.id.ivHint)
        // A struck answer is drawn with alpha below 1, so this counts the answers that hints have
        // removed.
        fun struck() = answerIds.count { act.findViewById<View>(it).alpha < 1f }
        click(hint)
        assertEquals(1, struck())
        assertEquals("1", act.text(AppResources.id.tvHintCnt))
        click(hint)
        assertEquals(0, QuizFactory.freeHintTimes)
        // With the free hints gone, the cost panel appears but no coins have been taken yet.
        assertEquals(View.VISIBLE, act.findViewById<View>(AppResources.id.clHintCost).visibility)
        assertEquals(coins, QuizFactory.coinCnt)
        click(hint)
        // Three struck answers means all three wrong answers of four are gone after one paid hint.
        assertEquals(3, struck())
        assertEquals(coins - QuizFactory.hintCostCoinCnt, QuizFactory.coinCnt)
        // no wrong answer is left: nothing more is spent
        click(hint)
        assertEquals(coins - QuizFactory.hintCostCoinCnt, QuizFactory.coinCnt)
        waitFor("the stored free hints") { stored("sp_quiz_free_hint_times") == 0 }
    }

    /** On a quiz with two answers the hint strikes out the shown wrong one, not an empty slot. */
    @Test fun aHintOnATwoAnswerQuizStrikesOutItsWrongAnswer() {
        // A copy of a real quiz given only two answers, listed in the error field as a JSON array.
        val quiz = levelQuizzes()[0].copy(question = "Did Noah build the ark?", answer = "Yes", error = "[\"Yes\", \"No\"]")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // -1 stands where aQuizSentFromOutsideIsAnswered passes the answer's index. Robolectric
        // does not start the launched activity, so its intent is taken from the host and built by
        // start.
        QuizGameActivity.launchOutside(host, quiz, -1, 0)
        val act = start(shadowOf(host).nextStartedActivity)
        click(act.findViewById(AppResources.id.ivHint))
        // tvAnswer2 is the slot of "No", the one wrong answer.
        assertTrue(act.findViewById<View>(AppResources.id.tvAnswer2).alpha < 1f)
    }

    @Test fun extraTimeSpendsFreeUsesThenCoinsThenOpensTheEarnCoinDialog() {
        val act = start()
        assertEquals(2, QuizFactory.freeExtraTimeTimes)
        val extra = act.findViewById<View>(AppResources.id.ivExtraTime)
        val timer = act.findViewById<CircularProgressIndicator>(AppResources.id.cpiTimer)
        click(extra)
        // A free use lengthens the countdown, so the timer's max goes past the base countdown
        // time.
        assertTrue(timer.max > QuizFactory.countDownTimeMs)
        click(extra)
        assertEquals(View.VISIBLE, act.findViewById<View>(AppResources.id.clExtraTimeCost).visibility)
        if (QuizFactory.coinCnt < QuizFactory.extraTimeCostCoinCnt) QuizFactory.addCoins(QuizFactory.extraTimeCostCoinCnt)
        val coins = QuizFactory.coinCnt
        click(extra)
        assertEquals(coins - QuizFactory.extraTimeCostCoinCnt, QuizFactory.coinCnt)
        // too few coins: the earn-coin dialog; one rewarded video pays enough, then the time is bought
        QuizFactory.useCoins(QuizFactory.coinCnt - (QuizFactory.extraTimeCostCoinCnt - QuizFactory.rewardAdCoinCnt))
        click(extra)
        val earn = act.dialog<QuizEarnCoinDialogFragment>()!!
        click(earn.requireView().findViewById(AppResources.id.clWatch))
        // Gives the reward and the dismissal time to run before the dialog is checked.
        later(200)
        assertNull(act.dialog<QuizEarnCoinDialogFragment>())
        assertEquals(0, QuizFactory.coinCnt)
    }

    @Test fun theCheckInShowsOnceADayAndAddsItsGoldOnce() {
        // A last check-in two days back makes today's check-in due.
        io { commonStore.put(QuizFactory.SP_QUIZ_LAST_CHECKIN_TIME, ShadowSystem.currentTimeMillis() - 2 * DateUtils.DAY_IN_MILLIS) }
        val act = start(checkedInToday = false)
        val coins = QuizFactory.coinCnt // loaded, not yet credited: the check-in opens on a later main-thread turn
        // the cells are filled once the dialog's view is attached, on a frame
        waitFor("the check-in") {
            // The looper clock must advance inside the loop, because the dialog's cells are filled
            // on a frame and frames follow that clock.
            later(20)
            act.dialog<QuizCheckInDialog>()?.view?.findViewById<TextView>(AppResources.id.tvGold)?.text?.isNotEmpty() == true
        }
        // The gold depends on the check-in count, so it is read after the dialog has opened.
        val gold = QuizFactory.getTodayCheckInGoldCount(QuizFactory.checkInCount)
        assertEquals(coins + gold, QuizFactory.coinCnt)
        click(act.dialog<QuizCheckInDialog>()!!.requireView().findViewById(AppResources.id.tvThanks))
        later(300)
        assertNull(act.dialog<QuizCheckInDialog>())
        // Waits until the stored check-in rules out another one today.
        waitFor("the stored check-in") { !io { QuizFactory.canShowCheckIn() } }
        // A new activity on the same day must neither open the dialog nor credit the gold again.
        val again = start(checkedInToday = false)
        later(500)
        assertNull(again.dialog<QuizCheckInDialog>())
        assertEquals(coins + gold, QuizFactory.coinCnt)
    }

    @Test fun aQuizSentFromOutsideIsAnswered() {
        val quiz = levelQuizzes()[1]
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The fourth argument 1 shows as quiz number "2", and passing the answer's index lets the
        // quiz answer itself.
        QuizGameActivity.launchOutside(host, quiz, quiz.answerArray().indexOf(quiz.answer), 1)
        val intent = shadowOf(host).nextStartedActivity
        val act = start(intent)
        assertEquals(quiz.question, act.text(AppResources.id.tvQuestion))
        assertEquals("2", act.text(AppResources.id.tvLevelQuizNO))
        later(600)
        // 600 ms after start, the answer flag is shown without any click.
        assertEquals(View.VISIBLE, act.findViewById<View>(AppResources.id.ivAnswerFlag).visibility)
        later(900)
        // 900 ms later, the game has moved on to quiz number 3.
        assertEquals("3", act.text(AppResources.id.tvLevelQuizNO))
    }
}
