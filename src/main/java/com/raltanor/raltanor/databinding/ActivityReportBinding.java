/*
 * Gives the report screen typed access to its views, so callers need no id lookups of their own.
 * Both inflate overloads end in bind, and bind can also be called directly on a tree that is
 * already inflated. bind resolves every required child, wraps the included toolbar in its own
 * binding, and passes them all to the private constructor.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.views.RoundTextView;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RoundTextView rtvAddReport;

  @NonNull
  public final RecyclerView rvReport;

  /**
   * Holds a binding rather than a raw View, so the toolbar's own children can be reached as
   * fields.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvContentNum;

  private ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull RoundTextView rtvAddReport, @NonNull RecyclerView rvReport,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView tvContentNum) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.rtvAddReport = rtvAddReport;
    this.rvReport = rvReport;
    this.toolbar = toolbar;
    this.tvContentNum = tvContentNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; the attach below is
    // manual, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first id that was not found,
    // and the exception below names that view.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.rtv_add_report;
      RoundTextView rtvAddReport = ViewBindings.findChildViewById(rootView, id);
      if (rtvAddReport == null) {
        break missingId;
      }

      id = R.id.rv_report;
      RecyclerView rvReport = ViewBindings.findChildViewById(rootView, id);
      if (rvReport == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is an included layout; ToolbarLayoutBinding.bind resolves its inner views
      // and throws if any are missing.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_content_num;
      TextView tvContentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNum == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityReportBinding((LinearLayout) rootView, etContent, rtvAddReport, rvReport,
          binding_toolbar, tvContentNum);
    }
    // Reached only through a break; getResourceName returns the package:type/entry form, so a
    // missing rv_report gives a message ending in id/rv_report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
