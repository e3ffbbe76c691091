/*
 * Binds the view_live_comments_dialog layout to typed fields: a RoundLinearLayout root with a
 * comment field, a rating bar, a questionnaire list and several text views. bind looks up each
 * child by id in field order and throws a NullPointerException naming the first missing one, so a
 * returned instance has every field set. The field rlLiveQuestionsSubmit is not looked up at all:
 * it is the root view itself, so it and getRoot() return the same object. All fields are final and
 * assigned once in the private constructor.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundLinearLayout;

public final class ViewLiveCommentsDialogBinding implements ViewBinding {
    @NonNull
    private final RoundLinearLayout rootView;

    @NonNull
    public final EditText etLiveSendComments;

    @NonNull
    public final RoundLinearLayout llLiveComment;

    @NonNull
    public final RatingBar rbLiveComments;

    /**
     * Same object as rootView and getRoot(), so changes made through either reference affect the
     * whole dialog root.
     */
    @NonNull
    public final RoundLinearLayout rlLiveQuestionsSubmit;

    @NonNull
    public final RecyclerView rvQuestionnaire;

    @NonNull
    public final TextView tvLiveCommentsMaxSize;

    @NonNull
    public final TextView tvLiveSendCommentsCancel;

    @NonNull
    public final TextView tvLiveSendCommentsConfirm;

    @NonNull
    public final TextView tvLiveSendCommentsTitle;

    /**
     * Called only from bind, which passes the same view as both rootView and
     * rlLiveQuestionsSubmit.
     */
    private ViewLiveCommentsDialogBinding(@NonNull RoundLinearLayout rootView,
            @NonNull EditText etLiveSendComments, @NonNull RoundLinearLayout llLiveComment,
            @NonNull RatingBar rbLiveComments, @NonNull RoundLinearLayout rlLiveQuestionsSubmit,
            @NonNull RecyclerView rvQuestionnaire, @NonNull TextView tvLiveCommentsMaxSize,
            @NonNull TextView tvLiveSendCommentsCancel, @NonNull TextView tvLiveSendCommentsConfirm,
            @NonNull TextView tvLiveSendCommentsTitle) {
        this.rootView = rootView;
        this.etLiveSendComments = etLiveSendComments;
        this.llLiveComment = llLiveComment;
        this.rbLiveComments = rbLiveComments;
        this.rlLiveQuestionsSubmit = rlLiveQuestionsSubmit;
        this.rvQuestionnaire = rvQuestionnaire;
        this.tvLiveCommentsMaxSize = tvLiveCommentsMaxSize;
        this.tvLiveSendCommentsCancel = tvLiveSendCommentsCancel;
        this.tvLiveSendCommentsConfirm = tvLiveSendCommentsConfirm;
        this.tvLiveSendCommentsTitle = tvLiveSendCommentsTitle;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLiveCommentsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLiveCommentsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, supplies layout parameters. The view is added by hand so that bind
        // gets the layout root, and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_live_comments_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLiveCommentsDialogBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so a missing view can be named in the exception.
        int id;
        // Each step records the id before searching, and a null result leaves the block at once.
        // For example, a missing rb_live_comments stops the search before rv_questionnaire is
        // tried.
        missingId: {
            id = R.id.et_live_send_comments;
            EditText etLiveSendComments = ViewBindings.findChildViewById(rootView, id);
            if (etLiveSendComments == null) {
                break missingId;
            }

            id = R.id.ll_live_comment;
            RoundLinearLayout llLiveComment = ViewBindings.findChildViewById(rootView, id);
            if (llLiveComment == null) {
                break missingId;
            }

            id = R.id.rb_live_comments;
            // A view with this id that is not a RatingBar throws ClassCastException at this
            // assignment instead of taking the break.
            RatingBar rbLiveComments = ViewBindings.findChildViewById(rootView, id);
            if (rbLiveComments == null) {
                break missingId;
            }

            // There is no id lookup or null check here, because the root is reused for this field.
            // It can never trigger the missing-view exception, and id still holds rb_live_comments
            // at this point. The cast throws ClassCastException if the root is not a
            // RoundLinearLayout.
            RoundLinearLayout rlLiveQuestionsSubmit = (RoundLinearLayout) rootView;

            id = R.id.rv_questionnaire;
            RecyclerView rvQuestionnaire = ViewBindings.findChildViewById(rootView, id);
            if (rvQuestionnaire == null) {
                break missingId;
            }

            id = R.id.tv_live_comments_max_size;
            TextView tvLiveCommentsMaxSize = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveCommentsMaxSize == null) {
                break missingId;
            }

            id = R.id.tv_live_send_comments_cancel;
            TextView tvLiveSendCommentsCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveSendCommentsCancel == null) {
                break missingId;
            }

            id = R.id.tv_live_send_comments_confirm;
            TextView tvLiveSendCommentsConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveSendCommentsConfirm == null) {
                break missingId;
            }

            id = R.id.tv_live_send_comments_title;
            TextView tvLiveSendCommentsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveSendCommentsTitle == null) {
                break missingId;
            }

            // The root is cast again for rootView; it is the same reference already held in
            // rlLiveQuestionsSubmit.
            return new ViewLiveCommentsDialogBinding((RoundLinearLayout) rootView, etLiveSendComments, llLiveComment,
                    rbLiveComments, rlLiveQuestionsSubmit, rvQuestionnaire, tvLiveCommentsMaxSize,
                    tvLiveSendCommentsCancel, tvLiveSendCommentsConfirm, tvLiveSendCommentsTitle);
        }
        // Reached only through a break, with id set to the lookup that returned null. The field
        // taken from the root can never be the one named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
