/*
 * Wraps a view model as a no-argument Kotlin function. invoke calls one of three static view-model
 * methods chosen by the id given at construction, and every id other than 0 and 1 falls to the
 * last one.
 */
package com.ixrenex.labible.player;

import kotlin.jvm.functions.Function0;

public final class BibleReadingModelAction implements Function0 {
   public final int id;
   public final BibleReadingViewModel model;

   public BibleReadingModelAction(BibleReadingViewModel model, int id) {
      this.id = id;
      this.model = model;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.id) {
      case 0:
         result = BibleReadingViewModel.a(this.model);
         break;
      case 1:
         result = BibleReadingViewModel.c(this.model);
         break;
      default:
         result = BibleReadingViewModel.f(this.model);
      }

      return result;
   }
}
