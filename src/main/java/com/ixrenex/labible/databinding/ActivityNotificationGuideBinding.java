/*
 * Gives typed access to the notification guide screen. Its ConstraintLayout root holds two
 * ConstraintLayout sections, a LottieAnimationView, a SwitchCompat, two TextViews and a plain
 * View. inflate builds the layout and hands its root to bind. bind checks seven ids in a fixed
 * order and constructs the object only if every lookup succeeds; otherwise it throws, naming the
 * first absent id. Every field is final and set once in the private constructor, so a binding
 * never changes which views it points to.
 */
package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrenex.labible.AppResources;

public final class ActivityNotificationGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LottieAnimationView lavButton;

  @NonNull
  public final SwitchCompat switchButton;

  @NonNull
  public final TextView tvAlerts;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  @NonNull
  public static ActivityNotificationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container, so its XML layout_
    // attributes wait until a caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root as the inflated view itself; parent is used only to
    // create fitting layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(AppResources.layout.activity_notification_guide, parent, false);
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

  private ActivityNotificationGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clTop,
      @NonNull LottieAnimationView lavButton, @NonNull SwitchCompat switchButton,
      @NonNull TextView tvAlerts, @NonNull TextView tvTitle, @NonNull View vBg) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clTop = clTop;
    this.lavButton = lavButton;
    this.switchButton = switchButton;
    this.tvAlerts = tvAlerts;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @NonNull
  public static ActivityNotificationGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order decides which id is reported when several are missing. With both clTop and
    // tvTitle absent, the block breaks at clTop and names it, and tvTitle is never reached.
    missingId: {
      id = AppResources.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = AppResources.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = AppResources.id.lavButton;
      LottieAnimationView lavButton = ViewBindings.findChildViewById(rootView, id);
      if (lavButton == null) {
        break missingId;
      }

      id = AppResources.id.switchButton;
      SwitchCompat switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = AppResources.id.tvAlerts;
      // findChildViewById returns its generic type. A view that carries this id but is not a
      // TextView therefore fails with ClassCastException at the assignment, not with the
      // missing-view message.
      TextView tvAlerts = ViewBindings.findChildViewById(rootView, id);
      if (tvAlerts == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a ConstraintLayout throws ClassCastException,
      // but only after all seven lookups have passed.
      return new ActivityNotificationGuideBinding((ConstraintLayout) rootView, clBottom, clTop,
          lavButton, switchButton, tvAlerts, tvTitle, vBg);
    }
    // getResourceName turns the stored int id into its package:type/entry name for the message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
