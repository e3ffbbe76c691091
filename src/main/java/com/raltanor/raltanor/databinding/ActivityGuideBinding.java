/*
 * Gives typed access to the activity_guide layout, whose root is a RelativeLayout holding five
 * RadioButtons, a RadioGroup, two RoundTextViews and a ViewPager2. inflate builds the tree from
 * the layout, and bind resolves all nine views by id, returning an instance only when each one is
 * found. The first absent id ends the search and is reported in a NullPointerException, so every
 * public field of any returned binding is non-null.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.views.RoundTextView;

/**
 * Every field is a plain view found directly by id; no part is wrapped in a nested binding.
 */
public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton rbGuideTipsFive;

  @NonNull
  public final RadioButton rbGuideTipsFour;

  @NonNull
  public final RadioButton rbGuideTipsOne;

  @NonNull
  public final RadioButton rbGuideTipsThree;

  @NonNull
  public final RadioButton rbGuideTipsTwo;

  @NonNull
  public final RadioGroup rgGuide;

  @NonNull
  public final RoundTextView rtvGuideSkip;

  @NonNull
  public final RoundTextView rtvGuideStart;

  @NonNull
  public final ViewPager2 vpMain;

  /**
   * Private; all nine views arrive already checked by bind and are stored once, unchanged
   * afterwards.
   */
  private ActivityGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton rbGuideTipsFive, @NonNull RadioButton rbGuideTipsFour,
      @NonNull RadioButton rbGuideTipsOne, @NonNull RadioButton rbGuideTipsThree,
      @NonNull RadioButton rbGuideTipsTwo, @NonNull RadioGroup rgGuide,
      @NonNull RoundTextView rtvGuideSkip, @NonNull RoundTextView rtvGuideStart,
      @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.rbGuideTipsFive = rbGuideTipsFive;
    this.rbGuideTipsFour = rbGuideTipsFour;
    this.rbGuideTipsOne = rbGuideTipsOne;
    this.rbGuideTipsThree = rbGuideTipsThree;
    this.rbGuideTipsTwo = rbGuideTipsTwo;
    this.rgGuide = rgGuide;
    this.rtvGuideSkip = rtvGuideSkip;
    this.rtvGuideStart = rtvGuideStart;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout parameters; the attach, if asked
    // for, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in the written order: five, four, one, three and two, then the group, the two
      // RoundTextViews and the pager. A layout lacking both rb_guide_tips_one and rg_guide reports
      // rb_guide_tips_one because it is checked first.
      id = R.id.rb_guide_tips_five;
      RadioButton rbGuideTipsFive = ViewBindings.findChildViewById(rootView, id);
      if (rbGuideTipsFive == null) {
        break missingId;
      }

      id = R.id.rb_guide_tips_four;
      RadioButton rbGuideTipsFour = ViewBindings.findChildViewById(rootView, id);
      if (rbGuideTipsFour == null) {
        break missingId;
      }

      id = R.id.rb_guide_tips_one;
      RadioButton rbGuideTipsOne = ViewBindings.findChildViewById(rootView, id);
      if (rbGuideTipsOne == null) {
        break missingId;
      }

      id = R.id.rb_guide_tips_three;
      RadioButton rbGuideTipsThree = ViewBindings.findChildViewById(rootView, id);
      if (rbGuideTipsThree == null) {
        break missingId;
      }

      id = R.id.rb_guide_tips_two;
      RadioButton rbGuideTipsTwo = ViewBindings.findChildViewById(rootView, id);
      if (rbGuideTipsTwo == null) {
        break missingId;
      }

      id = R.id.rg_guide;
      RadioGroup rgGuide = ViewBindings.findChildViewById(rootView, id);
      if (rgGuide == null) {
        break missingId;
      }

      id = R.id.rtv_guide_skip;
      RoundTextView rtvGuideSkip = ViewBindings.findChildViewById(rootView, id);
      if (rtvGuideSkip == null) {
        break missingId;
      }

      id = R.id.rtv_guide_start;
      RoundTextView rtvGuideStart = ViewBindings.findChildViewById(rootView, id);
      if (rtvGuideStart == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, matching getRoot's return type; a layout with another
      // root type throws ClassCastException here.
      return new ActivityGuideBinding((RelativeLayout) rootView, rbGuideTipsFive, rbGuideTipsFour,
          rbGuideTipsOne, rbGuideTipsThree, rbGuideTipsTwo, rgGuide, rtvGuideSkip, rtvGuideStart,
          vpMain);
    }
    // Reached only after a break; the id it holds is converted to a resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
