/*
 * Binds the activity_smart_assemble_volumes layout to typed references. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up eleven descendant views by id,
 * in a fixed order, and wraps the toolbar in its own ToolbarLayoutBinding. The first id that
 * cannot be found stops binding with a NullPointerException that names it. Every field is final
 * and set once in the private constructor, so each one keeps the view that was found at bind time.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.views.RoundLinearLayout;
import com.raltanor.libs_base.views.RoundTextView;

public final class ActivitySmartAssembleVolumesBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ckHard;

  @NonNull
  public final CheckBox ckMedium;

  @NonNull
  public final CheckBox ckSimple;

  @NonNull
  public final LinearLayout llAddLocation;

  @NonNull
  public final RoundLinearLayout llGsQuestionLevelList;

  @NonNull
  public final LinearLayout rgGsQuestionLevel;

  @NonNull
  public final RoundTextView rtvToStart;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Held as a nested binding rather than a raw View, so callers reach the toolbar's own children
   * through it.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvGsQuestionLevel;

  @NonNull
  public final TextView tvGsQuestionSet;

  /**
   * The constructor is private, so an instance exists only after bind has found every required
   * view.
   */
  private ActivitySmartAssembleVolumesBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox ckHard, @NonNull CheckBox ckMedium, @NonNull CheckBox ckSimple,
      @NonNull LinearLayout llAddLocation, @NonNull RoundLinearLayout llGsQuestionLevelList,
      @NonNull LinearLayout rgGsQuestionLevel, @NonNull RoundTextView rtvToStart,
      @NonNull RecyclerView rvList, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView tvGsQuestionLevel, @NonNull TextView tvGsQuestionSet) {
    this.rootView = rootView;
    this.ckHard = ckHard;
    this.ckMedium = ckMedium;
    this.ckSimple = ckSimple;
    this.llAddLocation = llAddLocation;
    this.llGsQuestionLevelList = llGsQuestionLevelList;
    this.rgGsQuestionLevel = rgGsQuestionLevel;
    this.rtvToStart = rtvToStart;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvGsQuestionLevel = tvGsQuestionLevel;
    this.tvGsQuestionSet = tvGsQuestionSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartAssembleVolumesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartAssembleVolumesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so it returns the layout's own root rather than the
    // parent, which is the view bind expects. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_smart_assemble_volumes, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartAssembleVolumesBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup. After a break it therefore still holds the id whose
    // lookup failed, and the error path reports that id.
    int id;
    // Any break jumps past the return to the error path. Reaching the return means every lookup
    // succeeded.
    missingId: {
      id = R.id.ck_hard;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id.
      CheckBox ckHard = ViewBindings.findChildViewById(rootView, id);
      if (ckHard == null) {
        break missingId;
      }

      id = R.id.ck_medium;
      CheckBox ckMedium = ViewBindings.findChildViewById(rootView, id);
      if (ckMedium == null) {
        break missingId;
      }

      id = R.id.ck_simple;
      CheckBox ckSimple = ViewBindings.findChildViewById(rootView, id);
      if (ckSimple == null) {
        break missingId;
      }

      id = R.id.ll_add_location;
      LinearLayout llAddLocation = ViewBindings.findChildViewById(rootView, id);
      if (llAddLocation == null) {
        break missingId;
      }

      id = R.id.ll_gs_question_level_list;
      RoundLinearLayout llGsQuestionLevelList = ViewBindings.findChildViewById(rootView, id);
      if (llGsQuestionLevelList == null) {
        break missingId;
      }

      id = R.id.rg_gs_question_level;
      LinearLayout rgGsQuestionLevel = ViewBindings.findChildViewById(rootView, id);
      if (rgGsQuestionLevel == null) {
        break missingId;
      }

      id = R.id.rtv_to_start;
      RoundTextView rtvToStart = ViewBindings.findChildViewById(rootView, id);
      if (rtvToStart == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View, because it is bound through its own binding class
      // rather than used as a single widget.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Binding the toolbar view builds the nested binding that is stored in the toolbar field.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_gs_question_level;
      TextView tvGsQuestionLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvGsQuestionLevel == null) {
        break missingId;
      }

      id = R.id.tv_gs_question_set;
      TextView tvGsQuestionSet = ViewBindings.findChildViewById(rootView, id);
      if (tvGsQuestionSet == null) {
        break missingId;
      }

      return new ActivitySmartAssembleVolumesBinding((LinearLayout) rootView, ckHard, ckMedium,
          ckSimple, llAddLocation, llGsQuestionLevelList, rgGsQuestionLevel, rtvToStart, rvList,
          binding_toolbar, tvGsQuestionLevel, tvGsQuestionSet);
    }
    // getResourceName turns the numeric id into its resource name for the message. Only the first
    // failure in lookup order is reported: if ck_hard and rv_list were both absent, the message
    // names ck_hard alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
