/*
 * Holds typed references to the views of layout item_course_goods_information: a LinearLayout root
 * with a CheckBox, three ImageViews and two TextViews. Inflating reads the layout and passes the
 * root to bind, which looks up all six children by id; the holder is built only if each is found,
 * so its public fields are never null. The same bind path serves views inflated elsewhere,
 * provided the root is a LinearLayout.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;

public final class ItemCourseGoodsInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ckChooseFile;

  @NonNull
  public final ImageView ivCourseInfoType;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivIsLock;

  @NonNull
  public final TextView tvCourseInfoTitle;

  @NonNull
  public final TextView tvDownloadProgress;

  private ItemCourseGoodsInformationBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox ckChooseFile, @NonNull ImageView ivCourseInfoType,
      @NonNull ImageView ivDownload, @NonNull ImageView ivIsLock,
      @NonNull TextView tvCourseInfoTitle, @NonNull TextView tvDownloadProgress) {
    this.rootView = rootView;
    this.ckChooseFile = ckChooseFile;
    this.ivCourseInfoType = ivCourseInfoType;
    this.ivDownload = ivDownload;
    this.ivIsLock = ivIsLock;
    this.tvCourseInfoTitle = tvCourseInfoTitle;
    this.tvDownloadProgress = tvDownloadProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseGoodsInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root takes no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseGoodsInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; parent only supplies layout params, and the addView
    // below attaches when asked, failing with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_course_goods_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseGoodsInformationBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups go in this order and stop at the first null, so if ck_choose_file and
      // tv_download_progress were both missing, the message would name ck_choose_file.
      id = R.id.ck_choose_file;
      CheckBox ckChooseFile = ViewBindings.findChildViewById(rootView, id);
      if (ckChooseFile == null) {
        break missingId;
      }

      id = R.id.iv_course_info_type;
      ImageView ivCourseInfoType = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseInfoType == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_is_lock;
      ImageView ivIsLock = ViewBindings.findChildViewById(rootView, id);
      if (ivIsLock == null) {
        break missingId;
      }

      id = R.id.tv_course_info_title;
      TextView tvCourseInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_download_progress;
      TextView tvDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      return new ItemCourseGoodsInformationBinding((LinearLayout) rootView, ckChooseFile,
          ivCourseInfoType, ivDownload, ivIsLock, tvCourseInfoTitle, tvDownloadProgress);
    }
    // Only a break reaches here; id still holds the failed id, shown by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
