/*
 * Builds and posts the app's custom-layout reminder notifications for prayer, Bible reading,
 * devotion and quiz payloads, all on one silent channel that is created the first time the object
 * is touched. A call to sendNotification goes to getNotification, which picks two layouts by
 * NormalType and inflates both as RemoteViews. setUpPendingIntent then fills each view, with isBig
 * choosing which view ids are written, and wires tap targets through getPendingActivity.
 * notificationSender finally posts the result under the type's id. getRandomPrayBgs supplies the
 * background drawable pools that the prayer branches pick from at random.
 */
package com.ixrenex.labible.notifier.notification

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ixrenex.labible.BibleApplication
import com.ixrenex.labible.R
import com.ixrenex.labible.module.directory.view.dp
import com.ixrenex.labible.module.guide.view.OSDispatchActivity
import com.ixrenex.labible.notifier.BibleNormalNotificationData
import com.ixrenex.labible.notifier.DayNotification
import com.ixrenex.labible.notifier.DevotionNotification
import com.ixrenex.labible.notifier.INormalNotification
import com.ixrenex.labible.notifier.NormalType
import com.ixrenex.labible.notifier.NotificationIdHelper
import com.ixrenex.labible.notifier.QuizNotification
import com.ixrenex.labible.notifier.StickNotificationService
import com.ixrenex.labible.util.logDebug
import com.ixrenex.labible.util.safeCast

/**
 * A Kotlin object runs its init block once, on first access, so the channel check happens before
 * the first notification is built.
 */
object NotificationMonster {

    /**
     * Resolved lazily from the application context; the first read happens inside init.
     */
    private val nManager: NotificationManager by lazy {
        BibleApplication.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Also used as the group key in getNotification, so every notification from here shares one
     * group as well as one channel.
     */
    private val channelId = "normal_channel"
    private val channelName = "BibleNormal"

    /**
     * runCatching catches any Throwable raised while querying or creating the channel. A failure
     * here is dropped without a log, and the object stays usable.
     */
    init {
        kotlin.runCatching {
            // The channel is created only when none with this id exists, so an existing channel's
            // settings are left as they are.
            if (nManager.getNotificationChannel(channelId) == null) {
                with(nManager) {
                    createNotificationChannel(
                        NotificationChannel(
                            channelId,
                            channelName,
                            NotificationManager.IMPORTANCE_DEFAULT
                        ).apply {
                            // Default importance with no vibration and a null sound gives a silent
                            // channel whose content is fully visible on the lock screen.
                            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                            enableVibration(false)
                            setSound(null, null)
                        })
                }
            }
        }
    }

    /**
     * Builds the notification synchronously and posts it. Because the id is data.type.id, a new
     * notification of a type replaces the one of the same type still shown.
     */
    fun <T : INormalNotification> sendNotification(
        context: Context,
        fromSrc: String,
        data: BibleNormalNotificationData<T>
    ) {
        // Any exception thrown while building, for example by the Glide loads in the DEVOTION
        // branch, propagates to the caller. Only the post itself is wrapped in runCatching.
        notificationSender(data.type.id, getNotification(fromSrc, data,context))
    }

    private fun <T : INormalNotification> getNotification(
        fromSrc: String,
        data: BibleNormalNotificationData<T>,
        context:Context
    ): Notification {
        // The primary layout, filled with isBig = true. Because this when is used as a value, it
        // has to name every NormalType, so a new type needs a branch here and in weekLayoutId.
        val layoutId = when (data.type) {
            is NormalType.MORNING_PRAY -> {
                R.layout.layout_day_notification
            }
            is NormalType.NIGNT_PRAY -> {
                R.layout.layout_night_notification
            }
            is NormalType.BIBLE_READING -> {
                R.layout.layout_listen_notification
            }
            is NormalType.TODAY_READING -> {
                R.layout.layout_listen_notification
            }
            is NormalType.DEVOTION -> {
                R.layout.layout_devotion_notification
            }
            is NormalType.PRAY_NOW -> {
                // The night layout is used only when the payload casts to PrayNotifyData and
                // isNight is true; a failed cast or false picks the day layout.
                if (data.data.safeCast<DayNotification.PrayNotifyData>()?.isNight == true) {
                    R.layout.layout_night_notification
                } else {
                    R.layout.layout_day_notification
                }
            }
            is NormalType.QUIZ -> {
                R.layout.layout_quiz_notification
            }
        }
        // The "_after_12" layout for each type is filled with isBig = false. On Android 12 and
        // later it becomes the collapsed view.
        val weekLayoutId = when (data.type) {
            is NormalType.MORNING_PRAY -> {
                R.layout.layout_day_notification_after_12
            }
            is NormalType.NIGNT_PRAY -> {
                R.layout.layout_night_notification_after_12
            }
            is NormalType.BIBLE_READING -> {
                R.layout.layout_listen_after_12
            }
            is NormalType.TODAY_READING -> {
                R.layout.layout_listen_after_12
            }
            is NormalType.DEVOTION -> {
                R.layout.layout_devotion_after_12
            }
            is NormalType.PRAY_NOW -> {
                if (data.data.safeCast<DayNotification.PrayNotifyData>()?.isNight == true) {
                    R.layout.layout_night_notification_after_12
                } else {
                    R.layout.layout_day_notification_after_12
                }
            }
            is NormalType.QUIZ -> {
                R.layout.layout_quiz_notification_after_12
            }
        }
        // Both views are built from the application package, so the layout ids must come from this
        // app's resources.
        val customView = RemoteViews(BibleApplication.app.packageName, layoutId)
        val customViewLayout = RemoteViews(BibleApplication.app.packageName, weekLayoutId)
        // isBig defaults to true, so this view gets the big-layout ids such as tvPray and ivHead.
        setUpPendingIntent(customView, fromSrc, data)
        // isBig = false makes the same data fill the small-layout ids such as tvLeft and the
        // weekday row.
        setUpPendingIntent(customViewLayout, fromSrc, data = data, false)
        // PRIORITY_DEFAULT matches the channel's IMPORTANCE_DEFAULT for platforms that use
        // per-notification priority instead of channels.
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
            .setGroup(channelId)
        // On API 31 and later the primary layout is the expanded view and the "_after_12" layout
        // the collapsed one. Below that, only the primary layout is attached, as the regular
        // content view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setCustomBigContentView(customView)
            builder.setCustomContentView(customViewLayout)
        } else {
            builder.setCustomContentView(customView)
        }
        // Assigning instead of or-ing replaces whatever flags build() set, leaving
        // FLAG_AUTO_CANCEL as the only flag.
        val notification = builder.build()
        notification.flags = Notification.FLAG_AUTO_CANCEL
        return notification
    }

