/*
 * Decides whether a notification may appear, and shows it either as a floating overlay view or as
 * a system notification, throttled by a minimum gap and a per-day count. The limits work at two
 * levels: companion fields shared by every subclass hold the global last show time and today's
 * count, and instance fields hold the same pair for one notification item under store keys the
 * subclass provides. mainSwitch() checks the shared limits and enable() the item limits; show()
 * calls neither. After an event-sourced show, showEnd() updates both levels and writes them to
 * commonStore on an IO coroutine.
 */
package com.ixrenex.labible.notifier

import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import com.ixrenex.labible.BibleApplication
import com.ixrenex.labible.base.CloudConfigure
import com.ixrenex.labible.base.DataReporter
import com.ixrenex.labible.module.guide.view.OSDispatchActivity
import com.ixrenex.labible.notifier.floatwindow.FloatWindowGuideDialog
import com.ixrenex.labible.notifier.floatwindow.FloatWindowManager
import com.ixrenex.labible.notifier.guide.notification.NotificationGuideMainActivity
import com.ixrenex.labible.util.commonStore
import com.ixrenex.labible.util.logDebug
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Subclasses set the store keys in initKey(), post the system notification in showNotify(), and
 * may return an overlay view from floatView(); normalType and normalNotification travel in the
 * click intent.
 */
abstract class BaseNotification {

