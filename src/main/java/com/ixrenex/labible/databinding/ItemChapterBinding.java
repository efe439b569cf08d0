/*
 * Holds the views of one chapter row: the content text plus a mark and a note, each an image
 * paired with a text. inflate builds item_chapter and passes its root to bind. bind finds the five
 * children in order and builds the holder only when all of them exist; otherwise it reports the
 * first missing id by resource name.
 */
package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenex.labible.AppResources;

public final class ItemChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rowContent;

  @NonNull
  public final ImageView rowMark;

  @NonNull
  public final TextView rowMarkId;

  @NonNull
  public final ImageView rowNote;

  @NonNull
  public final TextView rowNoteId;

  private ItemChapterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView rowContent,
      @NonNull ImageView rowMark, @NonNull TextView rowMarkId, @NonNull ImageView rowNote,
      @NonNull TextView rowNoteId) {
    this.rootView = rootView;
    this.rowContent = rowContent;
    this.rowMark = rowMark;
    this.rowMarkId = rowMarkId;
    this.rowNote = rowNote;
    this.rowNoteId = rowNoteId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the row root as the returned view; a null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(AppResources.layout.item_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child view can be reported by name.
    int id;
    // The search stops at the first absence. If row_mark_id is missing, row_content and row_mark
    // are found, id becomes row_mark_id, and the row_note and row_note_id lookups never run.
    missingId: {
      id = AppResources.id.row_content;
      TextView rowContent = ViewBindings.findChildViewById(rootView, id);
      if (rowContent == null) {
        break missingId;
      }

      id = AppResources.id.row_mark;
      ImageView rowMark = ViewBindings.findChildViewById(rootView, id);
      if (rowMark == null) {
        break missingId;
      }

      id = AppResources.id.row_mark_id;
      TextView rowMarkId = ViewBindings.findChildViewById(rootView, id);
      if (rowMarkId == null) {
        break missingId;
      }

      id = AppResources.id.row_note;
      ImageView rowNote = ViewBindings.findChildViewById(rootView, id);
      if (rowNote == null) {
        break missingId;
      }

      id = AppResources.id.row_note_id;
      TextView rowNoteId = ViewBindings.findChildViewById(rootView, id);
      if (rowNoteId == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new ItemChapterBinding((ConstraintLayout) rootView, rowContent, rowMark, rowMarkId,
          rowNote, rowNoteId);
    }
    // This is reached only through a break, with id naming the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