    /**
     * The lint check for the notification permission is suppressed. Any exception thrown by notify
     * is caught and only logged, so a failed post is invisible to the caller.
     */
    @SuppressLint("MissingPermission")
    private fun notificationSender(notifyId: Int, notification: Notification) {
        runCatching {
            NotificationManagerCompat.from(BibleApplication.app)
                .notify(notifyId, notification)
        }.onFailure { logDebug({ logNotificationError(it) }) { getNotificationLabel() } }
    }


    /**
     * Fills one RemoteViews for the given type. Every branch first makes llContainer open the
     * dispatch activity. It then casts the payload and returns early if the cast fails, which
     * leaves that view showing only the layout's own defaults. isBig must match the layout the
     * view was inflated from, because each side writes ids that exist only in its own layout.
     */
    private fun <T : INormalNotification> setUpPendingIntent(
        rv: RemoteViews,
        fromSrc: String,
        data: BibleNormalNotificationData<T>,
        isBig: Boolean = true
    ) {
        when (data.type) {
            is NormalType.MORNING_PRAY -> {
                rv.setOnClickPendingIntent(
                    R.id.llContainer,
                    getPendingActivity(fromSrc, data, data.type)
                )
                // On a failed cast the tap target set above is kept, but no text, background or
                // weekday state is written.
                val prayData = data.data.safeCast<DayNotification.PrayNotifyData>() ?: return
                val bibleContent = prayData.content
                val ref = prayData.index
                when (isBig) {
                    true -> {
                        // Picks one of the two big day backgrounds. The drawable can therefore
                        // differ between the two views of one notification and between posts.
                        rv.setImageViewResource(
                            R.id.ivBg,
                            getRandomPrayBgs(
                                isDay = true,
                                isBig = true
                            ).random()
                        )
                        rv.setTextViewText(
                            R.id.tvPray,
                            BibleApplication.app.getString(R.string.home_morning_prayer)
                        )
                        rv.setTextViewText(R.id.tvContent, bibleContent)
                        rv.setTextViewText(R.id.tvRef, ref)
                    }
                    false -> {
                        rv.setImageViewResource(
                            R.id.ivBg,
                            getRandomPrayBgs(
                                isDay = true,
                                isBig = false
                            ).random()
                        )
                        // The small layout uses a two-line label in tvLeft instead of tvPray.
                        rv.setTextViewText(
                            R.id.tvLeft,
                            BibleApplication.app.getString(R.string.home_morning_prayer_two_line)
                        )
                        rv.setTextViewText(R.id.tvContent, bibleContent)
                        rv.setTextViewText(R.id.tvRef, ref)
                        // The message lambda renders the raw day flags, e.g. [0,1,0] as "--0-,
                        // --1-, --0-", under an empty label.
                        logDebug({ joinPrayDays(prayData) }) { blankText() }
                        // The slots are positional: index 0 to 6 map to the initials S M T W T F
                        // S. A value of 1 shows that slot's icon and hides its initial; any other
                        // value does the reverse. Entries past index 6 are ignored, and a shorter
                        // list leaves the remaining slots as the layout defines them.
                        val days = prayData.data
                        // A null list or a list with no 1 gives -1. For [0,0,1,0,0,0,0] the first
                        // 1 is at 2, so only slot 3 (W) shows a dot. For [1,1,0,0,0,0,0] the dot
                        // goes to slot 1 (M), even though that slot is also marked.
                        val indexOfToday = days?.indexOfFirst { it == 1 } ?: -1
                        days?.forEachIndexed { index, i ->
                            when (index) {
                                0 -> {
                                    rv.setTextViewText(R.id.days_initials1, "S")
                                    rv.setViewVisibility(R.id.days_initials1, if (i == 1) View.INVISIBLE else View.VISIBLE)
                                    rv.setViewVisibility(R.id.days_icon1, if (i == 1) View.VISIBLE else View.INVISIBLE)
                                    // Slot 0 never matches indexOfToday + 1, because that is at
                                    // least 0 only when a 1 exists. Instead it shows its dot only
                                    // when nothing is marked and its own value is 0.
                                    rv.setViewVisibility(R.id.tvDot1, if (indexOfToday == -1 && i == 0) View.VISIBLE else View.INVISIBLE)
                                }
                                1 -> {
                                    rv.setTextViewText(R.id.days_initials2, "M")
                                    rv.setViewVisibility(R.id.days_initials2, if (i == 1) View.INVISIBLE else View.VISIBLE)
                                    rv.setViewVisibility(R.id.days_icon2, if (i == 1) View.VISIBLE else View.INVISIBLE)
                                    // Slots 1 to 6 show the dot when they sit right after the
                                    // first marked slot, e.g. first 1 at 0 puts the dot on slot 1.
                                    rv.setViewVisibility(R.id.tvDot2, if (indexOfToday + 1 == index) View.VISIBLE else View.INVISIBLE)
                                }
                                2 -> {
                                    rv.setTextViewText(R.id.days_initials3, "T")
                                    rv.setViewVisibility(R.id.days_initials3, if (i == 1) View.INVISIBLE else View.VISIBLE)
                                    rv.setViewVisibility(R.id.days_icon3, if (i == 1) View.VISIBLE else View.INVISIBLE)
                                    rv.setViewVisibility(R.id.tvDot3, if (indexOfToday + 1 == index) View.VISIBLE else View.INVISIBLE)
                                }
                                3 -> {
                                    rv.setTextViewText(R.id.days_initials4, "W")
                                    rv.setViewVisibility(R.id.days_initials4, if (i == 1) View.INVISIBLE else View.VISIBLE)
                                    rv.setViewVisibility(R.id.days_icon4, if (i == 1) View.VISIBLE else View.INVISIBLE)
                                    rv.setViewVisibility(R.id.tvDot4, if (indexOfToday + 1 == index) View.VISIBLE else View.INVISIBLE)
                                }
                                4 -> {
                                    rv.setTextViewText(R.id.days_initials5, "T")
                                    rv.setViewVisibility(R.id.days_initials5, if (i == 1) View.INVISIBLE else View.VISIBLE)
                                    rv.setViewVisibility(R.id.days_icon5, if (i == 1) View.VISIBLE else View.INVISIBLE)
                                    rv.setViewVisibility(R.id.tvDot5, if (indexOfToday + 1 == index) View.VISIBLE else View.INVISIBLE)
                                }
                                5 -> {
                                    rv.setTextViewText(R.id.days_initials6, "F")
                                    rv.setViewVisibility(R.id.days_initials6, if (i == 1) View.INVISIBLE else View.VISIBLE)
                                    rv.setViewVisibility(R.id.days_icon6, if (i == 1) View.VISIBLE else View.INVISIBLE)
                                    rv.setViewVisibility(R.id.tvDot6, if (indexOfToday + 1 == index) View.VISIBLE else View.INVISIBLE)
                                }
                                6 -> {
                                    rv.setTextViewText(R.id.days_initials7, "S")
                                    // RemoteViews actions are applied in the order they were
                                    // added, so the following call on days_initials7 decides its
                                    // visibility: hidden when the value is 1, as in the other
                                    // slots.
                                    rv.setViewVisibility(R.id.days_initials7, if (i == 1) View.VISIBLE else View.INVISIBLE)
                                    rv.setViewVisibility(R.id.days_initials7, if (i == 1) View.INVISIBLE else View.VISIBLE)
                                    rv.setViewVisibility(R.id.days_icon7, if (i == 1) View.VISIBLE else View.INVISIBLE)
                                    rv.setViewVisibility(R.id.tvDot7, if (indexOfToday + 1 == index) View.VISIBLE else View.INVISIBLE)
                                }
                            }
                        }
                    }
                }
            }
            is NormalType.NIGNT_PRAY -> {
                // The night branch follows the morning one, using the night drawables and night
                // prayer strings, and writes no debug log.
                rv.setOnClickPendingIntent(
                    R.id.llContainer,
                    getPendingActivity(fromSrc, data, data.type)
                )

                val prayData = data.data.safeCast<DayNotification.PrayNotifyData>() ?: return
                val bibleContent = prayData.content
                val ref = prayData.index
                when (isBig) {
                    true -> {
                        // Picks one of the two big night backgrounds at random.
                        rv.setImageViewResource(
                            R.id.ivBg,
                            getRandomPrayBgs(
                                isDay = false,
                                isBig = true
                            ).random()
                        )
                        rv.setTextViewText(
                            R.id.tvPray,
                            BibleApplication.app.getString(R.string.home_night_prayer)
                        )
                        rv.setTextViewText(R.id.tvContent, bibleContent)
                        rv.setTextViewText(R.id.tvRef, ref)
                    }
                    false -> {
                        rv.setImageViewResource(
                            R.id.ivBg,
                            getRandomPrayBgs(
                                isDay = false,
                                isBig = false
                            ).random()
                        )
                        rv.setTextViewText(
                            R.id.tvLeft,
                            BibleApplication.app.getString(R.string.home_night_prayer_two_line)
                        )
                        rv.setTextViewText(R.id.tvContent, bibleContent)
                        rv.setTextViewText(R.id.tvRef, ref)
                        val days = prayData.data
                        // Here a list with no 1 yields -1, so the dot sits on Sunday when
                        // Sunday's value is 0.
                        val indexOfToday = days?.withIndex()?.firstOrNull { it.value == 1 }?.index ?: -1
                        // Slot rules match the morning branch: value 1 shows the icon and hides
                        // the initial, and the dot follows the first marked slot.
                        days?.forEachIndexed { index, i ->
                            when (index) {
                                0 -> {
                                    rv.setTextViewText(R.id.days_initials1, "S")
                                    rv.setViewVisibility(R.id.days_initials1, if (i == 1) View.INVISIBLE else View.VISIBLE)
                                    rv.setViewVisibility(R.id.days_icon1, if (i == 1) View.VISIBLE else View.INVISIBLE)
                                    rv.setViewVisibility(R.id.tvDot1, if (indexOfToday == -1 && i == 0) View.VISIBLE else View.INVISIBLE)
                                }
                                1 -> {
                                    rv.setTextViewText(R.id.days_initials2, "M")
                                    rv.setViewVisibility(R.id.days_initials2, if (i == 1) View.INVISIBLE else View.VISIBLE)
                                    rv.setViewVisibility(R.id.days_icon2, if (i == 1) View.VISIBLE else View.INVISIBLE)
                                    rv.setViewVisibility(R.id.tvDot2, if (indexOfToday + 1 == index) View.VISIBLE else View.INVISIBLE)
                                }
                                2 -> {
                                    rv.setTextViewText(R.id.days_initials3, "T")
                                    rv.setViewVisibility(R.id.days_initials3, if (i == 1) View.INVISIBLE else View.VISIBLE)
                                    rv.setViewVisibility(R.id.days_icon3, if (i == 1) View.VISIBLE else View.INVISIBLE)
                                    rv.setViewVisibility(R.id.tvDot3, if (indexOfToday + 1 == index) View.VISIBLE else View.INVISIBLE)
                                }
                                3 -> {
                                    rv.setTextViewText(R.id.days_initials4, "W")
                                    rv.setViewVisibility(R.id.days_initials4, if (i == 1) View.INVISIBLE else View.VISIBLE)
                                    rv.setViewVisibility(R.id.days_icon4, if (i == 1) View.VISIBLE else View.INVISIBLE)
                                    rv.setViewVisibility(R.id.tvDot4, if (indexOfToday + 1 == index) View.VISIBLE else View.INVISIBLE)
                                }
                                4 -> {
                                    rv.setTextViewText(R.id.days_initials5, "T")
                                    rv.setViewVisibility(R.id.days_initials5, if (i == 1) View.INVISIBLE else View.VISIBLE)
                                    rv.setViewVisibility(R.id.days_icon5, if (i == 1) View.VISIBLE else View.INVISIBLE)
                                    rv.setViewVisibility(R.id.tvDot5, if (indexOfToday + 1 == index) View.VISIBLE else View.INVISIBLE)
                                }
                                5 -> {
                                    rv.setTextViewText(R.id.days_initials6, "F")
                                    rv.setViewVisibility(R.id.days_initials6, if (i == 1) View.INVISIBLE else View.VISIBLE)
                                    rv.setViewVisibility(R.id.days_icon6, if (i == 1) View.VISIBLE else View.INVISIBLE)
                                    rv.setViewVisibility(R.id.tvDot6, if (indexOfToday + 1 == index) View.VISIBLE else View.INVISIBLE)
                                }
                                6 -> {
                                    rv.setTextViewText(R.id.days_initials7, "S")
                                    rv.setViewVisibility(R.id.days_initials7, if (i == 1) View.VISIBLE else View.INVISIBLE)
                                    // As in the morning branch, this later call is the one that
                                    // takes effect for days_initials7.
                                    rv.setViewVisibility(R.id.days_initials7, if (i == 1) View.INVISIBLE else View.VISIBLE)
                                    rv.setViewVisibility(R.id.days_icon7, if (i == 1) View.VISIBLE else View.INVISIBLE)
                                    rv.setViewVisibility(R.id.tvDot7, if (indexOfToday + 1 == index) View.VISIBLE else View.INVISIBLE)
                                }
                            }
                        }
                    }
                }
            }
            is NormalType.BIBLE_READING -> {
                // Reading reminders reuse the PrayNotifyData payload but set no background, so the
                // layout's own image stays.
                rv.setOnClickPendingIntent(
                    R.id.llContainer,
                    getPendingActivity(fromSrc, data, data.type)
                )

                val prayData = data.data.safeCast<DayNotification.PrayNotifyData>() ?: return
                val bibleContent = prayData.content
                val ref = prayData.index
                // The big view shows the text and its reference; the small view shows only the
                // text, in tvLeft.
                when (isBig) {
                    true -> {
                        rv.setTextViewText(R.id.tvContent, bibleContent)
                        rv.setTextViewText(R.id.tvRef, ref)
                    }
                    false -> {
                        rv.setTextViewText(R.id.tvLeft, bibleContent)
                    }
                }
            }
            is NormalType.TODAY_READING -> {
                // The tap intent is built with BIBLE_READING rather than TODAY_READING, so the
                // dispatch activity receives both reading reminders under the same type.
                rv.setOnClickPendingIntent(
                    R.id.llContainer,
                    getPendingActivity(fromSrc, data, NormalType.BIBLE_READING)
                )
                val prayData = data.data.safeCast<DayNotification.PrayNotifyData>() ?: return
                val bibleContent = prayData.content
                val ref = prayData.index
                when (isBig) {
                    true -> {
                        rv.setTextViewText(R.id.tvContent, bibleContent)
                        rv.setTextViewText(R.id.tvRef, ref)
                    }
                    false -> {
                        rv.setTextViewText(R.id.tvLeft, bibleContent)
                    }
                }
            }
            is NormalType.DEVOTION -> {
                // Devotion uses its own payload type. A PrayNotifyData here fails the cast and
                // returns early, leaving only the tap target.
                rv.setOnClickPendingIntent(
                    R.id.llContainer,
                    getPendingActivity(fromSrc, data, data.type)
                )
                val devotionData = data.data.safeCast<DevotionNotification.DevotionNotificationData>() ?: return
                when (isBig) {
                    true -> {
                        // submit().get() blocks the calling thread until Glide has decoded the
                        // bitmap. A load failure is thrown from get() and propagates out of
                        // sendNotification.
                        val head = Glide.with(BibleApplication.app).asBitmap()
                            .load(devotionData.data.authorAvatarResId)
                            .circleCrop()
                            .submit()
                            .get()
                        // The blurred background is loaded separately and given rounded corners of
                        // radius dp(10) before it is placed in ivBg.
                        val bg = Glide.with(BibleApplication.app).asBitmap()
                            .load(devotionData.data.authorAvatarBlurBgResId)
                            .transform(RoundedCorners(dp(10)))
                            .submit()
                            .get()
                        rv.setTextViewText(R.id.tvContent, devotionData.data.content)
                        rv.setImageViewBitmap(R.id.ivBg, bg)
                        rv.setImageViewBitmap(R.id.ivHead, head)
                        // The reference is wrapped in square brackets, so an index value "x" shows
                        // as "[x]".
                        rv.setTextViewText(R.id.tvRef, "[" + devotionData.data.index + "]")
                        rv.setTextViewText(R.id.tvAuthor, devotionData.data.authorName)
                    }
                    // The small view carries only the devotion text, with no images or author.
                    false -> {
                        rv.setTextViewText(R.id.tvLeft, devotionData.data.content)
                    }
                }
            }
            is NormalType.PRAY_NOW -> {
                // Prayer-now reminders choose day or night backgrounds from isNight instead of
                // having fixed day and night types.
                rv.setOnClickPendingIntent(
                    R.id.llContainer,
                    getPendingActivity(fromSrc, data, data.type)
                )
                val prayData = data.data.safeCast<DayNotification.PrayNotifyData>() ?: return
                when (isBig) {
                    true -> {
                        // isDay is the inverse of isNight, so a night payload draws from the night
                        // pool.
                        rv.setImageViewResource(
                            R.id.ivBg,
                            getRandomPrayBgs(
                                isDay = !prayData.isNight,
                                isBig = true
                            ).random()
                        )
                        rv.setTextViewText(
                            R.id.tvPray,
                            BibleApplication.app.getString(R.string.home_pray_now_two_line)
                        )
                        rv.setTextViewText(
                            R.id.tvContent,
                            prayData.content
                        )
                        // This casts the same payload again, so it yields the same index as
                        // prayData.index.
                        rv.setTextViewText(
                            R.id.tvRef, data.data.safeCast<DayNotification.PrayNotifyData>()?.index
                        )
                    }
                    false -> {
                        rv.setImageViewResource(
                            R.id.ivBg,
                            getRandomPrayBgs(
                                isDay = !prayData.isNight,
                                isBig = false
                            ).random()
                        )
                        // The small view takes home_pray_now while the big one above takes
                        // home_pray_now_two_line.
                        rv.setTextViewText(
                            R.id.tvLeft, BibleApplication.app.getString(R.string.home_pray_now)
                        )
                        rv.setTextViewText(
                            R.id.tvContent, data.data.safeCast<DayNotification.PrayNotifyData>()?.content
                        )
                        rv.setTextViewText(
                            R.id.tvRef, data.data.safeCast<DayNotification.PrayNotifyData>()?.index
                        )
                        val days = prayData.data
                        // As in NIGNT_PRAY, a list with no 1 yields -1, so the dot sits on Sunday
                        // when Sunday's value is 0.
                        val indexOfToday = days?.withIndex()?.firstOrNull { it.value == 1 }?.index ?: -1
                        // Slot and dot rules are the same as in the morning and night branches.
                        days?.forEachIndexed { index, i ->
                            when (index) {
                                0 -> {
                                    rv.setTextViewText(R.id.days_initials1, "S")
                                    rv.setViewVisibility(R.id.days_initials1, if (i == 1) View.INVISIBLE else View.VISIBLE)
                                    rv.setViewVisibility(R.id.days_icon1, if (i == 1) View.VISIBLE else View.INVISIBLE)
                                    rv.setViewVisibility(R.id.tvDot1, if (indexOfToday == -1 && i == 0) View.VISIBLE else View.INVISIBLE)
                                }
                                1 -> {
                                    rv.setTextViewText(R.id.days_initials2, "M")
                                    rv.setViewVisibility(R.id.days_initials2, if (i == 1) View.INVISIBLE else View.VISIBLE)
                                    rv.setViewVisibility(R.id.days_icon2, if (i == 1) View.VISIBLE else View.INVISIBLE)
                                    rv.setViewVisibility(R.id.tvDot2, if (indexOfToday + 1 == index) View.VISIBLE else View.INVISIBLE)
                                }
                                2 -> {
                                    rv.setTextViewText(R.id.days_initials3, "T")
                                    rv.setViewVisibility(R.id.days_initials3, if (i == 1) View.INVISIBLE else View.VISIBLE)
                                    rv.setViewVisibility(R.id.days_icon3, if (i == 1) View.VISIBLE else View.INVISIBLE)
                                    rv.setViewVisibility(R.id.tvDot3, if (indexOfToday + 1 == index) View.VISIBLE else View.INVISIBLE)
                                }
                                3 -> {
                                    rv.setTextViewText(R.id.days_initials4, "W")
                                    rv.setViewVisibility(R.id.days_initials4, if (i == 1) View.INVISIBLE else View.VISIBLE)
                                    rv.setViewVisibility(R.id.days_icon4, if (i == 1) View.VISIBLE else View.INVISIBLE)
                                    rv.setViewVisibility(R.id.tvDot4, if (indexOfToday + 1 == index) View.VISIBLE else View.INVISIBLE)
                                }
                                4 -> {
                                    rv.setTextViewText(R.id.days_initials5, "T")
                                    rv.setViewVisibility(R.id.days_initials5, if (i == 1) View.INVISIBLE else View.VISIBLE)
                                    rv.setViewVisibility(R.id.days_icon5, if (i == 1) View.VISIBLE else View.INVISIBLE)
                                    rv.setViewVisibility(R.id.tvDot5, if (indexOfToday + 1 == index) View.VISIBLE else View.INVISIBLE)
                                }
                                5 -> {
                                    rv.setTextViewText(R.id.days_initials6, "F")
                                    rv.setViewVisibility(R.id.days_initials6, if (i == 1) View.INVISIBLE else View.VISIBLE)
                                    rv.setViewVisibility(R.id.days_icon6, if (i == 1) View.VISIBLE else View.INVISIBLE)
                                    rv.setViewVisibility(R.id.tvDot6, if (indexOfToday + 1 == index) View.VISIBLE else View.INVISIBLE)
                                }
                                6 -> {
                                    rv.setTextViewText(R.id.days_initials7, "S")
                                    rv.setViewVisibility(R.id.days_initials7, if (i == 1) View.VISIBLE else View.INVISIBLE)
                                    // As in the other branches, this later call is the one that
                                    // takes effect for days_initials7.
                                    rv.setViewVisibility(R.id.days_initials7, if (i == 1) View.INVISIBLE else View.VISIBLE)
                                    rv.setViewVisibility(R.id.days_icon7, if (i == 1) View.VISIBLE else View.INVISIBLE)
                                    rv.setViewVisibility(R.id.tvDot7, if (indexOfToday + 1 == index) View.VISIBLE else View.INVISIBLE)
                                }
                            }
                        }
                    }
                }
            }
            is NormalType.QUIZ -> {
                // The container tap uses the default index -1. The answer buttons below pass 0 and
                // 1 so the dispatch activity can tell which option was chosen.
                rv.setOnClickPendingIntent(
                    R.id.llContainer,
                    getPendingActivity(fromSrc, data, data.type)
                )
                val bean = data.data.safeCast<QuizNotification.QuizNotifyBean>() ?: return
                when (isBig) {
                    true -> {
                        rv.setTextViewText(R.id.tvContent, bean.quizBean.question)
                        // The big layout exposes the two options as tvA and tvB.
                        rv.setOnClickPendingIntent(
                            R.id.tvA,
                            getPendingActivity(fromSrc, data, data.type, 0)
                        )
                        rv.setOnClickPendingIntent(
                            R.id.tvB,
                            getPendingActivity(fromSrc, data, data.type, 1)
                        )
                    }
                    false -> {
                        rv.setTextViewText(R.id.tvLeft, bean.quizBean.question)
                        // The small layout exposes the same two choices as ivYes and ivNo, with
                        // the same indexes.
                        rv.setOnClickPendingIntent(
                            R.id.ivYes,
                            getPendingActivity(fromSrc, data, data.type, 0)
                        )
                        rv.setOnClickPendingIntent(
                            R.id.ivNo,
                            getPendingActivity(fromSrc, data, data.type, 1)
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds the tap intent for one target. Each call takes a fresh request code from
     * NotificationIdHelper.getAutoId(). PendingIntents that differ only in extras would otherwise
     * be treated as the same one, and the answer-index extras for the two options would collide.
     */
    private fun <T : INormalNotification> getPendingActivity(
        fromSrc: String,
        data: BibleNormalNotificationData<T>,
        type: NormalType,
        index: Int = -1
    ): PendingIntent {
        val req = NotificationIdHelper.getAutoId()
        // The extras carry the source tag under "jump_from" and a new BibleNormalNotificationData
        // wrapping the given type and payload under "jump_type".
        val intent = Intent(BibleApplication.app, OSDispatchActivity::class.java).apply {
            putExtra("jump_from", fromSrc)
            putExtra(
                "jump_type",
                BibleNormalNotificationData(
                    type,
                    if (type is NormalType.QUIZ) {
                        // answerIndex is written just before wrapping, so each intent is built
                        // with the index passed in: -1 for the container, 0 and 1 for the options.
                        // If the cast fails, a null payload is wrapped.
                        val question = data.data.safeCast<QuizNotification.QuizNotifyBean>()
                        question?.answerIndex = index
                        question
                    } else {
                        data.data
                    })
            )
            // An activity started from the application context rather than from an activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // The PendingIntent flags are taken from StickNotificationService.flag.
        return PendingIntent.getActivity(
            BibleApplication.app,
            req,
            intent,
            StickNotificationService.flag
        )
    }

    /**
     * Builds the message passed to logDebug when posting fails. Building it prints the stack trace
     * to standard error as a side effect.
     */
    private fun logNotificationError(ex: Throwable): String {
        return "updateNotification: ${"-".repeat(5)}${ex.printStackTrace()}${"-".repeat(5)}"
    }

    private fun getNotificationLabel(): String {
        return "Notification"
    }


    /**
     * joinToString uses its default ", " separator, so [1,0] gives "--1-, --0-". A null list gives
     * the text "null" through the nullable toString().
     */
    private fun joinPrayDays(prayData: DayNotification.PrayNotifyData): String =
        prayData.data?.joinToString { dayLabel(it) }.toString()

    private fun dayLabel(it: Int): CharSequence =
        "--${it}-"

    private fun blankText(): String = ""

    /**
     * Returns the candidate pool rather than one drawable, and callers choose with random(). Big
     * views get two candidates and small views three, per day or night. No list is empty, so
     * random() never throws here.
     */
    fun getRandomPrayBgs(isDay: Boolean, isBig: Boolean): List<Int> {
        return when (isBig) {
            true -> {
                if (isDay) {
                    listOf(
                        R.drawable.bg_notification_day1_big,
                        R.drawable.bg_notification_day2_big
                    )
                } else {
                    listOf(
                        R.drawable.bg_notification_night1_big,
                        R.drawable.bg_notification_night_2_big
                    )
                }
            }
            false -> {
                if (isDay) {
                    listOf(
                        R.drawable.bg_small_notification_day,
                        R.drawable.bg_small_notification_day1,
                        R.drawable.bg_small_notification_day2
                    )
                } else {
                    listOf(
                        R.drawable.bg_small_notification_night,
                        R.drawable.bg_small_notification_night1,
                        R.drawable.bg_small_notification_night2
                    )
                }
            }
        }
    }
}
