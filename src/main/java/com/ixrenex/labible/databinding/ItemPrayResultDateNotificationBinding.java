/*
 * Holds a date cell's icon, its initials text and a dot text under a RelativeLayout root. inflate
 * builds item_pray_result_date_notification and passes the root to bind. bind searches for
 * days_icon, days_initials and tvDot in that order. It uses the same first two ids as
 * ItemPrayResultDateBinding but a different layout and root type.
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

public final class ItemPrayResultDateNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView daysIcon;

  @NonNull
  public final TextView daysInitials;

  @NonNull
  public final TextView tvDot;

  private ItemPrayResultDateNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView daysIcon, @NonNull TextView daysInitials, @NonNull TextView tvDot) {
    this.rootView = rootView;
    this.daysIcon = daysIcon;
    this.daysInitials = daysInitials;
    this.tvDot = tvDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrayResultDateNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrayResultDateNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the cell root; attachToParent true with a null
    // parent fails in addView.
    View root = inflater.inflate(AppResources.layout.item_pray_result_date_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrayResultDateNotificationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child view can be reported by name.
    int id;
    // Lookups stop at the first absence. If tvDot alone is missing, both earlier views are found,
    // id becomes tvDot, and the break leads to the exception naming tvDot.
    missingId: {
      id = AppResources.id.days_icon;
      ImageView daysIcon = ViewBindings.findChildViewById(rootView, id);
      if (daysIcon == null) {
        break missingId;
      }

      id = AppResources.id.days_initials;
      TextView daysInitials = ViewBindings.findChildViewById(rootView, id);
      if (daysInitials == null) {
        break missingId;
      }

      id = AppResources.id.tvDot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though all
      // three children were found.
      return new ItemPrayResultDateNotificationBinding((RelativeLayout) rootView, daysIcon,
          daysInitials, tvDot);
    }
    // id holds the failed lookup, because each id is assigned immediately before its null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
