/*
 * Gives typed, final references to the views of the fragment_gs_note_list layout, whose
 * LinearLayout root holds a MyClassicsHeader, an included empty-state view, a RecyclerView, a
 * SmartRefreshLayout and a TextView. Both inflate overloads end in bind, which looks each child up
 * by ID in a fixed order. It then either builds the object with all five or throws, naming the
 * first ID it did not find.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentGsNoteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyClassicsHeader chList;

  /**
   * Holds the included view wrapped in its own ViewEmptyBinding, so its children are reached
   * through this nested binding rather than by a second lookup.
   */
  @NonNull
  public final ViewEmptyBinding emptyPage;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlList;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so an instance exists only after bind has found every view; the arguments are stored
   * without further checks.
   */
  private FragmentGsNoteListBinding(@NonNull LinearLayout rootView,
      @NonNull MyClassicsHeader chList, @NonNull ViewEmptyBinding emptyPage,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srlList,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.chList = chList;
    this.emptyPage = emptyPage;
    this.rvList = rvList;
    this.srlList = srlList;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGsNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGsNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so parent only supplies layout params and the call returns
    // the layout's own root, which is what bind needs. Attaching is done by hand below, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_gs_note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGsNoteListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ch_list;
      MyClassicsHeader chList = ViewBindings.findChildViewById(rootView, id);
      if (chList == null) {
        break missingId;
      }

      id = R.id.empty_page;
      View emptyPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyPage == null) {
        break missingId;
      }
      ViewEmptyBinding binding_emptyPage = ViewEmptyBinding.bind(emptyPage);

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_list;
      SmartRefreshLayout srlList = ViewBindings.findChildViewById(rootView, id);
      if (srlList == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new FragmentGsNoteListBinding((LinearLayout) rootView, chList, binding_emptyPage,
          rvList, srlList, tvTotal);
    }
    // Reached only by a break, so id still holds the failed lookup. For example, if ch_list is
    // found but empty_page is not, id is R.id.empty_page and the message ends with its name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
