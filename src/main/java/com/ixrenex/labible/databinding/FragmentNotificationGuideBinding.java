/*
 * Binds the fragment_notification_guide layout. inflate creates the tree, and bind resolves seven
 * children by id: two image views, four text views and one plain View. bind then builds an
 * immutable holder around them and the ConstraintLayout root. A child that cannot be found stops
 * bind with a NullPointerException naming its id.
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

import com.ixrenex.labible.R;

public final class FragmentNotificationGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTurnOn;

  @NonNull
  public final View vBg;

  /**
   * Reachable only from bind, so the non-null annotations hold for every instance.
   */
  private FragmentNotificationGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivTopBg, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvMessage, @NonNull TextView tvTurnOn,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTopBg = ivTopBg;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvMessage = tvMessage;
    this.tvTurnOn = tvTurnOn;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true it must be non-null for
    // addView; otherwise the root is returned unattached.
    View root = inflater.inflate(R.layout.fragment_notification_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationGuideBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup leave through one break to a shared error path
    // below instead of repeating the throw seven times.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTurnOn;
      TextView tvTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnOn == null) {
        break missingId;
      }

      id = R.id.vBg;
      // Typed as plain View, so any view class carrying this id is accepted and only its absence
      // can fail.
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new FragmentNotificationGuideBinding((ConstraintLayout) rootView, ivClose, ivTopBg,
          tv1, tv2, tvMessage, tvTurnOn, vBg);
    }
    // For example, if ivClose and ivTopBg are found but tv1 is not, id still holds R.id.tv1, and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers never receive a partly
    // bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
