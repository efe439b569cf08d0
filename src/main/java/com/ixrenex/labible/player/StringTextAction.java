/*
 * Defers a call that takes one string as a no-argument Kotlin function. The text and id are fixed
 * at construction. invoke hands the text to a reading utility method for id 0, to a
 * messaging-service static method for id 1, or to one of five companion methods for the remaining
 * ids.
 */
package com.ixrenex.labible.player;

import com.ixrenex.labible.push.FBMsgService;

import kotlin.jvm.functions.Function0;

public final class StringTextAction implements Function0 {
   public final int id;
   public final String text;

   public StringTextAction(String text, int id) {
      this.id = id;
      this.text = text;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.id) {
      case 0:
         result = BibleReadingUtil.e(this.text);
         break;
      case 1:
         result = FBMsgService.c(this.text);
         break;
      case 2:
         result = FBMsgService.Companion.A(this.text);
         break;
      case 3:
         result = FBMsgService.Companion.u(this.text);
         break;
      case 4:
         result = FBMsgService.Companion.z(this.text);
         break;
      case 5:
         result = FBMsgService.Companion.b(this.text);
         break;
      default:
         result = FBMsgService.Companion.n(this.text);
      }

      return result;
   }
}
