/*
 * Holds typed references to the views of a day-notification layout whose root is a RelativeLayout.
 * inflate builds the tree from its layout resource and passes the root to bind. bind resolves six
 * views by id, the three ImageViews first and the three TextViews last, and builds the instance
 * only if all are found. The root doubles as llContainer, so getRoot and that field return the
 * same object.
 */
package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenex.labible.AppResources;

public final class LayoutDayNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSun;

  /**
   * Set from the root, not from an id lookup, so it cannot cause a missing-view failure.
   */
  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPray;

  @NonNull
  public final TextView tvRef;

  private LayoutDayNotificationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivIcon, @NonNull ImageView ivSun, @NonNull RelativeLayout llContainer,
      @NonNull TextView tvContent, @NonNull TextView tvPray, @NonNull TextView tvRef) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.ivSun = ivSun;
    this.llContainer = llContainer;
    this.tvContent = tvContent;
    this.tvPray = tvPray;
    this.tvRef = tvRef;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDayNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDayNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the returned view as the layout root, which bind
    // expects to be a RelativeLayout.
    View root = inflater.inflate(AppResources.layout.layout_day_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDayNotificationBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = AppResources.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // If ivBg and ivIcon are found but this view is not, the message names iv_sun.
      id = AppResources.id.iv_sun;
      ImageView ivSun = ViewBindings.findChildViewById(rootView, id);
      if (ivSun == null) {
        break missingId;
      }

      // Sits between lookups without touching id; a root of another type throws ClassCastException
      // here after three lookups have succeeded.
      RelativeLayout llContainer = (RelativeLayout) rootView;

      id = AppResources.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.id.tvPray;
      TextView tvPray = ViewBindings.findChildViewById(rootView, id);
      if (tvPray == null) {
        break missingId;
      }

      id = AppResources.id.tvRef;
      TextView tvRef = ViewBindings.findChildViewById(rootView, id);
      if (tvRef == null) {
        break missingId;
      }

      return new LayoutDayNotificationBinding((RelativeLayout) rootView, ivBg, ivIcon, ivSun,
          llContainer, tvContent, tvPray, tvRef);
    }
    // Only a break reaches here, so id is the first failed lookup; for example, a missing tvPray
    // leaves tvRef unchecked and the message names tvPray.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
