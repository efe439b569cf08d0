/*
 * Binds the five-star guide dialog layout to typed view references. Both inflate overloads build
 * the view tree from the layout resource and hand its root to bind. bind looks up eleven child
 * views by resource ID in a fixed order and passes them, with the root, to the private
 * constructor. The constructor is reached only after every lookup succeeds, so a returned binding
 * never holds a null view; a layout missing any of them throws instead. Beyond these final
 * references the class keeps no state.
 */
package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenex.labible.AppResources;

public final class DialogFiveStarGuideBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as ConstraintLayout because bind
   * casts the root to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivHead;

  /**
   * ivStar1 through ivStar5 are five separate fields, each bound from its own ID; nothing here
   * groups them, so code that treats them as a row has to address all five.
   */
  @NonNull
  public final AppCompatImageView ivStar1;

  @NonNull
  public final AppCompatImageView ivStar2;

  @NonNull
  public final AppCompatImageView ivStar3;

  @NonNull
  public final AppCompatImageView ivStar4;

  @NonNull
  public final AppCompatImageView ivStar5;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvOk;

  @NonNull
  public final View vwBg;

  @NonNull
  public final View vwBottomHolder;

  /**
   * Private, so bind is the only way to build an instance; it stores what it is given without
   * checking, relying on bind having already rejected every null.
   */
  private DialogFiveStarGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivHead,
      @NonNull AppCompatImageView ivStar1, @NonNull AppCompatImageView ivStar2,
      @NonNull AppCompatImageView ivStar3, @NonNull AppCompatImageView ivStar4,
      @NonNull AppCompatImageView ivStar5, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvOk, @NonNull View vwBg, @NonNull View vwBottomHolder) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.tvDesc = tvDesc;
    this.tvOk = tvOk;
    this.vwBg = vwBg;
    this.vwBottomHolder = vwBottomHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFiveStarGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without container layout params and left
    // unattached; the caller must place getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFiveStarGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout's own root
    // rather than the parent, which is what bind needs to cast; a non-null parent still supplies
    // layout params. Attaching is then done by hand, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(AppResources.layout.dialog_five_star_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFiveStarGuideBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step sets id before searching, so a break leaves id at the first absent view and later
    // IDs are never looked up. ViewBindings.findChildViewById searches the root's descendants, not
    // the root itself, and returns null on no match. Example: if ivClose, ivHead and ivStar1 are
    // found but ivStar2 is not, the block breaks with id equal to AppResources.id.ivStar2.
    missingId: {
      id = AppResources.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.id.ivHead;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = AppResources.id.ivStar1;
      AppCompatImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = AppResources.id.ivStar2;
      AppCompatImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = AppResources.id.ivStar3;
      AppCompatImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = AppResources.id.ivStar4;
      AppCompatImageView ivStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar4 == null) {
        break missingId;
      }

      id = AppResources.id.ivStar5;
      AppCompatImageView ivStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar5 == null) {
        break missingId;
      }

      id = AppResources.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = AppResources.id.tvOk;
      AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = AppResources.id.vwBg;
      View vwBg = ViewBindings.findChildViewById(rootView, id);
      if (vwBg == null) {
        break missingId;
      }

      id = AppResources.id.vwBottomHolder;
      View vwBottomHolder = ViewBindings.findChildViewById(rootView, id);
      if (vwBottomHolder == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view. The cast throws ClassCastException
      // if the root is not a ConstraintLayout, even though every child was found.
      return new DialogFiveStarGuideBinding((ConstraintLayout) rootView, ivClose, ivHead, ivStar1,
          ivStar2, ivStar3, ivStar4, ivStar5, tvDesc, tvOk, vwBg, vwBottomHolder);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so the exception message names the missing view instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
