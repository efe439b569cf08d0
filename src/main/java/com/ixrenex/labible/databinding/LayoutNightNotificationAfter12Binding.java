/*
 * Wraps an inflated or existing view tree whose root is a RelativeLayout and holds direct
 * references to its child views, so callers can avoid repeated ID lookups. Both inflate overloads
 * inflate the layout resource and pass the root to bind. bind looks up each required child by ID
 * in a fixed order, casts the root itself to the container, and builds the instance. If any child
 * is missing it throws a NullPointerException that names the missing ID. Once built, every field
 * is final and points at a view inside the same tree.
 */
package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenex.labible.AppResources;

/**
 * All fields are assigned once in the private constructor, which only bind calls, so a caller
 * never sees a partly filled binding.
 */
public final class LayoutNightNotificationAfter12Binding implements ViewBinding {
  /**
   * The same object as llContainer, since bind casts the root view into both; getRoot exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * daysIcon1 to daysIcon7 are one of four parallel sets indexed 1 to 7, with daysInitials, rl and
   * tvDot. Each set must be complete: bind throws if any index is absent.
   */
  @NonNull
  public final ImageView daysIcon1;

  @NonNull
  public final ImageView daysIcon2;

  @NonNull
  public final ImageView daysIcon3;

  @NonNull
  public final ImageView daysIcon4;

  @NonNull
  public final ImageView daysIcon5;

  @NonNull
  public final ImageView daysIcon6;

  @NonNull
  public final ImageView daysIcon7;

  @NonNull
  public final TextView daysInitials1;

  @NonNull
  public final TextView daysInitials2;

  @NonNull
  public final TextView daysInitials3;

  @NonNull
  public final TextView daysInitials4;

  @NonNull
  public final TextView daysInitials5;

  @NonNull
  public final TextView daysInitials6;

  @NonNull
  public final TextView daysInitials7;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCenter;

  /**
   * Found by ID under the root, unlike llContainer, which is the root itself.
   */
  @NonNull
  public final LinearLayout llCalender;

  /**
   * Not looked up by ID: bind casts the root to RelativeLayout. Writing to this field's view
   * therefore changes the same view that getRoot returns.
   */
  @NonNull
  public final RelativeLayout llContainer;

  /**
   * rl1 to rl7 follow the same 1 to 7 indexing as the icon, initials and dot views.
   */
  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rl4;

  @NonNull
  public final RelativeLayout rl5;

  @NonNull
  public final RelativeLayout rl6;

  @NonNull
  public final RelativeLayout rl7;

  @NonNull
  public final TextView tvDot1;

  @NonNull
  public final TextView tvDot2;

  @NonNull
  public final TextView tvDot3;

  @NonNull
  public final TextView tvDot4;

  @NonNull
  public final TextView tvDot5;

  @NonNull
  public final TextView tvDot6;

  @NonNull
  public final TextView tvDot7;

  /**
   * The last view bind checks, so its ID is reported only when every earlier view was found.
   */
  @NonNull
  public final TextView tvLeft;

