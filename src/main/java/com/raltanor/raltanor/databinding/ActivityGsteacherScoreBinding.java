/*
 * Gives typed access to the views of the activity_gsteacher_score layout. Both inflate overloads
 * build the tree from that layout and hand it to bind, which finds each required view by id, wraps
 * the included toolbar in a ToolbarLayoutBinding and returns an instance whose fields are fixed
 * once built. If any view is absent, bind throws instead of returning a partial binding.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.views.RoundTextView;

public final class ActivityGsteacherScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView rtvComment;

  @NonNull
  public final RecyclerView rvChapterCommentsList;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityGsteacherScoreBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView rtvComment, @NonNull RecyclerView rvChapterCommentsList,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.rtvComment = rtvComment;
    this.rvChapterCommentsList = rvChapterCommentsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGsteacherScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGsteacherScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout parameters while the
    // attach step below stays explicit; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gsteacher_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGsteacherScoreBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup means a break leaves it holding the id that failed: if
      // rtv_comment is found but rv_chapter_comments_list is not, the message names
      // rv_chapter_comments_list.
      id = R.id.rtv_comment;
      RoundTextView rtvComment = ViewBindings.findChildViewById(rootView, id);
      if (rtvComment == null) {
        break missingId;
      }

      id = R.id.rv_chapter_comments_list;
      RecyclerView rvChapterCommentsList = ViewBindings.findChildViewById(rootView, id);
      if (rvChapterCommentsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The cast requires the layout's root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new ActivityGsteacherScoreBinding((LinearLayout) rootView, rtvComment,
          rvChapterCommentsList, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
