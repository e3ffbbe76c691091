/*
 * Binds the fragment_community_circle layout: a LinearLayout root with an image view, a TabLayout
 * and a ViewPager2. The inflate overloads build the tree and hand it to bind. bind exposes the
 * root a second time as flRoot and then resolves the three children by id. It throws naming the
 * first one that is missing.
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

public final class FragmentCommunityCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite its prefix this field is a LinearLayout: it is the root view, assigned by a cast
   * rather than a lookup.
   */
  @NonNull
  public final LinearLayout flRoot;

  @NonNull
  public final ImageView ivChangeCircle;

  @NonNull
  public final TabLayout tabCircle;

  @NonNull
  public final ViewPager2 vp2Circle;

  private FragmentCommunityCircleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flRoot, @NonNull ImageView ivChangeCircle,
      @NonNull TabLayout tabCircle, @NonNull ViewPager2 vp2Circle) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivChangeCircle = ivChangeCircle;
    this.tabCircle = tabCircle;
    this.vp2Circle = vp2Circle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied separately through addView, so the inflater itself never attaches
    // the view.
    View root = inflater.inflate(R.layout.fragment_community_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityCircleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding its resource id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before any child id is checked.
      LinearLayout flRoot = (LinearLayout) rootView;

      // From here on each lookup sets id first, so a break leaves id naming the missing child.
      id = R.id.iv_change_circle;
      ImageView ivChangeCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeCircle == null) {
        break missingId;
      }

      id = R.id.tab_circle;
      TabLayout tabCircle = ViewBindings.findChildViewById(rootView, id);
      if (tabCircle == null) {
        break missingId;
      }

      id = R.id.vp2_circle;
      ViewPager2 vp2Circle = ViewBindings.findChildViewById(rootView, id);
      if (vp2Circle == null) {
        break missingId;
      }

      // The same root reference fills both rootView and flRoot.
      return new FragmentCommunityCircleBinding((LinearLayout) rootView, flRoot, ivChangeCircle,
          tabCircle, vp2Circle);
    }
    // Only a break reaches this point, and it turns the failed lookup's id into a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