  /**
   * Private so that bind, which has already null-checked every view, is the only way to create an
   * instance.
   */
  private LayoutNightNotificationAfter12Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView daysIcon1, @NonNull ImageView daysIcon2, @NonNull ImageView daysIcon3,
      @NonNull ImageView daysIcon4, @NonNull ImageView daysIcon5, @NonNull ImageView daysIcon6,
      @NonNull ImageView daysIcon7, @NonNull TextView daysInitials1, @NonNull TextView daysInitials2,
      @NonNull TextView daysInitials3, @NonNull TextView daysInitials4,
      @NonNull TextView daysInitials5, @NonNull TextView daysInitials6,
      @NonNull TextView daysInitials7, @NonNull ImageView ivBg, @NonNull ImageView ivCenter,
      @NonNull LinearLayout llCalender, @NonNull RelativeLayout llContainer,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3,
      @NonNull RelativeLayout rl4, @NonNull RelativeLayout rl5, @NonNull RelativeLayout rl6,
      @NonNull RelativeLayout rl7, @NonNull TextView tvDot1, @NonNull TextView tvDot2,
      @NonNull TextView tvDot3, @NonNull TextView tvDot4, @NonNull TextView tvDot5,
      @NonNull TextView tvDot6, @NonNull TextView tvDot7, @NonNull TextView tvLeft) {
    this.rootView = rootView;
    this.daysIcon1 = daysIcon1;
    this.daysIcon2 = daysIcon2;
    this.daysIcon3 = daysIcon3;
    this.daysIcon4 = daysIcon4;
    this.daysIcon5 = daysIcon5;
    this.daysIcon6 = daysIcon6;
    this.daysIcon7 = daysIcon7;
    this.daysInitials1 = daysInitials1;
    this.daysInitials2 = daysInitials2;
    this.daysInitials3 = daysInitials3;
    this.daysInitials4 = daysInitials4;
    this.daysInitials5 = daysInitials5;
    this.daysInitials6 = daysInitials6;
    this.daysInitials7 = daysInitials7;
    this.ivBg = ivBg;
    this.ivCenter = ivCenter;
    this.llCalender = llCalender;
    this.llContainer = llContainer;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl4 = rl4;
    this.rl5 = rl5;
    this.rl6 = rl6;
    this.rl7 = rl7;
    this.tvDot1 = tvDot1;
    this.tvDot2 = tvDot2;
    this.tvDot3 = tvDot3;
    this.tvDot4 = tvDot4;
    this.tvDot5 = tvDot5;
    this.tvDot6 = tvDot6;
    this.tvDot7 = tvDot7;
    this.tvLeft = tvLeft;
  }

  /**
   * Returns the root that was bound, typed as RelativeLayout and not the plain View of the
   * interface.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   * The caller must add it to a view hierarchy itself.
   */
  @NonNull
  public static LayoutNightNotificationAfter12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because it is dereferenced directly to add
   * the root.
   */
  @NonNull
  public static LayoutNightNotificationAfter12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for the
    // root from the parent without adding it. Adding is done separately below so that inflate
    // still returns the layout's own root view.
    View root = inflater.inflate(AppResources.layout.layout_night_notification_after_12, parent, false);
    // With attachToRoot false, the root is not yet in the parent, so it is added here only when
    // the caller asked for it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout; otherwise the casts that build llContainer and the
   * constructor argument throw ClassCastException, not the missing-ID exception.
   */
  @NonNull
  public static LayoutNightNotificationAfter12Binding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still holds the ID that failed, and
    // the code after the block reads it to build the error message.
    int id;
    // Any failed lookup jumps out of this labeled block to the throw below. The return at its end
    // is reached only when every lookup succeeded.
    missingId: {
      id = AppResources.id.days_icon1;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when the
      // ID is absent or the root is not a ViewGroup. Either case counts as missing.
      ImageView daysIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (daysIcon1 == null) {
        break missingId;
      }

      id = AppResources.id.days_icon2;
      ImageView daysIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (daysIcon2 == null) {
        break missingId;
      }

      id = AppResources.id.days_icon3;
      ImageView daysIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (daysIcon3 == null) {
        break missingId;
      }

      id = AppResources.id.days_icon4;
      ImageView daysIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (daysIcon4 == null) {
        break missingId;
      }

      id = AppResources.id.days_icon5;
      ImageView daysIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (daysIcon5 == null) {
        break missingId;
      }

      id = AppResources.id.days_icon6;
      ImageView daysIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (daysIcon6 == null) {
        break missingId;
      }

      id = AppResources.id.days_icon7;
      ImageView daysIcon7 = ViewBindings.findChildViewById(rootView, id);
      if (daysIcon7 == null) {
        break missingId;
      }

      id = AppResources.id.days_initials1;
      TextView daysInitials1 = ViewBindings.findChildViewById(rootView, id);
      if (daysInitials1 == null) {
        break missingId;
      }

      id = AppResources.id.days_initials2;
      TextView daysInitials2 = ViewBindings.findChildViewById(rootView, id);
      if (daysInitials2 == null) {
        break missingId;
      }

      id = AppResources.id.days_initials3;
      TextView daysInitials3 = ViewBindings.findChildViewById(rootView, id);
      if (daysInitials3 == null) {
        break missingId;
      }

      id = AppResources.id.days_initials4;
      TextView daysInitials4 = ViewBindings.findChildViewById(rootView, id);
      if (daysInitials4 == null) {
        break missingId;
      }

      id = AppResources.id.days_initials5;
      TextView daysInitials5 = ViewBindings.findChildViewById(rootView, id);
      if (daysInitials5 == null) {
        break missingId;
      }

      id = AppResources.id.days_initials6;
      TextView daysInitials6 = ViewBindings.findChildViewById(rootView, id);
      if (daysInitials6 == null) {
        break missingId;
      }

      id = AppResources.id.days_initials7;
      TextView daysInitials7 = ViewBindings.findChildViewById(rootView, id);
      if (daysInitials7 == null) {
        break missingId;
      }

      id = AppResources.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = AppResources.id.ivCenter;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = AppResources.id.llCalender;
      LinearLayout llCalender = ViewBindings.findChildViewById(rootView, id);
      if (llCalender == null) {
        break missingId;
      }

      // The container is the root itself, so no lookup or null check applies here.
      RelativeLayout llContainer = (RelativeLayout) rootView;

      id = AppResources.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = AppResources.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = AppResources.id.rl3;
      RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
      if (rl3 == null) {
        break missingId;
      }

      id = AppResources.id.rl4;
      RelativeLayout rl4 = ViewBindings.findChildViewById(rootView, id);
      if (rl4 == null) {
        break missingId;
      }

      id = AppResources.id.rl5;
      RelativeLayout rl5 = ViewBindings.findChildViewById(rootView, id);
      if (rl5 == null) {
        break missingId;
      }

      id = AppResources.id.rl6;
      RelativeLayout rl6 = ViewBindings.findChildViewById(rootView, id);
      if (rl6 == null) {
        break missingId;
      }

      id = AppResources.id.rl7;
      RelativeLayout rl7 = ViewBindings.findChildViewById(rootView, id);
      if (rl7 == null) {
        break missingId;
      }

      id = AppResources.id.tvDot1;
      TextView tvDot1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot1 == null) {
        break missingId;
      }

      id = AppResources.id.tvDot2;
      TextView tvDot2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot2 == null) {
        break missingId;
      }

      id = AppResources.id.tvDot3;
      TextView tvDot3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot3 == null) {
        break missingId;
      }

      id = AppResources.id.tvDot4;
      TextView tvDot4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot4 == null) {
        break missingId;
      }

      id = AppResources.id.tvDot5;
      TextView tvDot5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot5 == null) {
        break missingId;
      }

      id = AppResources.id.tvDot6;
      TextView tvDot6 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot6 == null) {
        break missingId;
      }

      id = AppResources.id.tvDot7;
      TextView tvDot7 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot7 == null) {
        break missingId;
      }

      id = AppResources.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      // The root is cast again to RelativeLayout for the private rootView field. The result holds
      // the same object as llContainer.
      return new LayoutNightNotificationAfter12Binding((RelativeLayout) rootView, daysIcon1,
          daysIcon2, daysIcon3, daysIcon4, daysIcon5, daysIcon6, daysIcon7, daysInitials1,
          daysInitials2, daysInitials3, daysInitials4, daysInitials5, daysInitials6,
          daysInitials7, ivBg, ivCenter, llCalender, llContainer, rl1, rl2, rl3, rl4, rl5, rl6,
          rl7, tvDot1, tvDot2, tvDot3, tvDot4, tvDot5, tvDot6, tvDot7, tvLeft);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry. For example,
    // if days_initials3 is absent and the six icons and the first two initials were found, the
    // message ends with id/days_initials3. The first missing view in lookup order is always the
    // one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
