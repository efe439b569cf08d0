/*
 * Binds the dialog_bible_read_setting layout to twelve typed fields, including a
 * ShapeableImageView, a LinearProgressIndicator, a LinerScaleView, text views and image views.
 * inflate creates the tree and bind collects the children by ID before calling the private
 * constructor. The object therefore exists only when every child is present. Field names are
 * camelCase forms of the layout's underscored IDs; for example, downloadBookName is looked up by
 * download_book_name. Renaming an ID in the layout changes the AppResources.id constant that bind
 * reads.
 */
package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixrenex.labible.AppResources;
import com.ixrenex.labible.widget.LinerScaleView;

/**
 * Holds no state beyond the view references assigned once in the constructor; all fields are
 * final.
 */
public final class DialogBibleReadSettingBinding implements ViewBinding {
  /**
   * The layout's top ConstraintLayout, returned by getRoot; clDownloadInfo is a separate
   * ConstraintLayout found beneath it, not this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bgImage;

  @NonNull
  public final ConstraintLayout clDownloadInfo;

  @NonNull
  public final AppCompatTextView downloadBookName;

  @NonNull
  public final AppCompatTextView downloadChapterCount;

  @NonNull
  public final AppCompatTextView downloadFileSize;

  @NonNull
  public final LinearProgressIndicator downloadProgress;

  @NonNull
  public final AppCompatImageView ivDownloadSuccess;

  @NonNull
  public final LinerScaleView linearScale;

  @NonNull
  public final AppCompatTextView settingState;

  @NonNull
  public final AppCompatTextView settingTitle;

  @NonNull
  public final AppCompatTextView tvStartDownload;

  @NonNull
  public final AppCompatImageView wifiStateIv;

  /**
   * Shorthand for inflating with no parent and no attachment; the caller is responsible for
   * placing the returned root, for example as dialog content.
   */
  @NonNull
  public static DialogBibleReadSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBibleReadSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still passing parent keeps the layout params computed for that
    // parent, and makes inflate return the new root, which bind needs instead of the parent.
    View root = inflater.inflate(AppResources.layout.dialog_bible_read_setting, parent, false);
    // When this flag is true, parent must not be null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBibleReadSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each step stores the ID before looking it up, so when a lookup returns null and breaks out,
    // id names exactly that view. Example: with bg_image through download_progress present and
    // ivDownload_success absent, the thrown message names ivDownload_success, and linear_scale
    // through wifi_state_iv are skipped. If several views are missing, only the earliest in this
    // order is reported.
    missingId: {
      id = AppResources.id.bg_image;
      ShapeableImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = AppResources.id.cl_download_info;
      ConstraintLayout clDownloadInfo = ViewBindings.findChildViewById(rootView, id);
      if (clDownloadInfo == null) {
        break missingId;
      }

      id = AppResources.id.download_book_name;
      AppCompatTextView downloadBookName = ViewBindings.findChildViewById(rootView, id);
      if (downloadBookName == null) {
        break missingId;
      }

      id = AppResources.id.download_chapter_count;
      AppCompatTextView downloadChapterCount = ViewBindings.findChildViewById(rootView, id);
      if (downloadChapterCount == null) {
        break missingId;
      }

      id = AppResources.id.download_file_size;
      AppCompatTextView downloadFileSize = ViewBindings.findChildViewById(rootView, id);
      if (downloadFileSize == null) {
        break missingId;
      }

      id = AppResources.id.download_progress;
      LinearProgressIndicator downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      // This ID mixes camelCase and an underscore, yet it still maps to the field
      // ivDownloadSuccess; the field name alone does not reveal the exact ID spelling.
      id = AppResources.id.ivDownload_success;
      AppCompatImageView ivDownloadSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadSuccess == null) {
        break missingId;
      }

      id = AppResources.id.linear_scale;
      LinerScaleView linearScale = ViewBindings.findChildViewById(rootView, id);
      if (linearScale == null) {
        break missingId;
      }

      id = AppResources.id.setting_state;
      AppCompatTextView settingState = ViewBindings.findChildViewById(rootView, id);
      if (settingState == null) {
        break missingId;
      }

      id = AppResources.id.setting_title;
      AppCompatTextView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_start_download;
      AppCompatTextView tvStartDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDownload == null) {
        break missingId;
      }

      id = AppResources.id.wifi_state_iv;
      AppCompatImageView wifiStateIv = ViewBindings.findChildViewById(rootView, id);
      if (wifiStateIv == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose top element is not a ConstraintLayout
      // fails here with ClassCastException after all twelve children were found.
      return new DialogBibleReadSettingBinding((ConstraintLayout) rootView, bgImage,
          clDownloadInfo, downloadBookName, downloadChapterCount, downloadFileSize, downloadProgress,
          ivDownloadSuccess, linearScale, settingState, settingTitle, tvStartDownload, wifiStateIv);
    }
    // Reached only by a break from the block above; id then holds the first ID whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so bind is the only way to build one, and it calls this only with twelve non-null
   * views.
   */
  private DialogBibleReadSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bgImage, @NonNull ConstraintLayout clDownloadInfo,
      @NonNull AppCompatTextView downloadBookName,
      @NonNull AppCompatTextView downloadChapterCount, @NonNull AppCompatTextView downloadFileSize,
      @NonNull LinearProgressIndicator downloadProgress, @NonNull AppCompatImageView ivDownloadSuccess,
      @NonNull LinerScaleView linearScale, @NonNull AppCompatTextView settingState,
      @NonNull AppCompatTextView settingTitle, @NonNull AppCompatTextView tvStartDownload,
      @NonNull AppCompatImageView wifiStateIv) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.clDownloadInfo = clDownloadInfo;
    this.downloadBookName = downloadBookName;
    this.downloadChapterCount = downloadChapterCount;
    this.downloadFileSize = downloadFileSize;
    this.downloadProgress = downloadProgress;
    this.ivDownloadSuccess = ivDownloadSuccess;
    this.linearScale = linearScale;
    this.settingState = settingState;
    this.settingTitle = settingTitle;
    this.tvStartDownload = tvStartDownload;
    this.wifiStateIv = wifiStateIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
