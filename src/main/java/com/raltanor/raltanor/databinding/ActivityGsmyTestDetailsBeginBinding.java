/*
 * Binds the activity_gsmy_test_details_begin layout to fourteen typed, final public fields plus
 * its root LinearLayout. Both inflate overloads inflate the layout and end in bind, and a caller
 * can also pass an already inflated root straight to bind. bind resolves every ID in one fixed
 * order and builds the object only once all of them are found. The first absent ID aborts with a
 * NullPointerException naming that resource. The toolbar entry is wrapped in its own
 * ToolbarLayoutBinding, so its inner views are reached through that nested object.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.views.RoundTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityGsmyTestDetailsBeginBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the very View passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivImg;

  @NonNull
  public final LinearLayout llTestResult;

  @NonNull
  public final RoundTextView rtvConfirm;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Holds a nested binding rather than a View: bind finds the R.id.toolbar view and wraps it with
   * ToolbarLayoutBinding.bind, so the toolbar's inner views are reached through this object.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvTestExpiration;

  @NonNull
  public final TextView tvTestInfo;

  @NonNull
  public final TextView tvTestPublishTime;

  @NonNull
  public final TextView tvTestScore;

  @NonNull
  public final TextView tvTestSubmitTime;

  @NonNull
  public final TextView tvTestTotalScore;

  @NonNull
  public final TextView tvTestUseTime;

  @NonNull
  public final TextView tvTestVideo;

  @NonNull
  public final TextView tvTitle;

  private ActivityGsmyTestDetailsBeginBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivImg, @NonNull LinearLayout llTestResult,
      @NonNull RoundTextView rtvConfirm, @NonNull NestedScrollView scrollView,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView tvTestExpiration,
      @NonNull TextView tvTestInfo, @NonNull TextView tvTestPublishTime,
      @NonNull TextView tvTestScore, @NonNull TextView tvTestSubmitTime,
      @NonNull TextView tvTestTotalScore, @NonNull TextView tvTestUseTime,
      @NonNull TextView tvTestVideo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llTestResult = llTestResult;
    this.rtvConfirm = rtvConfirm;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvTestExpiration = tvTestExpiration;
    this.tvTestInfo = tvTestInfo;
    this.tvTestPublishTime = tvTestPublishTime;
    this.tvTestScore = tvTestScore;
    this.tvTestSubmitTime = tvTestSubmitTime;
    this.tvTestTotalScore = tvTestTotalScore;
    this.tvTestUseTime = tvTestUseTime;
    this.tvTestVideo = tvTestVideo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGsmyTestDetailsBeginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGsmyTestDetailsBeginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root rather than parent, while parent
    // still supplies layout params. Attaching is done by addView below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gsmy_test_details_begin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGsmyTestDetailsBeginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching and breaks out on null. The code after this block
    // therefore runs only after a break, and id then holds exactly the missing ID.
    missingId: {
      id = R.id.iv_img;
      ShapeableImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_test_result;
      LinearLayout llTestResult = ViewBindings.findChildViewById(rootView, id);
      if (llTestResult == null) {
        break missingId;
      }

      id = R.id.rtv_confirm;
      RoundTextView rtvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rtvConfirm == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Wrapped by ToolbarLayoutBinding.bind right away, so anything that call throws leaves bind
      // before tv_test_expiration and the later IDs are checked.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_test_expiration;
      TextView tvTestExpiration = ViewBindings.findChildViewById(rootView, id);
      if (tvTestExpiration == null) {
        break missingId;
      }

      id = R.id.tv_test_info;
      TextView tvTestInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTestInfo == null) {
        break missingId;
      }

      id = R.id.tv_test_publish_time;
      TextView tvTestPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTestPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_test_score;
      TextView tvTestScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTestScore == null) {
        break missingId;
      }

      id = R.id.tv_test_submit_time;
      TextView tvTestSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTestSubmitTime == null) {
        break missingId;
      }

      id = R.id.tv_test_total_score;
      TextView tvTestTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTotalScore == null) {
        break missingId;
      }

      id = R.id.tv_test_use_time;
      TextView tvTestUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTestUseTime == null) {
        break missingId;
      }

      id = R.id.tv_test_video;
      TextView tvTestVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTestVideo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast, not searched; a root that is not a LinearLayout throws
      // ClassCastException here even when every child was found.
      return new ActivityGsmyTestDetailsBeginBinding((LinearLayout) rootView, ivImg, llTestResult,
          rtvConfirm, scrollView, binding_toolbar, tvTestExpiration, tvTestInfo, tvTestPublishTime,
          tvTestScore, tvTestSubmitTime, tvTestTotalScore, tvTestUseTime, tvTestVideo, tvTitle);
    }
    // Example: if R.id.tv_test_score is absent, the eight earlier lookups succeed and id stays at
    // R.id.tv_test_score. getResourceName then supplies its full resource name, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
