/*
 * Gives typed access to the checkbox, shaped image and name text inside the item_im_user_list
 * layout. Both inflate overloads end in bind, which finds every required child before the private
 * constructor runs, so an instance never holds a null view. getRoot returns the RelativeLayout
 * that was bound.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemImUserListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox ckChooseUser;

  @NonNull
  public final ShapeableImageView ivUserImg;

  @NonNull
  public final TextView tvUserName;

  private ItemImUserListBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox ckChooseUser,
      @NonNull ShapeableImageView ivUserImg, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ckChooseUser = ckChooseUser;
    this.ivUserImg = ivUserImg;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but never attaching lets the inflater take layout params from it. Attaching
    // happens in the step below instead, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_im_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImUserListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, and the lookups run in the order checkbox, image, name. A
    // break therefore leaves id naming the first missing child, and the code after the block turns
    // it into a resource name for the exception message.
    missingId: {
      id = R.id.ck_choose_user;
      CheckBox ckChooseUser = ViewBindings.findChildViewById(rootView, id);
      if (ckChooseUser == null) {
        break missingId;
      }

      id = R.id.iv_user_img;
      ShapeableImageView ivUserImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImg == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Only a RelativeLayout root can be bound; any other view type throws ClassCastException at
      // this cast.
      return new ItemImUserListBinding((RelativeLayout) rootView, ckChooseUser, ivUserImg,
          tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
