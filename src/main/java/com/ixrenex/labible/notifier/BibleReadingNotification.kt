/*
 * Builds the reading prompt from the same data in two forms: a floating view and a system
 * notification. Both forms go through loadData, which runs on the main dispatcher and passes the
 * chapter's first line and its reference to a callback. initKey sets the stored-preference keys
 * and the NormalType that the base class uses for this notification.
 */
package com.ixrenex.labible.notifier

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.ixrenex.labible.BibleApplication
import com.ixrenex.labible.R
import com.ixrenex.labible.notifier.floatwindow.FloatWindowManager
import com.ixrenex.labible.notifier.notification.NotificationMonster
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class BibleReadingNotification : BaseNotification() {
  override fun floatView(extraParams: Bundle?): View? {
    val rootView: View = LayoutInflater.from(BibleApplication.app).inflate(
      R.layout.layout_listen_notification_fw,
      null,
      false
    )
    rootView.findViewById<ImageView>(R.id.iv_close_fw)
      .setOnClickListener { FloatWindowManager.clear() }
    // The callback runs after floatView has already returned rootView, so the text is set on a
    // view that has been handed out.
    loadData { chapterFirstLine: String, ref: String ->
      MainScope().launch {
        SetReadingTextLambda(rootView, chapterFirstLine, ref)()
      }
      Unit
    }
    return rootView
  }

  private fun loadData(end: (chapterFirstLine: String, ref: String) -> Unit) {
    CoroutineScope(Dispatchers.Main).launch {
      // The current chapter's first line and its reference, through ReaderManager.
      LoadChapterFirstLineLambda(end)()
    }
  }

  override fun initKey() {
    super.initKey()
    itemLastShowTimeSPKey = "bible_reading_last_show_time_long"
    itemTodayShowCountSPKey = "bible_reading_notify_show_count"
    normalType = NormalType.BIBLE_READING
  }

  override fun showNotify(fromSrc: String) {
    // PrayNotifyData gets an empty string as its first argument, followed by the reference and
    // then the first line.
    loadData { chapterFirstLine, ref ->
      NotificationMonster.sendNotification(
        BibleApplication.app, fromSrc,
        BibleNormalNotificationData(
          NormalType.BIBLE_READING,
          DayNotification.PrayNotifyData(
            "", ref, chapterFirstLine
          )
        )
      )
    }
  }
}
