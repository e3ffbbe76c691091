/*
 * Binds the dialog_test_site layout, whose RoundLinearLayout root must contain a FrameLayout and a
 * RoundTextView. inflate builds the tree and passes it to bind. bind looks up both ids and
 * constructs the binding only if both are found; otherwise it throws a NullPointerException naming
 * the missing id.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundLinearLayout;
import com.raltanor.libs_base.views.RoundTextView;

public final class DialogTestSiteBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RoundTextView rtvDialogTop;

  private DialogTestSiteBinding(@NonNull RoundLinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull RoundTextView rtvDialogTop) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.rtvDialogTop = rtvDialogTop;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation, so it keeps its own identity. A true
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.dialog_test_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestSiteBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so the exception can name the first view not found. If
    // fl_content is missing, the check on rtv_dialog_top is never reached.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.rtv_dialog_top;
      RoundTextView rtvDialogTop = ViewBindings.findChildViewById(rootView, id);
      if (rtvDialogTop == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RoundLinearLayout.
      return new DialogTestSiteBinding((RoundLinearLayout) rootView, flContent, rtvDialogTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
