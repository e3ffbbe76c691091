/*
 * Maps the activity_choose_subject layout onto fields: a LinearLayout root, two LinearLayout
 * containers, the included toolbar and four TextViews. Both inflate overloads create the tree from
 * that layout and pass it to bind, which is also the entry point for a tree built some other way.
 * bind looks up the seven IDs one at a time in a fixed order. On the first that findViewById
 * cannot reach from the root, it throws a NullPointerException carrying that ID's resource name.
 * Otherwise every public field refers to a live view for the object's whole lifetime.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;

public final class ActivityChooseSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChooseSpecialty;

  @NonNull
  public final LinearLayout llChooseUndergraduate;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvSpecialtySchool;

  @NonNull
  public final TextView tvSpecialtySubject;

  @NonNull
  public final TextView tvUndergraduateSchool;

  @NonNull
  public final TextView tvUndergraduateSubject;

  /**
   * Private, so the only way to get an instance is bind, which guarantees each argument was found.
   */
  private ActivityChooseSubjectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChooseSpecialty, @NonNull LinearLayout llChooseUndergraduate,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView tvSpecialtySchool,
      @NonNull TextView tvSpecialtySubject, @NonNull TextView tvUndergraduateSchool,
      @NonNull TextView tvUndergraduateSubject) {
    this.rootView = rootView;
    this.llChooseSpecialty = llChooseSpecialty;
    this.llChooseUndergraduate = llChooseUndergraduate;
    this.toolbar = toolbar;
    this.tvSpecialtySchool = tvSpecialtySchool;
    this.tvSpecialtySubject = tvSpecialtySubject;
    this.tvUndergraduateSchool = tvUndergraduateSchool;
    this.tvUndergraduateSubject = tvUndergraduateSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so layout_ attributes on the root tag are not
    // applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only supplies layout params. The explicit
    // addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choose_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseSubjectBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.ll_choose_specialty;
      // findViewById searches rootView and all its descendants, so the view may sit at any depth
      // under the root. A view with this ID but another class fails the assignment with a
      // ClassCastException rather than taking the missing-ID path.
      LinearLayout llChooseSpecialty = rootView.findViewById(id);
      if (llChooseSpecialty == null) {
        break missingId;
      }

      id = R.id.ll_choose_undergraduate;
      LinearLayout llChooseUndergraduate = rootView.findViewById(id);
      if (llChooseUndergraduate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is checked as a plain View before being wrapped, so its absence is reported
      // under R.id.toolbar rather than by ToolbarLayoutBinding.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_specialty_school;
      TextView tvSpecialtySchool = rootView.findViewById(id);
      if (tvSpecialtySchool == null) {
        break missingId;
      }

      id = R.id.tv_specialty_subject;
      TextView tvSpecialtySubject = rootView.findViewById(id);
      if (tvSpecialtySubject == null) {
        break missingId;
      }

      id = R.id.tv_undergraduate_school;
      TextView tvUndergraduateSchool = rootView.findViewById(id);
      if (tvUndergraduateSchool == null) {
        break missingId;
      }

      id = R.id.tv_undergraduate_subject;
      TextView tvUndergraduateSubject = rootView.findViewById(id);
      if (tvUndergraduateSubject == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; a tree with another top view throws a
      // ClassCastException here once all lookups have succeeded.
      return new ActivityChooseSubjectBinding((LinearLayout) rootView, llChooseSpecialty,
          llChooseUndergraduate, binding_toolbar, tvSpecialtySchool, tvSpecialtySubject,
          tvUndergraduateSchool, tvUndergraduateSubject);
    }
    // getResourceName returns the package:type/entry form. For example, a missing
    // tv_specialty_school gives a message ending in ":id/tv_specialty_school", preceded by the
    // package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
