/*
 * Gives typed access to the views of a quiz-level row layout. inflate builds the view tree from
 * its layout resource and passes the root to bind. bind looks up the answer and question text
 * views by id and wraps them, with the root, in a new instance. The constructor is private, so
 * instances come only from inflate or bind, and every one holds non-null views.
 */
package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenex.labible.AppResources;

public final class ItemQuizLevelDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView rowAnswer;

  @NonNull
  public final AppCompatTextView rowQuestion;

  private ItemQuizLevelDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView rowAnswer, @NonNull AppCompatTextView rowQuestion) {
    this.rootView = rootView;
    this.rowAnswer = rowAnswer;
    this.rowQuestion = rowQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizLevelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizLevelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root, which bind needs, and not
    // the parent; the parent still supplies layout parameters for the root.
    View root = inflater.inflate(AppResources.layout.item_quiz_level_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizLevelDialogBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.id.row_answer;
      AppCompatTextView rowAnswer = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order, so if both views are missing the message names row_answer.
      if (rowAnswer == null) {
        break missingId;
      }

      id = AppResources.id.row_question;
      AppCompatTextView rowQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rowQuestion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemQuizLevelDialogBinding((ConstraintLayout) rootView, rowAnswer, rowQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
