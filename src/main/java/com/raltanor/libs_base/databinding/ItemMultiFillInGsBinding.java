/*
 * Binds the item_multi_fill_in_gs layout, a LinearLayout root holding an EditText for the answer
 * and a TextView tag. inflate delegates to bind, which requires et_answer and rtv_tags under the
 * root and reuses the root as llAnswer. A missing child ends bind with a NullPointerException that
 * names its id.
 */
package com.raltanor.libs_base.databinding;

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

import com.raltanor.libs_base.R;

public final class ItemMultiFillInGsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final LinearLayout llAnswer;

  /**
   * Typed as a TextView rather than the RoundTextView used by the other answer items, so the
   * lookup accepts any TextView with this id.
   */
  @NonNull
  public final TextView rtvTags;

  private ItemMultiFillInGsBinding(@NonNull LinearLayout rootView, @NonNull EditText etAnswer,
      @NonNull LinearLayout llAnswer, @NonNull TextView rtvTags) {
    this.rootView = rootView;
    this.etAnswer = etAnswer;
    this.llAnswer = llAnswer;
    this.rtvTags = rtvTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiFillInGsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ItemMultiFillInGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but not attached, so the returned view is the
    // item root that bind expects.
    View root = inflater.inflate(R.layout.item_multi_fill_in_gs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiFillInGsBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.et_answer;
      EditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      // The root layout itself is the llAnswer view.
      LinearLayout llAnswer = (LinearLayout) rootView;

      id = R.id.rtv_tags;
      TextView rtvTags = ViewBindings.findChildViewById(rootView, id);
      if (rtvTags == null) {
        break missingId;
      }

      // rootView and llAnswer are the same LinearLayout, stored in two fields.
      return new ItemMultiFillInGsBinding((LinearLayout) rootView, etAnswer, llAnswer, rtvTags);
    }
    // For example, if et_answer is found and rtv_tags is not, id is R.id.rtv_tags and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
