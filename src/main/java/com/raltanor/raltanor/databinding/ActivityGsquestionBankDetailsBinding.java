/*
 * Binds the activity_gsquestion_bank_details layout, whose LinearLayout root holds three
 * RoundTextView entries, a toolbar include and five TextViews. Callers either go through inflate,
 * which inflates, attaches as asked and then calls bind, or call bind on an existing tree. bind
 * exposes the root twice: privately through getRoot and publicly as the field main. It then
 * resolves the other nine references by id in a fixed order. The first id it cannot find ends the
 * search and is reported in the exception, so a partly filled instance is never built.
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
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.views.RoundTextView;

public final class ActivityGsquestionBankDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView, because bind fills it from the root itself
   * rather than from an id lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RoundTextView rtvToExercise;

  @NonNull
  public final RoundTextView rtvToMockTest;

  @NonNull
  public final RoundTextView rtvToSmartAssembleVolumes;

  /**
   * A nested binding for the included toolbar layout, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCurrentTest;

  @NonNull
  public final TextView tvTimeTest;

  @NonNull
  public final TextView tvTotalTest;

  @NonNull
  public final TextView tvWrongExercises;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
   */
  private ActivityGsquestionBankDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull RoundTextView rtvToExercise,
      @NonNull RoundTextView rtvToMockTest, @NonNull RoundTextView rtvToSmartAssembleVolumes,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView tvCollect,
      @NonNull TextView tvCurrentTest, @NonNull TextView tvTimeTest, @NonNull TextView tvTotalTest,
      @NonNull TextView tvWrongExercises) {
    this.rootView = rootView;
    this.main = main;
    this.rtvToExercise = rtvToExercise;
    this.rtvToMockTest = rtvToMockTest;
    this.rtvToSmartAssembleVolumes = rtvToSmartAssembleVolumes;
    this.toolbar = toolbar;
    this.tvCollect = tvCollect;
    this.tvCurrentTest = tvCurrentTest;
    this.tvTimeTest = tvTimeTest;
    this.tvTotalTest = tvTotalTest;
    this.tvWrongExercises = tvWrongExercises;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGsquestionBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the parent may be null. With true it must be non-null, because
   * addView is called on it after inflation.
   */
  @NonNull
  public static ActivityGsquestionBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gsquestion_bank_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGsquestionBankDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No id is set before this step, since the root is taken as it is. A root that is not a
      // LinearLayout fails here with ClassCastException rather than with the missing-view
      // exception.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rtv_to_exercise;
      RoundTextView rtvToExercise = ViewBindings.findChildViewById(rootView, id);
      if (rtvToExercise == null) {
        break missingId;
      }

      id = R.id.rtv_to_mock_test;
      RoundTextView rtvToMockTest = ViewBindings.findChildViewById(rootView, id);
      if (rtvToMockTest == null) {
        break missingId;
      }

      id = R.id.rtv_to_smart_assemble_volumes;
      RoundTextView rtvToSmartAssembleVolumes = ViewBindings.findChildViewById(rootView, id);
      if (rtvToSmartAssembleVolumes == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own children are resolved by ToolbarLayoutBinding.bind before the remaining
      // lookups continue.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_current_test;
      TextView tvCurrentTest = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTest == null) {
        break missingId;
      }

      id = R.id.tv_time_test;
      TextView tvTimeTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTest == null) {
        break missingId;
      }

      id = R.id.tv_total_test;
      TextView tvTotalTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTest == null) {
        break missingId;
      }

      id = R.id.tv_wrong_exercises;
      TextView tvWrongExercises = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongExercises == null) {
        break missingId;
      }

      // The rootView argument and main are the same object, cast twice.
      return new ActivityGsquestionBankDetailsBinding((LinearLayout) rootView, main, rtvToExercise,
          rtvToMockTest, rtvToSmartAssembleVolumes, binding_toolbar, tvCollect, tvCurrentTest,
          tvTimeTest, tvTotalTest, tvWrongExercises);
    }
    // Reached only through a break. For example, a missing tv_collect is reported as
    // "com.raltanor.raltanor:id/tv_collect".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
