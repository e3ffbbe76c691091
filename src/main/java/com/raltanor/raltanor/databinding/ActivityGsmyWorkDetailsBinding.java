/*
 * Binds the activity_gsmy_work_details layout to twenty-five required members under a LinearLayout
 * root: text and edit fields, upload image views, layout containers, a RecyclerView, a
 * NestedScrollView and two nested bindings. Either inflate overload inflates the layout detached,
 * optionally adds it to a parent, and hands it to bind. bind walks the IDs in one fixed order and
 * wraps the criticism and toolbar views in ViewCriticismGsBinding and ToolbarLayoutBinding as it
 * meets them. It builds the object only after the last lookup succeeds, and the first absent ID
 * ends the walk with a NullPointerException that names it.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.databinding.ViewCriticismGsBinding;
import com.raltanor.libs_base.views.RoundLinearLayout;
import com.raltanor.libs_base.views.RoundTextView;

public final class ActivityGsmyWorkDetailsBinding implements ViewBinding {
  /**
   * Private; getRoot returns it, and it is the very View passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding from the R.id.criticism view. It is created first in bind, so anything
   * ViewCriticismGsBinding.bind throws surfaces before any other ID of this layout is checked.
   */
  @NonNull
  public final ViewCriticismGsBinding criticism;

  /**
   * The only EditText member; every other text member, including etAnswerMax, is bound as a plain
   * TextView.
   */
  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final TextView etAnswerMax;

  @NonNull
  public final ImageView ivFileUpload;

  @NonNull
  public final ImageView ivImgUpload;

  @NonNull
  public final ImageView ivVideoUpload;

  /**
   * llFiles and rllWorkUser are bound as RoundLinearLayout, while llWork, llWorkFile and
   * llWorkUpload are plain LinearLayout. Giving these IDs a different view class in the layout
   * makes bind throw ClassCastException at that lookup.
   */
  @NonNull
  public final RoundLinearLayout llFiles;

  @NonNull
  public final LinearLayout llWork;

  @NonNull
  public final LinearLayout llWorkFile;

  @NonNull
  public final LinearLayout llWorkUpload;

  @NonNull
  public final RoundLinearLayout rllWorkUser;

  @NonNull
  public final RoundTextView rtvConfirm;

  /**
   * Only the RecyclerView reference is stored; this binding sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Nested toolbar binding; the toolbar's own views are reached through its fields.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvFileTitle;

  @NonNull
  public final TextView tvTimesName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorkFile;

  @NonNull
  public final TextView tvWorkInfo;

  @NonNull
  public final TextView tvWorkTitle;

  @NonNull
  public final TextView tvWorkType;

  @NonNull
  public final TextView tvWorkTypeName;

  /**
   * Takes all twenty-six references positionally, so the argument order must match the call at the
   * end of bind. Since many arguments are TextView, a swapped pair would still compile but point
   * fields at the wrong views.
   */
  private ActivityGsmyWorkDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewCriticismGsBinding criticism, @NonNull EditText etAnswer,
      @NonNull TextView etAnswerMax, @NonNull ImageView ivFileUpload, @NonNull ImageView ivImgUpload,
      @NonNull ImageView ivVideoUpload, @NonNull RoundLinearLayout llFiles,
      @NonNull LinearLayout llWork, @NonNull LinearLayout llWorkFile,
      @NonNull LinearLayout llWorkUpload, @NonNull RoundLinearLayout rllWorkUser,
      @NonNull RoundTextView rtvConfirm, @NonNull RecyclerView rvFiles,
      @NonNull NestedScrollView scrollView, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView tvChapterName, @NonNull TextView tvCourseName,
      @NonNull TextView tvFileTitle, @NonNull TextView tvTimesName, @NonNull TextView tvTitle,
      @NonNull TextView tvWorkFile, @NonNull TextView tvWorkInfo, @NonNull TextView tvWorkTitle,
      @NonNull TextView tvWorkType, @NonNull TextView tvWorkTypeName) {
    this.rootView = rootView;
    this.criticism = criticism;
    this.etAnswer = etAnswer;
    this.etAnswerMax = etAnswerMax;
    this.ivFileUpload = ivFileUpload;
    this.ivImgUpload = ivImgUpload;
    this.ivVideoUpload = ivVideoUpload;
    this.llFiles = llFiles;
    this.llWork = llWork;
    this.llWorkFile = llWorkFile;
    this.llWorkUpload = llWorkUpload;
    this.rllWorkUser = rllWorkUser;
    this.rtvConfirm = rtvConfirm;
    this.rvFiles = rvFiles;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvChapterName = tvChapterName;
    this.tvCourseName = tvCourseName;
    this.tvFileTitle = tvFileTitle;
    this.tvTimesName = tvTimesName;
    this.tvTitle = tvTitle;
    this.tvWorkFile = tvWorkFile;
    this.tvWorkInfo = tvWorkInfo;
    this.tvWorkTitle = tvWorkTitle;
    this.tvWorkType = tvWorkType;
    this.tvWorkTypeName = tvWorkTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGsmyWorkDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place getRoot() in the
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGsmyWorkDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View as the layout root, and parent only supplies
    // layout params here. addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gsmy_work_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGsmyWorkDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before looking up, so after a break id names the view that was not found.
    // Lookups run in the order written, and that order decides which ID is reported when several
    // are absent.
    missingId: {
      id = R.id.criticism;
      // Fetched as a plain View because only the nested binding is stored, not the container view
      // itself.
      View criticism = ViewBindings.findChildViewById(rootView, id);
      if (criticism == null) {
        break missingId;
      }
      ViewCriticismGsBinding binding_criticism = ViewCriticismGsBinding.bind(criticism);

      id = R.id.et_answer;
      EditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.et_answer_max;
      TextView etAnswerMax = ViewBindings.findChildViewById(rootView, id);
      if (etAnswerMax == null) {
        break missingId;
      }

      id = R.id.iv_file_upload;
      ImageView ivFileUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivFileUpload == null) {
        break missingId;
      }

      id = R.id.iv_img_upload;
      ImageView ivImgUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivImgUpload == null) {
        break missingId;
      }

      id = R.id.iv_video_upload;
      ImageView ivVideoUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoUpload == null) {
        break missingId;
      }

      id = R.id.ll_files;
      RoundLinearLayout llFiles = ViewBindings.findChildViewById(rootView, id);
      if (llFiles == null) {
        break missingId;
      }

      id = R.id.ll_work;
      LinearLayout llWork = ViewBindings.findChildViewById(rootView, id);
      if (llWork == null) {
        break missingId;
      }

      id = R.id.ll_work_file;
      LinearLayout llWorkFile = ViewBindings.findChildViewById(rootView, id);
      if (llWorkFile == null) {
        break missingId;
      }

      id = R.id.ll_work_upload;
      LinearLayout llWorkUpload = ViewBindings.findChildViewById(rootView, id);
      if (llWorkUpload == null) {
        break missingId;
      }

      id = R.id.rll_work_user;
      RoundLinearLayout rllWorkUser = ViewBindings.findChildViewById(rootView, id);
      if (rllWorkUser == null) {
        break missingId;
      }

      id = R.id.rtv_confirm;
      RoundTextView rtvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rtvConfirm == null) {
        break missingId;
      }

      id = R.id.rv_files;
      RecyclerView rvFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvFiles == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Same pattern as criticism: the found view is wrapped immediately and the View itself is
      // not kept.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_file_title;
      TextView tvFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTitle == null) {
        break missingId;
      }

      id = R.id.tv_times_name;
      TextView tvTimesName = ViewBindings.findChildViewById(rootView, id);
      if (tvTimesName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_work_file;
      TextView tvWorkFile = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkFile == null) {
        break missingId;
      }

      id = R.id.tv_work_info;
      TextView tvWorkInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkInfo == null) {
        break missingId;
      }

      id = R.id.tv_work_title;
      TextView tvWorkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTitle == null) {
        break missingId;
      }

      id = R.id.tv_work_type;
      TextView tvWorkType = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkType == null) {
        break missingId;
      }

      id = R.id.tv_work_type_name;
      TextView tvWorkTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTypeName == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. The root is cast, not searched, so a
      // root that is not a LinearLayout fails here with ClassCastException.
      return new ActivityGsmyWorkDetailsBinding((LinearLayout) rootView, binding_criticism, etAnswer,
          etAnswerMax, ivFileUpload, ivImgUpload, ivVideoUpload, llFiles, llWork, llWorkFile,
          llWorkUpload, rllWorkUser, rtvConfirm, rvFiles, scrollView, binding_toolbar, tvChapterName,
          tvCourseName, tvFileTitle, tvTimesName, tvTitle, tvWorkFile, tvWorkInfo, tvWorkTitle,
          tvWorkType, tvWorkTypeName);
    }
    // Example: if every ID is present except tv_chapter_name, the first fifteen lookups pass and
    // id is left at R.id.tv_chapter_name. The message then ends with its full resource name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
