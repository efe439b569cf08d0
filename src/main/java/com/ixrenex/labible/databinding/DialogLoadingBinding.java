/*
 * Binds the loading dialog layout to typed fields: a text view and a Material circular progress
 * indicator under a ConstraintLayout root. inflate creates the view tree and passes its root to
 * bind. bind fetches the two children by ID and throws a NullPointerException naming the first one
 * that is absent.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixrenex.labible.AppResources;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView contentTv;

  /**
   * Bound from the download_progress ID; the assignment in bind requires that view to be a
   * CircularProgressIndicator or a subclass.
   */
  @NonNull
  public final CircularProgressIndicator downloadProgress;

  private DialogLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView contentTv,
      @NonNull CircularProgressIndicator downloadProgress) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.downloadProgress = downloadProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout's root; a given parent only supplies layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // content_tv is looked up before download_progress, so when both are absent the exception
    // names content_tv and the second lookup never runs.
    missingId: {
      id = AppResources.id.content_tv;
      AppCompatTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = AppResources.id.download_progress;
      CircularProgressIndicator downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new DialogLoadingBinding((ConstraintLayout) rootView, contentTv, downloadProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
