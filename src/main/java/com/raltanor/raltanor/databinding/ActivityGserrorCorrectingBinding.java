/*
 * Binds the activity_gserror_correcting layout into an object exposing an EditText, a
 * MaskProgressLayout, a RoundTextView, two TextViews and the included toolbar. inflate creates the
 * view tree from the layout resource. bind then resolves each of the six ids in turn, wraps the
 * toolbar in its own binding and passes everything to the private constructor. Callers get either
 * a fully populated instance or a NullPointerException naming the first id that could not be
 * found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.views.RoundTextView;
import com.raltanor.libs_cameras.progresslibrary.widget.MaskProgressLayout;

public final class ActivityGserrorCorrectingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final MaskProgressLayout mplImageList;

  @NonNull
  public final RoundTextView rtvFeedbackSubmit;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvAddFeedbackImgCount;

  @NonNull
  public final TextView tvFeedbackMaxSize;

  private ActivityGserrorCorrectingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etFeedback, @NonNull MaskProgressLayout mplImageList,
      @NonNull RoundTextView rtvFeedbackSubmit, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView tvAddFeedbackImgCount, @NonNull TextView tvFeedbackMaxSize) {
    this.rootView = rootView;
    this.etFeedback = etFeedback;
    this.mplImageList = mplImageList;
    this.rtvFeedbackSubmit = rtvFeedbackSubmit;
    this.toolbar = toolbar;
    this.tvAddFeedbackImgCount = tvAddFeedbackImgCount;
    this.tvFeedbackMaxSize = tvFeedbackMaxSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGserrorCorrectingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGserrorCorrectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams for the root. The view is added with
    // addView afterwards so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_gserror_correcting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGserrorCorrectingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.et_feedback;
      // findChildViewById returns its result through an unchecked generic cast, so if the view
      // behind et_feedback is not an EditText, the ClassCastException appears at this assignment
      // rather than inside the lookup.
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      // Lookups run in the order et_feedback, mplImageList, rtv_feedback_submit, toolbar,
      // tv_add_feedback_img_count, tv_feedback_max_size, so a layout missing both the submit view
      // and the max-size text reports rtv_feedback_submit.
      id = R.id.mplImageList;
      MaskProgressLayout mplImageList = ViewBindings.findChildViewById(rootView, id);
      if (mplImageList == null) {
        break missingId;
      }

      id = R.id.rtv_feedback_submit;
      RoundTextView rtvFeedbackSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rtvFeedbackSubmit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own views are checked at this point, so a broken toolbar layout throws
      // before the two TextViews after it are looked up.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_add_feedback_img_count;
      TextView tvAddFeedbackImgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFeedbackImgCount == null) {
        break missingId;
      }

      id = R.id.tv_feedback_max_size;
      TextView tvFeedbackMaxSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackMaxSize == null) {
        break missingId;
      }

      // The root cast runs only after all six children were found, and it fails with
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityGserrorCorrectingBinding((LinearLayout) rootView, etFeedback, mplImageList,
          rtvFeedbackSubmit, binding_toolbar, tvAddFeedbackImgCount, tvFeedbackMaxSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
