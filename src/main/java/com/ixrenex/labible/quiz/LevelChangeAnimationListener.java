/*
 * Forwards each frame of a ValueAnimator to the level-change dialog fragment. onAnimationUpdate
 * passes the animator to one of two static fragment methods, selected by the id fixed at
 * construction, and returns nothing.
 */
package com.ixrenex.labible.quiz;

import android.animation.ValueAnimator;

public final class LevelChangeAnimationListener implements ValueAnimator.AnimatorUpdateListener {
   public final int id;
   public final LevelChangeDialogFragment fragment;

   public LevelChangeAnimationListener(LevelChangeDialogFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      switch(this.id) {
      case 0:
         LevelChangeDialogFragment.g(this.fragment, animator);
         break;
      default:
         LevelChangeDialogFragment.j(this.fragment, animator);
      }

   }
}
