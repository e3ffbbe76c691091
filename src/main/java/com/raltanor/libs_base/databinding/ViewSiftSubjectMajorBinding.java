/*
 * Binds the subject major sift panel to typed fields: a LinearLayout root with confirm and reset
 * RoundTextViews and a RecyclerView for the major list. The inflate overloads build the root and
 * hand it to bind, which resolves the three children in order and throws a NullPointerException
 * naming the first one absent. Callers then read the public fields and getRoot for the same tree.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundTextView;

public final class ViewSiftSubjectMajorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView rtvConfirm;

  @NonNull
  public final RoundTextView rtvReset;

  @NonNull
  public final RecyclerView rvSiftMajor;

  private ViewSiftSubjectMajorBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView rtvConfirm, @NonNull RoundTextView rtvReset,
      @NonNull RecyclerView rvSiftMajor) {
    this.rootView = rootView;
    this.rtvConfirm = rtvConfirm;
    this.rtvReset = rtvReset;
    this.rvSiftMajor = rvSiftMajor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSiftSubjectMajorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSiftSubjectMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent;
    // attachment, if requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_sift_subject_major, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSiftSubjectMajorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor and fall through to the shared
    // error path below.
    missingId: {
      id = R.id.rtv_confirm;
      RoundTextView rtvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rtvConfirm == null) {
        break missingId;
      }

      id = R.id.rtv_reset;
      RoundTextView rtvReset = ViewBindings.findChildViewById(rootView, id);
      if (rtvReset == null) {
        break missingId;
      }

      id = R.id.rv_sift_major;
      // The RecyclerView is only located here; it gets no adapter or layout manager in this code,
      // so the caller must set them before it shows items.
      RecyclerView rvSiftMajor = ViewBindings.findChildViewById(rootView, id);
      if (rvSiftMajor == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws a ClassCastException even though
      // every child was found.
      return new ViewSiftSubjectMajorBinding((LinearLayout) rootView, rtvConfirm, rtvReset,
          rvSiftMajor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
