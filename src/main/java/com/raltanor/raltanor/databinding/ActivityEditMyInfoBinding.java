/*
 * Binds the activity_edit_my_info layout, a LinearLayout root with a ShapeableImageView, eight
 * EditTexts and an included toolbar, to an object exposing each as a final field. Both inflate
 * overloads build the view tree and pass its root to bind. bind resolves the ten children by id
 * one after another and builds the binding only when all are found. The first id that resolves to
 * null is turned into its resource name and thrown as a NullPointerException, so a layout that
 * drops or renames any of these ids fails at binding time rather than at a later field access.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The private constructor is reachable only from bind, which ensures every field below is non-null
 * once an instance exists.
 */
public final class ActivityEditMyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView civHeadImg;

  @NonNull
  public final EditText etInfoAge;

  @NonNull
  public final EditText etInfoBirthday;

  @NonNull
  public final EditText etInfoConstellation;

  @NonNull
  public final EditText etInfoEducation;

  @NonNull
  public final EditText etInfoLocation;

  @NonNull
  public final EditText etInfoNickname;

  @NonNull
  public final EditText etInfoPersonalSignature;

  @NonNull
  public final EditText etInfoSex;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Argument order must match the call in bind exactly; the eight EditText parameters share one
   * type, so a swap of two would still compile while mapping views to the wrong fields.
   */
  private ActivityEditMyInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView civHeadImg, @NonNull EditText etInfoAge,
      @NonNull EditText etInfoBirthday, @NonNull EditText etInfoConstellation,
      @NonNull EditText etInfoEducation, @NonNull EditText etInfoLocation,
      @NonNull EditText etInfoNickname, @NonNull EditText etInfoPersonalSignature,
      @NonNull EditText etInfoSex, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.civHeadImg = civHeadImg;
    this.etInfoAge = etInfoAge;
    this.etInfoBirthday = etInfoBirthday;
    this.etInfoConstellation = etInfoConstellation;
    this.etInfoEducation = etInfoEducation;
    this.etInfoLocation = etInfoLocation;
    this.etInfoNickname = etInfoNickname;
    this.etInfoPersonalSignature = etInfoPersonalSignature;
    this.etInfoSex = etInfoSex;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the root comes back detached and without
   * container layout params.
   */
  @NonNull
  public static ActivityEditMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout's LinearLayout; with true the inflater
    // would return parent, and bind's lookups and cast would apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_edit_my_info, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMyInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its id.
    int id;
    // The ten lookups run in field order; for example, when only et_info_nickname is missing, the
    // first six succeed and id equals R.id.et_info_nickname at the throw.
    missingId: {
      id = R.id.civ_head_img;
      ShapeableImageView civHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (civHeadImg == null) {
        break missingId;
      }

      id = R.id.et_info_age;
      EditText etInfoAge = ViewBindings.findChildViewById(rootView, id);
      if (etInfoAge == null) {
        break missingId;
      }

      id = R.id.et_info_birthday;
      EditText etInfoBirthday = ViewBindings.findChildViewById(rootView, id);
      if (etInfoBirthday == null) {
        break missingId;
      }

      id = R.id.et_info_constellation;
      EditText etInfoConstellation = ViewBindings.findChildViewById(rootView, id);
      if (etInfoConstellation == null) {
        break missingId;
      }

      id = R.id.et_info_education;
      EditText etInfoEducation = ViewBindings.findChildViewById(rootView, id);
      if (etInfoEducation == null) {
        break missingId;
      }

      id = R.id.et_info_location;
      EditText etInfoLocation = ViewBindings.findChildViewById(rootView, id);
      if (etInfoLocation == null) {
        break missingId;
      }

      id = R.id.et_info_nickname;
      EditText etInfoNickname = ViewBindings.findChildViewById(rootView, id);
      if (etInfoNickname == null) {
        break missingId;
      }

      id = R.id.et_info_personal_signature;
      EditText etInfoPersonalSignature = ViewBindings.findChildViewById(rootView, id);
      if (etInfoPersonalSignature == null) {
        break missingId;
      }

      id = R.id.et_info_sex;
      EditText etInfoSex = ViewBindings.findChildViewById(rootView, id);
      if (etInfoSex == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is the last lookup, so its nested binding is created only after all nine other
      // children are found.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // Throws ClassCastException instead of returning if the root view is not a LinearLayout.
      return new ActivityEditMyInfoBinding((LinearLayout) rootView, civHeadImg, etInfoAge,
          etInfoBirthday, etInfoConstellation, etInfoEducation, etInfoLocation, etInfoNickname,
          etInfoPersonalSignature, etInfoSex, binding_toolbar);
    }
    // The package:type/entry name identifies the missing view by its id name in the message rather
    // than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
