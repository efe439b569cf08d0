/*
 * Binds the note-input dialog layout to typed fields under a ConstraintLayout root: an EditText
 * input box, a row-content text, a title and cancel and save buttons as TextViews. Either inflate
 * overload creates the view tree and hands its root to bind. bind finds the five children by ID in
 * declaration order and calls the private constructor only when all exist. Otherwise it throws a
 * NullPointerException naming the first missing ID.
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

public final class DialogNoteInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only EditText here; bind's assignment needs the view under note_input_book_input_box to be
   * an EditText or a subclass, or a ClassCastException is thrown.
   */
  @NonNull
  public final EditText noteInputBookInputBox;

  /**
   * noteInputBookRowContent and noteInputBookTitle are bound as plain TextViews; the field name
   * alone does not decide which view each holds, the ID used in bind does.
   */
  @NonNull
  public final TextView noteInputBookRowContent;

  @NonNull
  public final TextView noteInputBookTitle;

  @NonNull
  public final TextView noteInputButtonCancel;

  @NonNull
  public final TextView noteInputButtonSave;

  private DialogNoteInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText noteInputBookInputBox, @NonNull TextView noteInputBookRowContent,
      @NonNull TextView noteInputBookTitle, @NonNull TextView noteInputButtonCancel,
      @NonNull TextView noteInputButtonSave) {
    this.rootView = rootView;
    this.noteInputBookInputBox = noteInputBookInputBox;
    this.noteInputBookRowContent = noteInputBookRowContent;
    this.noteInputBookTitle = noteInputBookTitle;
    this.noteInputButtonCancel = noteInputButtonCancel;
    this.noteInputButtonSave = noteInputButtonSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoteInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoteInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the returned view is the layout root and
    // not the parent; a given parent only supplies layout params, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(AppResources.layout.dialog_note_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoteInputBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookup order is input box, row content, title, cancel, save. For example, a layout whose
    // only missing view is the title passes two lookups and breaks with id equal to
    // note_input_book_title, so cancel and save are never searched.
    missingId: {
      id = AppResources.id.note_input_book_input_box;
      EditText noteInputBookInputBox = ViewBindings.findChildViewById(rootView, id);
      if (noteInputBookInputBox == null) {
        break missingId;
      }

      id = AppResources.id.note_input_book_row_content;
      TextView noteInputBookRowContent = ViewBindings.findChildViewById(rootView, id);
      if (noteInputBookRowContent == null) {
        break missingId;
      }

      id = AppResources.id.note_input_book_title;
      TextView noteInputBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (noteInputBookTitle == null) {
        break missingId;
      }

      id = AppResources.id.note_input_button_cancel;
      TextView noteInputButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (noteInputButtonCancel == null) {
        break missingId;
      }

      id = AppResources.id.note_input_button_save;
      TextView noteInputButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (noteInputButtonSave == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogNoteInputBinding((ConstraintLayout) rootView, noteInputBookInputBox,
          noteInputBookRowContent, noteInputBookTitle, noteInputButtonCancel, noteInputButtonSave);
    }
    // Resolves the failed id to its package:type/entry resource name so the exception message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
