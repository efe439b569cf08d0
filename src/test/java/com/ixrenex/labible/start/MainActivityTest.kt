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
import com.ixrenex.labible.quiz.QuizEntryFragment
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
        ReaderManager.init(RuntimeEnvironment.getApplication())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, main.getCurrentTabIndex())
        assertEquals(listOf(HomeFragment::class.java), shown(main))

        val bar = main.findViewById<ViewGroup>(R.id.main_bottom_navigation)
        val pages = listOf(HomeFragment::class.java, ReadFragment::class.java, QuizEntryFragment::class.java,
            MineFragment::class.java)
        for (i in listOf(1, 2, 3, 0)) {
            bar.getChildAt(i).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(i, main.getCurrentTabIndex())
            assertEquals(listOf(pages[i]), shown(main))
        }
    }

    @Test fun tabReadExtraOpensTheReadTab() {
        ReaderManager.init(RuntimeEnvironment.getApplication())
        ReaderThread.IO.submit {}.get()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, MainActivity::class.java).putExtra("tab", "read")
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val main = controller.get()
        assertEquals(1, main.getCurrentTabIndex())
        assertEquals(listOf(ReadFragment::class.java), shown(main))

        // Reached again while running (singleTask) from the directory, on another tab: the Read tab opens at the
        // chosen chapter (Genesis 3, page 2).
        main.findViewById<ViewGroup>(R.id.main_bottom_navigation).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ReaderManager.toReadPage(main, "01", 3, 1)
        controller.newIntent(shadowOf(app).nextStartedActivity)
        val pager = main.findViewById<ViewPager2>(R.id.read_chapter_list)
        repeat(200) { if (pager.currentItem != 2) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(1, main.getCurrentTabIndex())
        assertTrue(main.supportFragmentManager.findFragmentByTag("fragment_1")!!.isVisible)
        assertEquals(2, pager.currentItem)
    }
}
