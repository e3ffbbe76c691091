/*
 * Builds a typed holder for the fragment_subject_class_test_info resource, a LinearLayout root
 * with a RecyclerView and three TextViews. The inflate overloads produce the view tree and route
 * its root into bind. bind searches for each required child in turn. The holder is built only when
 * all four are present. Otherwise an exception naming the first absent id is thrown.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;

public final class FragmentSubjectClassTestInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSubjectClassTestInfo;

  @NonNull
  public final TextView tvSubjectClassTestSkill;

  @NonNull
  public final TextView tvSubjectClassTestTotalScore;

  @NonNull
  public final TextView tvSubjectClassTestTotalTime;

  /**
   * Private, so instances come only from bind. All four child fields are then guaranteed to be
   * non-null.
   */
  private FragmentSubjectClassTestInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSubjectClassTestInfo, @NonNull TextView tvSubjectClassTestSkill,
      @NonNull TextView tvSubjectClassTestTotalScore,
      @NonNull TextView tvSubjectClassTestTotalTime) {
    this.rootView = rootView;
    this.rvSubjectClassTestInfo = rvSubjectClassTestInfo;
    this.tvSubjectClassTestSkill = tvSubjectClassTestSkill;
    this.tvSubjectClassTestTotalScore = tvSubjectClassTestTotalScore;
    this.tvSubjectClassTestTotalTime = tvSubjectClassTestTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectClassTestInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectClassTestInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root rather than the parent. bind
    // can then cast it and search beneath it. addView attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.fragment_subject_class_test_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectClassTestInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in a fixed order: the RecyclerView first, then skill, total score and total
    // time. When several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.rv_subject_class_test_info;
      RecyclerView rvSubjectClassTestInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvSubjectClassTestInfo == null) {
        break missingId;
      }

      id = R.id.tv_subject_class_test_skill;
      TextView tvSubjectClassTestSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectClassTestSkill == null) {
        break missingId;
      }

      id = R.id.tv_subject_class_test_total_score;
      TextView tvSubjectClassTestTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectClassTestTotalScore == null) {
        break missingId;
      }

      // Example: if only tv_subject_class_test_total_time is absent, the first three lookups
      // succeed. The break then leaves id at R.id.tv_subject_class_test_total_time, which the
      // exception names.
      id = R.id.tv_subject_class_test_total_time;
      TextView tvSubjectClassTestTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectClassTestTotalTime == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Another root type throws ClassCastException instead
      // of the missing-view exception.
      return new FragmentSubjectClassTestInfoBinding((LinearLayout) rootView,
          rvSubjectClassTestInfo, tvSubjectClassTestSkill, tvSubjectClassTestTotalScore,
          tvSubjectClassTestTotalTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
