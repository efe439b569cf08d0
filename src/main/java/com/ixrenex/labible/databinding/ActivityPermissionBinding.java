/*
 * Binds the permission screen layout: its root ConstraintLayout, a ConstraintLayout child named
 * clPrivacyPolicy, and a DefaultToolbar. inflate creates the view tree and defers to bind. bind
 * finds the two children by id in that order and builds the binding only when both exist;
 * otherwise it throws with the first missing id's resource name.
 */
package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenex.labible.AppResources;
import com.ixrenex.labible.widget.DefaultToolbar;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPrivacyPolicy;

  @NonNull
  public final DefaultToolbar toolbar;

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without container-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only a source of layout params here. Attaching happens afterwards, and it needs a
    // non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_permission, parent, false);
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

  private ActivityPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPrivacyPolicy, @NonNull DefaultToolbar toolbar) {
    this.rootView = rootView;
    this.clPrivacyPolicy = clPrivacyPolicy;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If clPrivacyPolicy is absent, the toolbar is never searched for, so the error names
    // clPrivacyPolicy even when both views are missing.
    missingId: {
      id = AppResources.id.clPrivacyPolicy;
      ConstraintLayout clPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacyPolicy == null) {
        break missingId;
      }

      id = AppResources.id.toolbar;
      DefaultToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException after both
      // lookups succeed.
      return new ActivityPermissionBinding((ConstraintLayout) rootView, clPrivacyPolicy, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
