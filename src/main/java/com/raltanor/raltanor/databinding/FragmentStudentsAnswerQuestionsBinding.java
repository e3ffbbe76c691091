/*
 * Holds typed references to the views of the students-answer-questions layout. inflate builds the
 * layout and passes its root view to bind. bind finds each required child by id in a fixed order:
 * the header, the empty page, the list and the refresh layout. It wraps the empty-page view in its
 * own ViewEmptyBinding. If any lookup returns null, bind stops at that view and raises an error
 * naming its resource id.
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
import com.raltanor.libs_base.databinding.ViewEmptyBinding;
import com.raltanor.libs_base.views.MyClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentStudentsAnswerQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyClassicsHeader chStudentAnswerQuestion;

  @NonNull
  public final ViewEmptyBinding emptyPage;

  @NonNull
  public final RecyclerView rvStudentAnswerQuestion;

  @NonNull
  public final SmartRefreshLayout srlStudentAnswerQuestion;

  private FragmentStudentsAnswerQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull MyClassicsHeader chStudentAnswerQuestion, @NonNull ViewEmptyBinding emptyPage,
      @NonNull RecyclerView rvStudentAnswerQuestion,
      @NonNull SmartRefreshLayout srlStudentAnswerQuestion) {
    this.rootView = rootView;
    this.chStudentAnswerQuestion = chStudentAnswerQuestion;
    this.emptyPage = emptyPage;
    this.rvStudentAnswerQuestion = rvStudentAnswerQuestion;
    this.srlStudentAnswerQuestion = srlStudentAnswerQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentsAnswerQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, for callers that add the returned root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentsAnswerQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that the call returns the inflated LinearLayout rather
    // than the parent. The root is attached separately below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_students_answer_questions, parent, false);
    if (attachToParent) {
      // Only safe when parent is non-null. A true flag with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentsAnswerQuestionsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ch_student_answer_question;
      // Null here means the layout has no descendant with this id, so control jumps past the
      // return to the error path.
      MyClassicsHeader chStudentAnswerQuestion = ViewBindings.findChildViewById(rootView, id);
      if (chStudentAnswerQuestion == null) {
        break missingId;
      }

      id = R.id.empty_page;
      View emptyPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyPage == null) {
        break missingId;
      }
      // The empty-page view is treated as an included layout root and bound separately; its fields
      // come from ViewEmptyBinding.
      ViewEmptyBinding binding_emptyPage = ViewEmptyBinding.bind(emptyPage);

      id = R.id.rv_student_answer_question;
      RecyclerView rvStudentAnswerQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentAnswerQuestion == null) {
        break missingId;
      }

      id = R.id.srl_student_answer_question;
      SmartRefreshLayout srlStudentAnswerQuestion = ViewBindings.findChildViewById(rootView, id);
      if (srlStudentAnswerQuestion == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast assumes the layout's root element is
      // a LinearLayout.
      return new FragmentStudentsAnswerQuestionsBinding((LinearLayout) rootView,
          chStudentAnswerQuestion, binding_emptyPage, rvStudentAnswerQuestion,
          srlStudentAnswerQuestion);
    }
    // At this point id holds the first id whose lookup failed, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
