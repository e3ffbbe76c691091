/*
 * Binds the activity_error_correction layout, whose root is a RelativeLayout, to an EditText, the
 * included toolbar and two TextViews. inflate builds the tree and forwards it to bind. bind
 * resolves the four IDs in order and either returns a fully populated instance or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;

public final class ActivityErrorCorrectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etErrorCorrection;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvMaxSize;

  @NonNull
  public final TextView tvTips;

  private ActivityErrorCorrectionBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etErrorCorrection, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView tvMaxSize, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.etErrorCorrection = etErrorCorrection;
    this.toolbar = toolbar;
    this.tvMaxSize = tvMaxSize;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. A true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_error_correction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorCorrectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.et_error_correction;
      EditText etErrorCorrection = rootView.findViewById(id);
      if (etErrorCorrection == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar counts as present once the View exists, and only then is it wrapped in its own
      // binding.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_max_size;
      TextView tvMaxSize = rootView.findViewById(id);
      if (tvMaxSize == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The root must really be a RelativeLayout; any other top view throws a ClassCastException
      // at this cast.
      return new ActivityErrorCorrectionBinding((RelativeLayout) rootView, etErrorCorrection,
          binding_toolbar, tvMaxSize, tvTips);
    }
    // Because lookups stop at the first failure, only one missing ID is ever reported per call,
    // even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
