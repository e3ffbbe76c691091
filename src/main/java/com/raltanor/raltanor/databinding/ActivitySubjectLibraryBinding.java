/*
 * Binds the subject library screen's layout into five fields: two nested bindings for the empty
 * page and toolbar, a RoundFrameLayout, a list and a text view. inflate creates the tree and
 * defers to bind. bind checks the ids in a fixed order and either returns a complete binding or
 * throws a NullPointerException naming the first missing id.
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
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.databinding.ViewEmptyBinding;
import com.raltanor.libs_base.views.RoundFrameLayout;

public final class ActivitySubjectLibraryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding, so the empty page's inner views are reached through it rather than through a
   * plain view field.
   */
  @NonNull
  public final ViewEmptyBinding emptyPage;

  @NonNull
  public final RoundFrameLayout rflSearch;

  @NonNull
  public final RecyclerView rvSubjectLibrary;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvSearchText;

  private ActivitySubjectLibraryBinding(@NonNull LinearLayout rootView,
      @NonNull ViewEmptyBinding emptyPage, @NonNull RoundFrameLayout rflSearch,
      @NonNull RecyclerView rvSubjectLibrary, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView tvSearchText) {
    this.rootView = rootView;
    this.emptyPage = emptyPage;
    this.rflSearch = rflSearch;
    this.rvSubjectLibrary = rvSubjectLibrary;
    this.toolbar = toolbar;
    this.tvSearchText = tvSearchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjectLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only supplies layout params and the root is
    // added at most once, below.
    View root = inflater.inflate(R.layout.activity_subject_library, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectLibraryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The block's only normal exit is the return; each break jumps past it to the exception.
    missingId: {
      id = R.id.empty_page;
      View emptyPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyPage == null) {
        break missingId;
      }
      // Bound right after its lookup, so a fault inside the empty page surfaces before rfl_search
      // is checked.
      ViewEmptyBinding binding_emptyPage = ViewEmptyBinding.bind(emptyPage);

      id = R.id.rfl_search;
      // Cast to RoundFrameLayout on assignment; a different class under this id throws
      // ClassCastException instead of reaching the null check.
      RoundFrameLayout rflSearch = ViewBindings.findChildViewById(rootView, id);
      if (rflSearch == null) {
        break missingId;
      }

      id = R.id.rv_subject_library;
      RecyclerView rvSubjectLibrary = ViewBindings.findChildViewById(rootView, id);
      if (rvSubjectLibrary == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its own binding; that bind may throw before tv_search_text
      // is looked up.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_search_text;
      TextView tvSearchText = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; rootView must be a LinearLayout or this cast
      // throws.
      return new ActivitySubjectLibraryBinding((LinearLayout) rootView, binding_emptyPage,
          rflSearch, rvSubjectLibrary, binding_toolbar, tvSearchText);
    }
    // Example: a layout lacking only tv_search_text passes the first four lookups, leaves id at
    // R.id.tv_search_text and reports a name such as com.raltanor.raltanor:id/tv_search_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
