/*
 * Serves as a two-argument Kotlin callback for the reading settings dialog. invoke unboxes its
 * arguments as an int position and a float value and passes them, with the stored dialog and its
 * view binding, to one of two static dialog methods picked by id.
 */
package com.ixrenex.labible.player;

import com.ixrenex.labible.databinding.DialogBibleReadSettingBinding;

import kotlin.jvm.functions.Function2;

public final class SettingChangeHandler implements Function2 {
   public final DialogBibleReadSettingBinding binding;
   public final int id;
   public final BibleReadSettingDialog dialog;

   public SettingChangeHandler(BibleReadSettingDialog dialog, DialogBibleReadSettingBinding binding, int id) {
      this.id = id;
      this.dialog = dialog;
      this.binding = binding;
   }

   @Override
   public final Object invoke(Object position, Object value) {
      Object result;
      switch(this.id) {
      case 0:
         // Both arguments are unboxed, so a null or a differently boxed number throws before the
         // dialog method runs.
         result = BibleReadSettingDialog.c(this.dialog, this.binding, ((Integer)position).intValue(), ((Float)value).floatValue());
         break;
      default:
         result = BibleReadSettingDialog.b(this.dialog, this.binding, ((Integer)position).intValue(), ((Float)value).floatValue());
      }

      return result;
   }
}
