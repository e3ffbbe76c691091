/*
 * Binds the activity_question_test_number layout. inflate builds the tree without the inflater
 * attaching it, then bind checks for two LinearLayouts, a RecyclerView and an included toolbar
 * under the root, in that order. Any absent id stops binding with a NullPointerException naming
 * that id; otherwise the private constructor stores every reference, so all fields are non-null
 * for the life of the instance.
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

public final class ActivityQuestionTestNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llIsDetails;

  @NonNull
  public final LinearLayout llNotDetails;

  @NonNull
  public final RecyclerView rvTestNum;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityQuestionTestNumberBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIsDetails, @NonNull LinearLayout llNotDetails,
      @NonNull RecyclerView rvTestNum, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.llIsDetails = llIsDetails;
    this.llNotDetails = llNotDetails;
    this.rvTestNum = rvTestNum;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionTestNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionTestNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation; the inflater itself never attaches, so
    // the root is added to parent at most once.
    View root = inflater.inflate(R.layout.activity_question_test_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionTestNumberBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.ll_is_details;
      LinearLayout llIsDetails = ViewBindings.findChildViewById(rootView, id);
      if (llIsDetails == null) {
        break missingId;
      }

      id = R.id.ll_not_details;
      LinearLayout llNotDetails = ViewBindings.findChildViewById(rootView, id);
      if (llNotDetails == null) {
        break missingId;
      }

      id = R.id.rv_test_num;
      RecyclerView rvTestNum = ViewBindings.findChildViewById(rootView, id);
      if (rvTestNum == null) {
        break missingId;
      }

      // The toolbar is checked last here, so a layout missing both rv_test_num and toolbar reports
      // rv_test_num.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The found include root is wrapped in its own binding type instead of being stored as a
      // plain View.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The cast assumes the layout's root is a LinearLayout; any other root class fails here with
      // ClassCastException.
      return new ActivityQuestionTestNumberBinding((LinearLayout) rootView, llIsDetails,
          llNotDetails, rvTestNum, binding_toolbar);
    }
    // id still holds the value that failed, because each step assigns it before its lookup;
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
