/*
 * Holds typed references into the activity_about layout: a LinearLayout root, three TextViews, a
 * fourth TextView for the version, and the included toolbar. Both inflate overloads build the tree
 * and hand it to bind, and bind can also take a tree inflated elsewhere. bind checks every
 * required ID in a fixed order and throws a NullPointerException naming the first one not found.
 * An instance that is returned therefore has all of its fields set.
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

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentVersion;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvServiceStatement;

  @NonNull
  public final TextView tvVersionCode;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView currentVersion,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView tvAboutUs,
      @NonNull TextView tvServiceStatement, @NonNull TextView tvVersionCode) {
    this.rootView = rootView;
    this.currentVersion = currentVersion;
    this.toolbar = toolbar;
    this.tvAboutUs = tvAboutUs;
    this.tvServiceStatement = tvServiceStatement;
    this.tvVersionCode = tvVersionCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root tag's layout_ attributes are not turned into layout params, and
    // the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching happens separately below. Parent must therefore be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.current_version;
      TextView currentVersion = rootView.findViewById(id);
      if (currentVersion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is first found as a plain View and only then wrapped in its own binding, so an
      // absent toolbar is reported here under R.id.toolbar.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_about_us;
      TextView tvAboutUs = rootView.findViewById(id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_service_statement;
      TextView tvServiceStatement = rootView.findViewById(id);
      if (tvServiceStatement == null) {
        break missingId;
      }

      id = R.id.tv_version_code;
      TextView tvVersionCode = rootView.findViewById(id);
      if (tvVersionCode == null) {
        break missingId;
      }

      // The cast expects the tree's top view to be a LinearLayout; any other root fails here with
      // a ClassCastException after all IDs were found.
      return new ActivityAboutBinding((LinearLayout) rootView, currentVersion, binding_toolbar,
          tvAboutUs, tvServiceStatement, tvVersionCode);
    }
    // Lookups run in a fixed order, so if tv_about_us and tv_version_code are both absent, the
    // message names tv_about_us, the one checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
