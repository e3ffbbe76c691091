/*
 * Holds typed references to the views of layout item_course_goods_arrangement: a LinearLayout
 * root, two ImageViews, a RoundTextView and two TextViews. Inflating reads the layout and always
 * goes through bind, which looks up the five children by id and builds the holder only when all
 * are present, so no public field is ever null. bind can also wrap a view tree inflated elsewhere,
 * as long as its root is a LinearLayout holding those ids.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundTextView;

public final class ItemCourseGoodsArrangementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrangementLock;

  @NonNull
  public final ImageView ivArrangementStatus;

  @NonNull
  public final RoundTextView rtvArrangementAudition;

  @NonNull
  public final TextView tvArrangementTime;

  @NonNull
  public final TextView tvArrangementTitle;

  private ItemCourseGoodsArrangementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrangementLock, @NonNull ImageView ivArrangementStatus,
      @NonNull RoundTextView rtvArrangementAudition, @NonNull TextView tvArrangementTime,
      @NonNull TextView tvArrangementTitle) {
    this.rootView = rootView;
    this.ivArrangementLock = ivArrangementLock;
    this.ivArrangementStatus = ivArrangementStatus;
    this.rtvArrangementAudition = rtvArrangementAudition;
    this.tvArrangementTime = tvArrangementTime;
    this.tvArrangementTitle = tvArrangementTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseGoodsArrangementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseGoodsArrangementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies layout params, and the addView
    // below attaches when asked, throwing NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_course_goods_arrangement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseGoodsArrangementBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Checked in this order, stopping at the first null: with iv_arrangement_status and
      // tv_arrangement_title both absent, the error names iv_arrangement_status.
      id = R.id.iv_arrangement_lock;
      ImageView ivArrangementLock = ViewBindings.findChildViewById(rootView, id);
      if (ivArrangementLock == null) {
        break missingId;
      }

      id = R.id.iv_arrangement_status;
      ImageView ivArrangementStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivArrangementStatus == null) {
        break missingId;
      }

      id = R.id.rtv_arrangement_audition;
      RoundTextView rtvArrangementAudition = ViewBindings.findChildViewById(rootView, id);
      if (rtvArrangementAudition == null) {
        break missingId;
      }

      id = R.id.tv_arrangement_time;
      TextView tvArrangementTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrangementTime == null) {
        break missingId;
      }

      id = R.id.tv_arrangement_title;
      TextView tvArrangementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArrangementTitle == null) {
        break missingId;
      }

      return new ItemCourseGoodsArrangementBinding((LinearLayout) rootView, ivArrangementLock,
          ivArrangementStatus, rtvArrangementAudition, tvArrangementTime, tvArrangementTitle);
    }
    // id still holds the missing view's id after the break; its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
