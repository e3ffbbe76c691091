/*
 * Gives typed access to the activity_persona_info layout through twelve public fields, one of them
 * a nested toolbar binding. inflate builds the view tree and passes its root to bind. bind checks
 * each required child under that root in turn and constructs the binding only once all are
 * present; otherwise it throws with the first missing ID. Every field is final and set once in the
 * private constructor, so an instance can only come from inflate or bind.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.views.RoundLinearLayout;
import com.raltanor.libs_base.views.RoundTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityPersonaInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ShapeableImageView ivHeadImg;

  @NonNull
  public final ImageView ivHeadImgFrame;

  @NonNull
  public final ImageView ivPersonalSexImg;

  @NonNull
  public final RoundLinearLayout rllPersonalSexBg;

  @NonNull
  public final RoundTextView rtvPersonalFollow;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvFansTotal;

  @NonNull
  public final TextView tvFollowTotal;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvName;

  private ActivityPersonaInfoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent, @NonNull FrameLayout flHead,
      @NonNull ShapeableImageView ivHeadImg, @NonNull ImageView ivHeadImgFrame,
      @NonNull ImageView ivPersonalSexImg, @NonNull RoundLinearLayout rllPersonalSexBg,
      @NonNull RoundTextView rtvPersonalFollow, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView tvFansTotal, @NonNull TextView tvFollowTotal,
      @NonNull TextView tvIntroduction, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.flHead = flHead;
    this.ivHeadImg = ivHeadImg;
    this.ivHeadImgFrame = ivHeadImgFrame;
    this.ivPersonalSexImg = ivPersonalSexImg;
    this.rllPersonalSexBg = rllPersonalSexBg;
    this.rtvPersonalFollow = rtvPersonalFollow;
    this.toolbar = toolbar;
    this.tvFansTotal = tvFansTotal;
    this.tvFollowTotal = tvFollowTotal;
    this.tvIntroduction = tvIntroduction;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonaInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and stays detached;
    // placing getRoot() into a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is the layout's own root rather than parent. Attaching
    // is then done by hand below, which requires parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_persona_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonaInfoBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its ID for the error message.
    int id;
    missingId: {
      // IDs are checked in alphabetical order of their names, not in layout order. So when several
      // are absent, the message names the earliest: with both iv_head_img and tv_name missing, it
      // reports iv_head_img.
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_head;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.iv_head_img;
      // The generic lookup takes its type from the variable, so a view with this ID that is not a
      // ShapeableImageView fails with ClassCastException instead of returning null.
      ShapeableImageView ivHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImg == null) {
        break missingId;
      }

      id = R.id.iv_head_img_frame;
      ImageView ivHeadImgFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImgFrame == null) {
        break missingId;
      }

      id = R.id.iv_personal_sex_img;
      ImageView ivPersonalSexImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalSexImg == null) {
        break missingId;
      }

      id = R.id.rll_personal_sex_bg;
      RoundLinearLayout rllPersonalSexBg = ViewBindings.findChildViewById(rootView, id);
      if (rllPersonalSexBg == null) {
        break missingId;
      }

      id = R.id.rtv_personal_follow;
      RoundTextView rtvPersonalFollow = ViewBindings.findChildViewById(rootView, id);
      if (rtvPersonalFollow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar gets its own binding here, ahead of the later lookups, so callers
      // reach its inner views through the toolbar field.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_fans_total;
      TextView tvFansTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvFansTotal == null) {
        break missingId;
      }

      id = R.id.tv_follow_total;
      TextView tvFollowTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowTotal == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reaching this line means all twelve lookups succeeded; the cast then requires the layout's
      // root to be a FrameLayout.
      return new ActivityPersonaInfoBinding((FrameLayout) rootView, flContent, flHead, ivHeadImg,
          ivHeadImgFrame, ivPersonalSexImg, rllPersonalSexBg, rtvPersonalFollow, binding_toolbar,
          tvFansTotal, tvFollowTotal, tvIntroduction, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
