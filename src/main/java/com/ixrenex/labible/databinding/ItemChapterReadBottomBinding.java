/*
 * Wraps the item_chapter_read_bottom layout. It binds no child views, so the holder carries only
 * its ConstraintLayout root.
 */
package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrenex.labible.AppResources;

public final class ItemChapterReadBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemChapterReadBottomBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterReadBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterReadBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is this layout's root; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(AppResources.layout.item_chapter_read_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterReadBottomBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only failure checked here. A root of any other
    // type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemChapterReadBottomBinding((ConstraintLayout) rootView);
  }
}
