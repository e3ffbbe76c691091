/*
 * Binds the item_live_list_history layout, a LinearLayout holding a group-time text and an
 * embedded live-list row. bind looks up the embedded row by id and delegates to
 * ItemLiveListBinding.bind for that row's children, so one call yields bindings for both levels.
 * The inflate overloads feed their root into the same path.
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

public final class ItemLiveListHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding whose getRoot is the view found under layout_live; the row's own children are
   * reached through its fields.
   */
  @NonNull
  public final ItemLiveListBinding layoutLive;

  @NonNull
  public final TextView tvTimeGroup;

  private ItemLiveListHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ItemLiveListBinding layoutLive, @NonNull TextView tvTimeGroup) {
    this.rootView = rootView;
    this.layoutLive = layoutLive;
    this.tvTimeGroup = tvTimeGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveListHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveListHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the new root, and parent is used only
    // for layout params.
    View root = inflater.inflate(R.layout.item_live_list_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveListHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which then names it in the exception.
    int id;
    missingId: {
      id = R.id.layout_live;
      View layoutLive = ViewBindings.findChildViewById(rootView, id);
      if (layoutLive == null) {
        break missingId;
      }
      // Runs before tv_time_group is checked, so a missing view inside the embedded row throws
      // from the nested bind, naming the inner id, ahead of any check of tvTimeGroup; the
      // layout_live view must also be a RelativeLayout for the nested cast to succeed.
      ItemLiveListBinding binding_layoutLive = ItemLiveListBinding.bind(layoutLive);

      id = R.id.tv_time_group;
      TextView tvTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeGroup == null) {
        break missingId;
      }

      return new ItemLiveListHistoryBinding((LinearLayout) rootView, binding_layoutLive,
          tvTimeGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
