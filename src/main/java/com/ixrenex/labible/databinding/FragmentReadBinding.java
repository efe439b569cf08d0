/*
 * Holds typed references to the reading screen's views: a progress indicator, a play icon, a
 * ViewPager2 of chapters, previous and next images, and a tab bar with book and chapter labels.
 * inflate builds the view tree from the fragment_read layout and passes its root to bind. bind
 * looks up each child by id and builds the holder only when every one is found; otherwise it
 * throws a NullPointerException that names the missing view. Callers keep the returned instance,
 * read its public final fields, and use getRoot as the ConstraintLayout to show.
 */
package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixrenex.labible.AppResources;

public final class FragmentReadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator bibleReadProgress;

  @NonNull
  public final AppCompatImageView ivBiblePlay;

  @NonNull
  public final ViewPager2 readChapterList;

  @NonNull
  public final ImageView readLast;

  @NonNull
  public final ImageView readNext;

  @NonNull
  public final View tabbarBackground;

  @NonNull
  public final TextView tabbarBookName;

  @NonNull
  public final TextView tabbarChapterName;

  @NonNull
  public final ConstraintLayout tabbarContentSelect;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so each field
   * is set once and is never null afterwards.
   */
  private FragmentReadBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator bibleReadProgress,
      @NonNull AppCompatImageView ivBiblePlay, @NonNull ViewPager2 readChapterList,
      @NonNull ImageView readLast, @NonNull ImageView readNext, @NonNull View tabbarBackground,
      @NonNull TextView tabbarBookName, @NonNull TextView tabbarChapterName,
      @NonNull ConstraintLayout tabbarContentSelect) {
    this.rootView = rootView;
    this.bibleReadProgress = bibleReadProgress;
    this.ivBiblePlay = ivBiblePlay;
    this.readChapterList = readChapterList;
    this.readLast = readLast;
    this.readNext = readNext;
    this.tabbarBackground = tabbarBackground;
    this.tabbarBookName = tabbarBookName;
    this.tabbarChapterName = tabbarChapterName;
    this.tabbarContentSelect = tabbarContentSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, so the caller must
    // attach and size it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching, because inflating with attach true would
    // return parent instead of the layout root; parent still supplies the root's layout params.
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(AppResources.layout.fragment_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout at the top of fragment_read, because the cast in the
   * constructor call throws ClassCastException for any other root type.
   */
  @NonNull
  public static FragmentReadBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child view can be reported by name.
    int id;
    // break missingId skips the constructor call and lands on the error path, where id still holds
    // the view that failed. Lookups run in a fixed order and stop at the first absence. If
    // read_last is missing, the first three lookups succeed, id is set to read_last, and read_next
    // onward are never searched.
    missingId: {
      id = AppResources.id.bible_read_progress;
      CircularProgressIndicator bibleReadProgress = ViewBindings.findChildViewById(rootView, id);
      if (bibleReadProgress == null) {
        break missingId;
      }

      id = AppResources.id.iv_bible_play;
      AppCompatImageView ivBiblePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivBiblePlay == null) {
        break missingId;
      }

      id = AppResources.id.read_chapter_list;
      ViewPager2 readChapterList = ViewBindings.findChildViewById(rootView, id);
      if (readChapterList == null) {
        break missingId;
      }

      id = AppResources.id.read_last;
      ImageView readLast = ViewBindings.findChildViewById(rootView, id);
      if (readLast == null) {
        break missingId;
      }

      id = AppResources.id.read_next;
      ImageView readNext = ViewBindings.findChildViewById(rootView, id);
      if (readNext == null) {
        break missingId;
      }

      id = AppResources.id.tabbar_background;
      View tabbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (tabbarBackground == null) {
        break missingId;
      }

      id = AppResources.id.tabbar_book_name;
      TextView tabbarBookName = ViewBindings.findChildViewById(rootView, id);
      if (tabbarBookName == null) {
        break missingId;
      }

      id = AppResources.id.tabbar_chapter_name;
      TextView tabbarChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tabbarChapterName == null) {
        break missingId;
      }

      id = AppResources.id.tabbar_content_select;
      ConstraintLayout tabbarContentSelect = ViewBindings.findChildViewById(rootView, id);
      if (tabbarContentSelect == null) {
        break missingId;
      }

      return new FragmentReadBinding((ConstraintLayout) rootView, bibleReadProgress, ivBiblePlay,
          readChapterList, readLast, readNext, tabbarBackground, tabbarBookName,
          tabbarChapterName, tabbarContentSelect);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; if
    // rootView's resources do not know the id, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
