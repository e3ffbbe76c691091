/*
 * Binds the item_gs_wrong_exercise layout to a holder with a RoundRelativeLayout root, two
 * RoundTextViews, three TextViews and a plain View. Callers get a holder only through inflate or
 * bind, and both paths require every child to be present. When a child is absent, bind throws an
 * exception naming the first missing id in its lookup order.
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
import com.raltanor.libs_base.views.RoundTextView;

public final class ItemGsWrongExerciseBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final RoundTextView rtvDoAgain;

  @NonNull
  public final RoundTextView rtvSeeDetails;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final View viewLines;

  private ItemGsWrongExerciseBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull RoundTextView rtvDoAgain, @NonNull RoundTextView rtvSeeDetails,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvTotal,
      @NonNull View viewLines) {
    this.rootView = rootView;
    this.rtvDoAgain = rtvDoAgain;
    this.rtvSeeDetails = rtvSeeDetails;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTotal = tvTotal;
    this.viewLines = viewLines;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGsWrongExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGsWrongExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but unattached, so the return value is the item root
    // itself.
    View root = inflater.inflate(R.layout.item_gs_wrong_exercise, parent, false);
    if (attachToParent) {
      // Attaching is a separate step, so a null parent with attachToParent true fails here after
      // inflation succeeds.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGsWrongExerciseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Six lookups share a single failure exit; on success the return inside the block ends the
    // method before the throw runs.
    missingId: {
      id = R.id.rtv_do_again;
      // The result is checked against RoundTextView at this assignment, so an id bound to a plain
      // TextView throws ClassCastException instead of breaking to the message.
      RoundTextView rtvDoAgain = ViewBindings.findChildViewById(rootView, id);
      if (rtvDoAgain == null) {
        break missingId;
      }

      id = R.id.rtv_see_details;
      RoundTextView rtvSeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (rtvSeeDetails == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.view_lines;
      // Typed as plain View, so this check only tests that the id exists beneath the root.
      View viewLines = ViewBindings.findChildViewById(rootView, id);
      if (viewLines == null) {
        break missingId;
      }

      // Argument order matches the constructor parameters; changing one requires changing the
      // other.
      return new ItemGsWrongExerciseBinding((RoundRelativeLayout) rootView, rtvDoAgain,
          rtvSeeDetails, tvContent, tvName, tvTotal, viewLines);
    }
    // id holds the failed lookup's value; for instance, a missing tv_name leaves R.id.tv_name
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
