/*
 * Maps the item_gs_test_result layout onto a holder with a RoundRelativeLayout root and four
 * TextViews. The two inflate overloads create the layout and delegate to bind, which looks up all
 * four children in turn. bind either returns a fully populated holder or throws naming the first
 * missing id.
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

public final class ItemGsTestResultBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWrong;

  private ItemGsTestResultBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull TextView tvCurrent, @NonNull TextView tvScore, @NonNull TextView tvTitle,
      @NonNull TextView tvWrong) {
    this.rootView = rootView;
    this.tvCurrent = tvCurrent;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
    this.tvWrong = tvWrong;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGsTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGsTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only for layout params, with attachToRoot false, keeps the return value the
    // item root that bind needs.
    View root = inflater.inflate(R.layout.item_gs_test_result, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with NullPointerException, after inflation has
      // already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGsTestResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Each of the four lookups must succeed in sequence; a null at any step skips the rest and
    // goes to the throw.
    missingId: {
      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wrong;
      // The last check; once it passes, all four TextViews are known to be non-null.
      TextView tvWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvWrong == null) {
        break missingId;
      }

      // Arguments follow the constructor's field order, not the lookup order, so the two must be
      // kept in step when views are added.
      return new ItemGsTestResultBinding((RoundRelativeLayout) rootView, tvCurrent, tvScore,
          tvTitle, tvWrong);
    }
    // For example, if tv_score were absent, id would hold R.id.tv_score and the message would end
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
