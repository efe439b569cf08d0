/*
 * Binds the prayer result screen: a ConstraintLayout root holding an ATNativeAdView, its
 * ConstraintLayout holder and close image, a nested LayoutNativeAdBinding, a
 * WeaklyActivityTracker, two quiz answer texts and several image and text views. inflate builds
 * the layout and passes the root to bind. bind looks up twelve ids in a fixed order, builds the
 * nested binding on the way, and throws with the first absent id's name. iclLayoutNativeAd holds a
 * binding, not a View, so views inside it are reached through that binding's fields.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeAdView;
import com.ixrenex.labible.AppResources;
import com.ixrenex.labible.module.pray.widget.WeaklyActivityTracker;

public final class ActivityPrayResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clResultNativeAdView;

  /**
   * Holds the binding built from the view found under icl_layout_native_ad, not the view itself.
   */
  @NonNull
  public final LayoutNativeAdBinding iclLayoutNativeAd;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final AppCompatImageView nativeAdClose;

  @NonNull
  public final ImageView prayResultBack;

  @NonNull
  public final WeaklyActivityTracker prayWeaklyTracker;

  @NonNull
  public final AppCompatTextView quizAnswer1;

  @NonNull
  public final AppCompatTextView quizAnswer2;

  @NonNull
  public final LinearLayoutCompat resultCardBg;

  @NonNull
  public final ATNativeAdView resultNativeAdView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView vQuizContent;

  /**
   * A null parent leaves the root's layout_ attributes unapplied until it is added to a container.
   */
  @NonNull
  public static ActivityPrayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is the inflated view. A true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(AppResources.layout.activity_pray_result, parent, false);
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

  private ActivityPrayResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clResultNativeAdView,
      @NonNull LayoutNativeAdBinding iclLayoutNativeAd, @NonNull ImageView ivTop,
      @NonNull AppCompatImageView nativeAdClose, @NonNull ImageView prayResultBack,
      @NonNull WeaklyActivityTracker prayWeaklyTracker, @NonNull AppCompatTextView quizAnswer1,
      @NonNull AppCompatTextView quizAnswer2, @NonNull LinearLayoutCompat resultCardBg,
      @NonNull ATNativeAdView resultNativeAdView, @NonNull TextView tvTitle,
      @NonNull TextView vQuizContent) {
    this.rootView = rootView;
    this.clResultNativeAdView = clResultNativeAdView;
    this.iclLayoutNativeAd = iclLayoutNativeAd;
    this.ivTop = ivTop;
    this.nativeAdClose = nativeAdClose;
    this.prayResultBack = prayResultBack;
    this.prayWeaklyTracker = prayWeaklyTracker;
    this.quizAnswer1 = quizAnswer1;
    this.quizAnswer2 = quizAnswer2;
    this.resultCardBg = resultCardBg;
    this.resultNativeAdView = resultNativeAdView;
    this.tvTitle = tvTitle;
    this.vQuizContent = vQuizContent;
  }

  @NonNull
  public static ActivityPrayResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = AppResources.id.cl_result_native_ad_view;
      ConstraintLayout clResultNativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (clResultNativeAdView == null) {
        break missingId;
      }

      id = AppResources.id.icl_layout_native_ad;
      // The included layout's root is fetched as a plain View, since only its id is known at this
      // point. Typed access to its children comes from the nested binding built next.
      View iclLayoutNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (iclLayoutNativeAd == null) {
        break missingId;
      }
      // The nested bind runs before iv_top and the later ids are checked. Any exception it throws
      // for its own children therefore surfaces ahead of a missing id further down this list.
      LayoutNativeAdBinding binding_iclLayoutNativeAd = LayoutNativeAdBinding.bind(iclLayoutNativeAd);

      id = AppResources.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = AppResources.id.native_ad_close;
      AppCompatImageView nativeAdClose = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdClose == null) {
        break missingId;
      }

      id = AppResources.id.pray_result_back;
      ImageView prayResultBack = ViewBindings.findChildViewById(rootView, id);
      if (prayResultBack == null) {
        break missingId;
      }

      id = AppResources.id.pray_weakly_tracker;
      // WeaklyActivityTracker is the declared type, so a layout that puts a different view class
      // under this id fails at the assignment with ClassCastException.
      WeaklyActivityTracker prayWeaklyTracker = ViewBindings.findChildViewById(rootView, id);
      if (prayWeaklyTracker == null) {
        break missingId;
      }

      // The ids quiz_answer_1 and quiz_answer_2 map to quizAnswer1 and quizAnswer2, and they are
      // checked in that order.
      id = AppResources.id.quiz_answer_1;
      AppCompatTextView quizAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (quizAnswer1 == null) {
        break missingId;
      }

      id = AppResources.id.quiz_answer_2;
      AppCompatTextView quizAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (quizAnswer2 == null) {
        break missingId;
      }

      id = AppResources.id.result_card_bg;
      LinearLayoutCompat resultCardBg = ViewBindings.findChildViewById(rootView, id);
      if (resultCardBg == null) {
        break missingId;
      }

      id = AppResources.id.result_native_ad_view;
      ATNativeAdView resultNativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (resultNativeAdView == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.v_quiz_content;
      TextView vQuizContent = ViewBindings.findChildViewById(rootView, id);
      if (vQuizContent == null) {
        break missingId;
      }

      // The constructor receives the nested binding rather than the raw included View. That View
      // stays reachable only through whatever the nested binding keeps.
      return new ActivityPrayResultBinding((ConstraintLayout) rootView, clResultNativeAdView,
          binding_iclLayoutNativeAd, ivTop, nativeAdClose, prayResultBack, prayWeaklyTracker,
          quizAnswer1, quizAnswer2, resultCardBg, resultNativeAdView, tvTitle, vQuizContent);
    }
    // If result_native_ad_view is missing, the first nine lookups and the nested bind succeed, and
    // the tenth breaks. The message names result_native_ad_view, and tv_title and v_quiz_content
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
