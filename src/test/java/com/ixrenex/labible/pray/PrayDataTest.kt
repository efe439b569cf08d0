/*
 * Exercises PrayHelper's data layer against the app's assets and database. One test reads today's
 * prayer and devotion content. The other inserts a prayer and a devotion record and checks which
 * counter and which weekly list take each. The prayer count is compared with a value read before
 * the insert, so records left by other tests do not matter.
 */
package com.ixrenex.labible.pray

import com.ixrenex.labible.AppTestRunner
import com.ixrenex.labible.module.pray.db.bean.PrayRecord
import com.ixrenex.labible.module.pray.repository.PrayHelper
import com.ixrenex.labible.util.CalendarUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class PrayDataTest {
    /** The XOR assets parse and hold an entry for today, and the devotion avatar names are drawables. */
    @Test fun todaysPrayerAndDevotionComeFromTheAssets() {
        val pray = PrayHelper.getPrayUIData()!!
        assertTrue(pray.content.isNotBlank() && pray.index.isNotBlank())
        assertEquals(PrayHelper.isMorning(), pray.isMorning)
        val devotion = PrayHelper.getDevotionUIData()!!
        assertTrue(devotion.content.isNotBlank())
        assertNotEquals(0, devotion.authorAvatarResId)
        assertNotEquals(0, devotion.authorAvatarBlurBgResId)
    }

    /** Devotions (type 3) count in the week list of devotions but not in the prayer count. */
    @Test fun prayCountTakesPrayersOnlyAndTheWeekTakesToday() = runBlocking {
        // Builds a record stamped now, with its date and weekday derived from the same helpers the
        // app uses.
        fun record(type: Int) = PrayRecord().apply {
            prayTimestamp = System.currentTimeMillis()
            prayType = type
            prayDate = PrayHelper.getPrayerDate(prayTimestamp)
            dayOfWeek = CalendarUtils.getDayOfWeek()
        }
        val before = PrayHelper.getPrayCount()
        // Type 1 or 2 is chosen to match the current part of the day, and isPrayNow is then
        // expected to report a prayer for it.
        PrayHelper.insertPrayRecord(record(if (PrayHelper.isMorning()) 1 else 2))
        PrayHelper.insertPrayRecord(record(3))
        assertEquals(before + 1, PrayHelper.getPrayCount())
        assertTrue(PrayHelper.isPrayNow())
        assertTrue(CalendarUtils.getDayOfWeek() in PrayHelper.getDevotionDataOfThisWeek()!!.map { it.dayOfWeek })
    }
}
