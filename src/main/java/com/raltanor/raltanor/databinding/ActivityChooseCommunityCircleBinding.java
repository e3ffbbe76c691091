/*
 * Binds the activity_choose_community_circle layout, exposing a confirm RoundTextView, a
 * RecyclerView, an included toolbar and a TextView as non-null fields. inflate creates the tree
 * and routes it through bind. bind finds the four views in a fixed order and wraps the toolbar in
 * its own binding. Only then does it call the private constructor, so a returned instance is
 * always complete. A missing view makes bind throw a NullPointerException with that view's
 * resource name.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityChooseCommunityCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's RoundTextView, so the rtv_confirm view in the layout must be that
   * class.
   */
  @NonNull
  public final RoundTextView rtvConfirm;

  @NonNull
  public final RecyclerView rvCircle;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * A plain TextView, kept separate from the list so its text can be set independently of the
   * RecyclerView's contents.
   */
  @NonNull
  public final TextView tvChooseNum;

  private ActivityChooseCommunityCircleBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView rtvConfirm, @NonNull RecyclerView rvCircle,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView tvChooseNum) {
    this.rootView = rootView;
    this.rtvConfirm = rtvConfirm;
    this.rvCircle = rvCircle;
    this.toolbar = toolbar;
    this.tvChooseNum = tvChooseNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCommunityCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCommunityCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params at inflation; adding to it happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choose_community_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCommunityCircleBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is confirm, list, toolbar, count; a break leaves id on the first missing one,
    // e.g. a layout lacking tv_choose_num and nothing else reports R.id.tv_choose_num.
    missingId: {
      id = R.id.rtv_confirm;
      RoundTextView rtvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rtvConfirm == null) {
        break missingId;
      }

      id = R.id.rv_circle;
      RecyclerView rvCircle = ViewBindings.findChildViewById(rootView, id);
      if (rvCircle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped before the count view is looked up, so its binding is built even
      // when the build later fails on tv_choose_num.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_choose_num;
      TextView tvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseNum == null) {
        break missingId;
      }

      // Argument order matches the constructor's parameters; the cast needs a LinearLayout root.
      return new ActivityChooseCommunityCircleBinding((LinearLayout) rootView, rtvConfirm, rvCircle,
          binding_toolbar, tvChooseNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
