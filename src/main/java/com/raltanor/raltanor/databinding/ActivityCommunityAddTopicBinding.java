/*
 * Inflates or binds the activity_community_add_topic layout, exposing its text input, tip list,
 * title text and the included toolbar as typed fields. inflate creates the view tree and passes
 * its root to bind. bind resolves each child by id, binds the toolbar through
 * ToolbarLayoutBinding, and builds the instance only when none is missing. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;

public final class ActivityCommunityAddTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCommunityTopicAdd;

  @NonNull
  public final RecyclerView rvTopicTip;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvCommunityTopicSign;

  private ActivityCommunityAddTopicBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCommunityTopicAdd, @NonNull RecyclerView rvTopicTip,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView tvCommunityTopicSign) {
    this.rootView = rootView;
    this.etCommunityTopicAdd = etCommunityTopicAdd;
    this.rvTopicTip = rvTopicTip;
    this.toolbar = toolbar;
    this.tvCommunityTopicSign = tvCommunityTopicSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityAddTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityAddTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. Any attaching is done by addView below, and the
    // binding's root is always the inflated view.
    View root = inflater.inflate(R.layout.activity_community_add_topic, parent, false);
    // parent must not be null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityAddTopicBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and its resource name is reported.
    int id;
    // Because id is set before each lookup, a break leaves the failing id in it. If only
    // rv_topic_tip is missing, the message ends in ":id/rv_topic_tip", even though
    // et_community_topic_add was already found.
    missingId: {
      id = R.id.et_community_topic_add;
      EditText etCommunityTopicAdd = ViewBindings.findChildViewById(rootView, id);
      if (etCommunityTopicAdd == null) {
        break missingId;
      }

      id = R.id.rv_topic_tip;
      RecyclerView rvTopicTip = ViewBindings.findChildViewById(rootView, id);
      if (rvTopicTip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar's binding is built before tv_community_topic_sign is checked, so
      // failures inside it come first.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_community_topic_sign;
      TextView tvCommunityTopicSign = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityTopicSign == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCommunityAddTopicBinding((LinearLayout) rootView, etCommunityTopicAdd,
          rvTopicTip, binding_toolbar, tvCommunityTopicSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
