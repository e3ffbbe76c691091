/*
 * Holds typed references to the views of layout item_community_topic_list: a LinearLayout root,
 * two RoundTextViews and TextViews with ids tv_community_topic_rank and tv_community_topic_title.
 * Both inflate overloads read the layout and end in bind, which looks up the four children by id
 * and either builds the holder or throws naming the first one missing.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundTextView;

public final class ItemCommunityTopicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView rtvAuthority;

  @NonNull
  public final RoundTextView rtvRecommend;

  @NonNull
  public final TextView tvCommunityTopicRank;

  @NonNull
  public final TextView tvCommunityTopicTitle;

  private ItemCommunityTopicListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView rtvAuthority, @NonNull RoundTextView rtvRecommend,
      @NonNull TextView tvCommunityTopicRank, @NonNull TextView tvCommunityTopicTitle) {
    this.rootView = rootView;
    this.rtvAuthority = rtvAuthority;
    this.rtvRecommend = rtvRecommend;
    this.tvCommunityTopicRank = tvCommunityTopicRank;
    this.tvCommunityTopicTitle = tvCommunityTopicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, if given, only supplies layout params, and the
    // addView below does the attaching, throwing NullPointerException if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.item_community_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityTopicListBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Order matters only for the error: with rtv_authority and tv_community_topic_rank both
      // missing, the message names rtv_authority.
      id = R.id.rtv_authority;
      RoundTextView rtvAuthority = ViewBindings.findChildViewById(rootView, id);
      if (rtvAuthority == null) {
        break missingId;
      }

      id = R.id.rtv_recommend;
      RoundTextView rtvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rtvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_community_topic_rank;
      TextView tvCommunityTopicRank = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityTopicRank == null) {
        break missingId;
      }

      id = R.id.tv_community_topic_title;
      TextView tvCommunityTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityTopicTitle == null) {
        break missingId;
      }

      return new ItemCommunityTopicListBinding((LinearLayout) rootView, rtvAuthority, rtvRecommend,
          tvCommunityTopicRank, tvCommunityTopicTitle);
    }
    // Reached only by a break, with id left at the missing view's id; getResourceName turns it
    // into the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
