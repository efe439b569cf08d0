/*
 * Binds the float-window guide dialog layout to typed references for a close icon, a top
 * background image, a Lottie animation view and two text views. inflate builds the tree and passes
 * its root to bind. bind finds the five children by ID in a fixed order and calls the private
 * constructor only after all are found, so a returned binding never holds a null view.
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

import com.airbnb.lottie.LottieAnimationView;
import com.ixrenex.labible.AppResources;

public final class DialogFloatwindowGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivTopBg;

  /**
   * Typed as LottieAnimationView, so the view under the lottie ID must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final AppCompatTextView tvEnsureTurnOn;

  @NonNull
  public final AppCompatTextView tvTipsContent;

  private DialogFloatwindowGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivTopBg,
      @NonNull LottieAnimationView lottie, @NonNull AppCompatTextView tvEnsureTurnOn,
      @NonNull AppCompatTextView tvTipsContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTopBg = ivTopBg;
    this.lottie = lottie;
    this.tvEnsureTurnOn = tvEnsureTurnOn;
    this.tvTipsContent = tvTipsContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFloatwindowGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloatwindowGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own root and not the parent; it is then
    // added by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.dialog_floatwindow_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFloatwindowGuideBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The resource IDs use snake_case names while the fields are camelCase; each pairing is fixed
    // here, not derived from the name. Example: a layout lacking tv_tips_content passes the first
    // four lookups and breaks with id set to that ID.
    missingId: {
      id = AppResources.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.id.iv_top_bg;
      AppCompatImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = AppResources.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = AppResources.id.tv_ensure_turn_on;
      AppCompatTextView tvEnsureTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsureTurnOn == null) {
        break missingId;
      }

      id = AppResources.id.tv_tips_content;
      AppCompatTextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown here even after every child lookup succeeded.
      return new DialogFloatwindowGuideBinding((ConstraintLayout) rootView, ivClose, ivTopBg, lottie,
          tvEnsureTurnOn, tvTipsContent);
    }
    // Builds the message from the resource name of the ID that failed and reports the absent view
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
