/*
 * View binding for the test-info layout. inflate creates the tree, and bind resolves the content
 * area, the included toolbar and the button in that order, throwing with the name of the first
 * missing id. The toolbar is exposed as a nested binding, not a view.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.raltanor.R;

/**
 * Holds the views of R.layout.activity_test_info that have ids: the toolbar, the test-point
 * content area and the "make a question" button.
 */
public final class ActivityTestInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * A binding of the included toolbar layout, not the include's view; its children are reached
   * through it.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvMakeQuestion;

  private ActivityTestInfoBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlContent, @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView tvMakeQuestion) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.toolbar = toolbar;
    this.tvMakeQuestion = tvMakeQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_info, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include is found as a plain View because its type comes from the included layout; a
      // null result still counts as missing.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Binds the included layout's own views inside the toolbar view that was found.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_make_question;
      TextView tvMakeQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeQuestion == null) {
        break missingId;
      }
      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityTestInfoBinding((LinearLayout) rootView, rlContent, binding_toolbar, tvMakeQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
