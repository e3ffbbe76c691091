/*
 * Binds the activity_collect_questions layout, exposing a TabLayout, an included toolbar and a
 * ViewPager2 as typed fields. Callers get an instance from inflate or from bind on an existing
 * view. Both paths resolve the tab strip, then the toolbar, wrapped in its own binding, then the
 * pager. The constructor runs only when all three exist; a missing one makes bind throw a
 * NullPointerException with its resource name.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCollectQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Material TabLayout looked up by tab_collect_questions; the lookup is typed, so the layout view
   * must be a TabLayout.
   */
  @NonNull
  public final TabLayout tabCollectQuestions;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * The pager is held next to the tab strip but is not linked to it here; any pairing has to be
   * done by the caller.
   */
  @NonNull
  public final ViewPager2 vp2CollectQuestions;

  private ActivityCollectQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabCollectQuestions, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull ViewPager2 vp2CollectQuestions) {
    this.rootView = rootView;
    this.tabCollectQuestions = tabCollectQuestions;
    this.toolbar = toolbar;
    this.vp2CollectQuestions = vp2CollectQuestions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching; when attachToParent is true, addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_collect_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectQuestionsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so leaving the block by break keeps the failing ID; e.g. a
    // layout missing only the pager leaves R.id.vp2_collect_questions.
    missingId: {
      id = R.id.tab_collect_questions;
      TabLayout tabCollectQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tabCollectQuestions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.vp2_collect_questions;
      ViewPager2 vp2CollectQuestions = ViewBindings.findChildViewById(rootView, id);
      if (vp2CollectQuestions == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, and the arguments follow the constructor's
      // parameter order.
      return new ActivityCollectQuestionsBinding((LinearLayout) rootView, tabCollectQuestions,
          binding_toolbar, vp2CollectQuestions);
    }
    // getResourceName turns the kept ID into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
