/*
 * Binds the activity_delete_account layout into one object with a final field per view: a
 * LinearLayout root holding a checkbox, a RoundTextView, a TextView and an included toolbar.
 * Callers either inflate through one of the two inflate methods or pass an already inflated view
 * to bind. Both routes end in bind, which resolves the four children by id and throws if any is
 * absent.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.views.RoundTextView;

/**
 * All fields are assigned once, in the private constructor, which bind calls only after every
 * lookup has returned non-null.
 */
public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ckAgreeDelete;

  @NonNull
  public final RoundTextView rtvDeleteAccountNext;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvDeleteAccountAgree;

  private ActivityDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox ckAgreeDelete, @NonNull RoundTextView rtvDeleteAccountNext,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView tvDeleteAccountAgree) {
    this.rootView = rootView;
    this.ckAgreeDelete = ckAgreeDelete;
    this.rtvDeleteAccountNext = rtvDeleteAccountNext;
    this.toolbar = toolbar;
    this.tvDeleteAccountAgree = tvDeleteAccountAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, leaving the returned root detached.
   */
  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root; with true the inflater would
    // return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its id.
    int id;
    // Lookups run in the order ck_agree_delete, rtv_delete_account_next, toolbar,
    // tv_delete_account_agree, and only the first failure is reported; if both the checkbox and
    // the text view are missing, the message names ck_agree_delete.
    missingId: {
      id = R.id.ck_agree_delete;
      CheckBox ckAgreeDelete = ViewBindings.findChildViewById(rootView, id);
      if (ckAgreeDelete == null) {
        break missingId;
      }

      id = R.id.rtv_delete_account_next;
      RoundTextView rtvDeleteAccountNext = ViewBindings.findChildViewById(rootView, id);
      if (rtvDeleteAccountNext == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is stored as its nested binding rather than as the raw view, so its inner
      // views are reached through the toolbar field.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_delete_account_agree;
      TextView tvDeleteAccountAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccountAgree == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even when all
      // four children were found.
      return new ActivityDeleteAccountBinding((LinearLayout) rootView, ckAgreeDelete,
          rtvDeleteAccountNext, binding_toolbar, tvDeleteAccountAgree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
