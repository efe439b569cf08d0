/*
 * Holds typed references to the note screen's root ConstraintLayout and its three child views, so
 * callers use fields instead of repeated id lookups. Both inflate overloads build the layout and
 * pass its root to bind. bind looks up each child by id, stops at the first one that is absent,
 * and constructs the object only when all three are present. bind can also be called on a root
 * that is already inflated, and getRoot then returns that same view.
 */
package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenex.labible.AppResources;
import com.ixrenex.labible.widget.DefaultEmptyView;
import com.ixrenex.labible.widget.DefaultToolbar;

public final class ActivityNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DefaultEmptyView defaultEmptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DefaultToolbar toolbar;

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_ attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, and parent only supplies layout params. Attaching is
    // done separately so the returned root is always the inflated view and never the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(AppResources.layout.activity_note, parent, false);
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

  private ActivityNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultEmptyView defaultEmptyView, @NonNull RecyclerView recyclerView,
      @NonNull DefaultToolbar toolbar) {
    this.rootView = rootView;
    this.defaultEmptyView = defaultEmptyView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityNoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = AppResources.id.defaultEmptyView;
      DefaultEmptyView defaultEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (defaultEmptyView == null) {
        break missingId;
      }

      id = AppResources.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.toolbar;
      DefaultToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast without a check, so calling bind on a view that is not a ConstraintLayout
      // throws ClassCastException once every lookup has passed.
      return new ActivityNoteBinding((ConstraintLayout) rootView, defaultEmptyView, recyclerView,
          toolbar);
    }
    // If the empty view and the list are found but the toolbar is not, id still holds the toolbar
    // id at the break. The message then ends with that id's resource name in package:type/entry
    // form, ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
