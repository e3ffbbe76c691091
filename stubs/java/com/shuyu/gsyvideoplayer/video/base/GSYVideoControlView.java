// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the player's controls. init inflates
// getLayoutId() and finds the standard ids through com.shuyu.gsyvideoplayer.R.id; a view missing
// from the layout (or of another type) stays null. No gesture seeking or control auto-hide timer.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.R;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public abstract class GSYVideoControlView extends GSYVideoView {

    // No initializers here (see GSYVideoView).
    protected View mStartButton;
    protected View mLoadingProgressBar;
    protected View mTextureView;
    protected ViewGroup mTextureViewContainer;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected RelativeLayout mThumbImageViewLayout;
    protected View mThumbImageView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected ImageView mLockScreen;
    protected TextView mTitleTextView;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected SeekBar mProgressBar;
    protected ProgressBar mBottomProgressBar;
    protected boolean mThumbPlay;
    protected boolean mIsTouchWiget;
    protected boolean mNeedShowWifiTip;
    protected boolean mNeedLockFull;
    protected boolean mLockCurScreen;
    private Runnable mProgressTask;

    public GSYVideoControlView(Context context) {
        super(context);
    }

    public GSYVideoControlView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mNeedShowWifiTip = true;
        removeAllViews();
        View.inflate(context, getLayoutId(), this);
        mStartButton = findViewById(R.id.start);
        mLoadingProgressBar = findViewById(R.id.loading);
        mTextureViewContainer = find(R.id.surface_container, ViewGroup.class);
        mTopContainer = find(R.id.layout_top, ViewGroup.class);
        mBottomContainer = find(R.id.layout_bottom, ViewGroup.class);
        mThumbImageViewLayout = find(R.id.thumb, RelativeLayout.class);
        mBackButton = find(R.id.back, ImageView.class);
        mFullscreenButton = find(R.id.fullscreen, ImageView.class);
        mLockScreen = find(R.id.lock_screen, ImageView.class);
        mTitleTextView = find(R.id.title, TextView.class);
        mCurrentTimeTextView = find(R.id.current, TextView.class);
        mTotalTimeTextView = find(R.id.total, TextView.class);
        mProgressBar = find(R.id.progress, SeekBar.class);
        mBottomProgressBar = find(R.id.bottom_progressbar, ProgressBar.class);

        if (mStartButton != null) mStartButton.setOnClickListener(v -> clickStartIcon());
        if (mTextureViewContainer != null) {
            mTextureViewContainer.setOnClickListener(v -> {
                // Only onClickBlank is reported, fullscreen or not; the library also toggles the
                // controls and reports onClickBlankFullscreen for a fullscreen player.
                if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                    mVideoAllCallBack.onClickBlank(mOriginUrl, mTitle, this);
                }
            });
        }
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setOnClickListener(v -> {
                if (!mThumbPlay || mUrl == null || mUrl.isEmpty()) return;
                if (mCurrentState == CURRENT_STATE_NORMAL) {
                    if (isShowNetConfirm()) {
                        showWifiDialog();
                        return;
                    }
                    startPlayLogic();
                }
            });
        }
        if (mLockScreen != null) {
            mLockScreen.setOnClickListener(v -> {
                // The library swaps the lock icon drawable and calls hideAllWidget on locking;
                // this stub only flips the activated state and the three control views.
                mLockCurScreen = !mLockCurScreen;
                mLockScreen.setActivated(mLockCurScreen);
                int controls = mLockCurScreen ? INVISIBLE : VISIBLE;
                setViewShowState(mTopContainer, controls);
                setViewShowState(mBottomContainer, controls);
                setViewShowState(mStartButton, controls);
            });
        }
        if (mThumbImageView != null && mThumbImageViewLayout != null) {
            mThumbImageViewLayout.removeAllViews();
            mThumbImageViewLayout.addView(mThumbImageView, matchParent());
        }
        setStateAndUi(mCurrentState);
    }

    private <T> T find(int id, Class<T> type) {
        View v = findViewById(id);
        return type.isInstance(v) ? type.cast(v) : null;
    }

    private static ViewGroup.LayoutParams matchParent() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    protected void clickStartIcon() {
        if (mUrl == null || mUrl.isEmpty()) return;
        // The library also reports onClickStartIcon, onClickStop and onClickResume to the callback
        // here; this stub fires none of them.
        switch (mCurrentState) {
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_ERROR:
            case CURRENT_STATE_AUTO_COMPLETE:
                if (isShowNetConfirm()) {
                    showWifiDialog();
                    return;
                }
                startPlayLogic();
                break;
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume();
                break;
            default:
                break;
        }
    }

    /** A network (not local) source while not on wifi asks before playing. */
    protected boolean isShowNetConfirm() {
        // Unlike the library, an android.resource source counts as network here, and a source
        // already fully cached still asks.
        return mNeedShowWifiTip && mUrl != null && !mUrl.startsWith("file") && !mUrl.startsWith("/")
                && !CommonUtil.isWifiConnected(getContext());
    }

    protected void showWifiDialog() {
        // The library plays without asking only when no network is available; this stub does so
        // when no activity is found, so offline it still shows the dialog.
        if (CommonUtil.scanForActivity(getContext()) == null) {
            startPlayLogic();
            return;
        }
        new AlertDialog.Builder(getContext())
                .setMessage("您当前正在使用移动网络，继续播放将消耗流量")
                .setPositiveButton("继续播放", (dialog, which) -> {
                    dialog.dismiss();
                    startPlayLogic();
                })
                .setNegativeButton("停止播放", (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    @Override
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
                cancelProgressTimer();
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                resetProgressAndTime();
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                addTextureView();
                startProgressTimer();
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_PAUSE:
                cancelProgressTimer();
                changeUiToPauseShow();
                showPauseCover();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                cancelProgressTimer();
                // The library also fills the seek bar and copies the total time into the
                // current-time text here; this stub leaves both.
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_ERROR:
                cancelProgressTimer();
                changeUiToError();
                break;
            default:
                break;
        }
        updateStartImage();
    }

    /** The render surface (a plain black view here) is put into surface_container. */
    protected void addTextureView() {
        if (mTextureViewContainer == null) return;
        if (mTextureView == null) {
            mTextureView = new View(getContext());
            mTextureView.setBackgroundColor(Color.BLACK);
        }
        if (mTextureView.getParent() != mTextureViewContainer) {
            if (mTextureView.getParent() instanceof ViewGroup) ((ViewGroup) mTextureView.getParent()).removeView(mTextureView);
            mTextureViewContainer.removeAllViews();
            mTextureViewContainer.addView(mTextureView, matchParent());
        }
    }

    protected void changeTextureViewShowType() {
        // The library resizes the surface to the chosen show type; this stub only asks for a new
        // layout.
        if (mTextureView != null) mTextureView.requestLayout();
    }

    protected void startProgressTimer() {
        cancelProgressTimer();
        mProgressTask = new Runnable() {
            @Override
            public void run() {
                if (mCurrentState != CURRENT_STATE_PLAYING) return;
                // Only the current-time text moves; the seek bar, bottom progress bar and
                // total-time text stay as they are, unlike the library's progress updates.
                if (mCurrentTimeTextView != null) {
                    mCurrentTimeTextView.setText(CommonUtil.stringForTime(getCurrentPositionWhenPlaying()));
                }
                mHandler.postDelayed(this, 1000);
            }
        };
        mHandler.post(mProgressTask);
    }

    protected void cancelProgressTimer() {
        if (mProgressTask != null) {
            mHandler.removeCallbacks(mProgressTask);
            mProgressTask = null;
        }
    }

    protected void resetProgressAndTime() {
        if (mProgressBar != null) mProgressBar.setProgress(0);
        if (mBottomProgressBar != null) mBottomProgressBar.setProgress(0);
        if (mCurrentTimeTextView != null) mCurrentTimeTextView.setText(CommonUtil.stringForTime(0));
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    protected void changeUiToNormal() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);
    }

    protected void changeUiToPreparingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
    }

    protected void changeUiToPlayingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);
    }

    protected void changeUiToPauseShow() {
        changeUiToPlayingShow();
    }

    protected void changeUiToPlayingBufferingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
    }

    protected void changeUiToCompleteShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
    }

    protected void changeUiToError() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
    }

    protected void changeUiToClear() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
    }

    protected void hideAllWidget() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    /** Would put the last decoded frame over the surface; there is none without a decoder. */
    protected void showPauseCover() {
    }

    protected void updateStartImage() {
        // System play and pause icons stand in for the library's own start-button drawables.
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    public void setThumbImageView(View view) {
        mThumbImageView = view;
        if (mThumbImageViewLayout != null && view != null) {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            mThumbImageViewLayout.removeAllViews();
            mThumbImageViewLayout.addView(view, matchParent());
        }
    }

    public View getThumbImageView() {
        return mThumbImageView;
    }

    public RelativeLayout getThumbImageViewLayout() {
        return mThumbImageViewLayout;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public void setThumbPlay(boolean thumbPlay) {
        mThumbPlay = thumbPlay;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public boolean isNeedLockFull() {
        return mNeedLockFull;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    /**
     * Hands the listener what the render surface shows. Nothing is decoded here, so the bitmap is
     * the surface drawn as a view (black), at the player's size.
     */
    public void taskShotPic(GSYVideoShotListener listener) {
        View source = mTextureView != null && mTextureView.getWidth() > 0 ? mTextureView : this;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, source.getWidth()), Math.max(1, source.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        source.draw(canvas);
        listener.getBitmap(bitmap);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelProgressTimer();
    }
}