    companion object {
        const val TAG = "OSNotification"

        private const val NOTIFICATION_BASE_LAST_SHOW_TIME = "n_f_c_base_show_last_time"
        private const val NOTIFICATION_TOTAL_SHOW_COUNT = "n_f_c_total_show_count"

        /**
         * In-memory global state shared by all subclasses; 0 means nothing shown yet or the stored
         * value has not loaded.
         */
        internal var totalLastShowTime: Long = 0
        internal var totalTodayShowCount = 0

        /**
         * Loading is asynchronous, and the assignment runs on the main thread. The zero check
         * keeps a show recorded in memory before the load finishes from being overwritten by older
         * stored values.
         */
        init {
            // 加载所有消息的累计显示数据
            CoroutineScope(Dispatchers.IO).launch {
                val storedLastShowTime = commonStore.getLong(NOTIFICATION_BASE_LAST_SHOW_TIME, 0L)
                val storedShowCount = commonStore.getInt(NOTIFICATION_TOTAL_SHOW_COUNT, 0)
                withContext(Dispatchers.Main) {
                    if (0L == totalLastShowTime) {
                        totalLastShowTime = storedLastShowTime
                        totalTodayShowCount = storedShowCount
                    }
                }
            }
        }

        /**
         * 新用户安全期
         */
        private fun newUserSafeTime(): Boolean {
            val installTime = BibleApplication.getApp().packageManager.getPackageInfo(
                BibleApplication.getApp().packageName, 0
            ).firstInstallTime
            // The config is in minutes. For example, 30 gives 1,800,000 ms. The default 0 disables
            // the safe period.
            val newUserSafeGap = CloudConfigure.getInt("notification_new_user_safe", 0) * 60 * 1000
            val installGap = System.currentTimeMillis() - installTime
            logDebug({
                "mainSwitch(), installTime = $installTime, newUserSafeGap = $newUserSafeGap ms, now installGap = $installGap"
            }, { TAG })
            // A negative gap (clock behind the install time) or a zero config counts as outside
            // the safe period.
            if (installGap > 0 && newUserSafeGap > 0 && installGap < newUserSafeGap) {
                return true
            } else {
                return false
            }
        }

        /**
         * Checks run in order, and the first failing one returns false: foreground, remote switch,
         * safe period, global gap, daily cap, then display permission.
         */
        fun mainSwitch(): Boolean {
            // app已经再桌面，无需显示
            if (BibleApplication.getStartActivityCount() > 0) {
                logDebug({ "mainSwitch(), false, startActivityCount = ${BibleApplication.getStartActivityCount()}" },
                    { TAG }
                )
                return false
            }

            // 所有消息总开关
            if (CloudConfigure.getInt("notify_main_switch", 1) != 1) {
                logDebug({ "mainSwitch(), false, notification main switch is not enable" },
                    { TAG }
                )
                return false
            }

            // 安全期
            if (newUserSafeTime()) {
                logDebug({ "mainSwitch(), false, is in new user safe time" }, { TAG })
                return false
            }

            // With no recorded show, the gap, daily cap and permission checks are all skipped.
            if (0L == totalLastShowTime) {
                logDebug({ "mainSwitch(), true, totalLastShowTime = $totalLastShowTime" },
                    { TAG }
                )
                return true
            }

            val now = System.currentTimeMillis()
            // A last show time in the future (clock moved back) allows showing, instead of
            // blocking until the clock catches up.
            if (now < totalLastShowTime) {
                logDebug({
                    "mainSwitch(), true, totalLastShowTime = $totalLastShowTime, great then now(${now}), abnormal"
                }, { TAG })
                return true
            }

            // 当前所有消息间隔时间
            val notificationDiffTime = CloudConfigure
                .getInt("notification_diff_time", 10) * 60 * 1000
            logDebug({
                "mainSwitch(), global interval time cloud config \"notification_diff_time\" = $notificationDiffTime"
            }, { TAG })
            if (now - totalLastShowTime < notificationDiffTime) {
                logDebug({
                    "mainSwitch(), false, real global interval time ${now - totalLastShowTime} less then global cloud config"
                }, { TAG })
                return false
            }

            // 当前所有消息累计显示的次数
            val notificationDayCount = CloudConfigure
                .getInt("notification_day_count", 60)
            // A zero or negative cap blocks every notification.
            if (notificationDayCount <= 0) {
                logDebug({
                    "mainSwitch(), false, total show count cloud config is $notificationDayCount"
                }, { TAG })
                return false
            }
            // The cap only applies when the last show was today, so a count left over from an
            // earlier day is ignored here. With the default 60, the 60th show today blocks the
            // next one.
            if (DateUtils.isToday(totalLastShowTime)) {
                logDebug({
                    "mainSwitch(), total last show time is today, total today show count is $totalTodayShowCount, show count cloud config is $notificationDayCount"
                }, { TAG })
                if (totalTodayShowCount >= notificationDayCount) {
                    logDebug({
                        "mainSwitch(), false, total today show count $totalTodayShowCount >= $notificationDayCount"
                    }, { TAG })
                    return false
                }
            }

            val postNotificationEnabled = NotificationGuideMainActivity.isPostNotificationEnabled()
            val canShowFloat = FloatWindowGuideDialog.canShowFloat()
            // At least one display path, system notification or overlay, must be permitted.
            if (!postNotificationEnabled && !canShowFloat) {
                logDebug({
                    "mainSwitch(), false, notification and float window no permission"
                }, { TAG })
                return false
            }

            logDebug({
                "mainSwitch(), true"
            }, { TAG })

            return true
        }
    }

    /**
     * Per-item state, loaded by refreshDS(). 0 means this item has no recorded show.
     */
    var itemLastShowTime: Long = 0

    var itemTodayShowCount = 0

    var normalNotification: INormalNotification? = null

    /**
     * Store keys for the item state. They stay empty until a subclass's initKey() sets them.
     */
    var itemLastShowTimeSPKey = ""
    var itemTodayShowCountSPKey = ""

    var normalType: NormalType = NormalType.MORNING_PRAY

    /**
     * 每个item的显示间隔，单位：min
     */
    private var itemShowDiffTimeCLKey = "item_notify_diff_time"

    /**
     * 每个itemm一天显示的数量
     */
    private var itemShowCountCLKey = "item_notify_day_count"

    /**
     * The load runs on an IO coroutine, so the item fields keep their defaults until it finishes.
     * initKey() must run first so refreshDS() reads with the subclass keys.
     */
    init {
        CoroutineScope(Dispatchers.IO).launch {
            initKey()
            refreshDS()
        }
    }

    open fun initKey() {
    }

