/*
 * Turns the bundled pray and devotion assets into today's display data, and records or checks
 * prayer and devotion check-ins in PrayDatabase. To read content, parseData decodes an asset file,
 * parses it with Gson and lets matchedData pick today's entry. For check-ins, getPrayerDate gives
 * today's date string and isMorning chooses type 1 or 2 from the hour, and both feed PrayRecordDao
 * queries. All times use the device's default time zone.
 */
package com.ixrenex.labible.module.pray.repository

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixrenex.labible.BibleApplication
import com.ixrenex.labible.module.home.data.PrayUIData
import com.ixrenex.labible.module.pray.data.BaseData
import com.ixrenex.labible.module.pray.data.DevotionData
import com.ixrenex.labible.module.pray.data.DevotionUIData
import com.ixrenex.labible.module.pray.data.PrayData
import com.ixrenex.labible.module.pray.data.toPrayUIData
import com.ixrenex.labible.module.pray.data.toUIData
import com.ixrenex.labible.module.pray.db.PrayDatabase
import com.ixrenex.labible.module.pray.db.bean.PrayRecord
import com.ixrenex.labible.notifier.SetPrayNowTextLambda
import com.ixrenex.labible.util.CalendarUtils
import com.ixrenex.labible.util.FileUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * 祷告和灵修逻辑相关
 */
object PrayHelper {
    private const val prayFileName = "pray.txt"
    private const val devotionFileName = "devotion.txt"


    private fun isMorning(calendar: Calendar): Boolean {
        val hourOfDay = calendar[Calendar.HOUR_OF_DAY]
        // Hours 0 to 16 count as morning, so 16:59 is morning and 17:00 is evening, the same 17:00
        // split used by getCurrentPrayHintTimeInterval.
        return hourOfDay in 0..16
    }

    fun isMorning(): Boolean {
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        return isMorning(calendar)
    }


    fun getCurrentDevotionData(context: Context): DevotionData? {
        return parseData(context, devotionFileName)
    }


    fun getCurrentPrayData(context: Context): PrayData? {
        return parseData(context, prayFileName)
    }


    /**
     * Both return null when the asset cannot be parsed or has no entry for today's day.
     */
    fun getPrayUIData(): PrayUIData? =
        getCurrentPrayData(BibleApplication.app)?.toPrayUIData()

    fun getDevotionUIData(): DevotionUIData? =
        getCurrentDevotionData(BibleApplication.app)?.toUIData(BibleApplication.app)

    /**
     * Room runs suspend DAO methods off the main thread, so this can be called from any coroutine.
     */
    suspend fun insertPrayRecord(record: PrayRecord) =
        PrayDatabase.database.prayRecordDao().insert(record)

    /**
     * Sets the pray button text of a notification view again (SetPrayNowTextLambda).
     */
    suspend fun loadPrayTextAgain(view: View, onLoaded: () -> Unit = {}) {
        SetPrayNowTextLambda(view).invoke()
        onLoaded()
    }

    /**
     * 获取到当天 0：00-17：00(早祷告)，17：00-到第二天0：00（晚祷告）的时间区间
     */
    fun getCurrentPrayHintTimeInterval(): Pair<Long, Long> {
        // Builds today's 00:00 and 17:00 and the next day's 00:00, then returns the block holding
        // now with its end cut by 1 ms; at 09:30 it gives 00:00 to 16:59:59.999 today.
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        //初始化分秒
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        //早祷告区间
        calendar[Calendar.HOUR_OF_DAY] = 0
        val startTimeMorning = calendar.timeInMillis
        //晚上祷告
        calendar[Calendar.HOUR_OF_DAY] = 17
        val startTimeNight = calendar.timeInMillis
        // Adding a day before resetting the hour rolls over month and year ends, so 31 December
        // becomes 1 January.
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        calendar[Calendar.HOUR_OF_DAY] = 0
        val endTimeNight = calendar.timeInMillis

        val now = System.currentTimeMillis()
        return if (now in startTimeMorning..startTimeNight) {
            Pair(startTimeMorning, startTimeNight - 1)
        } else {
            Pair(startTimeNight, endTimeNight - 1)
        }
    }


    /**
     * 获取当前周灵修签到列表
     */
    suspend fun getDevotionDataOfThisWeek(): List<PrayRecord>? {
        // Type 3 is the devotion check-in; only rows whose date is in this week's date list are
        // returned.
        val prayDates = CalendarUtils.thisWeekDates
        return PrayDatabase.database
            .prayRecordDao()
            .query(arrayListOf(3), prayDates)
    }

