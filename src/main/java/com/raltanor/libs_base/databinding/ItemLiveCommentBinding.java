/*
 * Binds the item_live_comment tree, a LinearLayout root with three TextViews and one
 * ShapeableImageView. inflate builds the tree and hands it to bind, which looks up the four
 * children in order and only then calls the private constructor. If any child is absent, bind
 * throws instead.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemLiveCommentBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCommentContent;

  @NonNull
  public final ShapeableImageView itemCommentHeadImg;

  @NonNull
  public final TextView itemCommentName;

  @NonNull
  public final TextView itemCommentTime;

  private ItemLiveCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCommentContent, @NonNull ShapeableImageView itemCommentHeadImg,
      @NonNull TextView itemCommentName, @NonNull TextView itemCommentTime) {
    this.rootView = rootView;
    this.itemCommentContent = itemCommentContent;
    this.itemCommentHeadImg = itemCommentHeadImg;
    this.itemCommentName = itemCommentName;
    this.itemCommentTime = itemCommentTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: a given parent only shapes the layout params, and addView below
    // attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // The labeled block ends either by return or by break. For example, with item_comment_content
    // and item_comment_head_img found but item_comment_name absent, id is R.id.item_comment_name
    // and item_comment_time is never searched.
    missingId: {
      id = R.id.item_comment_content;
      TextView itemCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentContent == null) {
        break missingId;
      }

      id = R.id.item_comment_head_img;
      ShapeableImageView itemCommentHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentHeadImg == null) {
        break missingId;
      }

      id = R.id.item_comment_name;
      TextView itemCommentName = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentName == null) {
        break missingId;
      }

      id = R.id.item_comment_time;
      TextView itemCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentTime == null) {
        break missingId;
      }

      return new ItemLiveCommentBinding((LinearLayout) rootView, itemCommentContent,
          itemCommentHeadImg, itemCommentName, itemCommentTime);
    }
    // Resolves the failing id to its resource name for the message of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
