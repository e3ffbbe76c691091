/*
 * Binds the three child views of the view_subject_class_play_item layout (an ImageView, a
 * RoundTextView and a TextView under a LinearLayout root) to final fields. The inflate methods
 * build the tree and hand it to bind, which finds each child by id and throws with the name of the
 * first one that is missing.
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

public final class ViewSubjectClassPlayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrangementStatus;

  @NonNull
  public final RoundTextView rtvArrangementAudition;

  @NonNull
  public final TextView tvSubjectPlayContent;

  /**
   * Only bind calls this, after it has checked that all three views are non-null.
   */
  private ViewSubjectClassPlayItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrangementStatus, @NonNull RoundTextView rtvArrangementAudition,
      @NonNull TextView tvSubjectPlayContent) {
    this.rootView = rootView;
    this.ivArrangementStatus = ivArrangementStatus;
    this.rtvArrangementAudition = rtvArrangementAudition;
    this.tvSubjectPlayContent = tvSubjectPlayContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubjectClassPlayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubjectClassPlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root comes back rather than parent. The optional
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_subject_class_play_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubjectClassPlayItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block early skips the constructor and goes to the error path, with id holding
    // the missing view's id. For example, a missing rtv_arrangement_audition stops the search
    // before tv_subject_play_content is looked up.
    missingId: {
      id = R.id.iv_arrangement_status;
      ImageView ivArrangementStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivArrangementStatus == null) {
        break missingId;
      }

      id = R.id.rtv_arrangement_audition;
      RoundTextView rtvArrangementAudition = ViewBindings.findChildViewById(rootView, id);
      if (rtvArrangementAudition == null) {
        break missingId;
      }

      id = R.id.tv_subject_play_content;
      TextView tvSubjectPlayContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectPlayContent == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout; if it is not, ClassCastException
      // is thrown here even though all children were found.
      return new ViewSubjectClassPlayItemBinding((LinearLayout) rootView, ivArrangementStatus,
          rtvArrangementAudition, tvSubjectPlayContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
