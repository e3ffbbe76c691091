/*
 * Inflates or wraps the dialog_live_side layout and binds a FrameLayout, flContent, under a
 * RoundLinearLayout root. The single ID lookup in bind either succeeds and constructs the binding
 * or leads to a NullPointerException carrying fl_content's resource name.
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

public final class DialogLiveSideBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Only a reference is held here; nothing in this class adds children to it.
   */
  @NonNull
  public final FrameLayout flContent;

  private DialogLiveSideBinding(@NonNull RoundLinearLayout rootView,
      @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveSideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout root. addView below attaches it and
    // fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_live_side, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveSideBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RoundLinearLayout; any other type throws
      // ClassCastException.
      return new DialogLiveSideBinding((RoundLinearLayout) rootView, flContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
