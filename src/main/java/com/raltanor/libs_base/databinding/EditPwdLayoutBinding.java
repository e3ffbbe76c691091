/*
 * Binds the edit_pwd_layout layout. Its RoundRelativeLayout root contains thirteen required child
 * views: an EditText, six RadioButtons, four RoundTextViews, a LinearLayout and a RelativeLayout.
 * Both inflate overloads pass the new tree to bind, and bind can also bind a tree built elsewhere.
 * bind looks up the thirteen ids one by one and calls the private constructor only after all are
 * found. If any is missing, it throws a NullPointerException naming the first missing id in lookup
 * order, so a binding never holds a partial set of views.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundRelativeLayout;
import com.raltanor.libs_base.views.RoundTextView;

public final class EditPwdLayoutBinding implements ViewBinding {
  /**
   * This root is a RoundRelativeLayout, unlike the dialog bindings that use a RoundLinearLayout
   * root, and getRoot returns that type.
   */
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final RoundTextView apply;

  @NonNull
  public final RoundTextView cancel;

  @NonNull
  public final LinearLayout llUrlList;

  @NonNull
  public final EditText pwd;

  @NonNull
  public final RadioButton rbUrl;

  @NonNull
  public final RadioButton rbUrlDev;

  @NonNull
  public final RadioButton rbUrlPre;

  @NonNull
  public final RadioButton rbUrlTest;

  @NonNull
  public final RadioButton rbUrlZeng;

  @NonNull
  public final RadioButton rbUrlZhang;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final RoundTextView rtvRestart;

  @NonNull
  public final RoundTextView rtvRestartCancel;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private EditPwdLayoutBinding(@NonNull RoundRelativeLayout rootView, @NonNull RoundTextView apply,
      @NonNull RoundTextView cancel, @NonNull LinearLayout llUrlList, @NonNull EditText pwd,
      @NonNull RadioButton rbUrl, @NonNull RadioButton rbUrlDev, @NonNull RadioButton rbUrlPre,
      @NonNull RadioButton rbUrlTest, @NonNull RadioButton rbUrlZeng,
      @NonNull RadioButton rbUrlZhang, @NonNull RelativeLayout rlCheck,
      @NonNull RoundTextView rtvRestart, @NonNull RoundTextView rtvRestartCancel) {
    this.rootView = rootView;
    this.apply = apply;
    this.cancel = cancel;
    this.llUrlList = llUrlList;
    this.pwd = pwd;
    this.rbUrl = rbUrl;
    this.rbUrlDev = rbUrlDev;
    this.rbUrlPre = rbUrlPre;
    this.rbUrlTest = rbUrlTest;
    this.rbUrlZeng = rbUrlZeng;
    this.rbUrlZhang = rbUrlZhang;
    this.rlCheck = rlCheck;
    this.rtvRestart = rtvRestart;
    this.rtvRestartCancel = rtvRestartCancel;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPwdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned root as the layout's own
    // RoundRelativeLayout. Attaching is done after inflation by addView. If attachToParent is
    // true, parent must be non-null, or that call throws.
    View root = inflater.inflate(R.layout.edit_pwd_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPwdLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so after a break id identifies the first view that was
    // not found. Because the checks run in declaration order, a layout missing both pwd and
    // rl_check reports pwd, and rl_check is never looked up.
    missingId: {
      id = R.id.apply;
      RoundTextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.cancel;
      RoundTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ll_url_list;
      LinearLayout llUrlList = ViewBindings.findChildViewById(rootView, id);
      if (llUrlList == null) {
        break missingId;
      }

      id = R.id.pwd;
      EditText pwd = ViewBindings.findChildViewById(rootView, id);
      if (pwd == null) {
        break missingId;
      }

      // The six RadioButtons are looked up from the root independently. Their grouping or
      // placement inside ll_url_list is not checked here, only that each id exists somewhere under
      // the root.
      id = R.id.rb_url;
      RadioButton rbUrl = ViewBindings.findChildViewById(rootView, id);
      if (rbUrl == null) {
        break missingId;
      }

      id = R.id.rb_url_dev;
      RadioButton rbUrlDev = ViewBindings.findChildViewById(rootView, id);
      if (rbUrlDev == null) {
        break missingId;
      }

      id = R.id.rb_url_pre;
      RadioButton rbUrlPre = ViewBindings.findChildViewById(rootView, id);
      if (rbUrlPre == null) {
        break missingId;
      }

      id = R.id.rb_url_test;
      RadioButton rbUrlTest = ViewBindings.findChildViewById(rootView, id);
      if (rbUrlTest == null) {
        break missingId;
      }

      id = R.id.rb_url_zeng;
      RadioButton rbUrlZeng = ViewBindings.findChildViewById(rootView, id);
      if (rbUrlZeng == null) {
        break missingId;
      }

      id = R.id.rb_url_zhang;
      RadioButton rbUrlZhang = ViewBindings.findChildViewById(rootView, id);
      if (rbUrlZhang == null) {
        break missingId;
      }

      id = R.id.rl_check;
      RelativeLayout rlCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlCheck == null) {
        break missingId;
      }

      id = R.id.rtv_restart;
      RoundTextView rtvRestart = ViewBindings.findChildViewById(rootView, id);
      if (rtvRestart == null) {
        break missingId;
      }

      id = R.id.rtv_restart_cancel;
      RoundTextView rtvRestartCancel = ViewBindings.findChildViewById(rootView, id);
      if (rtvRestartCancel == null) {
        break missingId;
      }

      // The cast requires the root to be a RoundRelativeLayout. Passing any other view type to
      // bind fails here with ClassCastException, even if all thirteen children were found.
      return new EditPwdLayoutBinding((RoundRelativeLayout) rootView, apply, cancel, llUrlList, pwd,
          rbUrl, rbUrlDev, rbUrlPre, rbUrlTest, rbUrlZeng, rbUrlZhang, rlCheck, rtvRestart,
          rtvRestartCancel);
    }
    // getResourceName returns the full package:id/entry form, so the message identifies the
    // missing view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
