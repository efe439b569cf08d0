/*
 * Install-age and date-display helpers. Install age is read from the package's firstInstallTime,
 * and the two install helpers turn any failure into 0 or false.
 */
package com.ixrenex.labible.util

import android.content.Context
import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun hoursAfterInstall(context: Context): Int {
    return runCatching {
        val now = System.currentTimeMillis()
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val installTime = packageInfo.firstInstallTime
        // Integer division floors the result, so 5,400,000 ms (1.5 h) gives 1. A device clock set
        // before the install time gives 0.
        if (now > installTime) {
            ((now - installTime) / 3600_000).toInt()
        } else {
            0
        }
    }.getOrDefault(0)
}

fun formatEnglishDate(timestamp: Long): String {
    if (timestamp <= 0) {
        return ""
    }
    val date = Date(timestamp)
    val english = Locale.ENGLISH
    // Gives the English month abbreviation, a two-digit day, a dot and the full year, then
    // uppercases it. A year pattern of other than two letters prints the year in full.
    val simpleDateFormat = SimpleDateFormat("MMM dd.yyy", english)
    return simpleDateFormat.format(date).uppercase(english)
}

fun is2rdDayFromInstall(context: Context): Boolean {
    return runCatching {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val tomorrow = Calendar.getInstance()
        tomorrow.timeInMillis = packageInfo.firstInstallTime
        // True only when install time plus one calendar day falls on today. That means the day
        // after install, not 24 hours later.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1)
        DateUtils.isToday(tomorrow.timeInMillis)
    }.getOrDefault(false)
}

object DateUtils {

    /**
     * 0 for the morning part of the day (00:00 to 16:59, the split PrayHelper.isMorning uses), 1
     * from 17:00 on.
     */
    fun getPartOfDaySepTime(): Int =
        if (Calendar.getInstance()[Calendar.HOUR_OF_DAY] in 0..16) 0 else 1
}
