/*
 * Binds the view_gs_question_details_info layout, whose RelativeLayout root contains an included
 * criticism block plus answer and parsing text views. bind finds the included block's root by id
 * and hands it to ViewCriticismGsBinding.bind, which checks that block's children. It then finds
 * the remaining views, so one call validates both levels. The object is only built once every view
 * at both levels is found.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;

public final class ViewGsQuestionDetailsInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Nested binding for the included layout. Its fields reach the criticism block's children, and
     * its getRoot is the view with id criticism.
     */
    @NonNull
    public final ViewCriticismGsBinding criticism;

    @NonNull
    public final LinearLayout llCurrentAnswer;

    @NonNull
    public final TextView rtvRelatedTestSites;

    @NonNull
    public final TextView tvChooseAnswer;

    @NonNull
    public final TextView tvCurrentAnswer;

    @NonNull
    public final TextView tvParseDetails;

    private ViewGsQuestionDetailsInfoBinding(@NonNull RelativeLayout rootView,
            @NonNull ViewCriticismGsBinding criticism, @NonNull LinearLayout llCurrentAnswer,
            @NonNull TextView rtvRelatedTestSites, @NonNull TextView tvChooseAnswer,
            @NonNull TextView tvCurrentAnswer, @NonNull TextView tvParseDetails) {
        this.rootView = rootView;
        this.criticism = criticism;
        this.llCurrentAnswer = llCurrentAnswer;
        this.rtvRelatedTestSites = rtvRelatedTestSites;
        this.tvChooseAnswer = tvChooseAnswer;
        this.tvCurrentAnswer = tvCurrentAnswer;
        this.tvParseDetails = tvParseDetails;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGsQuestionDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGsQuestionDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to addView so that bind receives the inflated root. With
        // attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.view_gs_question_details_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGsQuestionDetailsInfoBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so a missing view can be named in the exception.
        int id;
        // On the first null lookup, the block is left with id naming that view, and later views
        // are not searched.
        missingId: {
            id = R.id.criticism;
            View criticism = ViewBindings.findChildViewById(rootView, id);
            if (criticism == null) {
                break missingId;
            }
            // This call checks the included block's nine children before any outer view is
            // searched. If one of them is missing, it throws its own NullPointerException naming
            // the inner id, and this method's message is never built. It also casts the found view
            // to RoundRelativeLayout.
            ViewCriticismGsBinding binding_criticism = ViewCriticismGsBinding.bind(criticism);

            id = R.id.ll_current_answer;
            LinearLayout llCurrentAnswer = ViewBindings.findChildViewById(rootView, id);
            if (llCurrentAnswer == null) {
                break missingId;
            }

            id = R.id.rtv_related_test_sites;
            TextView rtvRelatedTestSites = ViewBindings.findChildViewById(rootView, id);
            if (rtvRelatedTestSites == null) {
                break missingId;
            }

            id = R.id.tv_choose_answer;
            TextView tvChooseAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseAnswer == null) {
                break missingId;
            }

            id = R.id.tv_current_answer;
            TextView tvCurrentAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentAnswer == null) {
                break missingId;
            }

            id = R.id.tv_parse_details;
            TextView tvParseDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvParseDetails == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ViewGsQuestionDetailsInfoBinding((RelativeLayout) rootView, binding_criticism, llCurrentAnswer,
                    rtvRelatedTestSites, tvChooseAnswer, tvCurrentAnswer, tvParseDetails);
        }
        // Reached only through a break, with id still holding the first missing outer view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
