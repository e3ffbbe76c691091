/*
 * Binds the item_gs_mock_test layout: a title TextView and two RoundTextView controls inside a
 * RelativeLayout root. The inflate overloads create the view tree and hand it to bind, and bind
 * may also be called directly on a view inflated elsewhere. Either way, every child is checked by
 * id before the holder is built. The fields are final, so a binding stays tied to one view tree
 * for its whole life.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundTextView;

public final class ItemGsMockTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView rtvToExerciseRestart;

  @NonNull
  public final RoundTextView rtvToExerciseStartOrAnalyse;

  @NonNull
  public final TextView tvTitle;

  private ItemGsMockTestBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView rtvToExerciseRestart,
      @NonNull RoundTextView rtvToExerciseStartOrAnalyse, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rtvToExerciseRestart = rtvToExerciseRestart;
    this.rtvToExerciseStartOrAnalyse = rtvToExerciseStartOrAnalyse;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGsMockTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGsMockTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gs_mock_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGsMockTestBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the view that was not found. For example, if only rtv_to_exercise_start_or_analyse is
    // absent, the first lookup passes, id becomes that second id, and the exception names it.
    missingId: {
      id = R.id.rtv_to_exercise_restart;
      RoundTextView rtvToExerciseRestart = ViewBindings.findChildViewById(rootView, id);
      if (rtvToExerciseRestart == null) {
        break missingId;
      }

      id = R.id.rtv_to_exercise_start_or_analyse;
      RoundTextView rtvToExerciseStartOrAnalyse = ViewBindings.findChildViewById(rootView, id);
      if (rtvToExerciseStartOrAnalyse == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A layout whose root is not a
      // RelativeLayout therefore fails here with a ClassCastException rather than the missing-view
      // error.
      return new ItemGsMockTestBinding((RelativeLayout) rootView, rtvToExerciseRestart,
          rtvToExerciseStartOrAnalyse, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
