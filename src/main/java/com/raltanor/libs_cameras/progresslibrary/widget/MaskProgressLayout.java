/*
 * Shows picked and server-side media as a grid of square thumbnails with remove buttons, followed
 * by an add cell while the limits allow one. Entries live in two lists, images first and then
 * videos, and the inner adapter indexes across both, so every change to them needs updatePosition
 * to redraw. New local entries go to the listener's onItemStartUploading at once, or wait in
 * pendingUploads until a listener is set. Each entry gets a callback that posts a redraw when its
 * upload state changes, and removeMultiMedia and onDestroy detach it again.
 */
package com.raltanor.libs_cameras.progresslibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltanor.libs_cameras.albumcamerarecorder.settings.GlobalSpec;
import com.raltanor.libs_cameras.common.entity.LocalFile;
import com.raltanor.libs_cameras.progresslibrary.entity.MultiMediaView;
import com.raltanor.libs_cameras.progresslibrary.listener.AbstractMaskProgressLayoutListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A grid of the picked images and videos as thumbnails, each with a remove button, and an add
 * cell while more may be added. An entry being uploaded is shown under a mask with a spinner.
 */
public class MaskProgressLayout extends FrameLayout {

    /**
     * Also divides the screen width to get the thumbnail size requested in onBindViewHolder.
     */
    private static final int SPAN_COUNT = 4;

    /**
     * The adapter shows images before videos. getImages and getVideos hand out these same lists,
     * so changes made through them show only after updatePosition.
     */
    private final ArrayList<MultiMediaView> images = new ArrayList<>();
    private final ArrayList<MultiMediaView> videos = new ArrayList<>();
    /** Local files added before a listener was set; their upload starts when it is set. */
    private final ArrayList<MultiMediaView> pendingUploads = new ArrayList<>();
    private final Adapter adapter = new Adapter();
    private final RecyclerView recyclerView;
    private AbstractMaskProgressLayoutListener listener;
    /** -1 means no limit. */
    private int maxMediaCount = -1;
    private int maxImageCount = -1;
    private int maxVideoCount = -1;
    private boolean deletable = true;

    public MaskProgressLayout(@NonNull Context context) {
        this(context, null);
    }

    public MaskProgressLayout(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskProgressLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public ArrayList<MultiMediaView> getImages() {
        return images;
    }

    public ArrayList<MultiMediaView> getVideos() {
        return videos;
    }

    public int getMaxMediaCount() {
        return maxMediaCount;
    }

    public void setMaskProgressLayoutListener(AbstractMaskProgressLayoutListener listener) {
        this.listener = listener;
        if (listener != null && !pendingUploads.isEmpty()) {
            // Loops over a copy and clears the field first. A listener that removes an entry
            // during onItemStartUploading reaches removeMultiMedia, which edits pendingUploads
            // while the loop runs, and a second call to this setter does not resend them.
            ArrayList<MultiMediaView> pending = new ArrayList<>(pendingUploads);
            pendingUploads.clear();
            for (MultiMediaView multiMediaView : pending) {
                listener.onItemStartUploading(multiMediaView);
            }
        }
    }

    /**
     * The most entries in all, and of images and videos (audio is not shown); the add cell hides
     * once a limit is reached.
     */
    public void setMaxMediaCount(int maxMediaCount, int maxImageCount, int maxVideoCount, int maxAudioCount) {
        this.maxMediaCount = maxMediaCount;
        this.maxImageCount = maxImageCount;
        this.maxVideoCount = maxVideoCount;
        // Redraws so the add cell appears or hides at once under the new limits.
        updatePosition();
    }

    /** False hides the remove buttons. */
    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
        updatePosition();
    }

    /** Adds picked files and starts their upload. */
    public void addLocalFileStartUpload(List<LocalFile> localFiles) {
        for (LocalFile localFile : localFiles) {
            MultiMediaView multiMediaView = new MultiMediaView();
            // The copied MIME type decides in add whether the entry is filed under videos or
            // images.
            multiMediaView.copyLocalFile(localFile);
            add(multiMediaView);
        }
    }

