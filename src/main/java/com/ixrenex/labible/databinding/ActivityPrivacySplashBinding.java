/*
 * Binds the views of the privacy splash layout so callers can reach them as typed fields instead
 * of looking them up by id. Either `inflate` overload builds the layout and hands its root to
 * `bind`. `bind` looks up every required child by id in a fixed order and then calls the private
 * constructor, which only stores the references. If any required view is absent, no binding is
 * created and a `NullPointerException` names the missing resource.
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

/**
 * Instances are immutable: every field is final and is set once, from views that `bind` has
 * already found.
 */
public final class ActivityPrivacySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOverlay;

  @NonNull
  public final ConstraintLayout clOverlay2;

  @NonNull
  public final ConstraintLayout clPrivacy;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final AppCompatImageView ivOverlay2Title;

  @NonNull
  public final LottieAnimationView lavOverlay2;

  @NonNull
  public final AppCompatTextView tvOverlay2Btn;

  @NonNull
  public final AppCompatTextView tvOverlay2Info;

  @NonNull
  public final AppCompatTextView tvOverlay2Skip;

  @NonNull
  public final AppCompatTextView tvOverlayBtn;

  @NonNull
  public final AppCompatTextView tvOverlayInfo;

  @NonNull
  public final AppCompatTextView tvOverlaySkip;

  @NonNull
  public final AppCompatTextView tvPrivacyBtn;

  @NonNull
  public final AppCompatTextView tvPrivacyInfo;

  @NonNull
  public final View vwOverlay2BtnShine;

  @NonNull
  public final View vwOverlayBtnShine;

  @NonNull
  public final View vwPrivacyBtnShine;

  @NonNull
  public final View vwProgressBg;

  @NonNull
  public final View vwProgressFg;

  private ActivityPrivacySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOverlay, @NonNull ConstraintLayout clOverlay2,
      @NonNull ConstraintLayout clPrivacy, @NonNull ConstraintLayout clProgress,
      @NonNull AppCompatImageView ivOverlay2Title, @NonNull LottieAnimationView lavOverlay2,
      @NonNull AppCompatTextView tvOverlay2Btn, @NonNull AppCompatTextView tvOverlay2Info,
      @NonNull AppCompatTextView tvOverlay2Skip, @NonNull AppCompatTextView tvOverlayBtn,
      @NonNull AppCompatTextView tvOverlayInfo, @NonNull AppCompatTextView tvOverlaySkip,
      @NonNull AppCompatTextView tvPrivacyBtn, @NonNull AppCompatTextView tvPrivacyInfo,
      @NonNull View vwOverlay2BtnShine, @NonNull View vwOverlayBtnShine,
      @NonNull View vwPrivacyBtnShine, @NonNull View vwProgressBg, @NonNull View vwProgressFg) {
    this.rootView = rootView;
    this.clOverlay = clOverlay;
    this.clOverlay2 = clOverlay2;
    this.clPrivacy = clPrivacy;
    this.clProgress = clProgress;
    this.ivOverlay2Title = ivOverlay2Title;
    this.lavOverlay2 = lavOverlay2;
    this.tvOverlay2Btn = tvOverlay2Btn;
    this.tvOverlay2Info = tvOverlay2Info;
    this.tvOverlay2Skip = tvOverlay2Skip;
    this.tvOverlayBtn = tvOverlayBtn;
    this.tvOverlayInfo = tvOverlayInfo;
    this.tvOverlaySkip = tvOverlaySkip;
    this.tvPrivacyBtn = tvPrivacyBtn;
    this.tvPrivacyInfo = tvPrivacyInfo;
    this.vwOverlay2BtnShine = vwOverlay2BtnShine;
    this.vwOverlayBtnShine = vwOverlayBtnShine;
    this.vwPrivacyBtnShine = vwPrivacyBtnShine;
    this.vwProgressBg = vwProgressBg;
    this.vwProgressFg = vwProgressFg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was passed to `bind`, not a copy or a new inflation.
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the root is created detached and no parent
    // layout params are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off, even when the caller asked to attach.
    // `LayoutInflater.inflate` returns the parent rather than the inflated root when it attaches,
    // and `bind` needs the layout's own root.
    View root = inflater.inflate(AppResources.layout.activity_privacy_splash, parent, false);
    // When `attachToParent` is true, `parent` must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySplashBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently being tried, so that after a break the error message
    // names exactly the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the `return`, landing on the
    // throw below. For example, if `clOverlay` is found but `clOverlay2` is missing, `id` is left
    // at `clOverlay2`, and the views after it are never searched.
    missingId: {
      id = AppResources.id.clOverlay;
      // Searches the descendants of `rootView` for the id and yields null when none has it. The
      // generic return is cast to the declared local type, so a view of another class under this
      // id fails with a `ClassCastException` instead.
      ConstraintLayout clOverlay = ViewBindings.findChildViewById(rootView, id);
      if (clOverlay == null) {
        break missingId;
      }

      id = AppResources.id.clOverlay2;
      ConstraintLayout clOverlay2 = ViewBindings.findChildViewById(rootView, id);
      if (clOverlay2 == null) {
        break missingId;
      }

      id = AppResources.id.clPrivacy;
      ConstraintLayout clPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacy == null) {
        break missingId;
      }

      id = AppResources.id.clProgress;
      ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      id = AppResources.id.ivOverlay2Title;
      AppCompatImageView ivOverlay2Title = ViewBindings.findChildViewById(rootView, id);
      if (ivOverlay2Title == null) {
        break missingId;
      }

      id = AppResources.id.lavOverlay2;
      // The same lookup also covers the Lottie animation view; a view registered under this id
      // must be a `LottieAnimationView` or the assignment fails.
      LottieAnimationView lavOverlay2 = ViewBindings.findChildViewById(rootView, id);
      if (lavOverlay2 == null) {
        break missingId;
      }

      id = AppResources.id.tvOverlay2Btn;
      AppCompatTextView tvOverlay2Btn = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlay2Btn == null) {
        break missingId;
      }

      id = AppResources.id.tvOverlay2Info;
      AppCompatTextView tvOverlay2Info = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlay2Info == null) {
        break missingId;
      }

      id = AppResources.id.tvOverlay2Skip;
      AppCompatTextView tvOverlay2Skip = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlay2Skip == null) {
        break missingId;
      }

      id = AppResources.id.tvOverlayBtn;
      AppCompatTextView tvOverlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlayBtn == null) {
        break missingId;
      }

      id = AppResources.id.tvOverlayInfo;
      AppCompatTextView tvOverlayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlayInfo == null) {
        break missingId;
      }

      id = AppResources.id.tvOverlaySkip;
      AppCompatTextView tvOverlaySkip = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlaySkip == null) {
        break missingId;
      }

      id = AppResources.id.tvPrivacyBtn;
      AppCompatTextView tvPrivacyBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyBtn == null) {
        break missingId;
      }

      id = AppResources.id.tvPrivacyInfo;
      AppCompatTextView tvPrivacyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyInfo == null) {
        break missingId;
      }

      id = AppResources.id.vwOverlay2BtnShine;
      View vwOverlay2BtnShine = ViewBindings.findChildViewById(rootView, id);
      if (vwOverlay2BtnShine == null) {
        break missingId;
      }

      id = AppResources.id.vwOverlayBtnShine;
      View vwOverlayBtnShine = ViewBindings.findChildViewById(rootView, id);
      if (vwOverlayBtnShine == null) {
        break missingId;
      }

      id = AppResources.id.vwPrivacyBtnShine;
      View vwPrivacyBtnShine = ViewBindings.findChildViewById(rootView, id);
      if (vwPrivacyBtnShine == null) {
        break missingId;
      }

      id = AppResources.id.vwProgressBg;
      View vwProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (vwProgressBg == null) {
        break missingId;
      }

      // This is the last lookup. Adding a new view to the layout binding means another
      // find-and-check step here, a new constructor parameter and a new field.
      id = AppResources.id.vwProgressFg;
      View vwProgressFg = ViewBindings.findChildViewById(rootView, id);
      if (vwProgressFg == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast of `rootView` is checked here,
      // after the child lookups, so a wrong root type is reported only once every child has been
      // found.
      return new ActivityPrivacySplashBinding((ConstraintLayout) rootView, clOverlay, clOverlay2,
          clPrivacy, clProgress, ivOverlay2Title, lavOverlay2, tvOverlay2Btn, tvOverlay2Info,
          tvOverlay2Skip, tvOverlayBtn, tvOverlayInfo, tvOverlaySkip, tvPrivacyBtn, tvPrivacyInfo,
          vwOverlay2BtnShine, vwOverlayBtnShine, vwPrivacyBtnShine, vwProgressBg, vwProgressFg);
    }
    // Turns the integer id into its full resource name for the message. This uses the root's
    // `Resources`, so it reports the id as the running app resolves it.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a `NullPointerException` with the resource name attached, so a layout that no
    // longer matches this binding fails at bind time rather than later at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
