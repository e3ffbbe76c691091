/*
 * Holds typed references to the views of the activity_search_questions layout, so callers reach
 * them through fields instead of repeated lookups. Either inflate overload builds the view tree
 * from R.layout.activity_search_questions and passes its root to bind. bind finds each required
 * child by ID, checks it, and only then calls the private constructor, so every instance has all
 * eleven public fields set. The layout carries two matching sets of views whose IDs end in
 * question_list and test_center_list; each set is a MyClassicsHeader, a RecyclerView and a
 * SmartRefreshLayout. The empty page is held as a nested ViewEmptyBinding rather than as a bare
 * view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ViewEmptyBinding;
import com.raltanor.libs_base.views.MyClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchQuestionsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; it is typed as
   * LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyClassicsHeader chSearchQuestionList;

  @NonNull
  public final MyClassicsHeader chSearchTestCenterList;

  /**
   * Binding of the included empty page, not the View itself; its own child views are reached
   * through this object.
   */
  @NonNull
  public final ViewEmptyBinding emptyPage;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final RecyclerView rvSearchQuestionList;

  @NonNull
  public final RecyclerView rvSearchTestCenterList;

  @NonNull
  public final SmartRefreshLayout srlSearchQuestionList;

  @NonNull
  public final SmartRefreshLayout srlSearchTestCenterList;

  @NonNull
  public final TextView tvSearchCancel;

  @NonNull
  public final TextView tvSearchType;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check there.
   */
  private ActivitySearchQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull MyClassicsHeader chSearchQuestionList,
      @NonNull MyClassicsHeader chSearchTestCenterList, @NonNull ViewEmptyBinding emptyPage,
      @NonNull EditText etSearchContent, @NonNull LinearLayout llToolbar,
      @NonNull RecyclerView rvSearchQuestionList, @NonNull RecyclerView rvSearchTestCenterList,
      @NonNull SmartRefreshLayout srlSearchQuestionList,
      @NonNull SmartRefreshLayout srlSearchTestCenterList, @NonNull TextView tvSearchCancel,
      @NonNull TextView tvSearchType) {
    this.rootView = rootView;
    this.chSearchQuestionList = chSearchQuestionList;
    this.chSearchTestCenterList = chSearchTestCenterList;
    this.emptyPage = emptyPage;
    this.etSearchContent = etSearchContent;
    this.llToolbar = llToolbar;
    this.rvSearchQuestionList = rvSearchQuestionList;
    this.rvSearchTestCenterList = rvSearchTestCenterList;
    this.srlSearchQuestionList = srlSearchQuestionList;
    this.srlSearchTestCenterList = srlSearchTestCenterList;
    this.tvSearchCancel = tvSearchCancel;
    this.tvSearchType = tvSearchType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout params written on the root element are not applied;
   * the caller must attach the root, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivitySearchQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is left to
    // the next step so that bind always receives the new root rather than the parent.
    View root = inflater.inflate(R.layout.activity_search_questions, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchQuestionsBinding bind(@NonNull View rootView) {
    // Each lookup writes its ID here first, so when the block is left by a break, id names the
    // first view that was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, while full success
    // returns from inside it. Lookups run in a fixed order; for example, if et_search_content is
    // absent, the lookups before it succeed, id is left at R.id.et_search_content, and nothing
    // after it is checked.
    missingId: {
      id = R.id.ch_search_question_list;
      MyClassicsHeader chSearchQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (chSearchQuestionList == null) {
        break missingId;
      }

      id = R.id.ch_search_test_center_list;
      MyClassicsHeader chSearchTestCenterList = ViewBindings.findChildViewById(rootView, id);
      if (chSearchTestCenterList == null) {
        break missingId;
      }

      id = R.id.empty_page;
      // Found as a plain View because it is only handed to ViewEmptyBinding.bind, which builds the
      // nested binding stored in emptyPage.
      View emptyPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyPage == null) {
        break missingId;
      }
      ViewEmptyBinding binding_emptyPage = ViewEmptyBinding.bind(emptyPage);

      id = R.id.et_search_content;
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.rv_search_question_list;
      RecyclerView rvSearchQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchQuestionList == null) {
        break missingId;
      }

      id = R.id.rv_search_test_center_list;
      RecyclerView rvSearchTestCenterList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchTestCenterList == null) {
        break missingId;
      }

      id = R.id.srl_search_question_list;
      SmartRefreshLayout srlSearchQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (srlSearchQuestionList == null) {
        break missingId;
      }

      id = R.id.srl_search_test_center_list;
      SmartRefreshLayout srlSearchTestCenterList = ViewBindings.findChildViewById(rootView, id);
      if (srlSearchTestCenterList == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      id = R.id.tv_search_type;
      TextView tvSearchType = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchType == null) {
        break missingId;
      }

      // All eleven lookups have succeeded by this point; casting the root to LinearLayout throws
      // ClassCastException if the layout's root element is another type.
      return new ActivitySearchQuestionsBinding((LinearLayout) rootView, chSearchQuestionList,
          chSearchTestCenterList, binding_emptyPage, etSearchContent, llToolbar,
          rvSearchQuestionList, rvSearchTestCenterList, srlSearchQuestionList,
          srlSearchTestCenterList, tvSearchCancel, tvSearchType);
    }
    // Reached only after a break. getResourceName turns the numeric ID into its resource name, so
    // the NullPointerException message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
