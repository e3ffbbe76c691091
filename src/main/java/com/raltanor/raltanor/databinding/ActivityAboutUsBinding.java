/*
 * Binds the about-us screen layout to typed fields: a LinearLayout root holding text views, an
 * image view, a row container and an included toolbar. inflate builds the layout as its own root,
 * and bind looks up each required child by ID in a fixed order. The toolbar is found as a plain
 * view and wrapped in its own nested ToolbarLayoutBinding. A missing view makes bind throw with
 * the resource name of the first ID that was not found.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentVersion;

  @NonNull
  public final ShapeableImageView ivTestIcon;

  @NonNull
  public final LinearLayout llMineServiceStatement;

  /**
   * This field is the binding of the included toolbar layout rather than a view; its root is the
   * view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvNewVersionApp;

  @NonNull
  public final TextView tvVersionCode;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView currentVersion,
      @NonNull ShapeableImageView ivTestIcon, @NonNull LinearLayout llMineServiceStatement,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView tvNewVersionApp,
      @NonNull TextView tvVersionCode) {
    this.rootView = rootView;
    this.currentVersion = currentVersion;
    this.ivTestIcon = ivTestIcon;
    this.llMineServiceStatement = llMineServiceStatement;
    this.toolbar = toolbar;
    this.tvNewVersionApp = tvNewVersionApp;
    this.tvVersionCode = tvVersionCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attaching, so the root keeps no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout parameters from parent apply. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.current_version;
      TextView currentVersion = ViewBindings.findChildViewById(rootView, id);
      if (currentVersion == null) {
        break missingId;
      }

      id = R.id.iv_test_icon;
      ShapeableImageView ivTestIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTestIcon == null) {
        break missingId;
      }

      id = R.id.ll_mine_service_statement;
      LinearLayout llMineServiceStatement = ViewBindings.findChildViewById(rootView, id);
      if (llMineServiceStatement == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because the type of the included layout's root is left to
      // ToolbarLayoutBinding, which is built from it next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_new_version_app;
      TextView tvNewVersionApp = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersionApp == null) {
        break missingId;
      }

      id = R.id.tv_version_code;
      TextView tvVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCode == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws; all six lookups have succeeded by
      // this point.
      return new ActivityAboutUsBinding((LinearLayout) rootView, currentVersion, ivTestIcon,
          llMineServiceStatement, binding_toolbar, tvNewVersionApp, tvVersionCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
