/*
 * Builds a typed holder for the fragment_subject_class_play resource, whose root is a LinearLayout
 * wrapping one RecyclerView. Both inflate overloads end in bind. bind finds the RecyclerView by
 * id, then either constructs the holder or throws with the resource name of the id.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;

public final class FragmentSubjectClassPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSubjectClassPlay;

  private FragmentSubjectClassPlayBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSubjectClassPlay) {
    this.rootView = rootView;
    this.rvSubjectClassPlay = rvSubjectClassPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectClassPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectClassPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself. bind needs that root to
    // cast and search. Attaching is a separate addView step.
    View root = inflater.inflate(R.layout.fragment_subject_class_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectClassPlayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Only one lookup happens, so a break here always leaves id at R.id.rv_subject_class_play, and
    // that is the id reported.
    missingId: {
      id = R.id.rv_subject_class_play;
      RecyclerView rvSubjectClassPlay = ViewBindings.findChildViewById(rootView, id);
      if (rvSubjectClassPlay == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentSubjectClassPlayBinding((LinearLayout) rootView, rvSubjectClassPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
