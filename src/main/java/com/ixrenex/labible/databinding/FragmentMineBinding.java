/*
 * Holds the thirteen child views of the fragment_mine layout plus its ConstraintLayout root.
 * inflate creates the tree from that layout, and bind resolves each child by id, one after
 * another. The found views reach the private constructor only when none is missing. A missing view
 * aborts bind with a NullPointerException carrying its resource name, so no holder with absent
 * views can exist. The fields are final and public, so callers read the views directly and cannot
 * rebind them.
 */
package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenex.labible.R;
import com.ixrenex.labible.module.mine.view.MineOptionView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned once in the constructor from a lookup that bind has already checked for null, as are
   * the other twelve view fields.
   */
  @NonNull
  public final MineOptionView bookmarksOptionView;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final LinearLayout llOptions2;

  @NonNull
  public final LinearLayout llOptions3;

  @NonNull
  public final LinearLayout llPrayer;

  @NonNull
  public final LinearLayout llStudy;

  @NonNull
  public final LinearLayout llUseData;

  @NonNull
  public final MineOptionView nodesOptionView;

  @NonNull
  public final MineOptionView permission;

  @NonNull
  public final MineOptionView settingOptionView;

  @NonNull
  public final TextView tvPrayCount;

  @NonNull
  public final TextView tvStudyDuration;

  /**
   * Argument order must match the call in bind, since several parameters share a type, e.g. six
   * LinearLayouts, and swapping two would compile but bind the wrong views.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull MineOptionView bookmarksOptionView, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout llOptions, @NonNull LinearLayout llOptions2,
      @NonNull LinearLayout llOptions3, @NonNull LinearLayout llPrayer,
      @NonNull LinearLayout llStudy, @NonNull LinearLayout llUseData,
      @NonNull MineOptionView nodesOptionView, @NonNull MineOptionView permission,
      @NonNull MineOptionView settingOptionView, @NonNull TextView tvPrayCount,
      @NonNull TextView tvStudyDuration) {
    this.rootView = rootView;
    this.bookmarksOptionView = bookmarksOptionView;
    this.ivTopBg = ivTopBg;
    this.llOptions = llOptions;
    this.llOptions2 = llOptions2;
    this.llOptions3 = llOptions3;
    this.llPrayer = llPrayer;
    this.llStudy = llStudy;
    this.llUseData = llUseData;
    this.nodesOptionView = nodesOptionView;
    this.permission = permission;
    this.settingOptionView = settingOptionView;
    this.tvPrayCount = tvPrayCount;
    this.tvStudyDuration = tvStudyDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachToRoot stays false. Attaching, if asked,
    // is done by addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in the same order as the fields. If llOptions2 and tvPrayCount are both absent,
    // the break happens at llOptions2 and only that id reaches the message.
    missingId: {
      id = R.id.bookmarksOptionView;
      // A view found under this id but not a MineOptionView fails the implicit cast with
      // ClassCastException rather than taking the break.
      MineOptionView bookmarksOptionView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksOptionView == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.llOptions;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.llOptions2;
      LinearLayout llOptions2 = ViewBindings.findChildViewById(rootView, id);
      if (llOptions2 == null) {
        break missingId;
      }

      id = R.id.llOptions3;
      LinearLayout llOptions3 = ViewBindings.findChildViewById(rootView, id);
      if (llOptions3 == null) {
        break missingId;
      }

      id = R.id.llPrayer;
      LinearLayout llPrayer = ViewBindings.findChildViewById(rootView, id);
      if (llPrayer == null) {
        break missingId;
      }

      id = R.id.llStudy;
      LinearLayout llStudy = ViewBindings.findChildViewById(rootView, id);
      if (llStudy == null) {
        break missingId;
      }

      id = R.id.llUseData;
      LinearLayout llUseData = ViewBindings.findChildViewById(rootView, id);
      if (llUseData == null) {
        break missingId;
      }

      id = R.id.nodesOptionView;
      MineOptionView nodesOptionView = ViewBindings.findChildViewById(rootView, id);
      if (nodesOptionView == null) {
        break missingId;
      }

      id = R.id.permission;
      MineOptionView permission = ViewBindings.findChildViewById(rootView, id);
      if (permission == null) {
        break missingId;
      }

      id = R.id.settingOptionView;
      MineOptionView settingOptionView = ViewBindings.findChildViewById(rootView, id);
      if (settingOptionView == null) {
        break missingId;
      }

      id = R.id.tvPrayCount;
      TextView tvPrayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayCount == null) {
        break missingId;
      }

      id = R.id.tvStudyDuration;
      TextView tvStudyDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyDuration == null) {
        break missingId;
      }

      // Runs only after all thirteen checks pass; the cast fails with ClassCastException if the
      // root view is not a ConstraintLayout.
      return new FragmentMineBinding((ConstraintLayout) rootView, bookmarksOptionView, ivTopBg,
          llOptions, llOptions2, llOptions3, llPrayer, llStudy, llUseData, nodesOptionView,
          permission, settingOptionView, tvPrayCount, tvStudyDuration);
    }
    // The resource name is resolved only on failure, so successful binds do no name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
