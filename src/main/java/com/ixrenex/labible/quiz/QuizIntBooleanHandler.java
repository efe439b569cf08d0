/*
 * Serves as a two-argument Kotlin callback for the quiz game activity. invoke unboxes an int and a
 * boolean and passes them with the activity to one of two activity methods for ids 0 and 1, or to
 * a method of a separate class for any other id.
 */
package com.ixrenex.labible.quiz;

import kotlin.jvm.functions.Function2;

public final class QuizIntBooleanHandler implements Function2 {
   public final QuizGameActivity activity;
   public final int id;

   public QuizIntBooleanHandler(QuizGameActivity activity, int id) {
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object number, Object flag) {
      Object result;
      switch(this.id) {
      case 0:
         result = QuizGameActivity.o(this.activity, ((Integer)number).intValue(), ((Boolean)flag).booleanValue());
         break;
      case 1:
         result = QuizGameActivity.q(this.activity, ((Integer)number).intValue(), ((Boolean)flag).booleanValue());
         break;
      default:
         result = QuizGameActivity$onBomb$2$2.a(this.activity, ((Integer)number).intValue(), ((Boolean)flag).booleanValue());
      }

      return result;
   }
}