    open suspend fun refreshDS() {
        logDebug({ "" }, { TAG })
        itemLastShowTime = commonStore.getLong(itemLastShowTimeSPKey, 0)
        // A missing or earlier-day last show resets the count to 0, both in memory and in the
        // store, so the daily cap starts fresh.
        if (itemLastShowTime <= 0 || !DateUtils.isToday(itemLastShowTime)) {
            itemTodayShowCount = 0
            commonStore.put(itemTodayShowCountSPKey, 0)
        } else {
            itemTodayShowCount = commonStore.getInt(itemTodayShowCountSPKey, 0)
        }
    }

    /**
     * Writes the shared totals and this item's values together, so both levels persist after one
     * show.
     */
    open suspend fun save2DataStore() {
        commonStore.put(NOTIFICATION_TOTAL_SHOW_COUNT, totalTodayShowCount)
        commonStore.put(NOTIFICATION_BASE_LAST_SHOW_TIME, totalLastShowTime)
        commonStore.put(itemLastShowTimeSPKey, itemLastShowTime)
        commonStore.put(itemTodayShowCountSPKey, itemTodayShowCount)
    }

    fun simpleName(): String {
        return this.javaClass.simpleName
    }

    /**
     * Item-level counterpart of mainSwitch(), with the same order: no record, future time, gap,
     * then daily cap.
     */
    open fun enable(): Boolean {
        if (0L == itemLastShowTime) {
            logDebug({
                "${simpleName()}.enable(), true, itemLastShowTime = $itemLastShowTime"
            }, { TAG })
            return true
        }
        val now = System.currentTimeMillis()
        if (now < itemLastShowTime) {
            logDebug({
                "${simpleName()}.enable(), true, itemLastShowTime = $itemLastShowTime, great then now(${now}), abnormal"
            }, { TAG })
            return true
        }

        // notification item interval 间隔是否可以显示
        val notificationItemDiffTime = CloudConfigure
            .getInt(itemShowDiffTimeCLKey, 10) * 60 * 1000
        logDebug({
            "${simpleName()}.enable(), interval time cloud config \"$itemShowDiffTimeCLKey\" = $notificationItemDiffTime"
        }, { TAG })
        if (now - itemLastShowTime < notificationItemDiffTime) {
            logDebug({
                "${simpleName()}.enable(), false, real interval time = ${now - itemLastShowTime} less then cloud config"
            }, { TAG })
            return false
        }

        // 当前notification item显示的次数
        val notificationItemCount = CloudConfigure
            .getInt(itemShowCountCLKey, 30)
        // A zero or negative item cap blocks this item entirely.
        if (notificationItemCount <= 0) {
            logDebug({
                "${simpleName()}.enable(), false, item show count cloud config is $notificationItemCount"
            }, { TAG })
            return false
        }
        // As with the global cap, an item count from an earlier day does not block.
        if (DateUtils.isToday(itemLastShowTime)) {
            logDebug({
                "${simpleName()}.enable(), item last show time is today, itemTodayShowCount = $itemTodayShowCount, show count cloud config is $notificationItemCount"
            }, { TAG })
            if (itemTodayShowCount >= notificationItemCount) {
                logDebug({
                    "${simpleName()}.enable(), false, itemTodayShowCount = $itemTodayShowCount >= $notificationItemCount"
                }, { TAG })
                return false
            }
        }
        logDebug({
            "${simpleName()}.enable(), true"
        }, { TAG })
        return true
    }

