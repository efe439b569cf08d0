/*
 * Acts as a one-argument Kotlin click callback for the quiz pause dialog. invoke casts the
 * argument to View and passes it, with the fragment, to one static fragment method for id 0 and
 * another for every other id.
 */
package com.ixrenex.labible.quiz;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class QuizPauseClickHandler implements Function1 {
   public final int id;
   public final QuizPauseDialogFragment fragment;

   public QuizPauseClickHandler(QuizPauseDialogFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object view) {
      Object result;
      switch (this.id) {
         case 0:
            result = QuizPauseDialogFragment.f(this.fragment, (View)view);
            break;
         default:
            result = QuizPauseDialogFragment.e(this.fragment, (View)view);
      }

      return result;
   }
}
