/*
 * Binds the four TextViews of the view_subject_class_test_info_item layout, under a LinearLayout
 * root, to final fields that callers fill in. inflate creates the view tree and passes it to bind.
 * bind resolves the children in the order num, one score, total score, type, and either returns a
 * binding with all four set or throws an exception naming the first id it could not find.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;

public final class ViewSubjectClassTestInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four text fields are named after their layout ids, e.g.
   * tv_subject_class_test_info_total_score maps to tvSubjectClassTestInfoTotalScore; none of them
   * is null once construction finishes.
   */
  @NonNull
  public final TextView tvSubjectClassTestInfoNum;

  @NonNull
  public final TextView tvSubjectClassTestInfoOneScore;

  @NonNull
  public final TextView tvSubjectClassTestInfoTotalScore;

  @NonNull
  public final TextView tvSubjectClassTestInfoType;

  /**
   * Private, so every instance comes from bind with all four views already verified.
   */
  private ViewSubjectClassTestInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSubjectClassTestInfoNum,
      @NonNull TextView tvSubjectClassTestInfoOneScore,
      @NonNull TextView tvSubjectClassTestInfoTotalScore,
      @NonNull TextView tvSubjectClassTestInfoType) {
    this.rootView = rootView;
    this.tvSubjectClassTestInfoNum = tvSubjectClassTestInfoNum;
    this.tvSubjectClassTestInfoOneScore = tvSubjectClassTestInfoOneScore;
    this.tvSubjectClassTestInfoTotalScore = tvSubjectClassTestInfoTotalScore;
    this.tvSubjectClassTestInfoType = tvSubjectClassTestInfoType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_* attributes are not turned into layout params; if the
   * view is added to a ViewGroup later, it gets that group's default params instead.
   */
  @NonNull
  public static ViewSubjectClassTestInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubjectClassTestInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root; attaching happens only
    // through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_subject_class_test_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubjectClassTestInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null result breaks out here with id left at that lookup. For example, if only
    // tv_subject_class_test_info_type is absent, three lookups succeed and the fourth sends
    // control to the error path below.
    missingId: {
      id = R.id.tv_subject_class_test_info_num;
      TextView tvSubjectClassTestInfoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectClassTestInfoNum == null) {
        break missingId;
      }

      id = R.id.tv_subject_class_test_info_one_score;
      TextView tvSubjectClassTestInfoOneScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectClassTestInfoOneScore == null) {
        break missingId;
      }

      id = R.id.tv_subject_class_test_info_total_score;
      TextView tvSubjectClassTestInfoTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectClassTestInfoTotalScore == null) {
        break missingId;
      }

      id = R.id.tv_subject_class_test_info_type;
      TextView tvSubjectClassTestInfoType = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectClassTestInfoType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree with a different root type fails here with
      // ClassCastException after all four children were found.
      return new ViewSubjectClassTestInfoItemBinding((LinearLayout) rootView,
          tvSubjectClassTestInfoNum, tvSubjectClassTestInfoOneScore,
          tvSubjectClassTestInfoTotalScore, tvSubjectClassTestInfoType);
    }
    // getResourceName turns the integer id into a readable name for the message. This line is
    // reached only after a break, so id always holds a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
