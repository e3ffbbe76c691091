/*
 * Binds the item_wrong_history layout, a LinearLayout root holding an ImageView and an
 * HtmlTextView, to typed fields. inflate builds the tree, optionally adds it to a parent, and
 * hands the root to bind. bind fills the fields, or throws NullPointerException naming the first
 * child id it cannot find.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.HtmlTextView;

public final class ItemWrongHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final HtmlTextView tvContent;

  private ItemWrongHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContent,
      @NonNull HtmlTextView tvContent) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWrongHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWrongHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the root take layout params for that parent; the
    // manual addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_wrong_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWrongHistoryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_content;
      // The generic lookup is cast to ImageView on assignment, so a view with this id but another
      // class throws ClassCastException here rather than reaching the missing-id path.
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      HtmlTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when both lookups returned views. The root must be a LinearLayout for this
      // cast to pass.
      return new ItemWrongHistoryBinding((LinearLayout) rootView, ivContent, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
