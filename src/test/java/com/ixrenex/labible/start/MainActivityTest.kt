/*
 * Checks how MainActivity picks and switches its tab pages. It opens on Home, and a click on each
 * bottom-bar child shows that tab's single page. A "tab"="read" extra selects the Read tab, and a
 * later intent from ReaderManager.toReadPage moves the Read tab's chapter pager. A "jump_type"
 * extra either starts the notification's screen or selects a tab. Each test calls
 * ReaderManager.init before building the activity and idles the main looper after every step so
 * fragment transactions and posted work run.
 */
package com.ixrenex.labible.start

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.ixrenex.labible.AppTestRunner
import com.ixrenex.labible.R
import com.ixrenex.labible.module.home.view.HomeFragment
import com.ixrenex.labible.module.main.MainActivity
import com.ixrenex.labible.module.mine.view.MineFragment
import com.ixrenex.labible.module.read.model.ReaderManager
import com.ixrenex.labible.module.read.model.ReaderThread
import androidx.viewpager2.widget.ViewPager2
import com.ixrenex.labible.module.read.view.ReadFragment
import com.ixrenex.labible.module.pray.DevotionActivity
import com.ixrenex.labible.module.pray.PrayActivity
import com.ixrenex.labible.notifier.BibleNormalNotificationData
import com.ixrenex.labible.notifier.BibleNotificationBean
import com.ixrenex.labible.notifier.NormalType
import com.ixrenex.labible.notifier.NotificationType
import com.ixrenex.labible.notifier.QuizNotification
import com.ixrenex.labible.notifier.StickPrayData
import com.ixrenex.labible.quiz.QuizEntryFragment
import com.ixrenex.labible.quiz.QuizGameActivity
import com.ixrenex.labible.quiz.QuizItem
import java.io.Serializable
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class MainActivityTest {

    /** The one tab page shown in the container. */
    private fun shown(main: MainActivity) =
        main.supportFragmentManager.fragments.filter { it.isVisible }.map { it::class.java }

    @Test fun opensOnHomeAndEachBottomTabShowsItsPage() {
        // Runs before the activity is built, because the Read page uses ReaderManager.
        ReaderManager.init(RuntimeEnvironment.getApplication())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, main.getCurrentTabIndex())
        assertEquals(listOf(HomeFragment::class.java), shown(main))

        // The test takes the bar's child at index i to be tab i, matching the pages list below.
        val bar = main.findViewById<ViewGroup>(R.id.main_bottom_navigation)
        val pages = listOf(HomeFragment::class.java, ReadFragment::class.java, QuizEntryFragment::class.java,
            MineFragment::class.java)
        // The order 1, 2, 3, 0 visits every tab and ends back on Home, so leaving Home and
        // returning to it are both checked.
        for (i in listOf(1, 2, 3, 0)) {
            bar.getChildAt(i).performClick()
            // Idling lets the fragment transaction of the click commit before the checks.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(i, main.getCurrentTabIndex())
            assertEquals(listOf(pages[i]), shown(main))
        }
    }

    @Test fun tabReadExtraOpensTheReadTab() {
        ReaderManager.init(RuntimeEnvironment.getApplication())
        // Blocks until an empty task submitted to ReaderThread.IO has run, giving work that init
        // put on that executor its turn before the activity starts.
        ReaderThread.IO.submit {}.get()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, MainActivity::class.java).putExtra("tab", "read")
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val main = controller.get()
        // Index 1 is the Read tab, as in the pages list of the first test.
        assertEquals(1, main.getCurrentTabIndex())
        assertEquals(listOf(ReadFragment::class.java), shown(main))

        // Reached again while running (singleTask) from the directory, on another tab: the Read tab opens at the
        // chosen chapter (Genesis 3, page 2).
        main.findViewById<ViewGroup>(R.id.main_bottom_navigation).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // toReadPage reaches the Read tab by starting an activity, not by switching tabs directly.
        ReaderManager.toReadPage(main, "01", 3, 1)
        // The intent toReadPage started is handed to the running activity as a new intent, as a
        // singleTask relaunch would deliver it.
        controller.newIntent(shadowOf(app).nextStartedActivity)
        val pager = main.findViewById<ViewPager2>(R.id.read_chapter_list)
        // Up to 200 rounds of idling plus a 20 ms sleep while the pager is not yet on item 2,
        // allowing for loading that runs off the main thread; rounds after that do nothing.
        repeat(200) { if (pager.currentItem != 2) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(1, main.getCurrentTabIndex())
        // The Read tab's fragment is looked up by the tag "fragment_1", its tab index.
        assertTrue(main.supportFragmentManager.findFragmentByTag("fragment_1")!!.isVisible)
        assertEquals(2, pager.currentItem)
    }

    /** A notification's jump_type opens its screen: the quiz answered, the prayer, the devotion, the Bible tab. */
    @Test fun jumpTypeOpensTheNotificationsScreen() {
        ReaderManager.init(RuntimeEnvironment.getApplication())
        ReaderThread.IO.submit {}.get()
        val app = RuntimeEnvironment.getApplication()
        // Builds a fresh MainActivity for each case with the Serializable under "jump_type", so no
        // case depends on the state left by another.
        fun open(jump: Serializable): MainActivity {
            val main = Robolectric.buildActivity(MainActivity::class.java,
                Intent(app, MainActivity::class.java).putExtra("jump_type", jump)).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            return main
        }
        // Null when nothing was started, so a missing start fails the equality check rather than
        // throwing.
        fun next() = shadowOf(app).nextStartedActivity?.component?.className

        val quiz = QuizItem(7, 1, "Q?", "Yes", "Gen 1:1", "[\"Yes\",\"No\"]", 1, 0, null)
        // The second argument of QuizNotifyBean, 1, comes back as the game's answer index extra.
        open(BibleNormalNotificationData(NormalType.QUIZ, QuizNotification.QuizNotifyBean(quiz, 1, 2)))
        val game = shadowOf(app).nextStartedActivity
        assertEquals(QuizGameActivity::class.java.name, game.component?.className)
        assertEquals(quiz, game.getSerializableExtra(QuizGameActivity.QUIZ_NC_BEAN))
        // The default of -1 makes a missing extra fail the check instead of matching.
        assertEquals(1, game.getIntExtra(QuizGameActivity.QUIZ_NC_ANSWER_INDEX, -1))
        // a quiz notification without a question opens the Quiz tab
        assertEquals(2, open(BibleNormalNotificationData<QuizNotification.QuizNotifyBean>(NormalType.QUIZ, null)).getCurrentTabIndex())

        // The type argument is spelled out only because the payload is null and gives nothing to
        // infer it from.
        open(BibleNormalNotificationData<QuizNotification.QuizNotifyBean>(NormalType.MORNING_PRAY, null))
        assertEquals(PrayActivity::class.java.name, next())
        // A BibleNotificationBean of type PRAY leads to PrayActivity too, so both notification
        // shapes reach the same screen.
        open(BibleNotificationBean(NotificationType.PRAY, StickPrayData(0L, 0L, true)))
        assertEquals(PrayActivity::class.java.name, next())
        open(BibleNormalNotificationData<QuizNotification.QuizNotifyBean>(NormalType.DEVOTION, null))
        assertEquals(DevotionActivity::class.java.name, next())

        // reading: the Bible tab, once the tab pages exist (a second later on a cold start)
        val main = open(BibleNormalNotificationData<QuizNotification.QuizNotifyBean>(NormalType.BIBLE_READING, null))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, main.getCurrentTabIndex())
        assertEquals(listOf(ReadFragment::class.java), shown(main))
    }
}
