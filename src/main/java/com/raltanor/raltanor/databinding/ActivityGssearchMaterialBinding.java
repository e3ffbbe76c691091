/*
 * Wraps the activity_gssearch_material layout and holds typed references to its LinearLayout root,
 * an EditText, a FrameLayout, an ImageView, an inner LinearLayout and a TextView. Its shape
 * matches ActivityGsnoteSearchBinding, but it inflates its own layout resource. Control runs from
 * either inflate overload into bind, which resolves the five children by id one after another and
 * throws, naming the first one absent. A successful call returns an instance with no null fields.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;

public final class ActivityGssearchMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView leftBack;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final TextView tvCancel;

  private ActivityGssearchMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchContent, @NonNull FrameLayout flContent,
      @NonNull ImageView leftBack, @NonNull LinearLayout llToolbar, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.flContent = flContent;
    this.leftBack = leftBack;
    this.llToolbar = llToolbar;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGssearchMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with no parent and no attaching, so no parent
    // layout parameters are applied to the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGssearchMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gssearch_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGssearchMaterialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each search is what lets the code after the block report the exact view
      // that failed.
      id = R.id.et_search_content;
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null.
      return new ActivityGssearchMaterialBinding((LinearLayout) rootView, etSearchContent,
          flContent, leftBack, llToolbar, tvCancel);
    }
    // For example, if ll_toolbar is absent the search stops there, tv_cancel is never looked up,
    // and the message ends in id/ll_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
