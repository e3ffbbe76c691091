/*
 * Binds the fragment_commonweal layout: a RelativeLayout root holding a banner, a pull-to-refresh
 * layout with its header, a nested scroll view, row containers with round text buttons, and two
 * RecyclerViews. The inflate overloads build the tree and pass it to bind. bind resolves sixteen
 * children by id in alphabetical field order and takes rlRoot from the root itself. The first
 * missing child aborts with an exception naming it, so a returned binding has every field
 * non-null. The private constructor receives each reference only after bind has checked it.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.views.MyClassicsHeader;
import com.raltanor.libs_base.views.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentCommonwealBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyClassicsHeader chCommonweal;

  /**
   * The banner comes from an external library and is found by the commonweal_banner id like the
   * other children.
   */
  @NonNull
  public final Banner commonwealBanner;

  @NonNull
  public final RelativeLayout rlApplyForHelp;

  @NonNull
  public final RelativeLayout rlGiveLove;

  @NonNull
  public final RelativeLayout rlPublicWelfareActivities;

  @NonNull
  public final RelativeLayout rlPublicWelfareInformation;

  /**
   * Holds the same object as rootView. It is public, whereas rootView is private and reachable
   * only through getRoot.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RelativeLayout rlVolunteer;

  @NonNull
  public final RoundTextView rtvApplyForHelp;

  @NonNull
  public final RoundTextView rtvGiveLove;

  @NonNull
  public final RoundTextView rtvVolunteer;

  @NonNull
  public final RecyclerView rvPublicWelfareActivities;

  @NonNull
  public final RecyclerView rvPublicWelfareInformation;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final SmartRefreshLayout srlCommonweal;

  @NonNull
  public final TextView tvCommonweal;

  /**
   * Private, so bind is the only way to get an instance, and every argument has passed its null
   * check or cast there.
   */
  private FragmentCommonwealBinding(@NonNull RelativeLayout rootView,
      @NonNull MyClassicsHeader chCommonweal, @NonNull Banner commonwealBanner,
      @NonNull RelativeLayout rlApplyForHelp, @NonNull RelativeLayout rlGiveLove,
      @NonNull RelativeLayout rlPublicWelfareActivities,
      @NonNull RelativeLayout rlPublicWelfareInformation, @NonNull RelativeLayout rlRoot,
      @NonNull RelativeLayout rlToolbar, @NonNull RelativeLayout rlVolunteer,
      @NonNull RoundTextView rtvApplyForHelp, @NonNull RoundTextView rtvGiveLove,
      @NonNull RoundTextView rtvVolunteer, @NonNull RecyclerView rvPublicWelfareActivities,
      @NonNull RecyclerView rvPublicWelfareInformation, @NonNull NestedScrollView scrollview,
      @NonNull SmartRefreshLayout srlCommonweal, @NonNull TextView tvCommonweal) {
    this.rootView = rootView;
    this.chCommonweal = chCommonweal;
    this.commonwealBanner = commonwealBanner;
    this.rlApplyForHelp = rlApplyForHelp;
    this.rlGiveLove = rlGiveLove;
    this.rlPublicWelfareActivities = rlPublicWelfareActivities;
    this.rlPublicWelfareInformation = rlPublicWelfareInformation;
    this.rlRoot = rlRoot;
    this.rlToolbar = rlToolbar;
    this.rlVolunteer = rlVolunteer;
    this.rtvApplyForHelp = rtvApplyForHelp;
    this.rtvGiveLove = rtvGiveLove;
    this.rtvVolunteer = rtvVolunteer;
    this.rvPublicWelfareActivities = rvPublicWelfareActivities;
    this.rvPublicWelfareInformation = rvPublicWelfareInformation;
    this.scrollview = scrollview;
    this.srlCommonweal = srlCommonweal;
    this.tvCommonweal = tvCommonweal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonwealBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes yield no LayoutParams. The container
    // that later adds the view assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonwealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater never attaches the view; attaching happens
    // only in the branch below.
    View root = inflater.inflate(R.layout.fragment_commonweal, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonwealBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding its resource id.
    int id;
    // Each lookup sets id first, so whenever a break leaves the block, id names exactly the child
    // that was missing, and none of the later children are checked.
    missingId: {
      id = R.id.ch_commonweal;
      MyClassicsHeader chCommonweal = ViewBindings.findChildViewById(rootView, id);
      if (chCommonweal == null) {
        break missingId;
      }

      id = R.id.commonweal_banner;
      Banner commonwealBanner = ViewBindings.findChildViewById(rootView, id);
      if (commonwealBanner == null) {
        break missingId;
      }

      id = R.id.rl_apply_for_help;
      // The row containers are found by id anywhere below the root, not only among its direct
      // children.
      RelativeLayout rlApplyForHelp = ViewBindings.findChildViewById(rootView, id);
      if (rlApplyForHelp == null) {
        break missingId;
      }

      id = R.id.rl_give_love;
      RelativeLayout rlGiveLove = ViewBindings.findChildViewById(rootView, id);
      if (rlGiveLove == null) {
        break missingId;
      }

      id = R.id.rl_public_welfare_activities;
      RelativeLayout rlPublicWelfareActivities = ViewBindings.findChildViewById(rootView, id);
      if (rlPublicWelfareActivities == null) {
        break missingId;
      }

      id = R.id.rl_public_welfare_information;
      RelativeLayout rlPublicWelfareInformation = ViewBindings.findChildViewById(rootView, id);
      if (rlPublicWelfareInformation == null) {
        break missingId;
      }

      // rlRoot is the root view itself, so it needs neither a lookup nor a null check. A root that
      // is not a RelativeLayout throws ClassCastException here, even though some child lookups
      // have already run.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rl_volunteer;
      RelativeLayout rlVolunteer = ViewBindings.findChildViewById(rootView, id);
      if (rlVolunteer == null) {
        break missingId;
      }

      id = R.id.rtv_apply_for_help;
      RoundTextView rtvApplyForHelp = ViewBindings.findChildViewById(rootView, id);
      if (rtvApplyForHelp == null) {
        break missingId;
      }

      id = R.id.rtv_give_love;
      RoundTextView rtvGiveLove = ViewBindings.findChildViewById(rootView, id);
      if (rtvGiveLove == null) {
        break missingId;
      }

      id = R.id.rtv_volunteer;
      RoundTextView rtvVolunteer = ViewBindings.findChildViewById(rootView, id);
      if (rtvVolunteer == null) {
        break missingId;
      }

      id = R.id.rv_public_welfare_activities;
      RecyclerView rvPublicWelfareActivities = ViewBindings.findChildViewById(rootView, id);
      if (rvPublicWelfareActivities == null) {
        break missingId;
      }

      id = R.id.rv_public_welfare_information;
      RecyclerView rvPublicWelfareInformation = ViewBindings.findChildViewById(rootView, id);
      if (rvPublicWelfareInformation == null) {
        break missingId;
      }

      id = R.id.scrollview;
      // The scroll view is looked up like any other child; nesting under the refresh layout does
      // not matter, because the search covers the whole subtree.
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.srl_commonweal;
      SmartRefreshLayout srlCommonweal = ViewBindings.findChildViewById(rootView, id);
      if (srlCommonweal == null) {
        break missingId;
      }

      // Last lookup: reaching past this check means all sixteen children were found.
      id = R.id.tv_commonweal;
      TextView tvCommonweal = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonweal == null) {
        break missingId;
      }

      // rootView and rlRoot receive the same reference, once through this cast and once through
      // the earlier one.
      return new FragmentCommonwealBinding((RelativeLayout) rootView, chCommonweal, commonwealBanner,
          rlApplyForHelp, rlGiveLove, rlPublicWelfareActivities, rlPublicWelfareInformation, rlRoot,
          rlToolbar, rlVolunteer, rtvApplyForHelp, rtvGiveLove, rtvVolunteer, rvPublicWelfareActivities,
          rvPublicWelfareInformation, scrollview, srlCommonweal, tvCommonweal);
    }
    // Converts the leftover numeric id to its resource name, for example the rl_toolbar entry when
    // that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
