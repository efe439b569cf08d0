/*
 * Holds the views of the fragment_home layout. Either inflate overload produces the root and
 * passes it to bind, which fetches seven children by id in a fixed order. The holder is built only
 * after all seven are found, so each public field is non-null on any instance. The first failed
 * lookup ends the sequence and is reported by resource name in a NullPointerException.
 */
package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixrenex.labible.R;
import com.ixrenex.labible.module.home.view.HomeJumpCardView;
import com.ixrenex.labible.module.home.view.TopPrayCardView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat flGoPrayer;

  @NonNull
  public final HomeJumpCardView goBibleView;

  @NonNull
  public final HomeJumpCardView goPrayerView;

  @NonNull
  public final HomeJumpCardView goQuiz;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final TopPrayCardView topPrayCardView;

  @NonNull
  public final TextView tvGoPrayer;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat flGoPrayer, @NonNull HomeJumpCardView goBibleView,
      @NonNull HomeJumpCardView goPrayerView, @NonNull HomeJumpCardView goQuiz,
      @NonNull ShapeableImageView imageView, @NonNull TopPrayCardView topPrayCardView,
      @NonNull TextView tvGoPrayer) {
    this.rootView = rootView;
    this.flGoPrayer = flGoPrayer;
    this.goBibleView = goBibleView;
    this.goPrayerView = goPrayerView;
    this.goQuiz = goQuiz;
    this.imageView = imageView;
    this.topPrayCardView = topPrayCardView;
    this.tvGoPrayer = tvGoPrayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the parent only supplies layout
    // params here and addView below does the attaching; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Because each step sets id before searching, a break leaves id on the missing view. The order
    // also decides which one is named: with flGoPrayer and goQuiz both missing, only flGoPrayer is
    // reported.
    missingId: {
      id = R.id.flGoPrayer;
      // The result type is inferred from this variable, so a view with this id of another class
      // fails with ClassCastException instead of yielding null.
      LinearLayoutCompat flGoPrayer = ViewBindings.findChildViewById(rootView, id);
      if (flGoPrayer == null) {
        break missingId;
      }

      id = R.id.goBibleView;
      HomeJumpCardView goBibleView = ViewBindings.findChildViewById(rootView, id);
      if (goBibleView == null) {
        break missingId;
      }

      id = R.id.goPrayerView;
      HomeJumpCardView goPrayerView = ViewBindings.findChildViewById(rootView, id);
      if (goPrayerView == null) {
        break missingId;
      }

      id = R.id.goQuiz;
      HomeJumpCardView goQuiz = ViewBindings.findChildViewById(rootView, id);
      if (goQuiz == null) {
        break missingId;
      }

      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.topPrayCardView;
      TopPrayCardView topPrayCardView = ViewBindings.findChildViewById(rootView, id);
      if (topPrayCardView == null) {
        break missingId;
      }

      id = R.id.tvGoPrayer;
      TextView tvGoPrayer = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPrayer == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, flGoPrayer, goBibleView,
          goPrayerView, goQuiz, imageView, topPrayCardView, tvGoPrayer);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
