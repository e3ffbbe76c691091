/*
 * Binds the fragment_community layout: a LinearLayout root with add and search image views, a
 * TabLayout and a ViewPager2. The inflate overloads create the tree and delegate to bind. bind
 * resolves the four children by id in field order and exposes the root a second time as
 * llCommunityRoot. A missing child stops the lookup and raises an exception naming the first
 * absent id.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.raltanor.raltanor.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCommunityAdd;

  @NonNull
  public final ImageView ivCommunitySearch;

  /**
   * The same object as rootView, assigned by a cast in bind instead of a lookup.
   */
  @NonNull
  public final LinearLayout llCommunityRoot;

  @NonNull
  public final TabLayout tabLayoutCommunity;

  /**
   * The pager and the tab layout are separate fields; this binding only locates them and does not
   * link them.
   */
  @NonNull
  public final ViewPager2 vpCommunity;

  private FragmentCommunityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCommunityAdd, @NonNull ImageView ivCommunitySearch,
      @NonNull LinearLayout llCommunityRoot, @NonNull TabLayout tabLayoutCommunity,
      @NonNull ViewPager2 vpCommunity) {
    this.rootView = rootView;
    this.ivCommunityAdd = ivCommunityAdd;
    this.ivCommunitySearch = ivCommunitySearch;
    this.llCommunityRoot = llCommunityRoot;
    this.tabLayoutCommunity = tabLayoutCommunity;
    this.vpCommunity = vpCommunity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's XML layout attributes produce no
    // LayoutParams until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; attaching happens below, and only when the
    // caller asks for it.
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding its resource id.
    int id;
    // Lookups go in field order and set id before each one, so the exception names the first
    // missing view only.
    missingId: {
      id = R.id.iv_community_add;
      ImageView ivCommunityAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunityAdd == null) {
        break missingId;
      }

      id = R.id.iv_community_search;
      ImageView ivCommunitySearch = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunitySearch == null) {
        break missingId;
      }

      // The root is taken directly with no null check. A non-LinearLayout root throws
      // ClassCastException here, after the two image views have already been found.
      LinearLayout llCommunityRoot = (LinearLayout) rootView;

      id = R.id.tab_layout_community;
      TabLayout tabLayoutCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutCommunity == null) {
        break missingId;
      }

      id = R.id.vp_community;
      ViewPager2 vpCommunity = ViewBindings.findChildViewById(rootView, id);
      if (vpCommunity == null) {
        break missingId;
      }

      // rootView and llCommunityRoot are passed the same reference.
      return new FragmentCommunityBinding((LinearLayout) rootView, ivCommunityAdd, ivCommunitySearch,
          llCommunityRoot, tabLayoutCommunity, vpCommunity);
    }
    // id is the resource id of the lookup that failed, resolved to a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
