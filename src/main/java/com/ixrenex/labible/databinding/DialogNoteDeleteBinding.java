/*
 * Binds the note-delete dialog layout to two TextView fields, for delete and save, and an EditText
 * input box under a ConstraintLayout root. inflate turns the layout into views and hands the root
 * to bind. bind retrieves the three children by ID in a fixed order and builds the binding only if
 * none are missing. If one is missing it throws, naming the first absent ID.
 */
package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenex.labible.AppResources;

public final class DialogNoteDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deleteNoteButtonDelete;

  @NonNull
  public final TextView deleteNoteButtonSave;

  /**
   * Typed as EditText, so the view under delete_note_input_box must be an EditText or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText deleteNoteInputBox;

  private DialogNoteDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deleteNoteButtonDelete, @NonNull TextView deleteNoteButtonSave,
      @NonNull EditText deleteNoteInputBox) {
    this.rootView = rootView;
    this.deleteNoteButtonDelete = deleteNoteButtonDelete;
    this.deleteNoteButtonSave = deleteNoteButtonSave;
    this.deleteNoteInputBox = deleteNoteInputBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoteDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoteDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so root is the layout's root and can be cast in bind; it is then
    // added by hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.dialog_note_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoteDeleteBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The delete button is checked first, then save, then the input box; if the save view is
    // absent the block breaks with id set to delete_note_button_save, and the input box is not
    // searched.
    missingId: {
      id = AppResources.id.delete_note_button_delete;
      TextView deleteNoteButtonDelete = ViewBindings.findChildViewById(rootView, id);
      if (deleteNoteButtonDelete == null) {
        break missingId;
      }

      id = AppResources.id.delete_note_button_save;
      TextView deleteNoteButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (deleteNoteButtonSave == null) {
        break missingId;
      }

      id = AppResources.id.delete_note_input_box;
      EditText deleteNoteInputBox = ViewBindings.findChildViewById(rootView, id);
      if (deleteNoteInputBox == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a ConstraintLayout, even
      // after all three children are found.
      return new DialogNoteDeleteBinding((ConstraintLayout) rootView, deleteNoteButtonDelete,
          deleteNoteButtonSave, deleteNoteInputBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
