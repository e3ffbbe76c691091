/*
 * Inflates or binds the activity_community_add layout and holds its required child views as typed
 * public final fields. inflate inflates the layout resource and hands its root to bind; bind can
 * also be called directly on a root that is already inflated. bind finds every child by id beneath
 * the root and wraps the included toolbar in its own ToolbarLayoutBinding. Only after all lookups
 * succeed does it call the private constructor, so no instance exists with a missing view.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.views.RoundTextView;
import com.raltanor.libs_base.views.TopicEditText;
import com.raltanor.libs_cameras.progresslibrary.widget.MaskProgressLayout;

public final class ActivityCommunityAddBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts it to LinearLayout, so the layout's top element must be one.
   * Callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopicEditText etvCommunityAdd;

  @NonNull
  public final ImageView ivDeleteCircle;

  @NonNull
  public final LinearLayout llChooseCircle;

  @NonNull
  public final MaskProgressLayout mplImageList;

  @NonNull
  public final RoundTextView rtvCommunityAddTopic;

  @NonNull
  public final RoundTextView rtvCommunityChooseCircle;

  @NonNull
  public final RoundTextView rtvCommunityPublish;

  @NonNull
  public final RecyclerView rvHotTopic;

  /**
   * Nested binding for the included toolbar layout, built by ToolbarLayoutBinding.bind from the
   * view found under R.id.toolbar, rather than that raw view.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final RoundTextView tvChooseCircleName;

  private ActivityCommunityAddBinding(@NonNull LinearLayout rootView,
      @NonNull TopicEditText etvCommunityAdd, @NonNull ImageView ivDeleteCircle,
      @NonNull LinearLayout llChooseCircle, @NonNull MaskProgressLayout mplImageList,
      @NonNull RoundTextView rtvCommunityAddTopic,
      @NonNull RoundTextView rtvCommunityChooseCircle, @NonNull RoundTextView rtvCommunityPublish,
      @NonNull RecyclerView rvHotTopic, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull RoundTextView tvChooseCircleName) {
    this.rootView = rootView;
    this.etvCommunityAdd = etvCommunityAdd;
    this.ivDeleteCircle = ivDeleteCircle;
    this.llChooseCircle = llChooseCircle;
    this.mplImageList = mplImageList;
    this.rtvCommunityAddTopic = rtvCommunityAddTopic;
    this.rtvCommunityChooseCircle = rtvCommunityChooseCircle;
    this.rtvCommunityPublish = rtvCommunityPublish;
    this.rvHotTopic = rvHotTopic;
    this.toolbar = toolbar;
    this.tvChooseCircleName = tvChooseCircleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false, so parent only supplies layout params. The returned
    // view is therefore the layout's own root, not parent, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_community_add, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityAddBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and its resource name is reported.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the failing id. For
    // example, if only iv_delete_circle is absent, the message ends in ":id/iv_delete_circle".
    // When several views are missing, only the first in this fixed order is reported.
    missingId: {
      id = R.id.etv_community_add;
      TopicEditText etvCommunityAdd = ViewBindings.findChildViewById(rootView, id);
      if (etvCommunityAdd == null) {
        break missingId;
      }

      id = R.id.iv_delete_circle;
      ImageView ivDeleteCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteCircle == null) {
        break missingId;
      }

      id = R.id.ll_choose_circle;
      LinearLayout llChooseCircle = ViewBindings.findChildViewById(rootView, id);
      if (llChooseCircle == null) {
        break missingId;
      }

      id = R.id.mplImageList;
      MaskProgressLayout mplImageList = ViewBindings.findChildViewById(rootView, id);
      if (mplImageList == null) {
        break missingId;
      }

      id = R.id.rtv_community_add_topic;
      RoundTextView rtvCommunityAddTopic = ViewBindings.findChildViewById(rootView, id);
      if (rtvCommunityAddTopic == null) {
        break missingId;
      }

      id = R.id.rtv_community_choose_circle;
      RoundTextView rtvCommunityChooseCircle = ViewBindings.findChildViewById(rootView, id);
      if (rtvCommunityChooseCircle == null) {
        break missingId;
      }

      id = R.id.rtv_community_publish;
      RoundTextView rtvCommunityPublish = ViewBindings.findChildViewById(rootView, id);
      if (rtvCommunityPublish == null) {
        break missingId;
      }

      id = R.id.rv_hot_topic;
      RecyclerView rvHotTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvHotTopic == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own binding runs here, so any failure inside ToolbarLayoutBinding.bind
      // surfaces before tv_choose_circle_name is checked.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_choose_circle_name;
      RoundTextView tvChooseCircleName = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCircleName == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded. The cast throws ClassCastException
      // if bind was given a root that is not a LinearLayout.
      return new ActivityCommunityAddBinding((LinearLayout) rootView, etvCommunityAdd,
          ivDeleteCircle, llChooseCircle, mplImageList, rtvCommunityAddTopic,
          rtvCommunityChooseCircle, rtvCommunityPublish, rvHotTopic, binding_toolbar,
          tvChooseCircleName);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
