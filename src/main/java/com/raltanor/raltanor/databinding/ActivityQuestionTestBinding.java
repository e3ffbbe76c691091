/*
 * Binds the activity_question_test layout. inflate builds the view tree from that layout, and bind
 * looks up four required children of the root by id, wrapping the toolbar and the two included
 * views in their own binding classes. Only bind constructs an instance, so every instance holds
 * non-null references to all four children plus the LinearLayout root.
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
import com.raltanor.libs_base.databinding.ToolbarLayoutPracticeBinding;
import com.raltanor.libs_base.databinding.ViewStartTestBinding;
import com.raltanor.libs_base.databinding.ViewTestResultBinding;

public final class ActivityQuestionTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a View, so the toolbar's own children are reached through
   * this object's fields.
   */
  @NonNull
  public final ToolbarLayoutPracticeBinding toolbar;

  @NonNull
  public final ViewStartTestBinding viewQuestionTestStart;

  @NonNull
  public final ViewTestResultBinding viewTestResult;

  @NonNull
  public final ViewPager2 vp2QuestionTest;

  private ActivityQuestionTestBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarLayoutPracticeBinding toolbar,
      @NonNull ViewStartTestBinding viewQuestionTestStart,
      @NonNull ViewTestResultBinding viewTestResult, @NonNull ViewPager2 vp2QuestionTest) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewQuestionTestStart = viewQuestionTestStart;
    this.viewTestResult = viewTestResult;
    this.vp2QuestionTest = vp2QuestionTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the branch below. With attachToParent true and a null parent, the
    // addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_question_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionTestBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so if several ids are absent only
    // the earliest is reported; with toolbar and vp2_question_test both missing, the message names
    // toolbar.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutPracticeBinding binding_toolbar = ToolbarLayoutPracticeBinding.bind(toolbar);

      id = R.id.view_question_test_start;
      View viewQuestionTestStart = ViewBindings.findChildViewById(rootView, id);
      if (viewQuestionTestStart == null) {
        break missingId;
      }
      ViewStartTestBinding binding_viewQuestionTestStart = ViewStartTestBinding.bind(viewQuestionTestStart);

      id = R.id.view_test_result;
      View viewTestResult = ViewBindings.findChildViewById(rootView, id);
      if (viewTestResult == null) {
        break missingId;
      }
      ViewTestResultBinding binding_viewTestResult = ViewTestResultBinding.bind(viewTestResult);

      id = R.id.vp2_question_test;
      ViewPager2 vp2QuestionTest = ViewBindings.findChildViewById(rootView, id);
      if (vp2QuestionTest == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivityQuestionTestBinding((LinearLayout) rootView, binding_toolbar,
          binding_viewQuestionTestStart, binding_viewTestResult, vp2QuestionTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
