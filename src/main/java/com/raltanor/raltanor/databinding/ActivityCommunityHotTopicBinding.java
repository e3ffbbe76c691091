/*
 * Inflates or binds the activity_community_hot_topic layout, whose root is a FrameLayout. The
 * layout holds a topic list, an included empty-page layout and an included toolbar. The two
 * includes are wrapped in their own ViewEmptyBinding and ToolbarLayoutBinding. inflate passes the
 * inflated root to bind, which checks each id in turn and constructs the instance only when all
 * three are present. If one is missing, it throws a NullPointerException naming it.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.databinding.ViewEmptyBinding;

public final class ActivityCommunityHotTopicBinding implements ViewBinding {
  /**
   * Unlike the other community layouts, this root is a FrameLayout, and bind casts to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewEmptyBinding emptyCommunityTopicListPage;

  @NonNull
  public final RecyclerView rvCommunityTopicList;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityCommunityHotTopicBinding(@NonNull FrameLayout rootView,
      @NonNull ViewEmptyBinding emptyCommunityTopicListPage,
      @NonNull RecyclerView rvCommunityTopicList, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.emptyCommunityTopicListPage = emptyCommunityTopicListPage;
    this.rvCommunityTopicList = rvCommunityTopicList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params. Attaching, if requested, is done by addView below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_community_hot_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityHotTopicBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and its resource name is reported.
    int id;
    // id is updated before every lookup, so a break reports the check that failed. If only
    // rv_community_topic_list is missing, the message ends in ":id/rv_community_topic_list".
    missingId: {
      id = R.id.empty_community_topic_list_page;
      View emptyCommunityTopicListPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyCommunityTopicListPage == null) {
        break missingId;
      }
      // The empty page is bound through its own binding class before the list and toolbar lookups
      // run, so any failure inside it is raised first.
      ViewEmptyBinding binding_emptyCommunityTopicListPage = ViewEmptyBinding.bind(emptyCommunityTopicListPage);

      id = R.id.rv_community_topic_list;
      RecyclerView rvCommunityTopicList = ViewBindings.findChildViewById(rootView, id);
      if (rvCommunityTopicList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // Reached only when all lookups succeed. A root that is not a FrameLayout makes this cast
      // throw ClassCastException.
      return new ActivityCommunityHotTopicBinding((FrameLayout) rootView,
          binding_emptyCommunityTopicListPage, rvCommunityTopicList, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
