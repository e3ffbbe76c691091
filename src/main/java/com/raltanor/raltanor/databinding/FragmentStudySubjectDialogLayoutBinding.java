/*
 * Builds a typed holder for the fragment_study_subject_dialog_layout resource, whose root is a
 * LinearLayout containing one RecyclerView. Either inflate overload creates the view tree and
 * hands its root to bind. bind finds the list and builds the immutable holder. Callers then reach
 * the list through rvListDialog and show getRoot.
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

public final class FragmentStudySubjectDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvListDialog;

  /**
   * Private, so an instance exists only after bind has found the required RecyclerView.
   */
  private FragmentStudySubjectDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvListDialog) {
    this.rootView = rootView;
    this.rvListDialog = rvListDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudySubjectDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the layout's root gets no layout params from a container, so its layout_*
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudySubjectDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, not the parent.
    // Attaching is done separately with addView, so bind still receives that root.
    View root = inflater.inflate(R.layout.fragment_study_subject_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudySubjectDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.rv_list_dialog;
      RecyclerView rvListDialog = ViewBindings.findChildViewById(rootView, id);
      if (rvListDialog == null) {
        break missingId;
      }

      return new FragmentStudySubjectDialogLayoutBinding((LinearLayout) rootView, rvListDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
