/*
 * Gives typed access to the views of the dialog_answer_recovery layout: two images and seven text
 * views. Either inflate method creates the tree and passes its root to bind. bind resolves each
 * child in a fixed order and constructs the binding only after all nine are found. Any missing
 * child aborts the bind with a NullPointerException that names its ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenex.labible.AppResources;

/**
 * Instances come only from bind, since the constructor is private, so every binding a caller holds
 * has all of its view fields filled.
 */
public final class DialogAnswerRecoveryBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view a dialog would show, and the nine public fields are
   * descendants found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvRecovery;

  @NonNull
  public final TextView tvThanks;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static DialogAnswerRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against the parent for layout params but never auto-attached; when
   * attachToParent is true, addView does the attaching and requires a non-null parent.
   */
  @NonNull
  public static DialogAnswerRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.dialog_answer_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnswerRecoveryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in declaration order. Example: if ivClock, ivGold, tvCountDown and tvGold are
    // found but tvHint is not, the break leaves id set to AppResources.id.tvHint. The message
    // reports only that ID, and tvLevel through tvTitle are never checked, so further missing
    // views show up one at a time on later runs.
    missingId: {
      id = AppResources.id.ivClock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = AppResources.id.ivGold;
      ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = AppResources.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = AppResources.id.tvGold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = AppResources.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = AppResources.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = AppResources.id.tvRecovery;
      TextView tvRecovery = ViewBindings.findChildViewById(rootView, id);
      if (tvRecovery == null) {
        break missingId;
      }

      id = AppResources.id.tvThanks;
      TextView tvThanks = ViewBindings.findChildViewById(rootView, id);
      if (tvThanks == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root assumes the layout's outermost element is a ConstraintLayout; otherwise
      // this line throws ClassCastException.
      return new DialogAnswerRecoveryBinding((ConstraintLayout) rootView, ivClock, ivGold,
          tvCountDown, tvGold, tvHint, tvLevel, tvRecovery, tvThanks, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private DialogAnswerRecoveryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClock,
      @NonNull ImageView ivGold, @NonNull TextView tvCountDown, @NonNull TextView tvGold,
      @NonNull TextView tvHint, @NonNull TextView tvLevel, @NonNull TextView tvRecovery,
      @NonNull TextView tvThanks, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClock = ivClock;
    this.ivGold = ivGold;
    this.tvCountDown = tvCountDown;
    this.tvGold = tvGold;
    this.tvHint = tvHint;
    this.tvLevel = tvLevel;
    this.tvRecovery = tvRecovery;
    this.tvThanks = tvThanks;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout rather than plain
   * View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
