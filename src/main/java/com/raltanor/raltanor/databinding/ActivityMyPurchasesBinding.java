/*
 * Gives typed access to the my-purchases screen: four radio buttons, a radio group, a
 * LinearLayout, two text views, a ViewPager2 and an included toolbar. inflate builds the tree and
 * passes its root to bind. bind checks ten children in alphabetical order of their fields, then
 * either returns an instance holding all of them or throws, naming the first missing id. The
 * object only stores references and adds no behavior beyond getRoot.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;

public final class ActivityMyPurchasesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLiveSift;

  /**
   * The four radio buttons are looked up from rootView independently of rgMyBuy, so the lookup
   * does not check which group they sit in.
   */
  @NonNull
  public final RadioButton rbBiguo;

  @NonNull
  public final RadioButton rbCourse;

  @NonNull
  public final RadioButton rbLive;

  @NonNull
  public final RadioButton rbMajor;

  @NonNull
  public final RadioGroup rgMyBuy;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvSiftStatus;

  @NonNull
  public final TextView tvSiftSubject;

  @NonNull
  public final ViewPager2 vp2MyBuy;

  /**
   * Arguments are positional and four of them are RadioButton, so swapping two in the bind call
   * would compile yet wire the wrong button to a field.
   */
  private ActivityMyPurchasesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLiveSift, @NonNull RadioButton rbBiguo, @NonNull RadioButton rbCourse,
      @NonNull RadioButton rbLive, @NonNull RadioButton rbMajor, @NonNull RadioGroup rgMyBuy,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView tvSiftStatus,
      @NonNull TextView tvSiftSubject, @NonNull ViewPager2 vp2MyBuy) {
    this.rootView = rootView;
    this.llLiveSift = llLiveSift;
    this.rbBiguo = rbBiguo;
    this.rbCourse = rbCourse;
    this.rbLive = rbLive;
    this.rbMajor = rbMajor;
    this.rgMyBuy = rgMyBuy;
    this.toolbar = toolbar;
    this.tvSiftStatus = tvSiftStatus;
    this.tvSiftSubject = tvSiftSubject;
    this.vp2MyBuy = vp2MyBuy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root comes back instead of parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_my_purchases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPurchasesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field-name order. With both rb_live and tv_sift_status absent, the message
    // names rb_live, not whichever comes first in the layout.
    missingId: {
      id = R.id.ll_live_sift;
      LinearLayout llLiveSift = ViewBindings.findChildViewById(rootView, id);
      if (llLiveSift == null) {
        break missingId;
      }

      id = R.id.rb_biguo;
      RadioButton rbBiguo = ViewBindings.findChildViewById(rootView, id);
      if (rbBiguo == null) {
        break missingId;
      }

      id = R.id.rb_course;
      RadioButton rbCourse = ViewBindings.findChildViewById(rootView, id);
      if (rbCourse == null) {
        break missingId;
      }

      id = R.id.rb_live;
      RadioButton rbLive = ViewBindings.findChildViewById(rootView, id);
      if (rbLive == null) {
        break missingId;
      }

      id = R.id.rb_major;
      RadioButton rbMajor = ViewBindings.findChildViewById(rootView, id);
      if (rbMajor == null) {
        break missingId;
      }

      id = R.id.rg_my_buy;
      RadioGroup rgMyBuy = ViewBindings.findChildViewById(rootView, id);
      if (rgMyBuy == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Hands the included toolbar view to ToolbarLayoutBinding.bind to resolve its own children
      // before the remaining lookups run.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_sift_status;
      TextView tvSiftStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSiftStatus == null) {
        break missingId;
      }

      id = R.id.tv_sift_subject;
      TextView tvSiftSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSiftSubject == null) {
        break missingId;
      }

      id = R.id.vp2_my_buy;
      ViewPager2 vp2MyBuy = ViewBindings.findChildViewById(rootView, id);
      if (vp2MyBuy == null) {
        break missingId;
      }

      return new ActivityMyPurchasesBinding((LinearLayout) rootView, llLiveSift, rbBiguo, rbCourse,
          rbLive, rbMajor, rgMyBuy, binding_toolbar, tvSiftStatus, tvSiftSubject, vp2MyBuy);
    }
    // Reached only by a break, with id left at the failed lookup; getResourceName turns it into a
    // readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
