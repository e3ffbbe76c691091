/*
 * Binds the view_ad_dialog tree, exposing two image views and a text view under a RelativeLayout
 * root. The inflate overloads inflate the layout and pass its root to bind, which looks up each
 * child in turn and throws with the resource name of the first one missing.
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

public final class ViewAdDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdImg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvNoMoreTips;

  /**
   * Private and called only from bind after all three lookups succeed, so each field is non-null.
   */
  private ViewAdDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdImg,
      @NonNull ImageView ivClose, @NonNull TextView tvNoMoreTips) {
    this.rootView = rootView;
    this.ivAdImg = ivAdImg;
    this.ivClose = ivClose;
    this.tvNoMoreTips = tvNoMoreTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's root; the optional addView afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_ad_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // Order decides the report: if iv_close and tv_no_more_tips were both absent, the message
    // names iv_close, because the block exits at the first null.
    missingId: {
      id = R.id.iv_ad_img;
      ImageView ivAdImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAdImg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_no_more_tips;
      TextView tvNoMoreTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMoreTips == null) {
        break missingId;
      }

      return new ViewAdDialogBinding((RelativeLayout) rootView, ivAdImg, ivClose, tvNoMoreTips);
    }
    // id still holds the failed lookup here, and getResourceName turns it into a package:id/entry
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
