/*
 * Holds final references to the 29 child views of the item_community_list layout and to its
 * LinearLayout root, so callers use fields instead of repeated lookups. Both inflate overloads
 * build that layout and pass the new view to bind. bind resolves every required id in a fixed
 * order and either constructs the binding through the private constructor or throws naming the
 * first id it could not find. bind also accepts a view inflated elsewhere, as long as that view is
 * a LinearLayout with all 29 ids somewhere below it.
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
import com.raltanor.raltanor.community.video.CommunityVideoPlayer;
import com.raltanor.libs_base.views.RoundTextView;
import com.raltanor.libs_base.views.expandTextView.ExpandableTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * 社区动态列表
 */
public final class ItemCommunityListBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; it is private and reachable only through
   * getRoot.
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
  public final ImageView ivCommunityAddLike;

  @NonNull
  public final ImageView ivCommunityCollect;

  @NonNull
  public final ShapeableImageView ivCommunityHead;

  @NonNull
  public final ImageView ivCommunitySeeMore;

  @NonNull
  public final ImageView ivCommunityTop;

  @NonNull
  public final ImageView ivCommunityTopMark;

  @NonNull
  public final ImageView ivHeadImgFrame;

  @NonNull
  public final LinearLayout llCommunityAddLike;

  @NonNull
  public final LinearLayout llCommunityCollect;

  @NonNull
  public final LinearLayout llCommunityComment;

  @NonNull
  public final LinearLayout llItemCommunityBottomView;

  @NonNull
  public final RelativeLayout rlTopTopMark;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final RoundTextView rtvCircleName;

  @NonNull
  public final RoundTextView rtvCommunityAuthority;

  @NonNull
  public final RoundTextView rtvCommunityFollow;

  @NonNull
  public final TextView tvCommunityCollect;

  @NonNull
  public final TextView tvCommunityComment;

  @NonNull
  public final TextView tvCommunityLike;

  @NonNull
  public final TextView tvCommunityName;

  @NonNull
  public final TextView tvCommunityOpen;

  @NonNull
  public final TextView tvCommunityTime;

  @NonNull
  public final TextView tvCommunityTopText;

  /**
   * Declared as CommunityVideoPlayer, so whatever view carries video_player in the layout must be
   * that type or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final CommunityVideoPlayer videoPlayer;

  @NonNull
  public final View viewBottomTopMark;

  @NonNull
  public final View viewLines;

  /**
   * Private, so bind is the only way to get an instance, and by then every argument has already
   * passed bind's null check; each field is final and assigned exactly once here.
   */
  private ItemCommunityListBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView etvCommunityContent, @NonNull FlexboxLayout flCommunityImg,
      @NonNull FrameLayout flHeadImg, @NonNull ImageView ivCommunityAddLike,
      @NonNull ImageView ivCommunityCollect, @NonNull ShapeableImageView ivCommunityHead,
      @NonNull ImageView ivCommunitySeeMore, @NonNull ImageView ivCommunityTop,
      @NonNull ImageView ivCommunityTopMark,
      @NonNull ImageView ivHeadImgFrame, @NonNull LinearLayout llCommunityAddLike,
      @NonNull LinearLayout llCommunityCollect, @NonNull LinearLayout llCommunityComment,
      @NonNull LinearLayout llItemCommunityBottomView, @NonNull RelativeLayout rlTopTopMark,
      @NonNull RelativeLayout rlUser, @NonNull RoundTextView rtvCircleName,
      @NonNull RoundTextView rtvCommunityAuthority, @NonNull RoundTextView rtvCommunityFollow,
      @NonNull TextView tvCommunityCollect, @NonNull TextView tvCommunityComment,
      @NonNull TextView tvCommunityLike, @NonNull TextView tvCommunityName,
      @NonNull TextView tvCommunityOpen, @NonNull TextView tvCommunityTime,
      @NonNull TextView tvCommunityTopText, @NonNull CommunityVideoPlayer videoPlayer,
      @NonNull View viewBottomTopMark, @NonNull View viewLines) {
    this.rootView = rootView;
    this.etvCommunityContent = etvCommunityContent;
    this.flCommunityImg = flCommunityImg;
    this.flHeadImg = flHeadImg;
    this.ivCommunityAddLike = ivCommunityAddLike;
    this.ivCommunityCollect = ivCommunityCollect;
    this.ivCommunityHead = ivCommunityHead;
    this.ivCommunitySeeMore = ivCommunitySeeMore;
    this.ivCommunityTop = ivCommunityTop;
    this.ivCommunityTopMark = ivCommunityTopMark;
    this.ivHeadImgFrame = ivHeadImgFrame;
    this.llCommunityAddLike = llCommunityAddLike;
    this.llCommunityCollect = llCommunityCollect;
    this.llCommunityComment = llCommunityComment;
    this.llItemCommunityBottomView = llItemCommunityBottomView;
    this.rlTopTopMark = rlTopTopMark;
    this.rlUser = rlUser;
    this.rtvCircleName = rtvCircleName;
    this.rtvCommunityAuthority = rtvCommunityAuthority;
    this.rtvCommunityFollow = rtvCommunityFollow;
    this.tvCommunityCollect = tvCommunityCollect;
    this.tvCommunityComment = tvCommunityComment;
    this.tvCommunityLike = tvCommunityLike;
    this.tvCommunityName = tvCommunityName;
    this.tvCommunityOpen = tvCommunityOpen;
    this.tvCommunityTime = tvCommunityTime;
    this.tvCommunityTopText = tvCommunityTopText;
    this.videoPlayer = videoPlayer;
    this.viewBottomTopMark = viewBottomTopMark;
    this.viewLines = viewLines;
  }

  /**
   * Returns the root narrowed to LinearLayout, which holds because bind casts before constructing.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the inflated root gets no LayoutParams from one, so its size and margins rely
   * on whatever container it is later added to.
   */
  @NonNull
  public static ItemCommunityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching LayoutParams; attachToRoot
    // stays false so the view is not attached here, and the block below attaches it at most once.
    View root = inflater.inflate(R.layout.item_community_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing id throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a LinearLayout, and NullPointerException naming
   * the first missing id.
   */
  @NonNull
  public static ItemCommunityListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order fixes which id gets reported: if both tv_community_like and view_lines
      // are absent, only tv_community_like appears in the exception, because the block is left at
      // the first null.
      id = R.id.etv_community_content;
      // findChildViewById is generic, so the assignment casts to the declared type at this call; a
      // view of the wrong class with this id fails here, not later.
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

      id = R.id.iv_community_add_like;
      ImageView ivCommunityAddLike = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunityAddLike == null) {
        break missingId;
      }

      id = R.id.iv_community_collect;
      ImageView ivCommunityCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunityCollect == null) {
        break missingId;
      }

      id = R.id.iv_community_head;
      ShapeableImageView ivCommunityHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunityHead == null) {
        break missingId;
      }

      id = R.id.iv_community_see_more;
      ImageView ivCommunitySeeMore = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunitySeeMore == null) {
        break missingId;
      }

      id = R.id.iv_community_top;
      ImageView ivCommunityTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunityTop == null) {
        break missingId;
      }

      id = R.id.iv_community_top_mark;
      ImageView ivCommunityTopMark = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunityTopMark == null) {
        break missingId;
      }

      id = R.id.iv_head_img_frame;
      ImageView ivHeadImgFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImgFrame == null) {
        break missingId;
      }

      id = R.id.ll_community_add_like;
      LinearLayout llCommunityAddLike = ViewBindings.findChildViewById(rootView, id);
      if (llCommunityAddLike == null) {
        break missingId;
      }

      id = R.id.ll_community_collect;
      LinearLayout llCommunityCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCommunityCollect == null) {
        break missingId;
      }

      id = R.id.ll_community_comment;
      LinearLayout llCommunityComment = ViewBindings.findChildViewById(rootView, id);
      if (llCommunityComment == null) {
        break missingId;
      }

      id = R.id.ll_item_community_bottom_view;
      LinearLayout llItemCommunityBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llItemCommunityBottomView == null) {
        break missingId;
      }

      id = R.id.rl_top_top_mark;
      RelativeLayout rlTopTopMark = ViewBindings.findChildViewById(rootView, id);
      if (rlTopTopMark == null) {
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

      id = R.id.tv_community_collect;
      TextView tvCommunityCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityCollect == null) {
        break missingId;
      }

      id = R.id.tv_community_comment;
      TextView tvCommunityComment = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityComment == null) {
        break missingId;
      }

      id = R.id.tv_community_like;
      TextView tvCommunityLike = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityLike == null) {
        break missingId;
      }

      id = R.id.tv_community_name;
      TextView tvCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityName == null) {
        break missingId;
      }

      id = R.id.tv_community_open;
      TextView tvCommunityOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityOpen == null) {
        break missingId;
      }

      id = R.id.tv_community_time;
      TextView tvCommunityTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityTime == null) {
        break missingId;
      }

      id = R.id.tv_community_top_text;
      TextView tvCommunityTopText = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityTopText == null) {
        break missingId;
      }

      id = R.id.video_player;
      // The same cast rule applies to the custom player type; any view of another class with this
      // id breaks bind.
      CommunityVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.view_bottom_top_mark;
      View viewBottomTopMark = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomTopMark == null) {
        break missingId;
      }

      id = R.id.view_lines;
      View viewLines = ViewBindings.findChildViewById(rootView, id);
      if (viewLines == null) {
        break missingId;
      }

      // Reached only when none of the 29 lookups returned null.
      return new ItemCommunityListBinding((LinearLayout) rootView, etvCommunityContent,
          flCommunityImg, flHeadImg, ivCommunityAddLike, ivCommunityCollect, ivCommunityHead,
          ivCommunitySeeMore, ivCommunityTop, ivCommunityTopMark, ivHeadImgFrame, llCommunityAddLike,
          llCommunityCollect, llCommunityComment, llItemCommunityBottomView, rlTopTopMark, rlUser,
          rtvCircleName, rtvCommunityAuthority, rtvCommunityFollow, tvCommunityCollect,
          tvCommunityComment, tvCommunityLike, tvCommunityName, tvCommunityOpen, tvCommunityTime,
          tvCommunityTopText, videoPlayer, viewBottomTopMark, viewLines);
    }
    // Example: the first three lookups succeed and iv_community_add_like returns null, so id still
    // holds R.id.iv_community_add_like and getResourceName gives a name of the form
    // "<package>:id/iv_community_add_like".
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins that resolved name to a fixed prefix, so the log shows a readable id
    // rather than a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
