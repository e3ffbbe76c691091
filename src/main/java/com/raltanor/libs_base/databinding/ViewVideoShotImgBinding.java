/*
 * Binds the ImageView ivImg, the RoundTextView rtvAddNote and the TextView tvCancel of the
 * view_video_shot_img layout, under a LinearLayout root, to final fields. inflate builds the tree,
 * and bind looks up the three ids in order, returning a binding only if all are present and
 * otherwise throwing with the missing id's name.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundTextView;

public final class ViewVideoShotImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RoundTextView rtvAddNote;

  @NonNull
  public final TextView tvCancel;

  /**
   * Called only by bind, once all three views are known to be non-null.
   */
  private ViewVideoShotImgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull RoundTextView rtvAddNote, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rtvAddNote = rtvAddNote;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoShotImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoShotImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned; if attachToParent is true,
    // addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_video_shot_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoShotImgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing iv_img stops the search at once, so rtv_add_note and tv_cancel are never looked up
    // and the message names iv_img.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rtv_add_note;
      RoundTextView rtvAddNote = ViewBindings.findChildViewById(rootView, id);
      if (rtvAddNote == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; any other root type throws
      // ClassCastException here.
      return new ViewVideoShotImgBinding((LinearLayout) rootView, ivImg, rtvAddNote, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
