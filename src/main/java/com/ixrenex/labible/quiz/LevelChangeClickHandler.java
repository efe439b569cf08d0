/*
 * Acts as a one-argument Kotlin callback for the level-change dialog without a binding. invoke
 * casts its argument to View and, by id, calls one of three static fragment methods: ids 0 and 1
 * each have their own, and every other id shares the last.
 */
package com.ixrenex.labible.quiz;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class LevelChangeClickHandler implements Function1 {
   public final int id;
   public final LevelChangeDialogFragment fragment;

   public LevelChangeClickHandler(LevelChangeDialogFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object view) {
      Object result;
      switch(this.id) {
      case 0:
         result = LevelChangeDialogFragment.k(this.fragment, (View)view);
         break;
      case 1:
         result = LevelChangeDialogFragment.i(this.fragment, (View)view);
         break;
      default:
         result = LevelChangeDialogFragment.e(this.fragment, (View)view);
      }

      return result;
   }
}
