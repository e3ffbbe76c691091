/*
 * Binds the view_live_start_dialog layout, a LinearLayout root with four required children.
 * inflate builds the view tree, bind finds each child by id, and the private constructor stores
 * them as final public fields for direct use.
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

public final class ViewLiveStartDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  /**
   * Typed as RoundTextView, so the view with this id must be that class or a subclass of it, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundTextView rtvToStartLive;

  @NonNull
  public final TextView tvPushDialogContent;

  @NonNull
  public final TextView tvPushDialogTitle;

  private ViewLiveStartDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull RoundTextView rtvToStartLive,
      @NonNull TextView tvPushDialogContent, @NonNull TextView tvPushDialogTitle) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.rtvToStartLive = rtvToStartLive;
    this.tvPushDialogContent = tvPushDialogContent;
    this.tvPushDialogTitle = tvPushDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveStartDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveStartDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root, while attaching is left to the flag.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_live_start_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveStartDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup skips the constructor call and reaches the error path with id
    // set to the first view not found. For example, when the close icon and the button are present
    // but the content text is not, the message names tv_push_dialog_content.
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.rtv_to_start_live;
      RoundTextView rtvToStartLive = ViewBindings.findChildViewById(rootView, id);
      if (rtvToStartLive == null) {
        break missingId;
      }

      id = R.id.tv_push_dialog_content;
      TextView tvPushDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPushDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_push_dialog_title;
      TextView tvPushDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPushDialogTitle == null) {
        break missingId;
      }

      return new ViewLiveStartDialogBinding((LinearLayout) rootView, ivDialogClose, rtvToStartLive,
          tvPushDialogContent, tvPushDialogTitle);
    }
    // Turns the numeric id into its resource name for the message, so the failure identifies which
    // id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