    /** Adds images given by their local paths and starts their upload. */
    public void addImagesPathStartUpload(List<String> imagePaths) {
        for (String path : imagePaths) {
            File file = new File(path);
            MultiMediaView multiMediaView = new MultiMediaView();
            // Builds the id from the clock times 100 plus the image count. At 5000 ms with 2
            // images that gives 500002. images grows with each add, so paths in one call get
            // different ids even within the same millisecond.
            multiMediaView.setId(System.currentTimeMillis() * 100 + images.size());
            multiMediaView.setPath(path);
            multiMediaView.setUri(Uri.fromFile(file));
            // Fixed to JPEG whatever the file holds, so these entries always land in images.
            multiMediaView.setMimeType("image/jpeg");
            // File.length() returns 0 when the file does not exist.
            multiMediaView.setSize(file.length());
            add(multiMediaView);
        }
    }

    /** Shows images that are already on the server; nothing is uploaded. */
    public void setImageUrls(List<String> imageUrls) {
        for (String url : imageUrls) {
            MultiMediaView multiMediaView = new MultiMediaView();
            multiMediaView.setUrl(url);
            multiMediaView.setMimeType("image/*");
            multiMediaView.setOnStateChanged(this::postUpdate);
            // Added directly rather than through add, so no upload starts and nothing joins
            // pendingUploads.
            images.add(multiMediaView);
        }
        updatePosition();
    }

    private void add(MultiMediaView multiMediaView) {
        // Hooked before the listener runs, so an upload flag set inside onItemStartUploading
        // already triggers a redraw.
        multiMediaView.setOnStateChanged(this::postUpdate);
        // Anything that is not a video, including an entry with a null MIME type, goes to images.
        if (multiMediaView.isVideo()) {
            videos.add(multiMediaView);
        } else {
            images.add(multiMediaView);
        }
        // Redraws before notifying, so the entry is in the grid by the time its upload is started.
        updatePosition();
        if (listener != null) {
            listener.onItemStartUploading(multiMediaView);
        } else {
            pendingUploads.add(multiMediaView);
        }
    }

    /** Removes one entry and tells the listener. */
    public void removeMultiMedia(MultiMediaView multiMediaView) {
        // The non-short-circuit | makes both removals run, and removed is true if the entry was in
        // either list.
        boolean removed = images.remove(multiMediaView) | videos.remove(multiMediaView);
        pendingUploads.remove(multiMediaView);
        // Detaches the callback so a later setUploading on the removed entry no longer posts to
        // this view.
        multiMediaView.setOnStateChanged(null);
        updatePosition();
        // Only an entry that was actually in the grid produces onItemClose. Removing an unknown
        // entry sends no event.
        if (removed && listener != null) {
            listener.onItemClose(this, multiMediaView);
        }
    }

    /** Redraws every entry, e.g. after their state changed. */
    public void updatePosition() {
        // Rebinds every cell, since adding or removing an entry can also move the add cell or
        // change whether it exists.
        adapter.notifyDataSetChanged();
    }

    private void postUpdate() {
        // post queues the redraw on the UI thread, so a state change made on another thread still
        // ends with the adapter notified there.
        post(this::updatePosition);
    }

    public void onDestroy() {
        // Drops the listener, the queued uploads and every entry's callback, so entries kept
        // elsewhere no longer post to this view, and a later listener starts nothing left from
        // before.
        listener = null;
        pendingUploads.clear();
        for (MultiMediaView multiMediaView : images) {
            multiMediaView.setOnStateChanged(null);
        }
        for (MultiMediaView multiMediaView : videos) {
            multiMediaView.setOnStateChanged(null);
        }
    }

    private boolean showAddCell() {
        int count = images.size() + videos.size();
        // Example: limits 9, -1 and -1 with 6 images and 3 videos make 9 entries, so the add cell
        // hides.
        if (maxMediaCount >= 0 && count >= maxMediaCount) {
            return false;
        }
        boolean imagesFull = maxImageCount >= 0 && images.size() >= maxImageCount;
        boolean videosFull = maxVideoCount >= 0 && videos.size() >= maxVideoCount;
        // Hides only when both per-type limits are reached. With an image limit of 3, no video
        // limit and 3 images, the cell still shows because videos may still be added.
        return !(imagesFull && videosFull);
    }

