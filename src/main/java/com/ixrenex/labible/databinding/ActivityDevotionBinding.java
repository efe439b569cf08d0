/*
 * Turns the activity_devotion layout into an object with its ConstraintLayout root and one final
 * field for each of its eleven required children: image views, text views, plain views and a
 * NestedScrollView. inflate creates the view tree without letting the inflater attach it, adds it
 * to a parent on request, then calls bind. bind walks the eleven ids in a fixed order, stops at
 * the first one with no matching child and throws with that id's resource name. Only when all
 * eleven resolve does it call the private constructor, so any returned instance has every field
 * set to a real view.
 */
package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixrenex.labible.AppResources;

public final class ActivityDevotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are public and final, assigned only in the private constructor, and each comes from a
   * lookup that bind has already checked against null, so readers never need null checks.
   */
  @NonNull
  public final ShapeableImageView devotionAuthorAvatar;

  @NonNull
  public final TextView devotionAuthorName;

  @NonNull
  public final ImageView devotionBack;

  @NonNull
  public final ImageView devotionBg;

  @NonNull
  public final View devotionBottomBtnBg;

  @NonNull
  public final View devotionBottomGradient;

  @NonNull
  public final TextView devotionContent;

  @NonNull
  public final TextView devotionContentDetail;

  @NonNull
  public final TextView devotionContentFrom;

  @NonNull
  public final NestedScrollView devotionNestedScrollView;

  @NonNull
  public final View devotionSpace;

  /**
   * With no parent the inflater creates no layout params for the root, so the root element's
   * layout_ attributes from the XML are dropped.
   */
  @NonNull
  public static ActivityDevotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the returned view is always the layout's own root, which bind needs for
    // its ConstraintLayout cast; with true the inflater would return the parent instead.
    View root = inflater.inflate(AppResources.layout.activity_devotion, parent, false);
    if (attachToParent) {
      // This branch requires parent to be non-null, and it runs before bind, so the root is
      // already in parent if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so the only way in is through bind; the parameter order must match bind's return
   * statement, and swapping two same-typed parameters such as devotionBack and devotionBg would
   * still compile but bind the wrong views.
   */
  private ActivityDevotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView devotionAuthorAvatar, @NonNull TextView devotionAuthorName,
      @NonNull ImageView devotionBack, @NonNull ImageView devotionBg,
      @NonNull View devotionBottomBtnBg, @NonNull View devotionBottomGradient,
      @NonNull TextView devotionContent, @NonNull TextView devotionContentDetail,
      @NonNull TextView devotionContentFrom,
      @NonNull NestedScrollView devotionNestedScrollView, @NonNull View devotionSpace) {
    this.rootView = rootView;
    this.devotionAuthorAvatar = devotionAuthorAvatar;
    this.devotionAuthorName = devotionAuthorName;
    this.devotionBack = devotionBack;
    this.devotionBg = devotionBg;
    this.devotionBottomBtnBg = devotionBottomBtnBg;
    this.devotionBottomGradient = devotionBottomGradient;
    this.devotionContent = devotionContent;
    this.devotionContentDetail = devotionContentDetail;
    this.devotionContentFrom = devotionContentFrom;
    this.devotionNestedScrollView = devotionNestedScrollView;
    this.devotionSpace = devotionSpace;
  }

  /**
   * rootView must be the ConstraintLayout at the top of this layout; the lookups search beneath
   * it, and the cast in the return statement fails with ClassCastException for any other View
   * type.
   */
  @NonNull
  public static ActivityDevotionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ids are tried from devotion_author_avatar to devotion_space; if devotion_bg and
    // devotion_content_from are both absent, devotion_bg is tried fourth and devotion_content_from
    // ninth, so the exception names devotion_bg.
    missingId: {
      id = AppResources.id.devotion_author_avatar;
      ShapeableImageView devotionAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (devotionAuthorAvatar == null) {
        break missingId;
      }

      id = AppResources.id.devotion_author_name;
      TextView devotionAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (devotionAuthorName == null) {
        break missingId;
      }

      id = AppResources.id.devotion_back;
      ImageView devotionBack = ViewBindings.findChildViewById(rootView, id);
      if (devotionBack == null) {
        break missingId;
      }

      id = AppResources.id.devotion_bg;
      ImageView devotionBg = ViewBindings.findChildViewById(rootView, id);
      if (devotionBg == null) {
        break missingId;
      }

      id = AppResources.id.devotion_bottom_btn_bg;
      // A plain View is enough here, as for devotionBottomGradient and devotionSpace, so a view of
      // any type with that id satisfies the lookup.
      View devotionBottomBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (devotionBottomBtnBg == null) {
        break missingId;
      }

      id = AppResources.id.devotion_bottom_gradient;
      View devotionBottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (devotionBottomGradient == null) {
        break missingId;
      }

      id = AppResources.id.devotion_content;
      TextView devotionContent = ViewBindings.findChildViewById(rootView, id);
      if (devotionContent == null) {
        break missingId;
      }

      id = AppResources.id.devotion_content_detail;
      TextView devotionContentDetail = ViewBindings.findChildViewById(rootView, id);
      if (devotionContentDetail == null) {
        break missingId;
      }

      id = AppResources.id.devotion_content_from;
      TextView devotionContentFrom = ViewBindings.findChildViewById(rootView, id);
      if (devotionContentFrom == null) {
        break missingId;
      }

      id = AppResources.id.devotion_nested_scroll_view;
      NestedScrollView devotionNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (devotionNestedScrollView == null) {
        break missingId;
      }

      id = AppResources.id.devotion_space;
      View devotionSpace = ViewBindings.findChildViewById(rootView, id);
      if (devotionSpace == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have returned a view.
      return new ActivityDevotionBinding((ConstraintLayout) rootView, devotionAuthorAvatar,
          devotionAuthorName, devotionBack, devotionBg, devotionBottomBtnBg, devotionBottomGradient,
          devotionContent, devotionContentDetail, devotionContentFrom, devotionNestedScrollView,
          devotionSpace);
    }
    // getResourceName gives the id in package:type/entry form for the message; it throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing a NullPointerException means bind never returns null and never returns a binding
    // with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
