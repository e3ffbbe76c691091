/*
 * Binds the gs_header_practice_title layout. Its plain LinearLayout root must contain a
 * RoundTextView, an HtmlTextView and a TextView, each exposed as a final field. Both inflate
 * overloads end in bind. bind looks up the three ids in order and constructs the binding only when
 * all are present; otherwise it throws a NullPointerException naming the first missing id.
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
import com.raltanor.libs_base.views.HtmlTextView;
import com.raltanor.libs_base.views.RoundTextView;

public final class GsHeaderPracticeTitleBinding implements ViewBinding {
  /**
   * A plain LinearLayout rather than a rounded one, so getRoot exposes only LinearLayout
   * behaviour.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView tvExerciseType;

  @NonNull
  public final HtmlTextView tvPracticeTitle;

  @NonNull
  public final TextView tvSeeMaterial;

  private GsHeaderPracticeTitleBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView tvExerciseType, @NonNull HtmlTextView tvPracticeTitle,
      @NonNull TextView tvSeeMaterial) {
    this.rootView = rootView;
    this.tvExerciseType = tvExerciseType;
    this.tvPracticeTitle = tvPracticeTitle;
    this.tvSeeMaterial = tvSeeMaterial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GsHeaderPracticeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GsHeaderPracticeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation with addView, so the returned root is always the inflated
    // LinearLayout. A true attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.gs_header_practice_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GsHeaderPracticeTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that breaking out leaves the failing id for the
    // message. If tv_practice_title is missing, the block stops there and tv_see_material is not
    // searched.
    missingId: {
      id = R.id.tv_exercise_type;
      RoundTextView tvExerciseType = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseType == null) {
        break missingId;
      }

      id = R.id.tv_practice_title;
      HtmlTextView tvPracticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_see_material;
      TextView tvSeeMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMaterial == null) {
        break missingId;
      }

      // The root must be a LinearLayout or a subclass of it; any other view type throws
      // ClassCastException here.
      return new GsHeaderPracticeTitleBinding((LinearLayout) rootView, tvExerciseType,
          tvPracticeTitle, tvSeeMaterial);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
