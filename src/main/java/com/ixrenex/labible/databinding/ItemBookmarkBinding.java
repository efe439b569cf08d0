/*
 * Holds the views of one bookmark card: a divider, a delete icon, and date, quote and title texts.
 * inflate builds item_bookmark and passes its root to bind. bind searches for each child by id in
 * a fixed order and throws a NullPointerException naming the first one that is absent. The root
 * CardView fills both the private root field and cvNodeItem.
 */
package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenex.labible.AppResources;

public final class ItemBookmarkBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object that getRoot returns, because bind passes rootView for both.
   */
  @NonNull
  public final CardView cvNodeItem;

  @NonNull
  public final View divView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvQuote;

  @NonNull
  public final TextView tvTitle;

  private ItemBookmarkBinding(@NonNull CardView rootView, @NonNull CardView cvNodeItem,
      @NonNull View divView, @NonNull ImageView ivDelete, @NonNull TextView tvDate,
      @NonNull TextView tvQuote, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvNodeItem = cvNodeItem;
    this.divView = divView;
    this.ivDelete = ivDelete;
    this.tvDate = tvDate;
    this.tvQuote = tvQuote;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the card root, not parent, comes back; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookmarkBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child view can be reported by name.
    int id;
    // If tvDate is absent, divView and ivDelete are found, id is set to tvDate, and the break
    // skips tvQuote and tvTitle, so the message names tvDate.
    missingId: {
      // The root is itself the card, so it is cast rather than searched. A root that is not a
      // CardView throws ClassCastException here, before any lookup runs.
      CardView cvNodeItem = (CardView) rootView;

      id = AppResources.id.divView;
      View divView = ViewBindings.findChildViewById(rootView, id);
      if (divView == null) {
        break missingId;
      }

      id = AppResources.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = AppResources.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = AppResources.id.tvQuote;
      TextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBookmarkBinding((CardView) rootView, cvNodeItem, divView, ivDelete, tvDate,
          tvQuote, tvTitle);
    }
    // id holds the last id assigned before the break, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
