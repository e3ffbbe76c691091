/*
 * Binds the subject region sift panel: a RelativeLayout root holding two FlexboxLayouts and
 * confirm and reset RoundTextViews. inflate creates the tree and optionally attaches it, then bind
 * resolves the four children in order and either builds the binding or throws naming the first
 * missing id. The fields are final, so a binding always points at the one tree it was built from.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundTextView;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewSiftSubjectRegionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlexboxLayout flLayer;

  @NonNull
  public final FlexboxLayout flRegion;

  @NonNull
  public final RoundTextView rtvConfirm;

  @NonNull
  public final RoundTextView rtvReset;

  private ViewSiftSubjectRegionBinding(@NonNull RelativeLayout rootView,
      @NonNull FlexboxLayout flLayer, @NonNull FlexboxLayout flRegion,
      @NonNull RoundTextView rtvConfirm, @NonNull RoundTextView rtvReset) {
    this.rootView = rootView;
    this.flLayer = flLayer;
    this.flRegion = flRegion;
    this.rtvConfirm = rtvConfirm;
    this.rtvReset = rtvReset;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSiftSubjectRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSiftSubjectRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root is attached below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_sift_subject_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSiftSubjectRegionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches inside the given root only, so the rtv_confirm and rtv_reset ids can be
    // reused by other layouts without these fields picking up views from elsewhere in the window.
    missingId: {
      id = R.id.fl_layer;
      // Found by id alone as a FlexboxLayout container; no children are added to it here, so any
      // items it shows must be added by the caller.
      FlexboxLayout flLayer = ViewBindings.findChildViewById(rootView, id);
      if (flLayer == null) {
        break missingId;
      }

      id = R.id.fl_region;
      FlexboxLayout flRegion = ViewBindings.findChildViewById(rootView, id);
      if (flRegion == null) {
        break missingId;
      }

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

      // Reached only after all four lookups succeed; the root must be a RelativeLayout for the
      // cast to pass.
      return new ViewSiftSubjectRegionBinding((RelativeLayout) rootView, flLayer, flRegion,
          rtvConfirm, rtvReset);
    }
    // Uses the id left by the last lookup, which is the one that failed, to build the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
