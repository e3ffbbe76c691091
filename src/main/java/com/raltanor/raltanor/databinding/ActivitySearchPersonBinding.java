/*
 * Binds the person search layout: a search toolbar, a pull-to-refresh container with a custom
 * header, a results list, an included empty page and two labels. bind resolves nine required views
 * in a fixed order, wrapping the empty page in a ViewEmptyBinding, and builds the instance only if
 * all are present. inflate builds the tree and hands it to bind, so no partly bound instance can
 * exist.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

public final class ActivitySearchPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The header used by the refresh layout, exposed as its own field so callers can style it
   * directly.
   */
  @NonNull
  public final MyClassicsHeader chSearchPerson;

  /**
   * Nested binding for the included empty page; its inner views come from ViewEmptyBinding.
   */
  @NonNull
  public final ViewEmptyBinding emptyPage;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final ImageView leftBack;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final RecyclerView rvSearchPerson;

  /**
   * The refresh container, looked up by id from the root; whether the list and header sit inside
   * it is set by the layout.
   */
  @NonNull
  public final SmartRefreshLayout srlSearchPerson;

  @NonNull
  public final TextView tvRecommondFollow;

  @NonNull
  public final TextView tvSearch;

  private ActivitySearchPersonBinding(@NonNull LinearLayout rootView,
      @NonNull MyClassicsHeader chSearchPerson, @NonNull ViewEmptyBinding emptyPage,
      @NonNull EditText etSearchContent, @NonNull ImageView leftBack,
      @NonNull LinearLayout llToolbar, @NonNull RecyclerView rvSearchPerson,
      @NonNull SmartRefreshLayout srlSearchPerson, @NonNull TextView tvRecommondFollow,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.chSearchPerson = chSearchPerson;
    this.emptyPage = emptyPage;
    this.etSearchContent = etSearchContent;
    this.leftBack = leftBack;
    this.llToolbar = llToolbar;
    this.rvSearchPerson = rvSearchPerson;
    this.srlSearchPerson = srlSearchPerson;
    this.tvRecommondFollow = tvRecommondFollow;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is detached when inflated and added to parent below; attachToParent true with a
    // null parent throws.
    View root = inflater.inflate(R.layout.activity_search_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchPersonBinding bind(@NonNull View rootView) {
    int id;
    // id follows the lookup order ch_search_person, empty_page, et_search_content, left_back,
    // ll_toolbar, rv_search_person, srl_search_person, tv_recommond_follow, tv_search. If the
    // header and the empty page both exist but et_search_content does not, the break leaves id at
    // R.id.et_search_content.
    missingId: {
      id = R.id.ch_search_person;
      MyClassicsHeader chSearchPerson = ViewBindings.findChildViewById(rootView, id);
      if (chSearchPerson == null) {
        break missingId;
      }

      id = R.id.empty_page;
      View emptyPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyPage == null) {
        break missingId;
      }
      // Built right after its null check; ViewEmptyBinding.bind may throw for missing views inside
      // the empty page.
      ViewEmptyBinding binding_emptyPage = ViewEmptyBinding.bind(emptyPage);

      id = R.id.et_search_content;
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.left_back;
      ImageView leftBack = ViewBindings.findChildViewById(rootView, id);
      if (leftBack == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.rv_search_person;
      RecyclerView rvSearchPerson = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchPerson == null) {
        break missingId;
      }

      id = R.id.srl_search_person;
      // Children are searched by id regardless of nesting, so the refresh layout is found after
      // the header even when it encloses that header.
      SmartRefreshLayout srlSearchPerson = ViewBindings.findChildViewById(rootView, id);
      if (srlSearchPerson == null) {
        break missingId;
      }

      id = R.id.tv_recommond_follow;
      TextView tvRecommondFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommondFollow == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // All nine views are present here; the root must be a LinearLayout for the cast to succeed.
      return new ActivitySearchPersonBinding((LinearLayout) rootView, chSearchPerson,
          binding_emptyPage, etSearchContent, leftBack, llToolbar, rvSearchPerson, srlSearchPerson,
          tvRecommondFollow, tvSearch);
    }
    // The message carries the resource name, e.g. one ending in id/tv_search when the last lookup
    // is the one that fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