    private MultiMediaView entryAt(int position) {
        // Positions past the images index into videos, so with 3 images position 4 is
        // videos.get(1). The add cell's position must not be passed here.
        return position < images.size() ? images.get(position) : videos.get(position - images.size());
    }

    private int dp(float value) {
        // The cast truncates, so 4 dp at density 2.625 gives 10 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** A cell as tall as it is wide. */
    private static class SquareLayout extends FrameLayout {
        SquareLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Measures with the width spec for both sides, so each cell's height equals its column
            // width.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    private static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView play;
        final View mask;
        final ImageView close;

        Holder(SquareLayout root, ImageView image, ImageView play, View mask, ImageView close) {
            super(root);
            this.image = image;
            this.play = play;
            this.mask = mask;
            this.close = close;
        }
    }

    private class Adapter extends RecyclerView.Adapter<Holder> {

        @Override
        public int getItemCount() {
            // Adds one more cell while showAddCell holds, and that cell is always placed last.
            return images.size() + videos.size() + (showAddCell() ? 1 : 0);
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            SquareLayout root = new SquareLayout(context);
            int margin = dp(4);
            RecyclerView.LayoutParams rootParams = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rootParams.setMargins(margin, margin, margin, margin);
            root.setLayoutParams(rootParams);

            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            root.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            ImageView play = new ImageView(context);
            play.setImageResource(android.R.drawable.ic_media_play);
            root.addView(play, new LayoutParams(dp(24), dp(24), Gravity.CENTER));

            FrameLayout mask = new FrameLayout(context);
            // A semi-transparent black mask with an indeterminate spinner, made visible over an
            // entry while it uploads.
            mask.setBackgroundColor(0x99000000);
            ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            progressBar.setIndeterminate(true);
            mask.addView(progressBar, new LayoutParams(dp(24), dp(24), Gravity.CENTER));
            root.addView(mask, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            ImageView close = new ImageView(context);
            close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            close.setBackgroundColor(0x66000000);
            close.setContentDescription("删除");
            root.addView(close, new LayoutParams(dp(20), dp(20), Gravity.TOP | Gravity.END));
            return new Holder(root, image, play, mask, close);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Context context = holder.itemView.getContext();
            // The position after all entries is the add cell. Holders are reused, so every
            // property set in this branch is reset in the entry branch below, and the other way
            // round.
            if (position >= images.size() + videos.size()) {
                holder.image.setScaleType(ImageView.ScaleType.CENTER);
                holder.image.setImageResource(android.R.drawable.ic_input_add);
                holder.image.setBackgroundColor(Color.parseColor("#F2F2F2"));
                holder.play.setVisibility(GONE);
                holder.mask.setVisibility(GONE);
                holder.close.setVisibility(GONE);
                holder.itemView.setContentDescription("添加");
                holder.itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        // The audio count is always 0 because this grid holds no audio.
                        listener.onItemAdd(v, images.size(), videos.size(), 0);
                    }
                });
                return;
            }
            MultiMediaView entry = entryAt(position);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.image.setBackgroundColor(Color.TRANSPARENT);
            // Prefers the local path, then the uri, then the server url. Entries from setImageUrls
            // have only the url.
            Object model = entry.getPath() != null ? new File(entry.getPath())
                    : entry.getUri() != null ? entry.getUri() : entry.getUrl();
            // Asks for a thumbnail about one column wide, for example 1080 px / 4 = 270 px, and
            // the max keeps the size at least 1.
            int size = Math.max(getResources().getDisplayMetrics().widthPixels / SPAN_COUNT, 1);
            GlobalSpec.imageEngine.loadThumbnail(context, size, holder.image, model);
            holder.play.setVisibility(entry.isVideo() ? VISIBLE : GONE);
            // The mask follows isUploading. setUploading posts a redraw through the hooked
            // callback, which rebinds this cell.
            holder.mask.setVisibility(entry.isUploading() ? VISIBLE : GONE);
            holder.close.setVisibility(deletable ? VISIBLE : GONE);
            holder.itemView.setContentDescription(null);
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(v, entry);
                }
            });
            // Captures the entry bound here, so the button removes that object rather than
            // whatever sits at the position later.
            holder.close.setOnClickListener(v -> removeMultiMedia(entry));
        }
    }
}