    fun show(fromSource: String? = null, extraParams: Bundle? = null) {
        // A null source is reported as "event". The counting check below still tests the raw
        // fromSource.
        val from = fromSource ?: "event"
        logDebug({ "${simpleName()}.show($fromSource)" }, { TAG })
        val style: String
        // The overlay takes priority whenever floating windows are allowed; otherwise the subclass
        // posts a system notification.
        if (FloatWindowGuideDialog.canShowFloat()) {
            val floatView = this.floatView(extraParams)
            if (floatView != null) {
                val btnStr = extraParams?.getString("extra_btn_title")
                if (!btnStr.isNullOrEmpty()) {
                    // The button text is set in a main-thread coroutine because it touches the
                    // view.
                    MainScope().launch {
                        SetButtonTextLambda(floatView, btnStr)()
                    }
                }
                // A tap clears the overlay and opens OSDispatchActivity with the type payload, the
                // source and the "overlay" style. FLAG_ACTIVITY_NEW_TASK lets the start work from
                // a non-Activity context.
                floatView.setOnClickListener {
                    FloatWindowManager.clear()
                    val context = it.context
                    val intent =
                        Intent(it.context, OSDispatchActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra(
                        "jump_type",
                        BibleNormalNotificationData(normalType, normalNotification)
                    )
                    intent.putExtra("jump_from", from)
                    intent.putExtra("jump_style", "overlay")
                    // Bundle.getBoolean returns false for an absent key, so a Bundle without these
                    // flags still passes false explicitly.
                    extraParams?.let {
                        intent.putExtra(
                            "extra_no_splash_ad",
                            it.getBoolean("extra_no_splash_ad")
                        )
                    }
                    extraParams?.let {
                        intent.putExtra(
                            "extra_expand_float_view",
                            it.getBoolean("extra_expand_float_view")
                        )
                    }
                    context.startActivity(intent)
                }
            }
            FloatWindowManager.show(floatView)
            style = "overlay"
            DataReporter.report(
                "s_view_show",
                Bundle().apply {
                    putString("source", from)
                    putString("style", style)
                    putString("type", getNormalTypeName(this@BaseNotification.normalType))
                }
            )
        } else {
            showNotify(from)
            style = "notification"
            DataReporter.report(
                "s_view_show",
                Bundle().apply {
                    putString("source", from)
                    putString("style", style)
                    putString("type", getNormalTypeName(this@BaseNotification.normalType))
                }
            )
        }
        // Only event-sourced shows (null, empty or "event") update badges, counts and times. Shows
        // from other sources display without affecting the limits.
        if ("event" == fromSource || null == fromSource || fromSource.isEmpty()) {
            notifyBadge.showBadges()
            showEnd()
        }
    }

    abstract fun showNotify(fromSrc: String)

    open fun floatView(extraParams: Bundle? = null): View? {
        return null
    }

    /**
     * Badge helper, updated only on event-sourced shows.
     */
    private val notifyBadge = NotifyBadge();

    /**
     * For the item and the total separately, a last show on an earlier day resets the count to 1.
     * Otherwise the count goes up by one. Example: last total show today with count 4 gives 5;
     * last show yesterday gives 1.
     */
    private fun showEnd() {
        // A zero last show time takes the increment branch, adding to whatever count is in memory.
        if (itemLastShowTime != 0L && !DateUtils.isToday(itemLastShowTime)) {
            logDebug({
                "${simpleName()}.showEnd(), itemLastShowTime($itemLastShowTime) is not today, itemTodayShowCount reset to 1"
            }, { TAG })
            itemTodayShowCount = 1
        } else {
            ++itemTodayShowCount
            logDebug({
                "${simpleName()}.showEnd(), itemLastShowTime($itemLastShowTime) is today, itemTodayShowCount to $itemTodayShowCount"
            }, { TAG })
        }
        if (totalLastShowTime != 0L && !DateUtils.isToday(totalLastShowTime)) {
            totalTodayShowCount = 1
            logDebug({
                "${simpleName()}.showEnd(), totalLastShowTime($totalLastShowTime) is not today, totalTodayShowCount reset to 1"
            }, { TAG })
        } else {
            ++totalTodayShowCount
            logDebug({
                "${simpleName()}.showEnd(), totalLastShowTime($totalLastShowTime) is today, totalTodayShowCount to $totalTodayShowCount"
            }, { TAG })
        }
        // The item and the global level get the same timestamp, so the next mainSwitch() and
        // enable() measure their gaps from this show.
        itemLastShowTime = System.currentTimeMillis()
        totalLastShowTime = itemLastShowTime
        // Persisting is fire-and-forget on IO, while the in-memory values are already updated for
        // immediate checks.
        CoroutineScope(Dispatchers.IO).launch {
            save2DataStore()
        }
    }
}
