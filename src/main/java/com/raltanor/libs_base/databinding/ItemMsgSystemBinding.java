/*
 * Binds the item_msg_system layout: a LinearLayout root whose seven children (an image, a
 * RoundTextView, four TextViews and a plain View) are exposed as public final fields. Both inflate
 * overloads end in bind, which checks iv_system, rtv_item_msg_read_tips, tv_system_content,
 * tv_system_time, tv_system_title, tv_update and view_lines in that order and stops at the first
 * one not found. The constructor is private, so in this code an instance comes only from bind
 * after every lookup has succeeded.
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
import com.raltanor.libs_base.views.RoundTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMsgSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivSystem;

  @NonNull
  public final RoundTextView rtvItemMsgReadTips;

  @NonNull
  public final TextView tvSystemContent;

  @NonNull
  public final TextView tvSystemTime;

  @NonNull
  public final TextView tvSystemTitle;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Typed as a bare View, so any widget with the id view_lines satisfies the lookup.
   */
  @NonNull
  public final View viewLines;

  private ItemMsgSystemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivSystem, @NonNull RoundTextView rtvItemMsgReadTips,
      @NonNull TextView tvSystemContent, @NonNull TextView tvSystemTime,
      @NonNull TextView tvSystemTitle, @NonNull TextView tvUpdate, @NonNull View viewLines) {
    this.rootView = rootView;
    this.ivSystem = ivSystem;
    this.rtvItemMsgReadTips = rtvItemMsgReadTips;
    this.tvSystemContent = tvSystemContent;
    this.tvSystemTime = tvSystemTime;
    this.tvSystemTitle = tvSystemTitle;
    this.tvUpdate = tvUpdate;
    this.viewLines = viewLines;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ItemMsgSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the item root. With true, the inflater
    // would return the parent, and bind would look for the ids under the wrong view.
    View root = inflater.inflate(R.layout.item_msg_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgSystemBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after a break, it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.iv_system;
      ShapeableImageView ivSystem = ViewBindings.findChildViewById(rootView, id);
      if (ivSystem == null) {
        break missingId;
      }

      id = R.id.rtv_item_msg_read_tips;
      RoundTextView rtvItemMsgReadTips = ViewBindings.findChildViewById(rootView, id);
      if (rtvItemMsgReadTips == null) {
        break missingId;
      }

      id = R.id.tv_system_content;
      TextView tvSystemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemContent == null) {
        break missingId;
      }

      id = R.id.tv_system_time;
      TextView tvSystemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemTime == null) {
        break missingId;
      }

      id = R.id.tv_system_title;
      TextView tvSystemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // This is the last lookup. If only view_lines is missing, the six earlier views are found
      // and then dropped when the break leaves the block.
      id = R.id.view_lines;
      View viewLines = ViewBindings.findChildViewById(rootView, id);
      if (viewLines == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise this cast throws a ClassCastException even
      // though all seven children were found.
      return new ItemMsgSystemBinding((LinearLayout) rootView, ivSystem, rtvItemMsgReadTips,
          tvSystemContent, tvSystemTime, tvSystemTitle, tvUpdate, viewLines);
    }
    // For example, if tv_update is the first absent id, id is R.id.tv_update here, and
    // getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
