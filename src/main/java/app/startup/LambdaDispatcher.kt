/*
 * Packs a target method and its single argument into a no-argument function object. invoke picks
 * the call by index, casts argument to the type that call takes, and returns the call's result as
 * Any?. One class serves many call sites, so whoever builds an instance must pair index and
 * argument correctly.
 */
package app.startup

import com.google.gson.JsonObject
import com.ixrenex.labible.BibleApplication
import com.ixrenex.labible.ad.AdManager
import com.ixrenex.labible.base.BaseDialogFragment
import com.ixrenex.labible.daemon.DaemonHelper
import com.ixrenex.labible.module.mine.view.BookmarkActivity
import com.ixrenex.labible.module.mine.view.NoteActivity
import com.ixrenex.labible.module.mine.view.PermissionActivity
import com.ixrenex.labible.module.mine.view.SettingActivity
import com.ixrenex.labible.module.pray.InPrayerActivity
import com.ixrenex.labible.module.read.view.ChapterFragment
import com.ixrenex.labible.module.web.DefaultWebActivity
import com.ixrenex.labible.notifier.BibleNotificationBean
import com.ixrenex.labible.notifier.DayNotification
import com.ixrenex.labible.notifier.NightNotification
import com.ixrenex.labible.notifier.StickNotificationService
import com.ixrenex.labible.notifier.floatwindow.OverlayPermInvisibleMan
import com.ixrenex.labible.notifier.guide.notification.NotificationGuideActivity
import com.ixrenex.labible.notifier.notification.NotificationMonster
import com.ixrenex.labible.player.BibleAudioDataFactory
import com.ixrenex.labible.player.BibleReadingActivity
import com.ixrenex.labible.player.BibleReadingUtil
import com.ixrenex.labible.player.BibleReadingViewModel
import com.ixrenex.labible.push.FBMsgService
import com.ixrenex.labible.quiz.QuizEarnCoinDialogFragment
import com.ixrenex.labible.quiz.QuizGameActivity
import com.ixrenex.labible.quiz.QuizItem
import com.ixrenex.labible.quiz.dialog.QuizCheckInDialog
import kotlin.jvm.internal.Ref

/**
 * 描述: 无参 Lambda 的调度器，按 index 分发到对应的实现，argument 为传给该实现的对象。
 */
class LambdaDispatcher(val argument: Any?, val index: Int) : () -> Any? {

    /**
     * Each index from 0 to 26 maps to exactly one call. A cast that doesn't match argument's
     * runtime type throws ClassCastException before the call is made. Example:
     * LambdaDispatcher(bundle, 2)() calls AdManager.onBundleReceived(bundle).
     */
    override fun invoke(): Any? = when (index) {
      // Cases 0, 3 to 12, 14, 16, 19, 20, 22 and 23 pass an instance of the same class whose
      // method is called through the class name.
      0 -> BibleApplication.runStartupTask(argument as BibleApplication)
      // Case 1 takes a platform JobInfo and case 2 a Bundle, so argument's type depends on index
      // rather than always being the owning class.
      1 -> DaemonHelper.sameIdDifferentClassMessage(argument as android.app.job.JobInfo)
      2 -> AdManager.onBundleReceived(argument as android.os.Bundle)
      3 -> BaseDialogFragment.safeShowErrorMessage(argument as BaseDialogFragment)
      4 -> BookmarkActivity.closeBookmarkPage(argument as BookmarkActivity)
      5 -> NoteActivity.closeScreen(argument as NoteActivity)
      6 -> PermissionActivity.closeScreen(argument as PermissionActivity)
      7 -> SettingActivity.closeScreen(argument as SettingActivity)
      8 -> InPrayerActivity.animEndCallback(argument as InPrayerActivity)
      9 -> ChapterFragment.onNoteInputClose(argument as ChapterFragment)
      10 -> DefaultWebActivity.handleToolbarBack(argument as DefaultWebActivity)
      11 -> DayNotification.enableLogMessage(argument as DayNotification)
      12 -> NightNotification.enableLogMessage(argument as NightNotification)
      // Some cases take a data object instead of a component, e.g. 13, 15, 17, 18 and 24 to 26.
      13 -> StickNotificationService.describeBean(argument as BibleNotificationBean)
      14 -> NotificationGuideActivity.inflateBinding(argument as NotificationGuideActivity)
      15 -> BibleAudioDataFactory.describeJson(argument as JsonObject)
      16 -> BibleReadingActivity.onCloseClick(argument as BibleReadingActivity)
      17 -> BibleReadingActivity.describeDownloadState(argument as BibleReadingViewModel.DownloadState)
      // Kotlin uses Ref.ObjectRef to hold captured mutable locals; only the outer type is checked
      // here, not what it holds.
      18 -> BibleReadingUtil.describePlayState(argument as Ref.ObjectRef<*>)
      19 -> BibleReadingUtil.createPlayer(argument as BibleReadingUtil)
      20 -> QuizEarnCoinDialogFragment.readExpireCoinCnt(argument as QuizEarnCoinDialogFragment)
      21 -> QuizGameActivity.getCheckOutSceQuizLog(argument as QuizItem)
      22 -> QuizCheckInDialog.setupViews(argument as QuizCheckInDialog)
      23 -> OverlayPermInvisibleMan.getStartCheckerStateLog(argument as OverlayPermInvisibleMan)
      // The cast is to the nested DayNotification.PrayNotifyData, not to DayNotification as in
      // case 11.
      24 -> NotificationMonster.joinPrayDays(argument as DayNotification.PrayNotifyData)
      // Two JSON types appear: Gson's JsonObject in case 15 and org.json's JSONObject here, so the
      // argument must be the matching one.
      25 -> FBMsgService.bindContentMessage(argument as org.json.JSONObject)
      // Every index outside 0..26, including negative ones, falls to the else branch, which casts
      // argument to Exception.
      26 -> FBMsgService.responseFailMessage(argument as okhttp3.Response)
      else -> FBMsgService.unwrapException(argument as Exception)
    }

}
