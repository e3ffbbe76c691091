/*
 * Binds the item_choose_circle layout, whose root is a RoundFrameLayout holding an ImageView and a
 * TextView. The inflate overloads pass the new root to bind, which looks up the two children,
 * reuses the root as rflRoot, and throws with the resource name of the first id it cannot find.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundFrameLayout;

public final class ItemChooseCircleBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final ImageView ivTips;

  /**
   * The same object as the private rootView: bind fills it from the root itself, not from a child
   * lookup.
   */
  @NonNull
  public final RoundFrameLayout rflRoot;

  @NonNull
  public final TextView tvCircleName;

  private ItemChooseCircleBinding(@NonNull RoundFrameLayout rootView, @NonNull ImageView ivTips,
      @NonNull RoundFrameLayout rflRoot, @NonNull TextView tvCircleName) {
    this.rootView = rootView;
    this.ivTips = ivTips;
    this.rflRoot = rflRoot;
    this.tvCircleName = tvCircleName;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching, when asked for, is done by addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_choose_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseCircleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      // There is no lookup and no null check here, so id still holds iv_tips. A root that is not a
      // RoundFrameLayout fails this cast with ClassCastException.
      RoundFrameLayout rflRoot = (RoundFrameLayout) rootView;

      id = R.id.tv_circle_name;
      TextView tvCircleName = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleName == null) {
        break missingId;
      }

      return new ItemChooseCircleBinding((RoundFrameLayout) rootView, ivTips, rflRoot,
          tvCircleName);
    }
    // Reached only after a break, so the message names either iv_tips or tv_circle_name, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
