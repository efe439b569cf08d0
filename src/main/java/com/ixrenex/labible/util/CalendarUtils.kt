/*
 * Day-of-week helpers on the device's default calendar and time zone, with weeks taken to start on
 * Sunday. getDayOfWeek returns Calendar's values, from 1 for Sunday to 7 for Saturday.
 */
package com.ixrenex.labible.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object CalendarUtils {

    fun getDayOfWeek(): Int {
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.SUNDAY
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        return dayOfWeek
    }

    val dayOfWeek: Int
        @JvmName("dayOfWeek") get() = getDayOfWeek()

    val thisWeekDates: List<String> get() {
        val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())

        // 创建Calendar实例
        val calendar = Calendar.getInstance()

        // 设置Calendar为周日
        calendar.firstDayOfWeek = Calendar.SUNDAY // 设置一周的开始为周日
        // Moves to the Sunday of the current week and keeps the time of day, so the loop yields
        // Sunday through Saturday as yyyyMMdd strings. Adding one day at a time rolls over month
        // and year ends.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)

        val dates = mutableListOf<String>()

        for (i in 0 until 7) {
            val formattedDate = sdf.format(calendar.time)
            dates.add(formattedDate)
            calendar.add(Calendar.DAY_OF_WEEK, 1) // 增加一天
        }
        return dates
    }
}
