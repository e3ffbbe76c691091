/*
 * Binds the view_guide layout, a FrameLayout root with a single ImageView, to a typed field. The
 * inflate overloads finish in bind, which checks the one child directly and throws if it is
 * absent.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;

public final class ViewGuideBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivGuideImg;

    private ViewGuideBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGuideImg) {
        this.rootView = rootView;
        this.ivGuideImg = ivGuideImg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes layout parameters here. It must be non-null when attachToParent
        // is true, because addView is called on it.
        View root = inflater.inflate(R.layout.view_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGuideBinding bind(@NonNull View rootView) {
        int id = R.id.iv_guide_img;
        ImageView ivGuideImg = ViewBindings.findChildViewById(rootView, id);
        // Without the image view no instance is created, and the error message carries the id's
        // resource name.
        if (ivGuideImg == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root that is not a FrameLayout makes this cast throw ClassCastException.
        return new ViewGuideBinding((FrameLayout) rootView, ivGuideImg);
    }
}
