/*
 * Defers a chapter-based call as a no-argument Kotlin function. The constructor used fixes the id,
 * and invoke passes the stored index and chapter to the matching static method.
 */
package com.ixrenex.labible.player;

import com.ixrenex.labible.module.read.bean.Chapter;

import kotlin.jvm.functions.Function0;

public final class ChapterLoadAction implements Function0 {
   public final int id;
   public final Chapter chapter;
   public final int index;

   /**
    * The two constructors differ only in parameter order: index first selects id 1, the view-model
    * call, and chapter first selects id 0.
    */
   public ChapterLoadAction(int index, Chapter chapter) {
      this.id = 1;
      this.index = index;
      this.chapter = chapter;
   }

   public ChapterLoadAction(Chapter chapter, int index) {
      this.id = 0;
      this.chapter = chapter;
      this.index = index;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.id) {
      case 0:
         result = BibleAudioDataFactory.b(this.index, this.chapter);
         break;
      default:
         result = BibleReadingViewModel.b(this.index, this.chapter);
      }

      return result;
   }
}
