/*
 * Binds the activity_chapter_score layout, exposing a RoundTextView, a RecyclerView and an
 * included toolbar as typed non-null fields. inflate creates the tree and passes it to bind. bind
 * checks the comment view, then the list, then the toolbar, and wraps the toolbar in its own
 * binding. An instance is constructed only when all three are found; otherwise bind throws a
 * NullPointerException naming the first ID it failed to find.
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

public final class ActivityChapterScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the library's RoundTextView type, so the layout's rtv_comment view must be that
   * class for the typed lookup to hold.
   */
  @NonNull
  public final RoundTextView rtvComment;

  @NonNull
  public final RecyclerView rvChapterCommentsList;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityChapterScoreBinding(@NonNull LinearLayout rootView,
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
  public static ActivityChapterScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChapterScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only shapes layout params, then attaches only on request;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_chapter_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChapterScoreBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break fires, id names the view that failed;
    // e.g. a missing list leaves R.id.rv_chapter_comments_list.
    missingId: {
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

      // Arguments follow the constructor's parameter order; the cast requires the root to be a
      // LinearLayout.
      return new ActivityChapterScoreBinding((LinearLayout) rootView, rtvComment,
          rvChapterCommentsList, binding_toolbar);
    }
    // The numeric ID is turned into its resource name so the exception text shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
