/*
 * Turns the activity_bible_reading layout into one object whose fields hold its eighteen required
 * child views, so callers reach each view through a typed field instead of an id lookup. Control
 * runs from inflate to bind to the private constructor. inflate builds the view tree and hands its
 * root to bind. bind finds every child by resource id in a fixed order and constructs the object
 * only when all eighteen are found. If any child is absent, bind throws instead of returning a
 * partly filled object, so a returned instance never holds a null view field.
 */
package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixrenex.labible.AppResources;
import com.ixrenex.labible.widget.DefaultToolbar;

public final class ActivityBibleReadingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out only through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and is assigned once in the constructor from a view that bind
   * has already checked for null, so the NonNull marks hold for the life of the object.
   */
  @NonNull
  public final View bottomBg;

  @NonNull
  public final CircularProgressIndicator downloadProgress;

  @NonNull
  public final AppCompatImageView ivChangePlaying;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivOneLooper;

  @NonNull
  public final AppCompatImageView ivPlayNext;

  @NonNull
  public final AppCompatImageView ivPlayPrev;

  @NonNull
  public final AppCompatImageView ivPlaySpeed;

  @NonNull
  public final AppCompatImageView ivSoundType;

  @NonNull
  public final AppCompatImageView ivTimer;

  @NonNull
  public final AppCompatSeekBar playSeekbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView soundTypeName;

  @NonNull
  public final DefaultToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCurrent;

  @NonNull
  public final TextView tvPlaySpeed;

  @NonNull
  public final TextView tvTimerTxt;

  @NonNull
  public final AppCompatTextView tvTotal;

  /**
   * With a null parent the LayoutInflater creates no layout params for the root, so the root
   * element's layout_ attributes from the XML are dropped and the caller must supply params when
   * adding the view somewhere.
   */
  @NonNull
  public static ActivityBibleReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent shapes the root's layout params even when attachToParent is false;
   * attachToParent true requires a non-null parent, since parent.addView would otherwise throw a
   * NullPointerException.
   */
  @NonNull
  public static ActivityBibleReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflater from attaching, so the call always returns the layout's own
    // root rather than the parent, which bind needs for its ConstraintLayout cast.
    View root = inflater.inflate(AppResources.layout.activity_bible_reading, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a required view is missing, the root is already in
      // parent when bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so every instance comes from bind, which passes each argument only after its null
   * check; the parameter order must match the argument list at the end of bind.
   */
  private ActivityBibleReadingBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBg,
      @NonNull CircularProgressIndicator downloadProgress,
      @NonNull AppCompatImageView ivChangePlaying, @NonNull AppCompatImageView ivDownload,
      @NonNull AppCompatImageView ivOneLooper, @NonNull AppCompatImageView ivPlayNext,
      @NonNull AppCompatImageView ivPlayPrev, @NonNull AppCompatImageView ivPlaySpeed,
      @NonNull AppCompatImageView ivSoundType, @NonNull AppCompatImageView ivTimer,
      @NonNull AppCompatSeekBar playSeekbar, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView soundTypeName, @NonNull DefaultToolbar toolbar,
      @NonNull AppCompatTextView tvCurrent, @NonNull TextView tvPlaySpeed,
      @NonNull TextView tvTimerTxt, @NonNull AppCompatTextView tvTotal) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.downloadProgress = downloadProgress;
    this.ivChangePlaying = ivChangePlaying;
    this.ivDownload = ivDownload;
    this.ivOneLooper = ivOneLooper;
    this.ivPlayNext = ivPlayNext;
    this.ivPlayPrev = ivPlayPrev;
    this.ivPlaySpeed = ivPlaySpeed;
    this.ivSoundType = ivSoundType;
    this.ivTimer = ivTimer;
    this.playSeekbar = playSeekbar;
    this.recyclerView = recyclerView;
    this.soundTypeName = soundTypeName;
    this.toolbar = toolbar;
    this.tvCurrent = tvCurrent;
    this.tvPlaySpeed = tvPlaySpeed;
    this.tvTimerTxt = tvTimerTxt;
    this.tvTotal = tvTotal;
  }

  /**
   * rootView must be this layout's ConstraintLayout root; any other View type makes the cast in
   * the return statement throw ClassCastException, even after all lookups succeed.
   */
  @NonNull
  public static ActivityBibleReadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup so that after a break it still names the view that failed;
    // if both iv_download and toolbar are absent, iv_download is checked fourth and toolbar
    // fourteenth, so the error names iv_download.
    missingId: {
      id = AppResources.id.bottom_bg;
      // findChildViewById searches the children of rootView, so rootView's own id never satisfies
      // a lookup.
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = AppResources.id.download_progress;
      CircularProgressIndicator downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = AppResources.id.iv_change_playing;
      AppCompatImageView ivChangePlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePlaying == null) {
        break missingId;
      }

      id = AppResources.id.iv_download;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = AppResources.id.iv_one_looper;
      AppCompatImageView ivOneLooper = ViewBindings.findChildViewById(rootView, id);
      if (ivOneLooper == null) {
        break missingId;
      }

      id = AppResources.id.iv_play_next;
      AppCompatImageView ivPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayNext == null) {
        break missingId;
      }

      id = AppResources.id.iv_play_prev;
      AppCompatImageView ivPlayPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPrev == null) {
        break missingId;
      }

      id = AppResources.id.iv_play_speed;
      AppCompatImageView ivPlaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaySpeed == null) {
        break missingId;
      }

      id = AppResources.id.iv_sound_type;
      AppCompatImageView ivSoundType = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundType == null) {
        break missingId;
      }

      id = AppResources.id.iv_timer;
      AppCompatImageView ivTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivTimer == null) {
        break missingId;
      }

      id = AppResources.id.play_seekbar;
      AppCompatSeekBar playSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (playSeekbar == null) {
        break missingId;
      }

      id = AppResources.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.sound_type_name;
      AppCompatTextView soundTypeName = ViewBindings.findChildViewById(rootView, id);
      if (soundTypeName == null) {
        break missingId;
      }

      id = AppResources.id.toolbar;
      DefaultToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.id.tv_current;
      AppCompatTextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = AppResources.id.tv_play_speed;
      TextView tvPlaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaySpeed == null) {
        break missingId;
      }

      id = AppResources.id.tv_timer_txt;
      TextView tvTimerTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerTxt == null) {
        break missingId;
      }

      id = AppResources.id.tv_total;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups have returned non-null views.
      return new ActivityBibleReadingBinding((ConstraintLayout) rootView, bottomBg,
          downloadProgress, ivChangePlaying, ivDownload, ivOneLooper, ivPlayNext, ivPlayPrev,
          ivPlaySpeed, ivSoundType, ivTimer, playSeekbar, recyclerView, soundTypeName, toolbar,
          tvCurrent, tvPlaySpeed, tvTimerTxt, tvTotal);
    }
    // getResourceName yields the id in package:type/entry form, which identifies the exact layout
    // child in the message; it throws Resources.NotFoundException instead if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never need to
    // null-check the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
