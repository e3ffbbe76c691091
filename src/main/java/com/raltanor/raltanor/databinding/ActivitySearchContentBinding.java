/*
 * Binds the content search layout, whose root is a RelativeLayout. It holds a search field, a
 * search row container and a cancel label. inflate builds the tree and passes it to bind, which
 * resolves the three views in order and throws on the first one missing.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;

public final class ActivitySearchContentBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the layout root; getRoot returns the same type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvSearchCancel;

  private ActivitySearchContentBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearchContent, @NonNull LinearLayout llSearch,
      @NonNull TextView tvSearchCancel) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.llSearch = llSearch;
    this.tvSearchCancel = tvSearchCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; when attachToParent is true, the addView below does it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchContentBinding bind(@NonNull View rootView) {
    int id;
    // A break exits this block with id set to the view that was not found; e.g. a missing
    // ll_search leaves id at R.id.ll_search.
    missingId: {
      id = R.id.et_search_content;
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      // Unlike the LinearLayout bindings, this casts to RelativeLayout; any other root type fails
      // here.
      return new ActivitySearchContentBinding((RelativeLayout) rootView, etSearchContent, llSearch,
          tvSearchCancel);
    }
    // Turns the failing id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
