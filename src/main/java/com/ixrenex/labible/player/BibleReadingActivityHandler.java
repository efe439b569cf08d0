/*
 * Lets one class act as many Kotlin one-argument callbacks for the reading activity. Each instance
 * keeps the activity and a fixed id, and invoke uses the id to pick which static activity method
 * gets the value. The argument is cast to the type that branch expects: Boolean, a download state,
 * Integer, a reading state, View or List. A handler must therefore only be given values of the
 * type its id expects, or the cast throws ClassCastException.
 */
package com.ixrenex.labible.player;

import android.view.View;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BibleReadingActivityHandler implements Function1 {
   public final int id;
   public final BibleReadingActivity activity;

   public BibleReadingActivityHandler(BibleReadingActivity activity, int id) {
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      Object result;
      switch (this.id) {
         case 0:
            result = BibleReadingActivity.l(this.activity, (Boolean)value);
            return result;
         case 1:
            result = BibleReadingActivity.r(this.activity, (BibleReadingViewModel.DownloadState)value);
            return result;
         case 2:
            result = BibleReadingActivity.E(this.activity, (Integer)value);
            return result;
         case 3:
            result = BibleReadingActivity.I(this.activity, (BibleReadingUtil.STATE)value);
            return result;
         case 4:
            // Unlike ids 2 and 13, which cast to Integer without unboxing, this branch calls
            // intValue, so a null argument throws NullPointerException before k runs.
            result = BibleReadingActivity.k(this.activity, ((Integer)value).intValue());
            return result;
         case 5:
            result = BibleReadingActivity.q(this.activity, (View)value);
            return result;
         case 6:
            result = BibleReadingActivity.B(this.activity, (View)value);
            return result;
         case 7:
            result = BibleReadingActivity.m(this.activity, (View)value);
            return result;
         case 8:
            result = BibleReadingActivity.C(this.activity, (View)value);
            return result;
         case 9:
            result = BibleReadingActivity.H(this.activity, (View)value);
            return result;
         case 10:
            result = BibleReadingActivity.o(this.activity, (View)value);
            return result;
         case 11:
            result = BibleReadingActivity.D(this.activity, (View)value);
            return result;
         case 12:
            result = BibleReadingActivity.L(this.activity, (List)value);
            return result;
         default:
            result = BibleReadingActivity.w(this.activity, (Integer)value);
            return result;
      }
   }
}
