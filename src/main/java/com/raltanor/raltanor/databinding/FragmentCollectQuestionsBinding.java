/*
 * Binds the fragment_collect_questions layout: a LinearLayout root with a pull-to-refresh layout,
 * its classic header, a RecyclerView for the list and an included empty-page layout. The inflate
 * overloads create the tree and delegate to bind. bind resolves each child in turn, wraps the
 * included empty page in its own binding, and throws naming the first missing id. Callers reach
 * the empty page's views through emptyPage rather than directly.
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

public final class FragmentCollectQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyClassicsHeader chCollectQuestionsList;

  /**
   * A nested binding rather than a view, because empty_page is an included layout with its own
   * binding class.
   */
  @NonNull
  public final ViewEmptyBinding emptyPage;

  @NonNull
  public final RecyclerView rvCollectQuestionsList;

  @NonNull
  public final SmartRefreshLayout srlCollectQuestionsList;

  private FragmentCollectQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull MyClassicsHeader chCollectQuestionsList, @NonNull ViewEmptyBinding emptyPage,
      @NonNull RecyclerView rvCollectQuestionsList,
      @NonNull SmartRefreshLayout srlCollectQuestionsList) {
    this.rootView = rootView;
    this.chCollectQuestionsList = chCollectQuestionsList;
    this.emptyPage = emptyPage;
    this.rvCollectQuestionsList = rvCollectQuestionsList;
    this.srlCollectQuestionsList = srlCollectQuestionsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the root gets LayoutParams from its XML attributes for the given parent,
    // and the optional addView below attaches it.
    View root = inflater.inflate(R.layout.fragment_collect_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectQuestionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding its resource id.
    int id;
    missingId: {
      id = R.id.ch_collect_questions_list;
      MyClassicsHeader chCollectQuestionsList = ViewBindings.findChildViewById(rootView, id);
      if (chCollectQuestionsList == null) {
        break missingId;
      }

      id = R.id.empty_page;
      // The included layout's root is found as a plain View, since only its own binding knows its
      // inner structure.
      View emptyPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyPage == null) {
        break missingId;
      }
      // ViewEmptyBinding.bind runs before the remaining lookups, so any exception it throws
      // propagates from here before rv_collect_questions_list or srl_collect_questions_list are
      // checked.
      ViewEmptyBinding binding_emptyPage = ViewEmptyBinding.bind(emptyPage);

      id = R.id.rv_collect_questions_list;
      RecyclerView rvCollectQuestionsList = ViewBindings.findChildViewById(rootView, id);
      if (rvCollectQuestionsList == null) {
        break missingId;
      }

      id = R.id.srl_collect_questions_list;
      // The refresh layout is looked up after the list even if it wraps it, since
      // findChildViewById searches the whole subtree below rootView.
      SmartRefreshLayout srlCollectQuestionsList = ViewBindings.findChildViewById(rootView, id);
      if (srlCollectQuestionsList == null) {
        break missingId;
      }

      // The nested binding, not the raw empty_page view, is what gets stored, so
      // emptyPage.getRoot() gives back that view.
      return new FragmentCollectQuestionsBinding((LinearLayout) rootView, chCollectQuestionsList,
          binding_emptyPage, rvCollectQuestionsList, srlCollectQuestionsList);
    }
    // id still holds the resource id of whichever lookup failed, which turns into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
