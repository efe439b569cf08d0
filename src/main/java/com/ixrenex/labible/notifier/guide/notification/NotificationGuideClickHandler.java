/*
 * Adapts a view callback to a Kotlin one-argument function: invoke casts its argument to View and
 * forwards it, with the stored dialog, to one of two static dialog methods chosen by the id fixed
 * at construction.
 */
package com.ixrenex.labible.notifier.guide.notification;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class NotificationGuideClickHandler implements Function1 {
   public final int id;
   public final NotificationGuideDialog dialog;

   public NotificationGuideClickHandler(NotificationGuideDialog dialog, int id) {
      this.id = id;
      this.dialog = dialog;
   }

   @Override
   public final Object invoke(Object view) {
      Object result;
      switch (this.id) {
         case 0:
            result = NotificationGuideDialog.f(this.dialog, (View)view);
            return result;
         default:
            result = NotificationGuideDialog.e(this.dialog, (View)view);
            return result;
      }
   }
}
