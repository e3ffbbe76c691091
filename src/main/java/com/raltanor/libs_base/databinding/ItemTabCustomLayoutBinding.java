/*
 * Gives typed access to an ImageView, a RoundTextView and a name TextView inside the
 * item_tab_custom_layout layout, under a RelativeLayout root. Both inflate overloads produce the
 * view and pass it to bind. bind looks up the three children and builds the instance only when all
 * of them exist; otherwise it throws, naming the missing ID.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundTextView;

public final class ItemTabCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTabImg;

  @NonNull
  public final RoundTextView rtvUnReadTotal;

  @NonNull
  public final TextView tvTabName;

  private ItemTabCustomLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTabImg,
      @NonNull RoundTextView rtvUnReadTotal, @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.ivTabImg = ivTabImg;
    this.rtvUnReadTotal = rtvUnReadTotal;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so the inflater uses parent only for layout
    // params. Calling with attachToParent true and a null parent fails at that addView.
    View root = inflater.inflate(R.layout.item_tab_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabCustomLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each child's ID is stored in id before its lookup. If the RoundTextView is absent, for
    // example, the image lookup has already succeeded and id holds rtv_un_read_total. The break
    // then skips the tab name lookup and the constructor.
    missingId: {
      id = R.id.iv_tab_img;
      ImageView ivTabImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTabImg == null) {
        break missingId;
      }

      id = R.id.rtv_un_read_total;
      RoundTextView rtvUnReadTotal = ViewBindings.findChildViewById(rootView, id);
      if (rtvUnReadTotal == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout passes the child lookups but fails this cast with
      // ClassCastException.
      return new ItemTabCustomLayoutBinding((RelativeLayout) rootView, ivTabImg, rtvUnReadTotal,
          tvTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
