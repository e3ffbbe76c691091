/*
 * Binds the start-test layout, a LinearLayout root with an ImageView, a RoundTextView and a
 * TextView, to typed fields. inflate creates and optionally attaches the tree, then bind looks up
 * the three children in order and throws naming the first one not found. Callers read the fields
 * for the parts and getRoot for the whole tree.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundTextView;

public final class ViewStartTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCompleteIcon;

  @NonNull
  public final RoundTextView rtvStartTest;

  @NonNull
  public final TextView tvCompleteTitle;

  private ViewStartTestBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCompleteIcon,
      @NonNull RoundTextView rtvStartTest, @NonNull TextView tvCompleteTitle) {
    this.rootView = rootView;
    this.ivCompleteIcon = ivCompleteIcon;
    this.rtvStartTest = rtvStartTest;
    this.tvCompleteTitle = tvCompleteTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStartTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStartTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only yields layout parameters here; attachment is a separate step that needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.view_start_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStartTestBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all three lookups one failure exit; id keeps the last id tried so
    // the message matches the view that is absent.
    missingId: {
      id = R.id.iv_complete_icon;
      ImageView ivCompleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleteIcon == null) {
        break missingId;
      }

      id = R.id.rtv_start_test;
      RoundTextView rtvStartTest = ViewBindings.findChildViewById(rootView, id);
      if (rtvStartTest == null) {
        break missingId;
      }

      // Looks up the resource id tv_complete__title, with two underscores, so the layout must
      // declare exactly that id or the bind fails here.
      id = R.id.tv_complete__title;
      TextView tvCompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws a ClassCastException.
      return new ViewStartTestBinding((LinearLayout) rootView, ivCompleteIcon, rtvStartTest,
          tvCompleteTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