    /**
     * 获取祷告记录的数量
     */
    suspend fun getPrayCount() =
        PrayDatabase.database.prayRecordDao().query(arrayListOf(1, 2)).size

    /**
     * 获取当前周祷告列表
     */
    suspend fun getPrayDataOfThisWeek(typeList: ArrayList<Int>? = null): List<PrayRecord>? {
        // A null typeList falls back to both morning and evening types, 1 and 2.
        val prayDates = CalendarUtils.thisWeekDates
        return PrayDatabase.database
            .prayRecordDao()
            .query(typeList ?: arrayListOf(1, 2), prayDates)
    }

    /**
     * 通过时间戳获取到祷告日期：
     * 20230826
     */
    fun getPrayerDate(prayTimestamp: Long): String {
        // The string depends on the default time zone and locale, so one timestamp can give
        // different dates on devices in different zones; isPrayNow and isDevotionNow compare
        // today's string with the stored pray_date.
        val prayerCalendar = Calendar.getInstance()
        prayerCalendar.setTimeInMillis(prayTimestamp)

        //将时分秒毫秒设置为0，便于判断是否是同一天
        prayerCalendar[Calendar.HOUR_OF_DAY] = 0
        prayerCalendar[Calendar.MINUTE] = 0
        prayerCalendar[Calendar.SECOND] = 0
        prayerCalendar[Calendar.MILLISECOND] = 0

        val format = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        val date = prayerCalendar.time
        return format.format(date)
    }

    /**
     * 当前是否已签到灵修
     */
    suspend fun isDevotionNow(): Boolean {
        // Any type 3 record dated today counts, whatever its time of day.
        val prayDate = getPrayerDate(System.currentTimeMillis())
        return PrayDatabase.database.prayRecordDao()
            .query(arrayListOf( 3), prayDate).isNotEmpty()
    }

    suspend fun isPrayNow(): Boolean {
        // Only the current half of the day is checked, so after 17:00 a morning record does not
        // make this true.
        val prayType = if (isMorning()) 1 else 2
        val prayDate = getPrayerDate(System.currentTimeMillis())
        return PrayDatabase.database.prayRecordDao()
            .query(arrayListOf(prayType), prayDate).isNotEmpty()
    }


    /**
     * 匹配当天日期的数据，优先取相同月份，否则取月份最接近的
     */
    fun <T : BaseData> matchedData(dataList: List<T>?): T? {
        // Keeps the entry whose day equals today's day of month and whose month is closest by
        // absolute difference, returning at once on an exact month match, while ties keep the
        // earlier entry. Months do not wrap: on 5 January, entries for 5 December and 5 March give
        // gaps 11 and 2, so March wins. Returns null if the list is null or empty or has no entry
        // for today's day.
        var matchedDate: T? = null

        if (dataList.isNullOrEmpty()) {
            return matchedDate
        } else {
            val calendar = Calendar.getInstance(TimeZone.getDefault())
            // Calendar.MONTH counts from 0, so adding 1 makes January 1.
            val currentMonth = calendar[Calendar.MONTH] + 1
            val currentDay = calendar[Calendar.DAY_OF_MONTH]

            /**
             * 遍历获取到匹配day对应的所有月份
             * 寻找月份最近的那个月，或者当前月份
             */
            dataList.forEach { data ->
                if (data.day == currentDay) {
                    if (matchedDate == null) {
                        matchedDate = data
                    } else {
                        val gap1 = Math.abs((matchedDate?.month ?: 0) - currentMonth)
                        val gap2 = Math.abs(data.month - currentMonth)
                        if (gap1 > gap2) {
                            matchedDate = data
                        }
                    }
                    //如果有相同的月份，就跳出循环
                    if (Math.abs(data.month - currentMonth) == 0) {
                        return matchedDate
                    }
                }
            }
        }
        return matchedDate
    }
}

/**
 * 从assets读取异或加密的数据文件，并匹配当天对应的数据
 */
private inline fun <reified T : BaseData> parseData(context: Context, fileName: String): T? {
    // Passes 60 to FileUtils with the file name; an empty result, a Gson failure or any other
    // exception all end in null.
    val devotionJsonText = FileUtils.readXORFileFromAssets(context, fileName, 60)
    if (!TextUtils.isEmpty(devotionJsonText)) {
        // T is reified, so the TypeToken carries the concrete element type and Gson builds
        // DevotionData or PrayData objects rather than generic maps.
        val dataListType = object : TypeToken<List<T?>?>() {}.type
        try {
            val dataList = Gson().fromJson<List<T>>(devotionJsonText, dataListType)
            return PrayHelper.matchedData(dataList)
        } catch (_: Exception) {

        }
    }
    return null
}
