/*
 * Binds the fragment_quiz_earn_coin layout. inflate builds the tree, then bind looks up eleven
 * children by id in a set order: one ConstraintLayout, four AppCompatImageViews and six
 * AppCompatTextViews. bind builds the holder from them and the root. The first id that cannot be
 * found ends bind through a shared path that throws a NullPointerException with that id's resource
 * name. All fields are final, so a holder always refers to the one tree it was bound to.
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

import com.ixrenex.labible.R;

public final class FragmentQuizEarnCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found under the root, separate from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clWatch;

  @NonNull
  public final AppCompatImageView ivBigStar;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivRewardAdIcon;

  @NonNull
  public final AppCompatImageView ivSmallStar;

  @NonNull
  public final AppCompatTextView tvFreeCoins;

  @NonNull
  public final AppCompatTextView tvFreeCoinsDesc;

  @NonNull
  public final AppCompatTextView tvLeftBracket;

  @NonNull
  public final AppCompatTextView tvRewardCoinCnt;

  @NonNull
  public final AppCompatTextView tvRightBracket;

  @NonNull
  public final AppCompatTextView tvWatch;

  /**
   * Parameter order mirrors the call in bind. With six AppCompatTextView parameters in a row, a
   * swap would still compile but attach views to the wrong fields.
   */
  private FragmentQuizEarnCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWatch, @NonNull AppCompatImageView ivBigStar,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivRewardAdIcon,
      @NonNull AppCompatImageView ivSmallStar, @NonNull AppCompatTextView tvFreeCoins,
      @NonNull AppCompatTextView tvFreeCoinsDesc, @NonNull AppCompatTextView tvLeftBracket,
      @NonNull AppCompatTextView tvRewardCoinCnt, @NonNull AppCompatTextView tvRightBracket,
      @NonNull AppCompatTextView tvWatch) {
    this.rootView = rootView;
    this.clWatch = clWatch;
    this.ivBigStar = ivBigStar;
    this.ivClose = ivClose;
    this.ivRewardAdIcon = ivRewardAdIcon;
    this.ivSmallStar = ivSmallStar;
    this.tvFreeCoins = tvFreeCoins;
    this.tvFreeCoinsDesc = tvFreeCoinsDesc;
    this.tvLeftBracket = tvLeftBracket;
    this.tvRewardCoinCnt = tvRewardCoinCnt;
    this.tvRightBracket = tvRightBracket;
    this.tvWatch = tvWatch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizEarnCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizEarnCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root is attached only by the explicit addView when requested;
    // parent then must not be null.
    View root = inflater.inflate(R.layout.fragment_quiz_earn_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizEarnCoinBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The order below fixes which id is reported: if ivClose and tvWatch are both missing, the
    // block exits at ivClose, so tvWatch is never searched.
    missingId: {
      id = R.id.clWatch;
      ConstraintLayout clWatch = ViewBindings.findChildViewById(rootView, id);
      if (clWatch == null) {
        break missingId;
      }

      id = R.id.ivBigStar;
      // The generic lookup casts to AppCompatImageView on assignment, so a plain ImageView under
      // this id would raise ClassCastException, not a null break.
      AppCompatImageView ivBigStar = ViewBindings.findChildViewById(rootView, id);
      if (ivBigStar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivRewardAdIcon;
      AppCompatImageView ivRewardAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardAdIcon == null) {
        break missingId;
      }

      id = R.id.ivSmallStar;
      AppCompatImageView ivSmallStar = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallStar == null) {
        break missingId;
      }

      id = R.id.tvFreeCoins;
      AppCompatTextView tvFreeCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCoins == null) {
        break missingId;
      }

      id = R.id.tvFreeCoinsDesc;
      AppCompatTextView tvFreeCoinsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCoinsDesc == null) {
        break missingId;
      }

      id = R.id.tvLeftBracket;
      AppCompatTextView tvLeftBracket = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBracket == null) {
        break missingId;
      }

      id = R.id.tvRewardCoinCnt;
      AppCompatTextView tvRewardCoinCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCoinCnt == null) {
        break missingId;
      }

      id = R.id.tvRightBracket;
      AppCompatTextView tvRightBracket = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBracket == null) {
        break missingId;
      }

      id = R.id.tvWatch;
      AppCompatTextView tvWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvWatch == null) {
        break missingId;
      }

      // Reached only when all eleven views exist; the root must itself be a ConstraintLayout for
      // the cast.
      return new FragmentQuizEarnCoinBinding((ConstraintLayout) rootView, clWatch, ivBigStar,
          ivClose, ivRewardAdIcon, ivSmallStar, tvFreeCoins, tvFreeCoinsDesc, tvLeftBracket,
          tvRewardCoinCnt, tvRightBracket, tvWatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the missing id, e.g. id/tvWatch when that view is
    // not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
