/*
 * Binds the tabbed review question list layout: a TabLayout, an included toolbar and a ViewPager2,
 * all under a LinearLayout root. The inflate overloads delegate to bind, which checks each view in
 * a fixed order and fails fast on the first one that is absent. The fields are final and set once
 * by the private constructor.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.google.android.material.tabs.TabLayout;

public final class ActivityReviewQuestionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabReviewQuestionSummary;

  /**
   * Nested binding for the included toolbar, built from the toolbar's root view during bind.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final ViewPager2 vp2TabReviewQuestion;

  private ActivityReviewQuestionListBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabReviewQuestionSummary, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull ViewPager2 vp2TabReviewQuestion) {
    this.rootView = rootView;
    this.tabReviewQuestionSummary = tabReviewQuestionSummary;
    this.toolbar = toolbar;
    this.vp2TabReviewQuestion = vp2TabReviewQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; when attachToParent is true, addView does
    // it, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_review_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewQuestionListBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported. If the tab layout exists but the toolbar
    // does not, id still equals R.id.toolbar when the break happens.
    missingId: {
      id = R.id.tab_review_question_summary;
      TabLayout tabReviewQuestionSummary = ViewBindings.findChildViewById(rootView, id);
      if (tabReviewQuestionSummary == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.vp2_tab_review_question;
      ViewPager2 vp2TabReviewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (vp2TabReviewQuestion == null) {
        break missingId;
      }

      // Only reached when all three lookups succeed; the cast needs a LinearLayout root.
      return new ActivityReviewQuestionListBinding((LinearLayout) rootView,
          tabReviewQuestionSummary, binding_toolbar, vp2TabReviewQuestion);
    }
    // Turns the failing numeric id into its resource name, so the message shows the layout's id
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
