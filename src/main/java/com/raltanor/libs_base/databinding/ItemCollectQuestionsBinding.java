/*
 * Binds the item_collect_questions layout: a LinearLayout root with an ImageView, a TextView and
 * an HtmlTextView. The inflate overloads delegate to bind. bind resolves the three child ids in
 * order and either returns the holder or throws with the resource name of the first id it does not
 * find.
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
import com.raltanor.libs_base.views.HtmlTextView;

public final class ItemCollectQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQuestionImg;

  @NonNull
  public final TextView tvQuestionFrom;

  /**
   * Declared with the custom HtmlTextView type, so the view under tv_title must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HtmlTextView tvTitle;

  private ItemCollectQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivQuestionImg, @NonNull TextView tvQuestionFrom,
      @NonNull HtmlTextView tvTitle) {
    this.rootView = rootView;
    this.ivQuestionImg = ivQuestionImg;
    this.tvQuestionFrom = tvQuestionFrom;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container-made layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; addView below does it, so a true attachToParent
    // with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.item_collect_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectQuestionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_question_img;
      ImageView ivQuestionImg = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionImg == null) {
        break missingId;
      }

      id = R.id.tv_question_from;
      TextView tvQuestionFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionFrom == null) {
        break missingId;
      }

      // Checked last, so when tv_title and iv_question_img are both missing, the message reports
      // iv_question_img.
      id = R.id.tv_title;
      HtmlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root requires a LinearLayout at the top of the layout; another type fails here
      // instead of producing the missing-view message.
      return new ItemCollectQuestionsBinding((LinearLayout) rootView, ivQuestionImg, tvQuestionFrom,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
