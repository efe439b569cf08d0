/*
 * Forwards animator frames to the quiz game activity's code. The stored object is a listener, not
 * the activity itself, and onAnimationUpdate passes it with the animator to one of two static
 * activity methods chosen by id.
 */
package com.ixrenex.labible.quiz;

import android.animation.ValueAnimator;

public final class QuizAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final int id;
   public final QuizGameActivity$showGreatAni$1$updateListener$1 listener;

   public QuizAnimationUpdateListener(QuizGameActivity$showGreatAni$1$updateListener$1 listener, int id) {
      this.id = id;
      this.listener = listener;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      switch (this.id) {
         case 0:
            QuizGameActivity.m(this.listener, animator);
            break;
         default:
            QuizGameActivity.r(this.listener, animator);
      }

   }
}
