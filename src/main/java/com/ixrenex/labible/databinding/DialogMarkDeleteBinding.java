/*
 * Binds the mark-delete dialog layout to three TextView fields (cancel, delete and an info text)
 * under a ConstraintLayout root. inflate builds the tree and passes the root to bind. bind looks
 * the three views up by ID in that order and constructs the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenex.labible.AppResources;

public final class DialogMarkDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain TextView, so any TextView subclass placed under this ID in the layout
   * satisfies bind's assignment.
   */
  @NonNull
  public final TextView deleteMarkButtonCancel;

  @NonNull
  public final TextView deleteMarkButtonDelete;

  @NonNull
  public final TextView deleteMarkInfor;

  private DialogMarkDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deleteMarkButtonCancel, @NonNull TextView deleteMarkButtonDelete,
      @NonNull TextView deleteMarkInfor) {
    this.rootView = rootView;
    this.deleteMarkButtonCancel = deleteMarkButtonCancel;
    this.deleteMarkButtonDelete = deleteMarkButtonDelete;
    this.deleteMarkInfor = deleteMarkInfor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarkDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarkDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so the returned view is the layout root rather than the
    // parent; attaching is done manually and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(AppResources.layout.dialog_mark_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarkDeleteBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run cancel, delete, then info. For example, if the cancel view is found but
    // delete_mark_button_delete is not, the block breaks with id holding that ID and the info view
    // is never searched for.
    missingId: {
      id = AppResources.id.delete_mark_button_cancel;
      TextView deleteMarkButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (deleteMarkButtonCancel == null) {
        break missingId;
      }

      id = AppResources.id.delete_mark_button_delete;
      TextView deleteMarkButtonDelete = ViewBindings.findChildViewById(rootView, id);
      if (deleteMarkButtonDelete == null) {
        break missingId;
      }

      id = AppResources.id.delete_mark_infor;
      TextView deleteMarkInfor = ViewBindings.findChildViewById(rootView, id);
      if (deleteMarkInfor == null) {
        break missingId;
      }

      // Reached only with all three views found; the cast throws ClassCastException unless the
      // root is a ConstraintLayout.
      return new DialogMarkDeleteBinding((ConstraintLayout) rootView, deleteMarkButtonCancel,
          deleteMarkButtonDelete, deleteMarkInfor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
