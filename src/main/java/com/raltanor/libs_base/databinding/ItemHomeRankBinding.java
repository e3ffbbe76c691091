/*
 * Binds the item_home_rank tree, whose root and one nested child are both RoundRelativeLayout.
 * inflate builds the tree and passes its root to bind, which looks up the seven required children
 * in a fixed order and then calls the private constructor. Every public field is therefore set
 * once and is never null. A missing child stops the lookups and makes bind throw instead.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemHomeRankBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as RoundRelativeLayout rather than View.
   */
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivRankHeadImg;

  @NonNull
  public final ImageView ivRankSex;

  /**
   * A second RoundRelativeLayout, found by id under the root like the other children rather than
   * being the root itself.
   */
  @NonNull
  public final RoundRelativeLayout rllRankSex;

  @NonNull
  public final TextView tvRankNum;

  @NonNull
  public final TextView tvRankTime;

  @NonNull
  public final TextView tvRankUserIntroduction;

  @NonNull
  public final TextView tvRankUserName;

  private ItemHomeRankBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull ShapeableImageView ivRankHeadImg, @NonNull ImageView ivRankSex,
      @NonNull RoundRelativeLayout rllRankSex, @NonNull TextView tvRankNum,
      @NonNull TextView tvRankTime, @NonNull TextView tvRankUserIntroduction,
      @NonNull TextView tvRankUserName) {
    this.rootView = rootView;
    this.ivRankHeadImg = ivRankHeadImg;
    this.ivRankSex = ivRankSex;
    this.rllRankSex = rllRankSex;
    this.tvRankNum = tvRankNum;
    this.tvRankTime = tvRankTime;
    this.tvRankUserIntroduction = tvRankUserIntroduction;
    this.tvRankUserName = tvRankUserName;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the parent only supplies layout
    // params. The actual attach happens through addView, before bind.
    View root = inflater.inflate(R.layout.item_home_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRankBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // The lookup order decides which id is reported when several children are missing. For
    // example, if both iv_rank_sex and tv_rank_num are absent, the break happens at iv_rank_sex
    // and the message names that id.
    missingId: {
      id = R.id.iv_rank_head_img;
      ShapeableImageView ivRankHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRankHeadImg == null) {
        break missingId;
      }

      id = R.id.iv_rank_sex;
      ImageView ivRankSex = ViewBindings.findChildViewById(rootView, id);
      if (ivRankSex == null) {
        break missingId;
      }

      id = R.id.rll_rank_sex;
      RoundRelativeLayout rllRankSex = ViewBindings.findChildViewById(rootView, id);
      if (rllRankSex == null) {
        break missingId;
      }

      id = R.id.tv_rank_num;
      TextView tvRankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNum == null) {
        break missingId;
      }

      id = R.id.tv_rank_time;
      TextView tvRankTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTime == null) {
        break missingId;
      }

      id = R.id.tv_rank_user_introduction;
      TextView tvRankUserIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvRankUserIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_rank_user_name;
      TextView tvRankUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvRankUserName == null) {
        break missingId;
      }

      return new ItemHomeRankBinding((RoundRelativeLayout) rootView, ivRankHeadImg, ivRankSex,
          rllRankSex, tvRankNum, tvRankTime, tvRankUserIntroduction, tvRankUserName);
    }
    // Converts the numeric id that triggered the break into its resource name, so the
    // NullPointerException message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
