/*
 * Binds the dispatch screen layout, whose root ConstraintLayout holds two plain Views. The inflate
 * overloads build the layout and delegate to bind. bind checks the two child ids in order and
 * throws with the resource name of the first absent one. The root itself needs no lookup.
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

public final class ActivityOsDispatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final View vwProgressBg;

  @NonNull
  public final View vwProgressFg;

  @NonNull
  public static ActivityOsDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params until it
    // is attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOsDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the following step so the method always returns the inflated root. A
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(AppResources.layout.activity_os_dispatch, parent, false);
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

  private ActivityOsDispatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull View vwProgressBg, @NonNull View vwProgressFg) {
    this.rootView = rootView;
    this.main = main;
    this.vwProgressBg = vwProgressBg;
    this.vwProgressFg = vwProgressFg;
  }

  @NonNull
  public static ActivityOsDispatchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // main is the root view itself, cast rather than searched for. main and rootView therefore
      // always refer to the same object, and main can never be the id reported as missing.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.vwProgressBg;
      View vwProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (vwProgressBg == null) {
        break missingId;
      }

      id = AppResources.id.vwProgressFg;
      View vwProgressFg = ViewBindings.findChildViewById(rootView, id);
      if (vwProgressFg == null) {
        break missingId;
      }

      // The same rootView is cast a second time for the root field, so getRoot and main return one
      // object.
      return new ActivityOsDispatchBinding((ConstraintLayout) rootView, main, vwProgressBg,
          vwProgressFg);
    }
    // Only vwProgressBg or vwProgressFg can be named here, since main never fails a lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
