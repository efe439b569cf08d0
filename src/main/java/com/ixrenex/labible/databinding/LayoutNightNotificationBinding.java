/*
 * Binds a small view tree with a RelativeLayout root and four required children. The inflate
 * overloads inflate the layout and pass the root to bind. bind looks up each child in order and
 * throws a NullPointerException naming the first ID it cannot find.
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

public final class LayoutNightNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivMoon;

  /**
   * Not looked up: it is the root view cast to RelativeLayout, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPray;

  private LayoutNightNotificationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivMoon, @NonNull RelativeLayout llContainer, @NonNull TextView tvContent,
      @NonNull TextView tvPray) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivMoon = ivMoon;
    this.llContainer = llContainer;
    this.tvContent = tvContent;
    this.tvPray = tvPray;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNightNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNightNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. A true attachToParent needs a non-null
    // parent, which is then used for the separate addView.
    View root = inflater.inflate(AppResources.layout.layout_night_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNightNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = AppResources.id.iv_moon;
      ImageView ivMoon = ViewBindings.findChildViewById(rootView, id);
      if (ivMoon == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup, so it cannot trigger the missing-ID path; a root
      // of another type throws ClassCastException.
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

      return new LayoutNightNotificationBinding((RelativeLayout) rootView, ivBg, ivMoon, llContainer,
          tvContent, tvPray);
    }
    // The resource name of the ID that failed, for example one ending in id/tvContent when the two
    // image views were found but the content text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
