/*
 * Acts as a one-argument Kotlin click callback for the quiz level-change dialog. Besides the
 * fragment and id, it holds the fragment's view binding. invoke casts the argument to View and
 * passes all three to one of two static fragment methods, with every id other than 0 taking the
 * second.
 */
package com.ixrenex.labible.quiz;

import android.view.View;

import com.ixrenex.labible.databinding.FragmentQuizLevelChangeBinding;

import kotlin.jvm.functions.Function1;

public final class LevelChangeBindingHandler implements Function1 {
   public final FragmentQuizLevelChangeBinding binding;
   public final int id;
   public final LevelChangeDialogFragment fragment;

   public LevelChangeBindingHandler(LevelChangeDialogFragment fragment, FragmentQuizLevelChangeBinding binding, int id) {
      this.id = id;
      this.fragment = fragment;
      this.binding = binding;
   }

   @Override
   public final Object invoke(Object view) {
      Object result;
      switch(this.id) {
      case 0:
         result = LevelChangeDialogFragment.h(this.fragment, this.binding, (View)view);
         break;
      default:
         result = LevelChangeDialogFragment.f(this.fragment, this.binding, (View)view);
      }

      return result;
   }
}
