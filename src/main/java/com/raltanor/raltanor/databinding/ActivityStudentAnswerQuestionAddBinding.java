/*
 * Binds the activity_student_answer_question_add layout to typed references for its root and six
 * descendant views, one of them the toolbar, which is wrapped in a ToolbarLayoutBinding. inflate
 * produces the root and passes it to bind. bind resolves each id in a fixed order and either
 * builds the binding or throws a NullPointerException that names the first id it could not find.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.views.RoundTextView;
import com.raltanor.libs_cameras.progresslibrary.widget.MaskProgressLayout;

public final class ActivityStudentAnswerQuestionAddBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. It must be a LinearLayout, because bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAnswerQuestion;

  @NonNull
  public final MaskProgressLayout mplImageList;

  @NonNull
  public final RoundTextView rtvAnswerQuestionSubmit;

  /**
   * Nested binding for the included toolbar, built inside bind from the toolbar view.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvAnswerQuestionImgCount;

  @NonNull
  public final TextView tvAnswerQuestionMaxSize;

  /**
   * Reachable only from bind, once all six lookups have returned non-null views.
   */
  private ActivityStudentAnswerQuestionAddBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAnswerQuestion, @NonNull MaskProgressLayout mplImageList,
      @NonNull RoundTextView rtvAnswerQuestionSubmit, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView tvAnswerQuestionImgCount, @NonNull TextView tvAnswerQuestionMaxSize) {
    this.rootView = rootView;
    this.etAnswerQuestion = etAnswerQuestion;
    this.mplImageList = mplImageList;
    this.rtvAnswerQuestionSubmit = rtvAnswerQuestionSubmit;
    this.toolbar = toolbar;
    this.tvAnswerQuestionImgCount = tvAnswerQuestionImgCount;
    this.tvAnswerQuestionMaxSize = tvAnswerQuestionMaxSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentAnswerQuestionAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentAnswerQuestionAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the inflated layout root itself. When
    // requested, attaching happens below through addView.
    View root = inflater.inflate(R.layout.activity_student_answer_question_add, parent, false);
    // Asking to attach with a null parent fails at addView, so a parent is required whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentAnswerQuestionAddBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break straight to the error code after it, with id
    // left holding the failing id.
    missingId: {
      id = R.id.et_answer_question;
      EditText etAnswerQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etAnswerQuestion == null) {
        break missingId;
      }

      id = R.id.mplImageList;
      MaskProgressLayout mplImageList = ViewBindings.findChildViewById(rootView, id);
      if (mplImageList == null) {
        break missingId;
      }

      id = R.id.rtv_answer_question_submit;
      RoundTextView rtvAnswerQuestionSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rtvAnswerQuestionSubmit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is found as a plain View and only then handed to ToolbarLayoutBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_answer_question_img_count;
      TextView tvAnswerQuestionImgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerQuestionImgCount == null) {
        break missingId;
      }

      id = R.id.tv_answer_question_max_size;
      TextView tvAnswerQuestionMaxSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerQuestionMaxSize == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is of another type.
      return new ActivityStudentAnswerQuestionAddBinding((LinearLayout) rootView, etAnswerQuestion,
          mplImageList, rtvAnswerQuestionSubmit, binding_toolbar, tvAnswerQuestionImgCount,
          tvAnswerQuestionMaxSize);
    }
    // The numeric id is converted to its resource name so the exception message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
