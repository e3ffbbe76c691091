/*
 * Binds the feedback submission screen's layout to typed fields: an EditText, a
 * MaskProgressLayout, a RoundTextView, the toolbar and two TextViews. inflate creates the tree and
 * hands it to bind. bind resolves the six ids one after another, wraps the toolbar view in its own
 * binding, and constructs the instance only when none is missing. The first missing id stops
 * binding with a NullPointerException that names it, so every public field of a returned instance
 * is non-null.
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

public final class ActivitySubmitFeedbackBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given view to it; getRoot returns this reference.
   */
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

  /**
   * Private; bind is the only caller, and it passes the toolbar already wrapped in its binding.
   */
  private ActivitySubmitFeedbackBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySubmitFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from it without
    // adding it yet.
    View root = inflater.inflate(R.layout.activity_submit_feedback, parent, false);
    if (attachToParent) {
      // NullPointerException here when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitFeedbackBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null from any lookup breaks to the code after this block; the return at its end is the
    // only other way out.
    missingId: {
      id = R.id.et_feedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.mplImageList;
      // The result is cast to MaskProgressLayout on assignment, so the layout must hold that class
      // or a subclass under this id.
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
      // The nested bind may throw for views missing inside the toolbar, before the two text views
      // are checked.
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

      // Arguments follow the constructor's order. The two TextViews share a type, so swapping them
      // would compile silently.
      return new ActivitySubmitFeedbackBinding((LinearLayout) rootView, etFeedback, mplImageList,
          rtvFeedbackSubmit, binding_toolbar, tvAddFeedbackImgCount, tvFeedbackMaxSize);
    }
    // Example: if et_feedback is absent, the first lookup breaks at once and id stays
    // R.id.et_feedback. The message then reads "Missing required view with ID:" followed by a name
    // ending in id/et_feedback.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
