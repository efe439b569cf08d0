/*
 * Holds typed references to the settings screen's views so callers can use them without repeated
 * ID lookups. The two inflate methods build the view tree from the activity_setting layout and
 * pass its root to bind. bind finds nine child views by ID and hands them, with the root, to the
 * private constructor. A caller therefore gets either a binding whose fields are all set, or a
 * NullPointerException naming the first ID that could not be found.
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

import com.ixrenex.labible.AppResources;
import com.ixrenex.labible.widget.DefaultToolbar;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFloatingwindow;

  @NonNull
  public final ConstraintLayout clNotification;

  @NonNull
  public final ConstraintLayout clPrivacyPolicy;

  @NonNull
  public final ConstraintLayout clTermPolicy;

  @NonNull
  public final SwitchCompat sbFloat;

  @NonNull
  public final SwitchCompat switchButton;

  @NonNull
  public final DefaultToolbar toolbar;

  @NonNull
  public final TextView tvFloatTurn;

  @NonNull
  public final TextView tvTurnOnOrOff;

  /**
   * With no parent, the inflater has no container to build layout params for, so the root's own
   * layout_ attributes are not applied until someone adds it to a parent; the returned tree is
   * detached.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params of the parent's type, but with
    // attach set to false so that inflate returns the layout's own root instead of the parent,
    // which is what bind must receive.
    View root = inflater.inflate(AppResources.layout.activity_setting, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The only normal exit from this labeled block is the return, so the code after it runs only
    // on a miss. Example: if the first five lookups succeed and switchButton is missing, id still
    // holds AppResources.id.switchButton when the break happens, and the error message names that
    // ID. toolbar, tvFloatTurn and tvTurnOnOrOff are then never looked up.
    missingId: {
      id = AppResources.id.clFloatingwindow;
      ConstraintLayout clFloatingwindow = ViewBindings.findChildViewById(rootView, id);
      if (clFloatingwindow == null) {
        break missingId;
      }

      id = AppResources.id.clNotification;
      ConstraintLayout clNotification = ViewBindings.findChildViewById(rootView, id);
      if (clNotification == null) {
        break missingId;
      }

      id = AppResources.id.clPrivacyPolicy;
      ConstraintLayout clPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacyPolicy == null) {
        break missingId;
      }

      id = AppResources.id.clTermPolicy;
      ConstraintLayout clTermPolicy = ViewBindings.findChildViewById(rootView, id);
      if (clTermPolicy == null) {
        break missingId;
      }

      id = AppResources.id.sbFloat;
      SwitchCompat sbFloat = ViewBindings.findChildViewById(rootView, id);
      if (sbFloat == null) {
        break missingId;
      }

      id = AppResources.id.switchButton;
      SwitchCompat switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = AppResources.id.toolbar;
      DefaultToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.id.tvFloatTurn;
      TextView tvFloatTurn = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatTurn == null) {
        break missingId;
      }

      id = AppResources.id.tvTurnOnOrOff;
      TextView tvTurnOnOrOff = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnOnOrOff == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // ends in a ClassCastException here rather than the missing-view error.
      return new ActivitySettingBinding((ConstraintLayout) rootView, clFloatingwindow,
          clNotification, clPrivacyPolicy, clTermPolicy, sbFloat, switchButton, toolbar,
          tvFloatTurn, tvTurnOnOrOff);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFloatingwindow, @NonNull ConstraintLayout clNotification,
      @NonNull ConstraintLayout clPrivacyPolicy, @NonNull ConstraintLayout clTermPolicy,
      @NonNull SwitchCompat sbFloat, @NonNull SwitchCompat switchButton,
      @NonNull DefaultToolbar toolbar, @NonNull TextView tvFloatTurn,
      @NonNull TextView tvTurnOnOrOff) {
    this.rootView = rootView;
    this.clFloatingwindow = clFloatingwindow;
    this.clNotification = clNotification;
    this.clPrivacyPolicy = clPrivacyPolicy;
    this.clTermPolicy = clTermPolicy;
    this.sbFloat = sbFloat;
    this.switchButton = switchButton;
    this.toolbar = toolbar;
    this.tvFloatTurn = tvFloatTurn;
    this.tvTurnOnOrOff = tvTurnOnOrOff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
