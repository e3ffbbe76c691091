/*
 * Binds the item_gs_question_level layout, exposing an EditText, two TextViews and a separator
 * View under a RelativeLayout root. Both inflate overloads create the tree and delegate to bind.
 * bind finds each child by id in a fixed order and builds the holder only if all four exist,
 * throwing otherwise. Instances carry no state beyond these final references.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;

public final class ItemGsQuestionLevelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field is final, but the EditText's text is live: reading it returns whatever is currently
   * typed, not a value captured at bind time.
   */
  @NonNull
  public final EditText etNum;

  @NonNull
  public final TextView tvMaxNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLines;

  private ItemGsQuestionLevelBinding(@NonNull RelativeLayout rootView, @NonNull EditText etNum,
      @NonNull TextView tvMaxNum, @NonNull TextView tvTitle, @NonNull View viewLines) {
    this.rootView = rootView;
    this.etNum = etNum;
    this.tvMaxNum = tvMaxNum;
    this.tvTitle = tvTitle;
    this.viewLines = viewLines;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGsQuestionLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGsQuestionLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gs_question_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGsQuestionLevelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Example: with et_num present and tv_max_num absent, the second check breaks out, id holds
    // tv_max_num, and the thrown NullPointerException names that id. tv_title and view_lines are
    // not checked.
    missingId: {
      id = R.id.et_num;
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.tv_max_num;
      TextView tvMaxNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_lines;
      View viewLines = ViewBindings.findChildViewById(rootView, id);
      if (viewLines == null) {
        break missingId;
      }

      return new ItemGsQuestionLevelBinding((RelativeLayout) rootView, etNum, tvMaxNum, tvTitle,
          viewLines);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
