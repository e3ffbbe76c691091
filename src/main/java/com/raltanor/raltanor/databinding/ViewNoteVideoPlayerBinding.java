/*
 * Binds the single rtv_shot_note view of the view_note_video_player layout under its
 * RelativeLayout root. inflate inflates the layout, attaches it to a parent only when asked, and
 * passes the root to bind. bind builds the binding if that one id is found and otherwise throws
 * with the id's name.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.views.RoundTextView;

public final class ViewNoteVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView rtvShotNote;

  private ViewNoteVideoPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView rtvShotNote) {
    this.rootView = rootView;
    this.rtvShotNote = rtvShotNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoteVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoteVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView call below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_note_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoteVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only way to reach the throw is for rtv_shot_note to be absent from the
    // descendants of rootView.
    missingId: {
      id = R.id.rtv_shot_note;
      RoundTextView rtvShotNote = ViewBindings.findChildViewById(rootView, id);
      if (rtvShotNote == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ViewNoteVideoPlayerBinding((RelativeLayout) rootView, rtvShotNote);
    }
    // The message carries the full resource name, for example ending in id/rtv_shot_note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
