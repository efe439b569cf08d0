/*
 * Binds the activity_bookmark layout to an object that holds its ConstraintLayout root plus three
 * required children: a DefaultEmptyView, a RecyclerView and a DefaultToolbar. inflate builds the
 * tree without letting the inflater attach it, adds it to a parent on request, then hands the root
 * to bind. bind looks each child up by id and either returns a complete binding or throws, naming
 * the first missing id.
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

public final class ActivityBookmarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DefaultEmptyView defaultEmptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DefaultToolbar toolbar;

  private ActivityBookmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultEmptyView defaultEmptyView, @NonNull RecyclerView recyclerView,
      @NonNull DefaultToolbar toolbar) {
    this.rootView = rootView;
    this.defaultEmptyView = defaultEmptyView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, even when a
    // parent is supplied for layout params.
    View root = inflater.inflate(AppResources.layout.activity_bookmark, parent, false);
    if (attachToParent) {
      // This branch requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks defaultEmptyView, recyclerView and toolbar in that order, so if several are absent the
   * exception names the earliest; rootView must itself be a ConstraintLayout, or the final cast
   * throws ClassCastException.
   */
  @NonNull
  public static ActivityBookmarkBinding bind(@NonNull View rootView) {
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

      return new ActivityBookmarkBinding((ConstraintLayout) rootView, defaultEmptyView, recyclerView,
          toolbar);
    }
    // The failing id's resource name goes into the message in package:type/entry form; if these
    // resources do not know the id, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
