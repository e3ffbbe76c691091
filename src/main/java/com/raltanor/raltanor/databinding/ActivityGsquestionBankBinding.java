/*
 * Binds the activity_gsquestion_bank layout: an empty-page include, a RecyclerView and a toolbar
 * include, all under a LinearLayout root. inflate creates the tree and forwards it to bind, which
 * checks the three ids in order and throws on the first one that is absent. The two included
 * layouts are not exposed as raw views. Each found view is passed to its own binding class, so
 * callers reach the included children through emptyListPage and toolbar.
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
import com.raltanor.libs_base.databinding.ViewEmptyBinding;

public final class ActivityGsquestionBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewEmptyBinding emptyListPage;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityGsquestionBankBinding(@NonNull LinearLayout rootView,
      @NonNull ViewEmptyBinding emptyListPage, @NonNull RecyclerView rvList,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.emptyListPage = emptyListPage;
    this.rvList = rvList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGsquestionBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGsquestionBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent's layout
    // parameters, while the next line decides whether to attach.
    View root = inflater.inflate(R.layout.activity_gsquestion_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGsquestionBankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_list_page;
      // Typed as a plain View because only its nested binding is kept.
      View emptyListPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListPage == null) {
        break missingId;
      }
      // Bound as soon as it is found, before the remaining ids are checked.
      ViewEmptyBinding binding_emptyListPage = ViewEmptyBinding.bind(emptyListPage);

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      return new ActivityGsquestionBankBinding((LinearLayout) rootView, binding_emptyListPage,
          rvList, binding_toolbar);
    }
    // getResourceName turns the numeric id left by the failing step into its full name, for
    // example one ending in id/rv_list, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
