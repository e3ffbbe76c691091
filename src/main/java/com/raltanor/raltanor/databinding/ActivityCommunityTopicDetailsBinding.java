/*
 * Inflates or binds the activity_community_topic_details layout into typed fields. These cover the
 * topic header area: a background image, a shaped cover image, the title, the total, and a join
 * text inside a RelativeLayout, plus a FrameLayout container and the included toolbar. inflate
 * hands the inflated root to bind. bind looks up each id in a fixed order, wraps the toolbar in
 * ToolbarLayoutBinding, and builds the instance only when every view is found. The first missing
 * id ends binding with a NullPointerException naming it.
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
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityCommunityTopicDetailsBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts it to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCommunityTopic;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ImageView ivImgBg;

  @NonNull
  public final RelativeLayout rlTopicInfo;

  /**
   * Nested binding of the included toolbar layout, built from the view under R.id.toolbar.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToJoin;

  @NonNull
  public final TextView tvTotal;

  private ActivityCommunityTopicDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCommunityTopic, @NonNull ShapeableImageView ivCover,
      @NonNull ImageView ivImgBg, @NonNull RelativeLayout rlTopicInfo,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView tvTitle, @NonNull TextView tvToJoin,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.flCommunityTopic = flCommunityTopic;
    this.ivCover = ivCover;
    this.ivImgBg = ivImgBg;
    this.rlTopicInfo = rlTopicInfo;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvToJoin = tvToJoin;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and parent only provides layout params. The next step adds
    // the view when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_community_topic_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityTopicDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and its resource name is reported.
    int id;
    // The id set before each lookup survives the break, so the message names exactly the failing
    // view. If fl_community_topic is missing, the message ends in ":id/fl_community_topic" and
    // nothing after it is checked.
    missingId: {
      id = R.id.fl_community_topic;
      FrameLayout flCommunityTopic = ViewBindings.findChildViewById(rootView, id);
      if (flCommunityTopic == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      // The typed local assumes the view under iv_cover is a ShapeableImageView. A view of another
      // type makes the assignment throw ClassCastException.
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_img_bg;
      ImageView ivImgBg = ViewBindings.findChildViewById(rootView, id);
      if (ivImgBg == null) {
        break missingId;
      }

      id = R.id.rl_topic_info;
      RelativeLayout rlTopicInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlTopicInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own binding runs here, before the three TextView lookups, so failures inside
      // ToolbarLayoutBinding.bind come first.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_join;
      TextView tvToJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvToJoin == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root must be a LinearLayout for this
      // cast to pass.
      return new ActivityCommunityTopicDetailsBinding((LinearLayout) rootView, flCommunityTopic,
          ivCover, ivImgBg, rlTopicInfo, binding_toolbar, tvTitle, tvToJoin, tvTotal);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
