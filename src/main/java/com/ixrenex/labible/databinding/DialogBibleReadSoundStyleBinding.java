/*
 * Exposes the views of the dialog_bible_read_sound_style layout as typed fields: a background
 * image, a RecyclerView, two text views and a content layout. inflate builds the tree and passes
 * the root to bind, which finds four children by ID. Unlike the other children, clContent is not
 * looked up; it is the root itself. The binding's fields and getRoot therefore share one object
 * for the content and the root.
 */
package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixrenex.labible.AppResources;

public final class DialogBibleReadSoundStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bg;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RecyclerView styleList;

  @NonNull
  public final AppCompatTextView tvStyleName;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public static DialogBibleReadSoundStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null; the root is inflated unattached and then
   * added with addView.
   */
  @NonNull
  public static DialogBibleReadSoundStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.dialog_bible_read_sound_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBibleReadSoundStyleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookup order is bg, style_list, tv_style_name, then tv_title; the first null result breaks
    // out with id set to that view's ID, and the later ones are not checked.
    missingId: {
      id = AppResources.id.bg;
      ShapeableImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // The root view itself is the content layout.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // No ID is set for clContent, because it cannot be missing; a failure from here on always
      // reports style_list, tv_style_name or tv_title.
      id = AppResources.id.style_list;
      RecyclerView styleList = ViewBindings.findChildViewById(rootView, id);
      if (styleList == null) {
        break missingId;
      }

      id = AppResources.id.tv_style_name;
      AppCompatTextView tvStyleName = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleName == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once cast as the root and once as clContent, so getRoot() and
      // clContent return the same instance. Changing clContent's visibility or padding changes the
      // whole dialog's root.
      return new DialogBibleReadSoundStyleBinding((ConstraintLayout) rootView, bg, clContent,
          styleList, tvStyleName, tvTitle);
    }
    // Converts the failing ID into its resource name for the exception text, so the message shows
    // a readable name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private DialogBibleReadSoundStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bg, @NonNull ConstraintLayout clContent,
      @NonNull RecyclerView styleList, @NonNull AppCompatTextView tvStyleName,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.clContent = clContent;
    this.styleList = styleList;
    this.tvStyleName = tvStyleName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
