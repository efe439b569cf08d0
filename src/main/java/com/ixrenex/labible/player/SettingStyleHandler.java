/*
 * Serves as a two-argument Kotlin callback for the reading activity. invoke casts the first
 * argument to a setting style, unboxes the second as a boolean, and passes both with the activity
 * to one of two static methods chosen by id. A null second argument throws NullPointerException.
 */
package com.ixrenex.labible.player;

import kotlin.jvm.functions.Function2;

public final class SettingStyleHandler implements Function2 {
   public final BibleReadingActivity activity;
   public final int id;

   public SettingStyleHandler(BibleReadingActivity activity, int id) {
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object style, Object enabled) {
      Object result;
      switch(this.id) {
      case 0:
         result = BibleReadingActivity.x(this.activity, (BibleReadSettingDialog.SettingStyle)style, ((Boolean)enabled).booleanValue());
         break;
      default:
         result = BibleReadingActivity.t(this.activity, (BibleReadSettingDialog.SettingStyle)style, ((Boolean)enabled).booleanValue());
      }

      return result;
   }
}
