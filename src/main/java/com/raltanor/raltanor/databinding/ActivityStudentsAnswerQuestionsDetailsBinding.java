/*
 * Binds the activity_students_answer_questions_details layout to typed references for its root and
 * three descendant views. The toolbar is held as a nested ToolbarLayoutBinding. inflate creates
 * the root and passes it to bind. bind finds each view by id in order and throws a
 * NullPointerException that names the first id it cannot find.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.views.RoundTextView;

public final class ActivityStudentsAnswerQuestionsDetailsBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView rtvCommentStatus;

  @NonNull
  public final RecyclerView rvCommentList;

  /**
   * Toolbar wrapped in its own binding, built from the toolbar view inside bind.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityStudentsAnswerQuestionsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView rtvCommentStatus, @NonNull RecyclerView rvCommentList,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.rtvCommentStatus = rtvCommentStatus;
    this.rvCommentList = rvCommentList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentsAnswerQuestionsDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and attaching turned off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentsAnswerQuestionsDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so the returned view is the layout's root.
    // Attaching, if asked for, follows below.
    View root = inflater.inflate(R.layout.activity_students_answer_questions_details, parent, false);
    // Attaching with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentsAnswerQuestionsDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found.
    missingId: {
      id = R.id.rtv_comment_status;
      RoundTextView rtvCommentStatus = ViewBindings.findChildViewById(rootView, id);
      if (rtvCommentStatus == null) {
        break missingId;
      }

      id = R.id.rv_comment_list;
      RecyclerView rvCommentList = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is the last lookup, so once it binds, the binding is constructed right away.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityStudentsAnswerQuestionsDetailsBinding((LinearLayout) rootView,
          rtvCommentStatus, rvCommentList, binding_toolbar);
    }
    // The message carries the resource name of the failing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
