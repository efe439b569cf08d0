/*
 * Binds the prayer screen layout, collecting eleven child views under a ConstraintLayout root: two
 * ImageViews, two plain Views, an AppCompatTextView, four TextViews, a NestedScrollView and a
 * Space. inflate builds the layout and passes the root to bind. bind looks up the ids one after
 * another and constructs the binding only when every one resolves. Otherwise it reports the first
 * unresolved id through a NullPointerException. The private constructor stores each view in a
 * final field, and getRoot exposes the root.
 */
package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenex.labible.AppResources;

public final class ActivityPrayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView prayBack;

  @NonNull
  public final ImageView prayBg;

  @NonNull
  public final View prayBottomBtnBg;

  @NonNull
  public final View prayBottomGradient;

  /**
   * Typed as AppCompatTextView, unlike the other text fields, so callers can use
   * AppCompat-specific methods on it without a cast.
   */
  @NonNull
  public final AppCompatTextView prayContent;

  @NonNull
  public final TextView prayContentDetail;

  @NonNull
  public final TextView prayContentFrom;

  @NonNull
  public final TextView prayContentFrom2;

  @NonNull
  public final TextView prayGreetings;

  @NonNull
  public final NestedScrollView prayNestedScrollView;

  @NonNull
  public final Space praySpace;

  /**
   * No parent is given, so the root's layout_ attributes are not applied until a caller adds the
   * view to a container.
   */
  @NonNull
  public static ActivityPrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes layout params. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(AppResources.layout.activity_pray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ActivityPrayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView prayBack,
      @NonNull ImageView prayBg, @NonNull View prayBottomBtnBg, @NonNull View prayBottomGradient,
      @NonNull AppCompatTextView prayContent, @NonNull TextView prayContentDetail,
      @NonNull TextView prayContentFrom, @NonNull TextView prayContentFrom2,
      @NonNull TextView prayGreetings, @NonNull NestedScrollView prayNestedScrollView,
      @NonNull Space praySpace) {
    this.rootView = rootView;
    this.prayBack = prayBack;
    this.prayBg = prayBg;
    this.prayBottomBtnBg = prayBottomBtnBg;
    this.prayBottomGradient = prayBottomGradient;
    this.prayContent = prayContent;
    this.prayContentDetail = prayContentDetail;
    this.prayContentFrom = prayContentFrom;
    this.prayContentFrom2 = prayContentFrom2;
    this.prayGreetings = prayGreetings;
    this.prayNestedScrollView = prayNestedScrollView;
    this.praySpace = praySpace;
  }

  @NonNull
  public static ActivityPrayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Most ids here are snake_case resource entries mapped to camelCase fields, such as
      // pray_back to prayBack. Renaming an id in the layout must be matched on the id line and at
      // the field.
      id = AppResources.id.pray_back;
      ImageView prayBack = ViewBindings.findChildViewById(rootView, id);
      if (prayBack == null) {
        break missingId;
      }

      // This one id is written in camelCase in the layout, unlike its neighbours, so its resource
      // entry is prayBg as it stands.
      id = AppResources.id.prayBg;
      ImageView prayBg = ViewBindings.findChildViewById(rootView, id);
      if (prayBg == null) {
        break missingId;
      }

      id = AppResources.id.pray_bottom_btn_bg;
      View prayBottomBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (prayBottomBtnBg == null) {
        break missingId;
      }

      id = AppResources.id.pray_bottom_gradient;
      View prayBottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (prayBottomGradient == null) {
        break missingId;
      }

      id = AppResources.id.pray_content;
      // The generic return is assigned to AppCompatTextView, so a plain TextView under
      // pray_content fails with ClassCastException, not the missing-view message.
      AppCompatTextView prayContent = ViewBindings.findChildViewById(rootView, id);
      if (prayContent == null) {
        break missingId;
      }

      id = AppResources.id.pray_content_detail;
      TextView prayContentDetail = ViewBindings.findChildViewById(rootView, id);
      if (prayContentDetail == null) {
        break missingId;
      }

      id = AppResources.id.pray_content_from;
      TextView prayContentFrom = ViewBindings.findChildViewById(rootView, id);
      if (prayContentFrom == null) {
        break missingId;
      }

      id = AppResources.id.pray_content_from2;
      TextView prayContentFrom2 = ViewBindings.findChildViewById(rootView, id);
      if (prayContentFrom2 == null) {
        break missingId;
      }

      id = AppResources.id.pray_greetings;
      TextView prayGreetings = ViewBindings.findChildViewById(rootView, id);
      if (prayGreetings == null) {
        break missingId;
      }

      id = AppResources.id.pray_nested_scroll_view;
      NestedScrollView prayNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (prayNestedScrollView == null) {
        break missingId;
      }

      id = AppResources.id.pray_space;
      // Even a Space is required. Removing it from the layout makes bind throw just as it would
      // for a visible view.
      Space praySpace = ViewBindings.findChildViewById(rootView, id);
      if (praySpace == null) {
        break missingId;
      }

      // The root is cast unchecked, so a non-ConstraintLayout root throws ClassCastException after
      // all eleven lookups pass.
      return new ActivityPrayBinding((ConstraintLayout) rootView, prayBack, prayBg, prayBottomBtnBg,
          prayBottomGradient, prayContent, prayContentDetail, prayContentFrom, prayContentFrom2,
          prayGreetings, prayNestedScrollView, praySpace);
    }
    // If pray_content_from2 is missing, the first seven lookups succeed and the eighth breaks. The
    // message names pray_content_from2, and pray_greetings, pray_nested_scroll_view and pray_space
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
