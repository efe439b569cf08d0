/*
 * Acts as a one-argument Kotlin click callback for the quiz reward dialog. invoke casts the
 * argument to View and passes it with the fragment to e for id 0 and to f for any other id, the
 * reverse of the pause handler's order.
 */
package com.ixrenex.labible.quiz;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class QuizRewardClickHandler implements Function1 {
   public final int id;
   public final QuizRewardDialogFragment fragment;

   public QuizRewardClickHandler(QuizRewardDialogFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object view) {
      Object result;
      switch (this.id) {
         case 0:
            result = QuizRewardDialogFragment.e(this.fragment, (View)view);
            break;
         default:
            result = QuizRewardDialogFragment.f(this.fragment, (View)view);
      }

      return result;
   }
}
