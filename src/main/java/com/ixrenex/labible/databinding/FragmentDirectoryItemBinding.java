/*
 * Wraps the fragment_directory_item layout in a holder. inflate builds the view tree and passes
 * its root to bind, which finds the one RecyclerView child by id and stores it with the root. If
 * that child is absent, bind throws an exception naming the id. Since the constructor is private,
 * every instance comes from bind and has both fields set.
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

import com.ixrenex.labible.R;

public final class FragmentDirectoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView directoryItemList;

  private FragmentDirectoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView directoryItemList) {
    this.rootView = rootView;
    this.directoryItemList = directoryItemList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from it, while false keeps the
    // root detached so that attaching happens only in the addView below.
    View root = inflater.inflate(R.layout.fragment_directory_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; the one-argument inflate avoids this by passing null together
      // with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectoryItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.directory_item_list;
      RecyclerView directoryItemList = ViewBindings.findChildViewById(rootView, id);
      if (directoryItemList == null) {
        break missingId;
      }

      return new FragmentDirectoryItemBinding((ConstraintLayout) rootView, directoryItemList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
