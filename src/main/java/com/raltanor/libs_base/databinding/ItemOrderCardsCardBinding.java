/*
 * Binds the item_order_cards_card layout: a LinearLayout root holding a RoundTextView and two
 * TextViews. The inflate overloads create the tree and delegate to bind. bind fetches the three
 * children by id and only then constructs the binding. If any child is absent, bind throws
 * NullPointerException with the missing view's resource name, so no caller ever receives a binding
 * with a null field.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundTextView;

public final class ItemOrderCardsCardBinding implements ViewBinding {
  /**
   * The LinearLayout root that getRoot returns; bind casts the bound view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView rtvCopy;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemOrderCardsCardBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView rtvCopy, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rtvCopy = rtvCopy;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCardsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller attaches the root and supplies its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCardsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root; the parent, when given,
    // only provides layout params. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_cards_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCardsCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups run rtv_copy, then tv_content, then tv_title. If rtv_copy resolves but tv_content
    // does not, id is R.id.tv_content at the break and tv_title is never searched.
    missingId: {
      id = R.id.rtv_copy;
      RoundTextView rtvCopy = ViewBindings.findChildViewById(rootView, id);
      if (rtvCopy == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new ItemOrderCardsCardBinding((LinearLayout) rootView, rtvCopy, tvContent, tvTitle);
    }
    // Only a break gets here, so id holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
