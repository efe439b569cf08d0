/*
 * Keeps an ongoing foreground notification built from custom RemoteViews. It shows usage minutes,
 * amen count and a pray dot, and its tap areas open MainActivity for pray, read or home.
 * startService starts the service, and onCreate creates the channel and posts a zeroed START
 * notification as the foreground notification. The companion updateNotification sends an
 * ACTION_REFRESH intent carrying a bean. onStartCommand posts that bean at once, then restarts a
 * Timer that launches StickPrayRefresher on mScope every 15 seconds, and onDestroy cancels both
 * the timer and the scope.
 */
package com.ixrenex.labible.notifier

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import com.ixrenex.labible.BibleApplication
import com.ixrenex.labible.R
import com.ixrenex.labible.module.main.MainActivity
import com.ixrenex.labible.util.logDebug
import com.ixrenex.labible.util.logError
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

//显示用户在app的时长、祷告数等信息，在通知栏中显示
class StickNotificationService : Service() {
    /**
     * Replaced on each getNotification call; on Android 12 and up it is the expanded view, and
     * below that it is the only custom view.
     */
    private lateinit var remoteViews: RemoteViews

    //通知id
    private val notificationId = 100001

    //消息管理器
    private val nManager: NotificationManager by lazy {
        BibleApplication.app.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    //获取通知栏
    private fun getNotification(data: BibleNotificationBean<StickPrayData>): Notification {
        remoteViews = RemoteViews(
            this.packageName,
            R.layout.layout_stick_notification
        )
        //12以后的布局
        val remoteViews12 = RemoteViews(
            this.packageName,
            R.layout.layout_stick_notification_after_12
        )
        //绑定事件
        setUpPendingIntent(remoteViews, data)
        // Both layouts get the same texts and click targets, so whichever view the system shows
        // behaves alike.
        setUpPendingIntent(remoteViews12, data)
        val mBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(false)
            .setOngoing(true)
            .setVibrate(null)
            .setSound(null)
            .setGroupSummary(false)
            .setGroup(channelId)
        // On Android 12 (S) and up the collapsed view uses the after_12 layout and the original
        // layout becomes the expanded view; older versions show only the original layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mBuilder.setCustomBigContentView(remoteViews)
            mBuilder.setCustomContentView(remoteViews12)
            //12及以上，声明立即显示
            mBuilder.setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE)
        } else {
            mBuilder.setCustomContentView(remoteViews)
        }
        return mBuilder.build()
    }

    /**
     * Fills the given layout through the ids tvMinutes, tvTimes, vDot, llPray, llRead and
     * llContainer; for example, usageTime 12 becomes "12" followed by the mine_mins string.
     */
    private fun setUpPendingIntent(
        remoteViews: RemoteViews,
        data: BibleNotificationBean<StickPrayData>
    ) {
        //祷告区域
        remoteViews.setTextViewText(R.id.tvMinutes, "${data.data.usageTime}${getString(R.string.mine_mins)}")
        remoteViews.setTextViewText(R.id.tvTimes, "${data.data.amenTimes}${getString(R.string.mine_times)}")
        // INVISIBLE rather than GONE keeps the dot's space, so the row does not shift when the dot
        // toggles.
        remoteViews.setViewVisibility(R.id.vDot,if(data.data.needPrayDot) View.VISIBLE else View.INVISIBLE)
        remoteViews.setOnClickPendingIntent(
            R.id.llPray,
            getPendingActivity(data, NotificationType.PRAY)
        )
        //点击读经区域
        remoteViews.setOnClickPendingIntent(
            R.id.llRead,
            getPendingActivity(data, NotificationType.READ)
        )
        //点击首页区域
        remoteViews.setOnClickPendingIntent(
            R.id.llContainer,
            PendingIntent.getActivity(
                BibleApplication.app, NotificationIdHelper.getAutoId(),
                Intent(BibleApplication.app, MainActivity::class.java).apply {
                    // The home tap shares the JUMP_TYPE action with pray and read but carries no
                    // bean extra, unlike the other two.
                    action = JUMP_TYPE
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                },
                flag
            )
        )
    }

    private fun getPendingActivity(
        bean: BibleNotificationBean<StickPrayData>,
        type: NotificationType
    ): PendingIntent {
        // Intents that differ only in extras match as the same PendingIntent under
        // FLAG_UPDATE_CURRENT, so the request code from getAutoId() is what keeps the pray and
        // read targets apart.
        return PendingIntent.getActivity(
            BibleApplication.app, NotificationIdHelper.getAutoId(),
            Intent(BibleApplication.app, MainActivity::class.java).apply {
                action = JUMP_TYPE
                // The same data is rewrapped with the tapped area's type, PRAY or READ, under the
                // JUMP_TYPE key.
                putExtras(
                    bundleOf(JUMP_TYPE to (BibleNotificationBean(type, bean.data)))
                )
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            },
            flag
        )
    }

    //更新通知
    @Volatile
    internal var lastRefreshBean: BibleNotificationBean<StickPrayData>? = null

    /**
     * Reposts under the same notificationId, so the system replaces the foreground notification
     * instead of adding another; a null bean is ignored, and any exception from building or
     * notifying is caught and logged.
     */
    @SuppressLint("MissingPermission")
    internal fun updateNotification(bean: BibleNotificationBean<StickPrayData>?) {
        logDebug(
            { "updateNotification: ---$bean---" },
            { TAG })
        if (bean == null)
            return
        runCatching {
            val noti = getNotification(bean)
            NotificationManagerCompat.from(BibleApplication.app).notify(notificationId, noti)
        }.onFailure {
            logDebug(
                { "updateNotification: -----${it.printStackTrace()}-----" },
                { TAG })
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        //初始化消息管理器
        nManager
        //创建通知渠道
        runCatching {
            // The channel is created only when absent; the whole step is inside runCatching, so a
            // failure here does not stop startForeground.
            if (nManager.getNotificationChannel(channelId) == null) {
                val mChannel = NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                // Public on the lock screen, with vibration and sound off, so the panel's frequent
                // updates stay quiet.
                mChannel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
                mChannel.enableVibration(false)
                mChannel.setSound(null, null)
                nManager.createNotificationChannel(mChannel)
            }
        }
        //启动前台服务
        startForeground(
            notificationId,
            getNotification(
                BibleNotificationBean(
                    NotificationType.START,
                    StickPrayData(
                        0,
                        0,
                        false
                    )
                )
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the timer ends the 15-second ticks, and cancelling mScope stops any refresh
        // still running.
        timer?.cancel()
        timer = null
        mScope.cancel()
    }

    /**
     * Only one Timer is live at a time, because each refresh cancels and replaces it.
     */
    private var timer: Timer? = null
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or ACTION_NEW does nothing beyond keeping the started service running.
        when (intent?.action) {
            ACTION_NEW -> {}
            //刷新面板
            ACTION_REFRESH -> {
                val bundle = intent.extras
                @Suppress("UNCHECKED_CAST")
                val refreshData = bundle?.getSerializable("refreshData")
                        as? BibleNotificationBean<StickPrayData>
                // A missing or wrongly typed extra yields null; that null is stored too, and
                // updateNotification then returns without posting.
                lastRefreshBean = refreshData
                updateNotification(refreshData)
                // Cancels refresh coroutines from the previous schedule, so they do not overlap
                // with the new one.
                mScope.coroutineContext.cancelChildren()
                timer?.cancel()
                timer = Timer()
                // Delay 0 and period 15000 ms: refreshes start right away, then repeat at 15 s, 30
                // s, 45 s and so on after the refresh intent.
                timer?.schedule(object : TimerTask() {
                    override fun run() {
                        logDebug(
                            { "${NotificationLogTagSupplier.TIMER_REFRESH()}" },
                            { "${NotificationLogTagSupplier.TIMER_REFRESH_TAG()}" })
                        // The timer thread only launches the coroutine; the refresh itself runs on
                        // IO inside mScope, so onDestroy or the next refresh can cancel it.
                        mScope.launch(Dispatchers.IO + errorHandler) {
                            StickPrayRefresher(this@StickNotificationService).refresh()
                        }
                    }
                }, 0, 15000)
            }
        }
        // START_NOT_STICKY means the system does not restart the service after its process is
        // killed until another start intent arrives.
        return START_NOT_STICKY
    }

    /**
     * Logs uncaught exceptions from coroutines launched in mScope instead of letting them reach
     * the thread's default handler.
     */
    private val errorHandler = CoroutineExceptionHandler { _, throwable ->
        logError(
            { "${NotificationLogTagSupplier.COROUTINE_ERROR()}" },
            { "${NotificationLogTagSupplier.COROUTINE_ERROR_TAG()}" },
            { throwable })
    }

    /**
     * Declared after errorHandler because property initializers run in order, so the handler
     * already exists when the scope is built.
     */
    private val mScope = CoroutineScope(Dispatchers.IO + errorHandler)

    companion object {
        private const val TAG = "StickNotificationService"  //定义log

        // FLAG_IMMUTABLE is required for PendingIntents when targeting Android 12 and up, and
        // FLAG_UPDATE_CURRENT refreshes the extras of a matching existing PendingIntent.
        val flag: Int by lazy {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        }

        // Serves as both the intent action and the extras key for the bean.
        const val JUMP_TYPE = "jump_type"

        const val JUMP_FROM = "jump_from"

        const val JUMP_STYLE = "jump_style"

        private const val ACTION_REFRESH = "action_refresh"

        //新建意图
        private const val ACTION_NEW = "action_new"

        // Also used as the notification group key in getNotification.
        private const val channelId = "stick_channel"

        private const val channelName = "Bible"

        // runCatching swallows failures from startForegroundService, such as background start
        // restrictions on newer Android, and in that case the service simply does not start.
        fun startService() {
            //从8.0开始，推荐使用startForegroundService来启动Service
            kotlin.runCatching {
                val intent = Intent(BibleApplication.app, StickNotificationService::class.java)
                BibleApplication.app.startForegroundService(intent)
            }
        }
        // 用来刷新用户面板
        fun updateNotification(bean: BibleNotificationBean<StickPrayData>?) {
            // Goes through an intent instead of the instance, so it also starts the service if it
            // is not running; onStartCommand reads the bean back as a Serializable under
            // "refreshData".
            val intent = Intent(BibleApplication.app, StickNotificationService::class.java)
            intent.action =
                ACTION_REFRESH
            intent.putExtra("refreshData",bean)
            //从8.0开始，推荐使用startForegroundService来启动Service
            kotlin.runCatching {
                BibleApplication.app.startForegroundService(intent)
            }
        }
    }

}
