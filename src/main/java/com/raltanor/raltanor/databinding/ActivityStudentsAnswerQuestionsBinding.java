/*
 * Binds the activity_students_answer_questions layout to typed references for its root and four
 * descendant views. The toolbar is wrapped in a ToolbarLayoutBinding. inflate builds the tree and
 * calls bind. bind looks the views up in a fixed order and either returns a complete binding or
 * throws a NullPointerException that names the first missing id. All fields are final and assigned
 * once.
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
import com.raltanor.libs_base.views.RoundTextView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityStudentsAnswerQuestionsBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. It must be a LinearLayout, since bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView rtvAdd;

  @NonNull
  public final TabLayout tabStudentAnswerQuestion;

  /**
   * Nested binding for the toolbar, giving typed access to the toolbar layout's own children.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final ViewPager2 vp2StudentAnswerQuestion;

  /**
   * Private, so instances come only from bind after every view was found.
   */
  private ActivityStudentsAnswerQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView rtvAdd, @NonNull TabLayout tabStudentAnswerQuestion,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull ViewPager2 vp2StudentAnswerQuestion) {
    this.rootView = rootView;
    this.rtvAdd = rtvAdd;
    this.tabStudentAnswerQuestion = tabStudentAnswerQuestion;
    this.toolbar = toolbar;
    this.vp2StudentAnswerQuestion = vp2StudentAnswerQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentsAnswerQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentsAnswerQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent. That root is what bind receives.
    View root = inflater.inflate(R.layout.activity_students_answer_questions, parent, false);
    // A true attachToParent needs a non-null parent, because the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentsAnswerQuestionsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below. id still holds
    // the value that was just tried.
    missingId: {
      id = R.id.rtv_add;
      RoundTextView rtvAdd = ViewBindings.findChildViewById(rootView, id);
      if (rtvAdd == null) {
        break missingId;
      }

      id = R.id.tab_student_answer_question;
      TabLayout tabStudentAnswerQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tabStudentAnswerQuestion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a generic View and converted to its binding on the next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.vp2_student_answer_question;
      ViewPager2 vp2StudentAnswerQuestion = ViewBindings.findChildViewById(rootView, id);
      if (vp2StudentAnswerQuestion == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, which throws ClassCastException for any other root
      // type.
      return new ActivityStudentsAnswerQuestionsBinding((LinearLayout) rootView, rtvAdd,
          tabStudentAnswerQuestion, binding_toolbar, vp2StudentAnswerQuestion);
    }
    // The numeric id is converted to its resource name, so the error identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
