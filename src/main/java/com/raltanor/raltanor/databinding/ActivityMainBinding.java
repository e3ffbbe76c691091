/*
 * Holds the inflated main-screen layout with typed references to its root FrameLayout and eleven
 * child views, resolved once so callers never look them up by id again. Callers either pass a
 * LayoutInflater to one of the inflate overloads, which inflate the layout and hand its root to
 * bind, or pass an existing root straight to bind. bind resolves every child in a fixed order and
 * either returns a fully populated instance or throws, so no instance holds a null view.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.views.RoundLinearLayout;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, so the root is read through the ViewBinding
   * contract.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivNotificationTipsClose;

  @NonNull
  public final RadioButton rbCommonweal;

  @NonNull
  public final RadioButton rbCommunity;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final RadioButton rbStudy;

  @NonNull
  public final RadioGroup rgMainNavigation;

  @NonNull
  public final RoundLinearLayout rllNotification;

  @NonNull
  public final TextView tvOpenNotification;

  @NonNull
  public final View viewNeedUpdateApp;

  @NonNull
  public final ViewPager2 vpMain;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivNotificationTipsClose, @NonNull RadioButton rbCommonweal,
      @NonNull RadioButton rbCommunity, @NonNull RadioButton rbHome, @NonNull RadioButton rbMine,
      @NonNull RadioButton rbStudy, @NonNull RadioGroup rgMainNavigation,
      @NonNull RoundLinearLayout rllNotification, @NonNull TextView tvOpenNotification,
      @NonNull View viewNeedUpdateApp, @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.ivNotificationTipsClose = ivNotificationTipsClose;
    this.rbCommonweal = rbCommonweal;
    this.rbCommunity = rbCommunity;
    this.rbHome = rbHome;
    this.rbMine = rbMine;
    this.rbStudy = rbStudy;
    this.rgMainNavigation = rgMainNavigation;
    this.rllNotification = rllNotification;
    this.tvOpenNotification = tvOpenNotification;
    this.viewNeedUpdateApp = viewNeedUpdateApp;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, but attachToRoot is
    // always false here so the returned View is the layout's own root rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order below and the first null ends the search. For example, if rb_home
    // is absent, the four views before it are found, id holds R.id.rb_home at the break, and
    // rb_mine onward are never searched.
    missingId: {
      id = R.id.iv_notification_tips_close;
      ImageView ivNotificationTipsClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationTipsClose == null) {
        break missingId;
      }

      id = R.id.rb_commonweal;
      RadioButton rbCommonweal = ViewBindings.findChildViewById(rootView, id);
      if (rbCommonweal == null) {
        break missingId;
      }

      id = R.id.rb_community;
      RadioButton rbCommunity = ViewBindings.findChildViewById(rootView, id);
      if (rbCommunity == null) {
        break missingId;
      }

      id = R.id.rb_home;
      RadioButton rbHome = ViewBindings.findChildViewById(rootView, id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rb_mine;
      RadioButton rbMine = ViewBindings.findChildViewById(rootView, id);
      if (rbMine == null) {
        break missingId;
      }

      id = R.id.rb_study;
      RadioButton rbStudy = ViewBindings.findChildViewById(rootView, id);
      if (rbStudy == null) {
        break missingId;
      }

      id = R.id.rg_main_navigation;
      RadioGroup rgMainNavigation = ViewBindings.findChildViewById(rootView, id);
      if (rgMainNavigation == null) {
        break missingId;
      }

      id = R.id.rll_notification;
      RoundLinearLayout rllNotification = ViewBindings.findChildViewById(rootView, id);
      if (rllNotification == null) {
        break missingId;
      }

      id = R.id.tv_open_notification;
      TextView tvOpenNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenNotification == null) {
        break missingId;
      }

      id = R.id.view_need_update_app;
      View viewNeedUpdateApp = ViewBindings.findChildViewById(rootView, id);
      if (viewNeedUpdateApp == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityMainBinding((FrameLayout) rootView, ivNotificationTipsClose, rbCommonweal,
          rbCommunity, rbHome, rbMine, rbStudy, rgMainNavigation, rllNotification,
          tvOpenNotification, viewNeedUpdateApp, vpMain);
    }
    // Turns the numeric id into its full resource name in package:id/entry form, so the message
    // ends in, for example, id/rb_home.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
