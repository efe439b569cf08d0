/*
 * Shows the app's own notifications in response to system broadcasts. A receiver registered at
 * runtime listens for screen on, screen off and system-dialog close, ignores bursts closer than
 * one second, then shows the next enabled notification in a fixed rotation. When the dialog-close
 * broadcast arrives while activities are started, it also launches showExpandFloatScene. That
 * method picks a notification from the current activity and cloud flag bits, and rate-limits each
 * choice with timestamps in commonStore. The rotation position lives in lastShowIndex, which is
 * loaded and saved on IO coroutines.
 */
package com.ixrenex.labible.notifier

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.SystemClock
import android.text.format.DateUtils
import androidx.core.content.ContextCompat
import com.ixrenex.labible.BibleApplication
import com.ixrenex.labible.R
import com.ixrenex.labible.base.CloudConfigure
import com.ixrenex.labible.module.main.MainActivity
import com.ixrenex.labible.module.pray.DevotionActivity
import com.ixrenex.labible.module.pray.PrayActivity
import com.ixrenex.labible.module.pray.repository.PrayHelper
import com.ixrenex.labible.notifier.floatwindow.FloatWindowGuideDialog
import com.ixrenex.labible.quiz.QuizGameActivity
import com.ixrenex.labible.util.commonStore
import com.ixrenex.labible.util.isVPN
import com.ixrenex.labible.util.logDebug
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object NotificationFactory {
    /**
     * Holds the rotation position to resume from, written after every notification that
     * showByOrder actually shows.
     */
    private const val KEY_LAST_PRIORITY = "ds_notifi_priority_last_index"

    /**
     * Reads the stored round-robin position off the main thread, so a showByOrder call that comes
     * before this read finishes uses whatever lastShowIndex holds at that moment.
     */
    // Declared before init, so its initialiser cannot overwrite a value the load below has set.
    private var lastShowIndex = 0

    init {
        CoroutineScope(Dispatchers.IO).launch {
            lastShowIndex = commonStore.getInt(KEY_LAST_PRIORITY, 0)
        }
    }

    //notifies 的下标
    private val priority: Array<Int> = arrayOf(
        0,//QuizNotification
        1,//DayNotification
        2,//NightNotification
        0,//QuizNotification
        3,//DevotionNotification
        0,//QuizNotification
        4,//BibleReadingNotification
    )

    /**
     * Kept as named instances so showExpandFloatScene shows through the same objects the rotation
     * uses.
     */
    private val QuizNotification = QuizNotification()
    private val DayNotification = DayNotification()
    private val NightNotification = NightNotification()
    private val DevotionNotification = DevotionNotification()
    private val BibleReadingNotification = BibleReadingNotification()

    /**
     * Values in priority index into this array, so its order must stay in step with them; for
     * example, priority value 3 selects DevotionNotification.
     */
    private val notifies: Array<BaseNotification> = arrayOf(
        QuizNotification,//QuizNotification
        DayNotification,//DayNotification
        NightNotification,//NightNotification
        DevotionNotification,//DevotionNotification
        BibleReadingNotification,//BibleReadingNotification
    )

    private val receiver = NotificationFactoryReceiver()

    /**
     * Must run before any broadcast can reach showByOrder.
     */
    fun registerBroadReceiver() {
        register()
    }

    private fun register() {
        logDebug({ "NotificationFactory registerReceiver" }, { "OSNotification" })
        // Screen on and screen off are only delivered to receivers registered at runtime like this
        // one, not to manifest-declared ones.
        ContextCompat.registerReceiver(BibleApplication.app, receiver, IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        }, ContextCompat.RECEIVER_EXPORTED)
    }

    /**
     * Android throws if the receiver is not currently registered, so this must only follow a
     * successful register.
     */
    fun unregister() {
        BibleApplication.app.unregisterReceiver(receiver)
    }

    /**
     * Stores wall-clock time; the read side only asks whether that time falls today.
     */
    private suspend fun setShowExpandQuizFloatSceneToday() {
        commonStore.put(
            "expand_other_quiz_float_show_time_ms",
            System.currentTimeMillis(),
        )
    }

    suspend fun hasShowExpandQuizFloatSceneToday(): Boolean {
        val lastShowTimeMs: Long =
            commonStore.getLong("expand_other_quiz_float_show_time_ms", 0)
        // With the default of 0 the stamp is never today, so a quiz float that has never been
        // shown counts as not shown today.
        return DateUtils.isToday(lastShowTimeMs)
    }

    /**
     * elapsedRealtime stamp of the last accepted broadcast; 0 means none yet, so the first
     * broadcast always passes the throttle.
     */
    private var lastTrigTime = 0L

    suspend fun showExpandFloatScene() {
        // The four low bits enable, in order, the prayer, devotion, quiz and other-page cases; the
        // default 15 sets all four.
        val flag = CloudConfigure.getInt("show_expand_float_scene_flag", 15)
        if ((flag and 0x0f) == 0) {
            logDebug(
                { "showExpandFloatScene(), show_expand_float_scene_flag is $flag, abort" },
                { "OSNotification" })
            return//开关为关闭状态，退出
        }
        logDebug({ "showExpandFloatScene(), show_expand_float_scene_flag is $flag, " }, { "OSNotification" })

        val now = System.currentTimeMillis()
        val act = BibleApplication.currActivity()
        //祷告页面，且当前页面允许被覆盖:0x0001
        val target = if (act is PrayActivity && (flag and 0x0001) != 0) {
            //检查展示间隔
            commonStore.getLong("expand_prayer_float_show_time_ms", 0).let { lastShowTime ->
                val interval = CloudConfigure.getInt(
                    "expand_prayer_float_show_interval",
                    150
                ) * 1000L
                // Aborts only when a real past stamp is within the interval. A stamp of 0 or one
                // ahead of now lets the float show. For example, with last = 1,000,000, now =
                // 1,100,000 and the default interval of 150,000 ms, 100,000 < 150,000, so it
                // returns.
                if (1 <= lastShowTime && lastShowTime < now && now - lastShowTime < interval) {
                    logDebug({
                        "showExpandFloatScene(), currActivity is $act, target is prayer, cloud config interval is " +
                                "$interval ms, real interval is $now - $lastShowTime = ${now - lastShowTime}, abort"
                    }, { "OSNotification" })
                    return
                } else {
                    10
                }
            }
        } else if (act is DevotionActivity && (flag and 0x0002) != 0) {
            //默想页面，且当前页面允许被覆盖: 0x0002
            commonStore.getLong("expand_devotion_float_show_time_ms", 0).let { lastShowTime ->
                val interval = CloudConfigure.getInt(
                    "expand_devotion_float_show_interval",
                    150
                ) * 1000L
                if (1 <= lastShowTime && lastShowTime < now && now - lastShowTime < interval) {
                    logDebug({
                        "showExpandFloatScene(), currActivity is $act, target is devotion, cloud config interval is " +
                                "$interval ms, real interval is $now - $lastShowTime = ${now - lastShowTime}, abort"
                    }, { "OSNotification" })
                    return
                } else {
                    20
                }
            }
        } else if ((act is QuizGameActivity || (act is MainActivity && 2 == act.currentTabIndex))
            && (flag and 0x0004) != 0
        ) {
            //测验页面，且当前页面允许被覆盖: 0x0004
            commonStore.getLong("expand_quiz_float_show_time_ms", 0).let { lastShowTime ->
                val interval = CloudConfigure.getInt(
                    "expand_quiz_float_show_interval",
                    150
                ) * 1000L
                if (1 <= lastShowTime && lastShowTime < now && now - lastShowTime < interval) {
                    logDebug({
                        "showExpandFloatScene(), currActivity is $act, target is quiz, cloud config interval is " +
                                "$interval ms, real interval is $now - $lastShowTime = ${now - lastShowTime}, abort"
                    }, { "OSNotification" })
                    return
                } else {
                    30
                }
            }
        } else if ((flag and 0x0008) != 0) {//其它页面
            commonStore.getLong("expand_other_float_show_time_ms", 0).let { lastShowTime ->
                val interval = CloudConfigure.getInt(
                    "expand_other_float_show_interval",
                    150
                ) * 1000L
                // Other pages share one timestamp key, so any of 11, 21, 31 or 40 blocks all four
                // for the interval.
                val needInterval = 1 <= lastShowTime && lastShowTime < now && now - lastShowTime < interval
                if (needInterval) {//在时间间隔内
                    logDebug({
                        "showExpandFloatScene(), currActivity is $act, target is other, cloud config interval is " +
                                "$interval ms, real interval is $now - $lastShowTime = ${now - lastShowTime}, abort"
                    }, { "OSNotification" })
                    return
                } else if (!PrayHelper.isPrayNow()) {
                    //祷告开始时间
                    11
                } else if (!hasShowExpandQuizFloatSceneToday()) {
                    //展示测验浮窗
                    31
                } else if (!PrayHelper.isDevotionNow()) {
                    //提醒默想
                    21
                } else {//今日阅读
                    40
                }
            }
        } else {    //未走遍任何目标
            -1
        }
        // Every branch that does not return yields a positive code, so only the -1 case stops
        // here.
        if (target <= 0) {
            logDebug({ "showExpandFloatScene(), miss all type, abort" }, { "OSNotification" })
            return
        }
        logDebug({ "showExpandFloatScene(), target type is $target" }, { "OSNotification" })
        // The tens digit selects the notification. A units digit of 0 marks the page-specific case
        // and writes that page's key, and 1 marks the other-page case and writes the shared key.
        // Stamps are written after show, so intervals count from the display.
        when (target) {
            //祷告提醒
            10, 11 -> {
                val extras = if (10 == target) {
                    Bundle().apply {
                        putString("extra_btn_title", BibleApplication.app.getString(R.string.str_continue))
                        putBoolean("extra_no_splash_ad", true)
                        putBoolean("extra_expand_float_view", true)
                    }
                } else null
                // Chooses the day or night prayer notification by PrayHelper.isMorning.
                if (PrayHelper.isMorning()) {
                    DayNotification.show("expand", extras)
                } else {
                    NightNotification.show("expand", extras)
                }
                (if (10 == target) "expand_prayer_float_show_time_ms" else "expand_other_float_show_time_ms")
                    .let {
                        commonStore.put(it, System.currentTimeMillis())
                    }
            }
            //默想提醒
            20, 21 -> {
                DevotionNotification.show("expand")
                (if (20 == target) "expand_devotion_float_show_time_ms" else "expand_other_float_show_time_ms")
                    .let {
                        commonStore.put(it, System.currentTimeMillis())
                    }
            }
            //测验提醒
            30, 31 -> {
                //30:不显示开屏广告
                QuizNotification.show("expand", if (30 == target) {
                    Bundle().apply {
                        putBoolean("extra_no_splash_ad", true)
                        putBoolean("extra_no_auto_answer", true)
                    }
                } else null)
                (if (30 == target) "expand_quiz_float_show_time_ms" else "expand_other_float_show_time_ms")
                    .let {
                        commonStore.put(it, System.currentTimeMillis())
                    }
                // Only the other-page quiz float marks today, so later other-page calls on the
                // same day skip 31 and fall through to 21 or 40.
                if (31 == target) {
                    setShowExpandQuizFloatSceneToday()
                }
            }
            //圣经阅读
            40 -> {
                // A fresh instance is created each time, unlike the five kept in notifies.
                TodayReadingNotification().show("expand")
                "expand_other_float_show_time_ms".let {
                    commonStore.put(it, System.currentTimeMillis())
                }
            }
        }
    }

    private class NotificationFactoryReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            logDebug({ "NotificationFactory onReceive intent = ${intent?.action}" }, { "OSNotification" })
            //1s中抑制
            val now = SystemClock.elapsedRealtime()
            // Uses elapsedRealtime so wall-clock changes cannot break the one-second throttle.
            if (lastTrigTime > 0 && now - lastTrigTime < 1000) {
                logDebug({ "NotificationFactory onReceive, too closed, ignore..." }, { "OSNotification" })
                return
            }
            lastTrigTime = now
            if (BibleApplication.startActivityCount > 0) {
                if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS == intent?.action//点击了按下home键
                    && FloatWindowGuideDialog.canShowFloat()
                    && !BibleApplication.app.isVPN()
                ) {
                    // The float coroutine is launched and not awaited, so the rotation below still
                    // runs on this same broadcast.
                    MainScope().launch {
                        showExpandFloatScene()
                    }
                }
            }
            // The rotation is skipped when the main switch is off, while the float path above does
            // not check it.
            if (!BaseNotification.mainSwitch()) return
            showByOrder()
        }
    }

    /**
     * Walks priority cyclically from lastShowIndex and shows the first enabled entry. If none is
     * enabled, it stops after one full lap with nothing shown and the position unchanged. For
     * example, with lastShowIndex = 6 and BibleReadingNotification disabled, index wraps to 0,
     * QuizNotification shows, and 1 is saved.
     */
    fun showByOrder() {
        var index = lastShowIndex
        do {
            logDebug({
                "NotificationFactory showByOrder lastShowIndex = $index notifies index = ${priority.getOrNull(index)}"
            }, { "OSNotification" })
            val enIndex = priority.getOrNull(index)
            notifies.getOrNull(enIndex ?: -1).let {
                if (it != null && it.enable()) {
                    it.show()
                    // Saves the slot after the one shown, so the next call starts there; Quiz
                    // fills three of the seven slots.
                    lastShowIndex = (index + 1) % priority.size
                    CoroutineScope(Dispatchers.IO).launch {
                        commonStore.put(KEY_LAST_PRIORITY, lastShowIndex)
                    }
                    return
                } else {
                    index = (index + 1) % priority.size
                }
            }
        } while (index != lastShowIndex)
    }
}
