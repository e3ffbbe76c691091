/*
 * Binds the sign-in share layout, whose RoundRelativeLayout root holds a ShapeableImageView and
 * three TextViews for consecutive check-ins, experience points and total check-ins. The inflate
 * overloads lead to bind, which finds each child in order and throws on the first absent one. The
 * root is exposed twice, through getRoot and through rrlShareImg, and both refer to the same
 * object.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewSignInShareBgBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivAd;

  @NonNull
  public final RoundRelativeLayout rrlShareImg;

  @NonNull
  public final TextView tvCoiledCheckIn;

  @NonNull
  public final TextView tvExperiencePoints;

  @NonNull
  public final TextView tvTotalCheckIn;

  private ViewSignInShareBgBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull ShapeableImageView ivAd, @NonNull RoundRelativeLayout rrlShareImg,
      @NonNull TextView tvCoiledCheckIn, @NonNull TextView tvExperiencePoints,
      @NonNull TextView tvTotalCheckIn) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.rrlShareImg = rrlShareImg;
    this.tvCoiledCheckIn = tvCoiledCheckIn;
    this.tvExperiencePoints = tvExperiencePoints;
    this.tvTotalCheckIn = tvTotalCheckIn;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignInShareBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignInShareBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind needs; with
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_sign_in_share_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignInShareBgBinding bind(@NonNull View rootView) {
    int id;
    // Any break from this block skips the constructor and reaches the error path with id still set
    // to the missing view.
    missingId: {
      // The image lookup runs before the root cast below, so a tree missing iv_ad reports that id
      // even when its root is not a RoundRelativeLayout.
      id = R.id.iv_ad;
      ShapeableImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      // The root view itself is the share image container
      RoundRelativeLayout rrlShareImg = (RoundRelativeLayout) rootView;

      id = R.id.tv_coiled_check_in;
      TextView tvCoiledCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCoiledCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_experience_points;
      TextView tvExperiencePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvExperiencePoints == null) {
        break missingId;
      }

      // Last lookup; if only this view is absent, the message names tv_total_check_in.
      id = R.id.tv_total_check_in;
      TextView tvTotalCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCheckIn == null) {
        break missingId;
      }

      // The root is cast again for the constructor, so the binding's root and rrlShareImg are one
      // view and changes through either show on both.
      return new ViewSignInShareBgBinding((RoundRelativeLayout) rootView, ivAd, rrlShareImg,
          tvCoiledCheckIn, tvExperiencePoints, tvTotalCheckIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
