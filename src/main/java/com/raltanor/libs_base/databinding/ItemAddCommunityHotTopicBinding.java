/*
 * Wraps the item_add_community_hot_topic layout, whose root view is itself the RoundTextView, so
 * getRoot and tvHotTopic refer to the same object. inflate passes the inflated root to bind, which
 * performs no child lookups.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundTextView;

public final class ItemAddCommunityHotTopicBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView tvHotTopic;

  private ItemAddCommunityHotTopicBinding(@NonNull RoundTextView rootView,
      @NonNull RoundTextView tvHotTopic) {
    this.rootView = rootView;
    this.tvHotTopic = tvHotTopic;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddCommunityHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCommunityHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_community_hot_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddCommunityHotTopicBinding bind(@NonNull View rootView) {
    // The explicit check fails fast even though the parameter is marked NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so it is cast rather than looked up; a root of another type
    // throws ClassCastException.
    RoundTextView tvHotTopic = (RoundTextView) rootView;

    return new ItemAddCommunityHotTopicBinding((RoundTextView) rootView, tvHotTopic);
  }
}
