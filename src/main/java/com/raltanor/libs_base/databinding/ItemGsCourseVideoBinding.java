/*
 * Binds an inflated RelativeLayout item to four typed child views: two ImageViews and two
 * TextViews. inflate builds the view tree from the item_gs_course_video layout and passes its root
 * to bind. bind looks up the four ids in order and throws on the first one that is absent, so a
 * returned object always has every field filled.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;

public final class ItemGsCourseVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set only by the private constructor after bind has confirmed this view exists under the root.
   */
  @NonNull
  public final ImageView ivGsCourseVideoChoose;

  @NonNull
  public final ImageView ivGsCourseVideoStatus;

  @NonNull
  public final TextView tvGsCourseVideoTime;

  @NonNull
  public final TextView tvGsCourseVideoTitle;

  private ItemGsCourseVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGsCourseVideoChoose, @NonNull ImageView ivGsCourseVideoStatus,
      @NonNull TextView tvGsCourseVideoTime, @NonNull TextView tvGsCourseVideoTitle) {
    this.rootView = rootView;
    this.ivGsCourseVideoChoose = ivGsCourseVideoChoose;
    this.ivGsCourseVideoStatus = ivGsCourseVideoStatus;
    this.tvGsCourseVideoTime = tvGsCourseVideoTime;
    this.tvGsCourseVideoTitle = tvGsCourseVideoTitle;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGsCourseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the inflater build layout params suited to it, while the false attach
   * flag keeps the returned view the item root; attaching happens only through the addView call
   * below.
   */
  @NonNull
  public static ItemGsCourseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gs_course_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGsCourseVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The break target is this label; leaving the block early skips construction and reaches the
    // throw with id naming the failed lookup, for example R.id.tv_gs_course_video_time if both
    // images were found but that text view was not.
    missingId: {
      id = R.id.iv_gs_course_video_choose;
      ImageView ivGsCourseVideoChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivGsCourseVideoChoose == null) {
        break missingId;
      }

      id = R.id.iv_gs_course_video_status;
      ImageView ivGsCourseVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivGsCourseVideoStatus == null) {
        break missingId;
      }

      id = R.id.tv_gs_course_video_time;
      TextView tvGsCourseVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGsCourseVideoTime == null) {
        break missingId;
      }

      id = R.id.tv_gs_course_video_title;
      TextView tvGsCourseVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGsCourseVideoTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root type fails here with a
      // ClassCastException.
      return new ItemGsCourseVideoBinding((RelativeLayout) rootView, ivGsCourseVideoChoose,
          ivGsCourseVideoStatus, tvGsCourseVideoTime, tvGsCourseVideoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
