/*
 * Packs many unrelated no-argument calls into one Kotlin Function0 type. The only state is the id
 * set at construction, and invoke switches on it to make one call and return its result. Ids 0 to
 * 28 each map to their own call. Any other id, including negative ones, falls through to the
 * default. No target object is captured, so instances can be created from anywhere without a
 * reference to the code they reach.
 */
package com.ixrenex.labible.player;

import com.ixrenex.labible.module.pray.db.PrayDatabase;
import com.ixrenex.labible.module.read.model.DbHelper;
import com.ixrenex.labible.module.read.viewmodel.ReadViewModel;
import com.ixrenex.labible.notifier.floatwindow.FloatWindowGuideDialog;
import com.ixrenex.labible.notifier.floatwindow.OverlayPermInvisibleMan;
import com.ixrenex.labible.quiz.QuizDatabase;
import com.ixrenex.labible.quiz.QuizGameActivity;
import com.ixrenex.labible.quiz.QuizGameActivity$countDownAni$1$2;
import com.ixrenex.labible.util.FriendlyExtensionsKt;
import com.ixrenex.labible.widget.LinerScaleView;

import kotlin.jvm.functions.Function0;

public final class StartupInitAction implements Function0 {
   /**
    * Chooses the call made by invoke; being final, it stays fixed, so one instance always makes
    * the same call.
    */
   public final int id;

   public StartupInitAction(int id) {
      this.id = id;
   }

   @Override
   public final Object invoke() {
      Object result;
      // Grouped by target: 0 to 2 ExoPlayerFactory, 3 the quiz database, 4 to 15 quiz game
      // members, 16 and 17 extension helpers, 18 to 20 the scale view, 21 to 23 prayer and reading
      // storage, 24 to 28 the float-window guide dialog.
      switch(this.id) {
      case 0:
         result = ExoPlayerFactory.c();
         break;
      case 1:
         result = ExoPlayerFactory.b();
         break;
      case 2:
         result = ExoPlayerFactory.d();
         break;
      case 3:
         result = QuizDatabase.a();
         break;
      case 4:
         result = QuizGameActivity.k();
         break;
      case 5:
         result = QuizGameActivity.v();
         break;
      case 6:
         result = QuizGameActivity.w();
         break;
      case 7:
         result = QuizGameActivity.A();
         break;
      case 8:
         result = QuizGameActivity.z();
         break;
      case 9:
         result = ((QuizGameActivity.Companion)null).b();
         break;
      case 10:
         result = ((QuizGameActivity.Companion)null).a();
         break;
      case 11:
         result = ((QuizGameActivity.Companion)null).d();
         break;
      case 12:
         result = QuizGameActivity$countDownAni$1$2.d();
         break;
      case 13:
         result = QuizGameActivity$countDownAni$1$2.b();
         break;
      case 14:
         result = QuizGameActivity$countDownAni$1$2.c();
         break;
      case 15:
         result = QuizGameActivity$countDownAni$1$2.a();
         break;
      case 16:
         result = FriendlyExtensionsKt.c();
         break;
      case 17:
         result = FriendlyExtensionsKt.d();
         break;
      case 18:
         result = LinerScaleView.f();
         break;
      case 19:
         result = LinerScaleView.c();
         break;
      case 20:
         result = LinerScaleView.a();
         break;
      case 21:
         result = PrayDatabase.a();
         break;
      case 22:
         result = DbHelper.a();
         break;
      case 23:
         result = ReadViewModel.b();
         break;
      case 24:
         result = FloatWindowGuideDialog.d();
         break;
      case 25:
         result = FloatWindowGuideDialog.b();
         break;
      case 26:
         result = FloatWindowGuideDialog.g();
         break;
      case 27:
         result = FloatWindowGuideDialog.e();
         break;
      case 28:
         result = FloatWindowGuideDialog.c();
         break;
      // Reached for id 29 and for every id not listed above, so an unlisted id runs this call
      // instead of failing.
      default:
         result = OverlayPermInvisibleMan.q();
      }

      return result;
   }
}
