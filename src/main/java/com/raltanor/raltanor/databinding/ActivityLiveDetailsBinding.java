/*
 * Binds the live details screen: a video player, a subscribe image, a comment entry and comment
 * list, an information text, a divider view, an included broadcast block and the toolbar. Bind
 * resolves all eight children in a fixed order and builds the binding only when every one exists.
 * The toolbar and the broadcast block are includes, each wrapped in its own binding. The root is a
 * CustomLinearLayout, and getRoot returns it with that type, so callers can use its methods
 * without a cast.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.raltanor.live.liveDetails.videoPlayer.LiveVideoPlayer;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.databinding.ViewLiveLiveBroadcastBinding;
import com.raltanor.libs_base.views.CustomLinearLayout;
import com.raltanor.libs_base.views.RoundTextView;

/**
 * 直播详情
 */
public final class ActivityLiveDetailsBinding implements ViewBinding {
  @NonNull
  private final CustomLinearLayout rootView;

  @NonNull
  public final ImageView ivLiveSubscribe;

  @NonNull
  public final RoundTextView rtvLiveDetailsComment;

  @NonNull
  public final RecyclerView rvLiveDetailsCommentsList;

  /**
   * Nested binding for the included toolbar layout, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvInformation;

  /**
   * Nested binding for the included broadcast block; its children are reached through this object.
   */
  @NonNull
  public final ViewLiveLiveBroadcastBinding viewLiveBroadcast;

  /**
   * Held as a plain View and found only by id, so no widget-specific methods are available on it.
   */
  @NonNull
  public final View viewLiveDetailsLines;

  @NonNull
  public final LiveVideoPlayer viewLivePlayerVideo;

  /**
   * Called only from bind after all eight lookups succeed, so every field is non-null.
   */
  private ActivityLiveDetailsBinding(@NonNull CustomLinearLayout rootView,
      @NonNull ImageView ivLiveSubscribe, @NonNull RoundTextView rtvLiveDetailsComment,
      @NonNull RecyclerView rvLiveDetailsCommentsList, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView tvInformation, @NonNull ViewLiveLiveBroadcastBinding viewLiveBroadcast,
      @NonNull View viewLiveDetailsLines, @NonNull LiveVideoPlayer viewLivePlayerVideo) {
    this.rootView = rootView;
    this.ivLiveSubscribe = ivLiveSubscribe;
    this.rtvLiveDetailsComment = rtvLiveDetailsComment;
    this.rvLiveDetailsCommentsList = rvLiveDetailsCommentsList;
    this.toolbar = toolbar;
    this.tvInformation = tvInformation;
    this.viewLiveBroadcast = viewLiveBroadcast;
    this.viewLiveDetailsLines = viewLiveDetailsLines;
    this.viewLivePlayerVideo = viewLivePlayerVideo;
  }

  @Override
  @NonNull
  public CustomLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false returns this layout's root rather than parent, which bind
    // needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_live_details, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so parent must be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out and is reported by id.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. For example, with
      // both the subscribe image and the player gone, only iv_live_subscribe is named, because it
      // is checked first.
      id = R.id.iv_live_subscribe;
      ImageView ivLiveSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveSubscribe == null) {
        break missingId;
      }

      id = R.id.rtv_live_details_comment;
      RoundTextView rtvLiveDetailsComment = ViewBindings.findChildViewById(rootView, id);
      if (rtvLiveDetailsComment == null) {
        break missingId;
      }

      id = R.id.rv_live_details_comments_list;
      RecyclerView rvLiveDetailsCommentsList = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveDetailsCommentsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_information;
      TextView tvInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvInformation == null) {
        break missingId;
      }

      id = R.id.view_live_broadcast;
      View viewLiveBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveBroadcast == null) {
        break missingId;
      }
      // Binding the include immediately checks its inner children. A failure there comes from
      // ViewLiveLiveBroadcastBinding before view_live_details_lines is checked.
      ViewLiveLiveBroadcastBinding binding_viewLiveBroadcast = ViewLiveLiveBroadcastBinding.bind(viewLiveBroadcast);

      id = R.id.view_live_details_lines;
      View viewLiveDetailsLines = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveDetailsLines == null) {
        break missingId;
      }

      id = R.id.view_live_player_video;
      LiveVideoPlayer viewLivePlayerVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewLivePlayerVideo == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CustomLinearLayout; otherwise a ClassCastException
      // is thrown even though every child was found.
      return new ActivityLiveDetailsBinding((CustomLinearLayout) rootView, ivLiveSubscribe,
          rtvLiveDetailsComment, rvLiveDetailsCommentsList, binding_toolbar, tvInformation,
          binding_viewLiveBroadcast, viewLiveDetailsLines, viewLivePlayerVideo);
    }
    // The id from the step that broke out is turned into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
