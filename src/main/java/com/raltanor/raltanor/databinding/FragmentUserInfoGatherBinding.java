/*
 * Builds a typed holder for the fragment_user_info_gather resource. Its root is a NestedScrollView
 * containing a RoundTextView, a RecyclerView and five TextViews. The inflate overloads create the
 * tree and pass its root to bind. bind resolves the seven children one after another and either
 * returns the filled holder or throws, naming the first id not found. Callers use the public
 * fields to fill the views and getRoot to display the scrolling root.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.views.RoundTextView;

public final class FragmentUserInfoGatherBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RoundTextView rtvNowLocation;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvChooseNum;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNowLocation;

  @NonNull
  public final TextView tvReloadLocation;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a binding is created only after bind has found all seven children. Every field is
   * assigned once here.
   */
  private FragmentUserInfoGatherBinding(@NonNull NestedScrollView rootView,
      @NonNull RoundTextView rtvNowLocation, @NonNull RecyclerView rvList,
      @NonNull TextView tvChooseNum, @NonNull TextView tvLocation, @NonNull TextView tvNowLocation,
      @NonNull TextView tvReloadLocation, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rtvNowLocation = rtvNowLocation;
    this.rvList = rvList;
    this.tvChooseNum = tvChooseNum;
    this.tvLocation = tvLocation;
    this.tvNowLocation = tvNowLocation;
    this.tvReloadLocation = tvReloadLocation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserInfoGatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout_* attributes get no container to apply to,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserInfoGatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's root comes back instead of the parent. That root is
    // the NestedScrollView that bind casts. The optional addView attaches it separately.
    View root = inflater.inflate(R.layout.fragment_user_info_gather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserInfoGatherBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Seven lookups run in a fixed order. The first one that returns null ends the block with id
    // still set to that view's resource, so later views are never searched.
    missingId: {
      // findChildViewById is generic, so the result is cast to the assigned type. A view with this
      // id but of another class fails with ClassCastException instead of reaching the null check.
      id = R.id.rtv_now_location;
      RoundTextView rtvNowLocation = ViewBindings.findChildViewById(rootView, id);
      if (rtvNowLocation == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_choose_num;
      TextView tvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseNum == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_now_location;
      TextView tvNowLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvNowLocation == null) {
        break missingId;
      }

      id = R.id.tv_reload_location;
      TextView tvReloadLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvReloadLocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a NestedScrollView. Any other root type throws
      // ClassCastException.
      return new FragmentUserInfoGatherBinding((NestedScrollView) rootView, rtvNowLocation, rvList,
          tvChooseNum, tvLocation, tvNowLocation, tvReloadLocation, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
