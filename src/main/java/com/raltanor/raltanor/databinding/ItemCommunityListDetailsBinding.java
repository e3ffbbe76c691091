/*
 * Holds final references to 14 child views of the item_community_list_details layout and to its
 * LinearLayout root. Inflation goes through bind, which checks each required id in turn and
 * constructs the binding only when all are present; otherwise it throws naming the first missing
 * one. Unlike the list item binding, the video_player view here is typed as BaseVideoPlayer.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.views.RoundTextView;
import com.raltanor.libs_base.views.expandTextView.ExpandableTextView;
import com.raltanor.libs_video.BaseVideoPlayer;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * 社区动态详情
 */
public final class ItemCommunityListDetailsBinding implements ViewBinding {
  /**
   * Set from the same view passed to bind, after the cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView etvCommunityContent;

  @NonNull
  public final FlexboxLayout flCommunityImg;

  @NonNull
  public final FrameLayout flHeadImg;

  @NonNull
  public final ShapeableImageView ivCommunityHead;

  @NonNull
  public final ImageView ivHeadImgFrame;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final RoundTextView rtvCircleName;

  @NonNull
  public final RoundTextView rtvCommunityAuthority;

  @NonNull
  public final RoundTextView rtvCommunityFollow;

  @NonNull
  public final TextView tvCommunityName;

  @NonNull
  public final TextView tvCommunityTime;

  @NonNull
  public final TextView tvContent;

  /**
   * The layout's video_player view must be a BaseVideoPlayer or a subclass, since bind casts it to
   * that type.
   */
  @NonNull
  public final BaseVideoPlayer videoPlayer;

  @NonNull
  public final View viewLines;

  /**
   * Only bind calls this, after confirming that none of the 14 views is null.
   */
  private ItemCommunityListDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView etvCommunityContent, @NonNull FlexboxLayout flCommunityImg,
      @NonNull FrameLayout flHeadImg, @NonNull ShapeableImageView ivCommunityHead,
      @NonNull ImageView ivHeadImgFrame, @NonNull RelativeLayout rlUser,
      @NonNull RoundTextView rtvCircleName, @NonNull RoundTextView rtvCommunityAuthority,
      @NonNull RoundTextView rtvCommunityFollow, @NonNull TextView tvCommunityName,
      @NonNull TextView tvCommunityTime, @NonNull TextView tvContent,
      @NonNull BaseVideoPlayer videoPlayer, @NonNull View viewLines) {
    this.rootView = rootView;
    this.etvCommunityContent = etvCommunityContent;
    this.flCommunityImg = flCommunityImg;
    this.flHeadImg = flHeadImg;
    this.ivCommunityHead = ivCommunityHead;
    this.ivHeadImgFrame = ivHeadImgFrame;
    this.rlUser = rlUser;
    this.rtvCircleName = rtvCircleName;
    this.rtvCommunityAuthority = rtvCommunityAuthority;
    this.rtvCommunityFollow = rtvCommunityFollow;
    this.tvCommunityName = tvCommunityName;
    this.tvCommunityTime = tvCommunityTime;
    this.tvContent = tvContent;
    this.videoPlayer = videoPlayer;
    this.viewLines = viewLines;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root carries no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams suited to parent without
    // attaching it; attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_community_list_details, parent, false);
    // parent has to be non-null whenever this flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Shares its ids with the list item layout but requires only a subset plus tv_content, so a list
   * item view without tv_content fails here with that id named.
   */
  @NonNull
  public static ItemCommunityListDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so when the block is left early id names the
      // view that was not found.
      id = R.id.etv_community_content;
      ExpandableTextView etvCommunityContent = ViewBindings.findChildViewById(rootView, id);
      if (etvCommunityContent == null) {
        break missingId;
      }

      id = R.id.fl_community_img;
      FlexboxLayout flCommunityImg = ViewBindings.findChildViewById(rootView, id);
      if (flCommunityImg == null) {
        break missingId;
      }

      id = R.id.fl_head_img;
      FrameLayout flHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (flHeadImg == null) {
        break missingId;
      }

      id = R.id.iv_community_head;
      ShapeableImageView ivCommunityHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunityHead == null) {
        break missingId;
      }

      id = R.id.iv_head_img_frame;
      ImageView ivHeadImgFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImgFrame == null) {
        break missingId;
      }

      id = R.id.rl_user;
      RelativeLayout rlUser = ViewBindings.findChildViewById(rootView, id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.rtv_circle_name;
      RoundTextView rtvCircleName = ViewBindings.findChildViewById(rootView, id);
      if (rtvCircleName == null) {
        break missingId;
      }

      id = R.id.rtv_community_authority;
      RoundTextView rtvCommunityAuthority = ViewBindings.findChildViewById(rootView, id);
      if (rtvCommunityAuthority == null) {
        break missingId;
      }

      id = R.id.rtv_community_follow;
      RoundTextView rtvCommunityFollow = ViewBindings.findChildViewById(rootView, id);
      if (rtvCommunityFollow == null) {
        break missingId;
      }

      id = R.id.tv_community_name;
      TextView tvCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityName == null) {
        break missingId;
      }

      id = R.id.tv_community_time;
      TextView tvCommunityTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityTime == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.video_player;
      // The cast to BaseVideoPlayer happens at this assignment; a view of an unrelated class with
      // id video_player throws ClassCastException here.
      BaseVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.view_lines;
      View viewLines = ViewBindings.findChildViewById(rootView, id);
      if (viewLines == null) {
        break missingId;
      }

      // This point is reached only after all 14 lookups are non-null; the cast of rootView to
      // LinearLayout can still throw if the root has another type.
      return new ItemCommunityListDetailsBinding((LinearLayout) rootView, etvCommunityContent,
          flCommunityImg, flHeadImg, ivCommunityHead, ivHeadImgFrame, rlUser, rtvCircleName,
          rtvCommunityAuthority, rtvCommunityFollow, tvCommunityName, tvCommunityTime, tvContent,
          videoPlayer, viewLines);
    }
    // Resolves the integer id saved at the failed step into its resource name, for example
    // "<package>:id/tv_content" when only tv_content is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
