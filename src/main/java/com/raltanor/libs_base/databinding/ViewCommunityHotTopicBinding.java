/*
 * Gives typed access to the view_community_hot_topic layout under a LinearLayout root. The layout
 * has three LinearLayout rows, each paired with a TextView, plus a see-more area made of a
 * RelativeLayout, an ImageView and a TextView. Either inflate method leads into bind, which looks
 * up the nine children one after another and stops at the first missing one. Only a complete set
 * reaches the private constructor, so no public field is ever null.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;

public final class ViewCommunityHotTopicBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCommunitySeeMore;

  /**
   * Rows are held in the order One, Three, Two, here and in the constructor, matching the
   * alphabetical order of their IDs.
   */
  @NonNull
  public final LinearLayout llCommunityHotTopicOne;

  @NonNull
  public final LinearLayout llCommunityHotTopicThree;

  @NonNull
  public final LinearLayout llCommunityHotTopicTwo;

  @NonNull
  public final RelativeLayout rlCommunityHotTopicSeeMore;

  @NonNull
  public final TextView tvCommunityHotTopicOne;

  @NonNull
  public final TextView tvCommunityHotTopicThree;

  @NonNull
  public final TextView tvCommunityHotTopicTwo;

  @NonNull
  public final TextView tvCommunitySeeMore;

  /**
   * Parameter order follows the lookups in bind. Swapping two arguments of the same type at the
   * call site would still compile but would mix up the views.
   */
  private ViewCommunityHotTopicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCommunitySeeMore, @NonNull LinearLayout llCommunityHotTopicOne,
      @NonNull LinearLayout llCommunityHotTopicThree,
      @NonNull LinearLayout llCommunityHotTopicTwo,
      @NonNull RelativeLayout rlCommunityHotTopicSeeMore,
      @NonNull TextView tvCommunityHotTopicOne,
      @NonNull TextView tvCommunityHotTopicThree,
      @NonNull TextView tvCommunityHotTopicTwo,
      @NonNull TextView tvCommunitySeeMore) {
    this.rootView = rootView;
    this.ivCommunitySeeMore = ivCommunitySeeMore;
    this.llCommunityHotTopicOne = llCommunityHotTopicOne;
    this.llCommunityHotTopicThree = llCommunityHotTopicThree;
    this.llCommunityHotTopicTwo = llCommunityHotTopicTwo;
    this.rlCommunityHotTopicSeeMore = rlCommunityHotTopicSeeMore;
    this.tvCommunityHotTopicOne = tvCommunityHotTopicOne;
    this.tvCommunityHotTopicThree = tvCommunityHotTopicThree;
    this.tvCommunityHotTopicTwo = tvCommunityHotTopicTwo;
    this.tvCommunitySeeMore = tvCommunitySeeMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunityHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller decides where getRoot() is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommunityHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView runs afterwards only when asked, and in that
    // case parent must not be null.
    View root = inflater.inflate(R.layout.view_community_hot_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommunityHotTopicBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in alphabetical ID order, not layout order. If both tv_community_hot_topic_two
    // and tv_community_see_more are missing, the block breaks at tv_community_hot_topic_two and
    // only that one is reported.
    missingId: {
      id = R.id.iv_community_see_more;
      ImageView ivCommunitySeeMore = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunitySeeMore == null) {
        break missingId;
      }

      id = R.id.ll_community_hot_topic_one;
      LinearLayout llCommunityHotTopicOne = ViewBindings.findChildViewById(rootView, id);
      if (llCommunityHotTopicOne == null) {
        break missingId;
      }

      id = R.id.ll_community_hot_topic_three;
      LinearLayout llCommunityHotTopicThree = ViewBindings.findChildViewById(rootView, id);
      if (llCommunityHotTopicThree == null) {
        break missingId;
      }

      id = R.id.ll_community_hot_topic_two;
      LinearLayout llCommunityHotTopicTwo = ViewBindings.findChildViewById(rootView, id);
      if (llCommunityHotTopicTwo == null) {
        break missingId;
      }

      id = R.id.rl_community_hot_topic_see_more;
      RelativeLayout rlCommunityHotTopicSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (rlCommunityHotTopicSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_community_hot_topic_one;
      TextView tvCommunityHotTopicOne = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityHotTopicOne == null) {
        break missingId;
      }

      id = R.id.tv_community_hot_topic_three;
      TextView tvCommunityHotTopicThree = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityHotTopicThree == null) {
        break missingId;
      }

      id = R.id.tv_community_hot_topic_two;
      TextView tvCommunityHotTopicTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityHotTopicTwo == null) {
        break missingId;
      }

      id = R.id.tv_community_see_more;
      TextView tvCommunitySeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunitySeeMore == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. Arguments are passed in the same order
      // the constructor declares them.
      return new ViewCommunityHotTopicBinding((LinearLayout) rootView, ivCommunitySeeMore,
          llCommunityHotTopicOne, llCommunityHotTopicThree, llCommunityHotTopicTwo,
          rlCommunityHotTopicSeeMore, tvCommunityHotTopicOne, tvCommunityHotTopicThree,
          tvCommunityHotTopicTwo, tvCommunitySeeMore);
    }
    // Turns the failing numeric ID into its resource name so the NullPointerException message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
