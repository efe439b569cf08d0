/*
 * Gives typed access to the views of a reading-style item layout. inflate builds the view tree
 * from its layout resource and passes the root to bind. bind looks up the icon, the name and the
 * selected-indicator views by id, in that order, and stops at the first that is missing. The root
 * is a ConstraintLayout and is also exposed as llStyle1, so getRoot and that field return the same
 * object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenex.labible.AppResources;

public final class ItemReadingStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root itself rather than from an id lookup, so
   * it can never cause a missing-view failure.
   */
  @NonNull
  public final ConstraintLayout llStyle1;

  @NonNull
  public final AppCompatImageView styleItemIcon;

  @NonNull
  public final TextView styleItemName;

  @NonNull
  public final ImageView styleItemSelectedIv;

  private ItemReadingStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llStyle1, @NonNull AppCompatImageView styleItemIcon,
      @NonNull TextView styleItemName, @NonNull ImageView styleItemSelectedIv) {
    this.rootView = rootView;
    this.llStyle1 = llStyle1;
    this.styleItemIcon = styleItemIcon;
    this.styleItemName = styleItemName;
    this.styleItemSelectedIv = styleItemSelectedIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadingStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadingStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout root, which bind casts,
    // rather than the parent; the parent still supplies layout parameters.
    View root = inflater.inflate(AppResources.layout.item_reading_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadingStyleBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // rather than the missing-view NullPointerException.
      ConstraintLayout llStyle1 = (ConstraintLayout) rootView;

      id = AppResources.id.style_item_icon;
      AppCompatImageView styleItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (styleItemIcon == null) {
        break missingId;
      }

      id = AppResources.id.style_item_name;
      TextView styleItemName = ViewBindings.findChildViewById(rootView, id);
      if (styleItemName == null) {
        break missingId;
      }

      id = AppResources.id.style_item_selected_iv;
      ImageView styleItemSelectedIv = ViewBindings.findChildViewById(rootView, id);
      if (styleItemSelectedIv == null) {
        break missingId;
      }

      return new ItemReadingStyleBinding((ConstraintLayout) rootView, llStyle1, styleItemIcon,
          styleItemName, styleItemSelectedIv);
    }
    // Reached only through a break, so id names the failed lookup; for example, if the icon is
    // found but the name is not, the message names style_item_name and the selected view is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
