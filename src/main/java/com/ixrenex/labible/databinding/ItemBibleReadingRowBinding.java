/*
 * Binds the single text view of one reading row. inflate builds item_bible_reading_row and passes
 * its root to bind, which finds row_content and wraps the root and that text view in an immutable
 * holder whose getRoot returns the ConstraintLayout root.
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

public final class ItemBibleReadingRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView rowContent;

  private ItemBibleReadingRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView rowContent) {
    this.rootView = rootView;
    this.rowContent = rowContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBibleReadingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBibleReadingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the row root; parent, when given,
    // only supplies layout params. attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(AppResources.layout.item_bible_reading_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBibleReadingRowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child view can be reported by name.
    int id;
    // There is a single lookup, so a missing row_content is the only way to reach the exception
    // below. The cast at the return also requires a ConstraintLayout root.
    missingId: {
      id = AppResources.id.row_content;
      AppCompatTextView rowContent = ViewBindings.findChildViewById(rootView, id);
      if (rowContent == null) {
        break missingId;
      }

      return new ItemBibleReadingRowBinding((ConstraintLayout) rootView, rowContent);
    }
    // The message uses the resource name of row_content, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
