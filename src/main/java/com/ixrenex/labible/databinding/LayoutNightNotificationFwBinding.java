/*
 * Binds a view tree with a ConstraintLayout root holding images, a Lottie animation view and text
 * views, and exposes each one as a typed final field. The inflate overloads inflate the layout and
 * then call bind, adding the root to a parent only on request. bind looks up each child in a fixed
 * order, casts the root to the container, and throws a NullPointerException naming the first
 * missing ID. The root must be a ConstraintLayout for the casts in bind to succeed.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixrenex.labible.AppResources;

public final class LayoutNightNotificationFwBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ShapeableImageView, not plain ImageView. The view under this ID in the layout must be
   * that class, or at runtime the generic lookup fails with a cast error rather than returning
   * null.
   */
  @NonNull
  public final ShapeableImageView ivBg;

  /**
   * Uses the AppCompat image class, so the same rule holds: the layout view with this ID must be
   * an AppCompatImageView or a subclass of it.
   */
  @NonNull
  public final AppCompatImageView ivCloseFw;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMoon;

  /**
   * The root itself, cast to ConstraintLayout, so it and getRoot refer to one view.
   */
  @NonNull
  public final ConstraintLayout llContainer;

  /**
   * A LottieAnimationView from the Lottie library. Animation playback on it is left to the caller;
   * bind only finds it.
   */
  @NonNull
  public final LottieAnimationView lottieBtn;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvNightContent;

  @NonNull
  public final TextView tvNightReference;

  private LayoutNightNotificationFwBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivBg, @NonNull AppCompatImageView ivCloseFw,
      @NonNull ImageView ivIcon, @NonNull ImageView ivMoon, @NonNull ConstraintLayout llContainer,
      @NonNull LottieAnimationView lottieBtn, @NonNull TextView tvBtn,
      @NonNull TextView tvNightContent, @NonNull TextView tvNightReference) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivCloseFw = ivCloseFw;
    this.ivIcon = ivIcon;
    this.ivMoon = ivMoon;
    this.llContainer = llContainer;
    this.lottieBtn = lottieBtn;
    this.tvBtn = tvBtn;
    this.tvNightContent = tvNightContent;
    this.tvNightReference = tvNightReference;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNightNotificationFwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNightNotificationFwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater create layout params for the
    // root without adding it. The following addView does the attaching when asked, and needs a
    // non-null parent in that case.
    View root = inflater.inflate(AppResources.layout.layout_night_notification_fw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNightNotificationFwBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.ivBg;
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = AppResources.id.iv_close_fw;
      AppCompatImageView ivCloseFw = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseFw == null) {
        break missingId;
      }

      id = AppResources.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = AppResources.id.iv_moon;
      ImageView ivMoon = ViewBindings.findChildViewById(rootView, id);
      if (ivMoon == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout llContainer = (ConstraintLayout) rootView;

      id = AppResources.id.lottie_btn;
      LottieAnimationView lottieBtn = ViewBindings.findChildViewById(rootView, id);
      if (lottieBtn == null) {
        break missingId;
      }

      id = AppResources.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = AppResources.id.tvNightContent;
      TextView tvNightContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNightContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_night_reference;
      TextView tvNightReference = ViewBindings.findChildViewById(rootView, id);
      if (tvNightReference == null) {
        break missingId;
      }

      return new LayoutNightNotificationFwBinding((ConstraintLayout) rootView, ivBg, ivCloseFw,
          ivIcon, ivMoon, llContainer, lottieBtn, tvBtn, tvNightContent, tvNightReference);
    }
    // id still holds the failed lookup's ID. For example, if every view up to tvBtn was found but
    // tvNightContent was not, the message names tvNightContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
