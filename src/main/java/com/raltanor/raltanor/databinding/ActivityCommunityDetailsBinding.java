/*
 * Inflates or binds the activity_community_details layout into typed fields. These include a
 * comment list inside a SmartRefreshLayout with its header, like and collect icons and counts, and
 * a comment entry. Two included layouts, the empty page and the toolbar, are held as nested
 * bindings, not raw views. inflate hands the inflated root to bind. bind checks every id in a
 * fixed order and constructs the instance only once all are found, otherwise it throws a
 * NullPointerException naming the first missing one.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.databinding.ViewEmptyBinding;
import com.raltanor.libs_base.views.MyClassicsHeader;
import com.raltanor.libs_base.views.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCommunityDetailsBinding implements ViewBinding {
  /**
   * Reached only through getRoot. bind casts it to LinearLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyClassicsHeader chCommunityCommentList;

  /**
   * Binding of the included empty-page layout, produced by ViewEmptyBinding.bind from the view
   * under R.id.empty_page.
   */
  @NonNull
  public final ViewEmptyBinding emptyPage;

  @NonNull
  public final ImageView ivCommunityAddLike;

  @NonNull
  public final ImageView ivCommunityCollect;

  @NonNull
  public final RoundTextView rtvCommunityComment;

  @NonNull
  public final RecyclerView rvCommunityListComments;

  @NonNull
  public final SmartRefreshLayout srlCommunityCommentList;

  /**
   * Binding of the included toolbar layout, built from the view under R.id.toolbar.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvCommunityCollectNum;

  @NonNull
  public final TextView tvCommunityLikeNum;

  private ActivityCommunityDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MyClassicsHeader chCommunityCommentList, @NonNull ViewEmptyBinding emptyPage,
      @NonNull ImageView ivCommunityAddLike, @NonNull ImageView ivCommunityCollect,
      @NonNull RoundTextView rtvCommunityComment, @NonNull RecyclerView rvCommunityListComments,
      @NonNull SmartRefreshLayout srlCommunityCommentList, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView tvCommunityCollectNum, @NonNull TextView tvCommunityLikeNum) {
    this.rootView = rootView;
    this.chCommunityCommentList = chCommunityCommentList;
    this.emptyPage = emptyPage;
    this.ivCommunityAddLike = ivCommunityAddLike;
    this.ivCommunityCollect = ivCommunityCollect;
    this.rtvCommunityComment = rtvCommunityComment;
    this.rvCommunityListComments = rvCommunityListComments;
    this.srlCommunityCommentList = srlCommunityCommentList;
    this.toolbar = toolbar;
    this.tvCommunityCollectNum = tvCommunityCollectNum;
    this.tvCommunityLikeNum = tvCommunityLikeNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means parent only supplies layout params. Any attaching happens in the
    // next step, and the binding's root is always the inflated view.
    View root = inflater.inflate(R.layout.activity_community_details, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and its resource name is reported.
    int id;
    // Each lookup first stores its id, so a break leaves the failing id in place. If empty_page is
    // absent, the message ends in ":id/empty_page" and no later id is checked.
    missingId: {
      id = R.id.ch_community_comment_list;
      // findChildViewById searches the views beneath rootView. The typed local assumes the view
      // under this id is a MyClassicsHeader.
      MyClassicsHeader chCommunityCommentList = ViewBindings.findChildViewById(rootView, id);
      if (chCommunityCommentList == null) {
        break missingId;
      }

      id = R.id.empty_page;
      View emptyPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyPage == null) {
        break missingId;
      }
      // The empty page's own binding is built immediately. Any failure inside
      // ViewEmptyBinding.bind therefore surfaces before the like, collect and toolbar lookups.
      ViewEmptyBinding binding_emptyPage = ViewEmptyBinding.bind(emptyPage);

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

      id = R.id.rtv_community_comment;
      RoundTextView rtvCommunityComment = ViewBindings.findChildViewById(rootView, id);
      if (rtvCommunityComment == null) {
        break missingId;
      }

      id = R.id.rv_community_list_comments;
      RecyclerView rvCommunityListComments = ViewBindings.findChildViewById(rootView, id);
      if (rvCommunityListComments == null) {
        break missingId;
      }

      id = R.id.srl_community_comment_list;
      SmartRefreshLayout srlCommunityCommentList = ViewBindings.findChildViewById(rootView, id);
      if (srlCommunityCommentList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding likewise runs before the two count TextViews are looked up.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_community_collect_num;
      TextView tvCommunityCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityCollectNum == null) {
        break missingId;
      }

      id = R.id.tv_community_like_num;
      TextView tvCommunityLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityLikeNum == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityCommunityDetailsBinding((LinearLayout) rootView, chCommunityCommentList,
          binding_emptyPage, ivCommunityAddLike, ivCommunityCollect, rtvCommunityComment,
          rvCommunityListComments, srlCommunityCommentList, binding_toolbar, tvCommunityCollectNum,
          tvCommunityLikeNum);
    }
    // getResourceName renders the failing id as a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
