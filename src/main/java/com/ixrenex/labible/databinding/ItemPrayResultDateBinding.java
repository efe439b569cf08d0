/*
 * Holds an icon and a text view inside one date cell whose root is a FrameLayout. inflate builds
 * item_pray_result_date and passes the root to bind. bind finds days_icon and then days_initials,
 * and creates the holder only when both exist.
 */
package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenex.labible.AppResources;

public final class ItemPrayResultDateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView daysIcon;

  @NonNull
  public final TextView daysInitials;

  private ItemPrayResultDateBinding(@NonNull FrameLayout rootView, @NonNull ImageView daysIcon,
      @NonNull TextView daysInitials) {
    this.rootView = rootView;
    this.daysIcon = daysIcon;
    this.daysInitials = daysInitials;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrayResultDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrayResultDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the cell root is returned; parent only supplies layout params and
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_pray_result_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrayResultDateBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child view can be reported by name.
    int id;
    // If days_icon is missing, id still equals days_icon, the break skips the days_initials
    // lookup, and the message names days_icon.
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

      // The cell root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemPrayResultDateBinding((FrameLayout) rootView, daysIcon, daysInitials);
    }
    // The resource name of the failed id makes the message readable, for example showing
    // days_initials rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
