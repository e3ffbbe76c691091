/*
 * Gives typed access to nine views of the activity_login layout under its LinearLayout root: a
 * CheckBox, two EditTexts, an ImageView, a RoundTextView, two TextViews and two plain Views.
 * Callers go through either inflate overload, which inflates the layout and ends in bind, or call
 * bind on a tree they already have. bind looks up each ID in a fixed order and stops at the first
 * absent one with a NullPointerException naming it. The object is only created once all nine have
 * been found. The fields are final, so one binding always points at the same view instances.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.views.RoundTextView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ckAgreeCheck;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final RoundTextView rtvLogin;

  @NonNull
  public final TextView tvAgreeText;

  @NonNull
  public final TextView tvGetCode;

  /**
   * viewsLinesCode and viewsLinesPhone are typed only as View. Callers get no subclass methods
   * without a cast, and bind requires only that something with each ID exists.
   */
  @NonNull
  public final View viewsLinesCode;

  @NonNull
  public final View viewsLinesPhone;

  /**
   * Private, so every instance comes from bind with all arguments already checked for null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ckAgreeCheck,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull ImageView ivClearPhone,
      @NonNull RoundTextView rtvLogin, @NonNull TextView tvAgreeText, @NonNull TextView tvGetCode,
      @NonNull View viewsLinesCode, @NonNull View viewsLinesPhone) {
    this.rootView = rootView;
    this.ckAgreeCheck = ckAgreeCheck;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivClearPhone = ivClearPhone;
    this.rtvLogin = rtvLogin;
    this.tvAgreeText = tvAgreeText;
    this.tvGetCode = tvGetCode;
    this.viewsLinesCode = viewsLinesCode;
    this.viewsLinesPhone = viewsLinesPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps attachment under this method's control, and the parent is
    // still used to build layout params. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.ck_agree_check;
      CheckBox ckAgreeCheck = rootView.findViewById(id);
      if (ckAgreeCheck == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_clear_phone;
      ImageView ivClearPhone = rootView.findViewById(id);
      if (ivClearPhone == null) {
        break missingId;
      }

      id = R.id.rtv_login;
      // findViewById is generic, so this assignment casts to RoundTextView. A view with this ID
      // but a different class throws a ClassCastException instead of reaching the missing-ID
      // error.
      RoundTextView rtvLogin = rootView.findViewById(id);
      if (rtvLogin == null) {
        break missingId;
      }

      id = R.id.tv_agree_text;
      TextView tvAgreeText = rootView.findViewById(id);
      if (tvAgreeText == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.views_lines_code;
      View viewsLinesCode = rootView.findViewById(id);
      if (viewsLinesCode == null) {
        break missingId;
      }

      id = R.id.views_lines_phone;
      View viewsLinesPhone = rootView.findViewById(id);
      if (viewsLinesPhone == null) {
        break missingId;
      }

      // Reached only if all nine lookups succeeded. The cast then requires the top view to be a
      // LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, ckAgreeCheck, etCode, etPhone,
          ivClearPhone, rtvLogin, tvAgreeText, tvGetCode, viewsLinesCode, viewsLinesPhone);
    }
    // For example, if et_code and et_phone are both missing, the message names et_code, because it
    // is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
