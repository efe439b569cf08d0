package com.ixrenex.labible.quiz

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ixrenex.labible.AppResources
import com.ixrenex.labible.AppTestRunner
import com.ixrenex.labible.R
import com.ixrenex.labible.util.commonStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

/** The Quiz tab in a plain host: date, level, coins, answer count and percent, and Start opening the game. */
@RunWith(AppTestRunner::class)
class QuizEntryFragmentTest {

    @Test fun theTabShowsTheStoredStateAndStartsTheGame() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, QuizEntryFragment()).commitNow()
        fun text(id: Int) = host.findViewById<TextView>(id).text.toString()
        val end = System.currentTimeMillis() + 10_000
        // the surpass rate is read from the store on IO, then counted up; its row shows 200 ms later
        while (text(R.id.ffPercent).isEmpty()) {
            check(System.currentTimeMillis() < end) { "the tab was not filled" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertTrue(text(R.id.ffPercent), text(R.id.ffPercent).matches(Regex("\\d+%")))
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.percentContainer).visibility)
        assertEquals("Level ${QuizFactory.level}", text(AppResources.id.tvLevel))
        assertEquals("${QuizFactory.coinCnt}", text(AppResources.id.tvCoin))
        assertEquals("${QuizFactory.answerCnt}", text(AppResources.id.quiz_answer_count))
        val month = host.resources.getStringArray(AppResources.array.month_name)[Calendar.getInstance().get(Calendar.MONTH)]
        assertTrue(text(AppResources.id.tvDate).endsWith(month))
        assertTrue(host.findViewById<TextView>(AppResources.id.tv_start).performClick())
        assertEquals(QuizGameActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    /** Past eight answers the rate rises a point for every five new answers, also when they come a few at a time. */
    @Test fun theRateRisesForEveryFiveAnswersThatComeAFewAtATime() = runBlocking {
        commonStore.put("sp_last_save_answer_cnt", 10)
        commonStore.put("sp_last_save_surpass_rate", 80)
        val tab = QuizEntryFragment()
        QuizFactory.answerQuizCnt = 12
        assertEquals(80, tab.calcPercent())
        QuizFactory.answerQuizCnt = 15
        assertEquals(81, tab.calcPercent())
    }
}
