/*
 * Inflates a layout with a LinearLayout root and resolves fourteen views inside it by id into
 * final public fields. Among them are a Switch, two images, four LinearLayouts, a
 * RoundRelativeLayout, five TextViews and an included toolbar layout. Both inflate overloads end
 * in bind, which checks the views one at a time in a fixed order and calls the private constructor
 * only after every one is found, so no field of an instance is null. The first view that cannot be
 * found stops the lookup and is reported by resource name in a NullPointerException.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.views.RoundRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityImuserInfoBinding implements ViewBinding {
  /**
   * The root is private and handed out by getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch btnSwitchTop;

  @NonNull
  public final ShapeableImageView ivImHeadImg;

  @NonNull
  public final ImageView ivMineSex;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llStudentInfoTag;

  @NonNull
  public final LinearLayout llTopChat;

  @NonNull
  public final LinearLayout llUserAddGroup;

  @NonNull
  public final RoundRelativeLayout rllMineSex;

  /**
   * Holds a binding for the included toolbar layout rather than the View itself, so its children
   * are reached through this object.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvImIntroduction;

  @NonNull
  public final TextView tvImSendMsg;

  @NonNull
  public final TextView tvImUserName;

  @NonNull
  public final TextView tvRemarkContent;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private ActivityImuserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Switch btnSwitchTop, @NonNull ShapeableImageView ivImHeadImg,
      @NonNull ImageView ivMineSex, @NonNull LinearLayout llRemark,
      @NonNull LinearLayout llStudentInfoTag, @NonNull LinearLayout llTopChat,
      @NonNull LinearLayout llUserAddGroup, @NonNull RoundRelativeLayout rllMineSex,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView tvGroupName,
      @NonNull TextView tvImIntroduction, @NonNull TextView tvImSendMsg,
      @NonNull TextView tvImUserName, @NonNull TextView tvRemarkContent) {
    this.rootView = rootView;
    this.btnSwitchTop = btnSwitchTop;
    this.ivImHeadImg = ivImHeadImg;
    this.ivMineSex = ivMineSex;
    this.llRemark = llRemark;
    this.llStudentInfoTag = llStudentInfoTag;
    this.llTopChat = llTopChat;
    this.llUserAddGroup = llUserAddGroup;
    this.rllMineSex = rllMineSex;
    this.toolbar = toolbar;
    this.tvGroupName = tvGroupName;
    this.tvImIntroduction = tvImIntroduction;
    this.tvImSendMsg = tvImSendMsg;
    this.tvImUserName = tvImUserName;
    this.tvRemarkContent = tvRemarkContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImuserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImuserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView does that below. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_imuser_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImuserInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters, and that order decides which id
      // is reported when several views are missing. For example, with both ll_remark and
      // tv_group_name absent, the message names ll_remark.
      id = R.id.btnSwitch_top;
      Switch btnSwitchTop = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchTop == null) {
        break missingId;
      }

      id = R.id.iv_im_head_img;
      ShapeableImageView ivImHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImHeadImg == null) {
        break missingId;
      }

      id = R.id.iv_mine_sex;
      ImageView ivMineSex = ViewBindings.findChildViewById(rootView, id);
      if (ivMineSex == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_student_info_tag;
      LinearLayout llStudentInfoTag = ViewBindings.findChildViewById(rootView, id);
      if (llStudentInfoTag == null) {
        break missingId;
      }

      id = R.id.ll_top_chat;
      LinearLayout llTopChat = ViewBindings.findChildViewById(rootView, id);
      if (llTopChat == null) {
        break missingId;
      }

      id = R.id.ll_user_add_group;
      LinearLayout llUserAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (llUserAddGroup == null) {
        break missingId;
      }

      id = R.id.rll_mine_sex;
      RoundRelativeLayout rllMineSex = ViewBindings.findChildViewById(rootView, id);
      if (rllMineSex == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped as soon as it is found. If a later TextView is missing, this
      // binding is built and then dropped before the exception is thrown.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_im_introduction;
      TextView tvImIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvImIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_im_send_msg;
      TextView tvImSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvImSendMsg == null) {
        break missingId;
      }

      id = R.id.tv_im_user_name;
      TextView tvImUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvImUserName == null) {
        break missingId;
      }

      id = R.id.tv_remark_content;
      TextView tvRemarkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkContent == null) {
        break missingId;
      }

      // The LinearLayout cast holds only when rootView is this layout's root; other view types
      // throw ClassCastException.
      return new ActivityImuserInfoBinding((LinearLayout) rootView, btnSwitchTop, ivImHeadImg,
          ivMineSex, llRemark, llStudentInfoTag, llTopChat, llUserAddGroup, rllMineSex,
          binding_toolbar, tvGroupName, tvImIntroduction, tvImSendMsg, tvImUserName,
          tvRemarkContent);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. The
    // failure is raised as a NullPointerException rather than a resource or state exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
