/*
 * Holds typed references to the views of layout item_community_add_topic_tip: a LinearLayout root,
 * two RoundTextViews and a title TextView. Both inflate overloads read the layout and hand the
 * root to bind, which looks up each child by id and either builds the holder or throws naming the
 * first missing id.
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

public final class ItemCommunityAddTopicTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView rtvAuthority;

  @NonNull
  public final RoundTextView rtvRecommend;

  @NonNull
  public final TextView tvCommunityTopicTipTitle;

  private ItemCommunityAddTopicTipBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView rtvAuthority, @NonNull RoundTextView rtvRecommend,
      @NonNull TextView tvCommunityTopicTipTitle) {
    this.rootView = rootView;
    this.rtvAuthority = rtvAuthority;
    this.rtvRecommend = rtvRecommend;
    this.tvCommunityTopicTipTitle = tvCommunityTopicTipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityAddTopicTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityAddTopicTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach here, yet parent is still passed so the root takes
    // layout params from it; attaching, when asked, is done by addView below, which throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_community_add_topic_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityAddTopicTipBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Checks run in this order, so with several views missing the message names the earliest,
      // e.g. rtv_recommend before tv_community_topic_tip_title.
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

      id = R.id.tv_community_topic_tip_title;
      TextView tvCommunityTopicTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityTopicTipTitle == null) {
        break missingId;
      }

      return new ItemCommunityAddTopicTipBinding((LinearLayout) rootView, rtvAuthority, rtvRecommend,
          tvCommunityTopicTipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
