// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): fullscreen handling. startWindowFullscreen
// builds a new instance of the caller's own class (its (Context, Boolean) constructor, else
// (Context)), puts it over the activity's content view and hands playback to it; leaving
// fullscreen (its back or fullscreen button, GSYVideoManager.backFromWindowFull, or rotating back
// to portrait through onConfigurationChanged) copies the state back in resolveNormalVideoShow.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.R;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.lang.reflect.Constructor;

public abstract class GSYBaseVideoPlayer extends GSYVideoControlView {

    // No initializers here (see GSYVideoView).
    protected boolean mNeedOrientationUtils;
    protected boolean mRotateViewAuto;
    protected boolean mLockLand;
    protected boolean mShowFullAnimation;
    protected int mPlayPosition;
    /** The fullscreen copy while this (inline) player is shown fullscreen. */
    protected GSYBaseVideoPlayer mFullPlayer;
    private boolean mHadFullscreenFlag;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        if (mFullscreenButton != null) {
            mFullscreenButton.setImageResource(mIfCurrentIsFullscreen ? getShrinkImageRes() : getEnlargeImageRes());
        }
        setViewShowState(mBackButton, mIfCurrentIsFullscreen ? VISIBLE : GONE);
    }

    public int getEnlargeImageRes() {
        // System icons replace the library's own enlarge and shrink drawables, which the library
        // also lets setEnlargeImageRes and setShrinkImageRes override.
        return android.R.drawable.ic_menu_zoom;
    }

    public int getShrinkImageRes() {
        return android.R.drawable.ic_menu_revert;
    }

    /** The fullscreen copy while one is shown, else this player. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return mFullPlayer != null ? mFullPlayer : this;
    }

    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) return null;
        ViewGroup vp = activity.findViewById(Window.ID_ANDROID_CONTENT);
        View old = vp.findViewById(R.id.gsy_full_id);
        if (old != null) vp.removeView(old);
        if (mFullPlayer != null) vp.removeView(mFullPlayer);

        if (statusBar) {
            mHadFullscreenFlag = (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Only the framework action bar is hidden; the library hides an AppCompat activity's
        // support action bar, which getActionBar does not return.
        if (actionBar && activity.getActionBar() != null) activity.getActionBar().hide();

        GSYBaseVideoPlayer full = newFullscreenInstance(activity);
        full.setId(R.id.gsy_full_id);
        full.mIfCurrentIsFullscreen = true;
        cloneParams(this, full);
        full.mNeedOrientationUtils = mNeedOrientationUtils;
        full.mRotateViewAuto = mRotateViewAuto;
        // These flags are only copied: this stub never turns the screen for the copy, while the
        // library gives the fullscreen player its own OrientationUtils and turns to landscape when
        // mLockLand is set.
        full.mLockLand = mLockLand;
        full.mShowFullAnimation = mShowFullAnimation;
        full.mNeedLockFull = mNeedLockFull;
        full.mThumbPlay = mThumbPlay;
        full.mIsTouchWiget = mIsTouchWiget;
        full.mPlayPosition = mPlayPosition;
        if (full.mTitleTextView != null) full.mTitleTextView.setText(mTitle);
        vp.addView(full, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        View.OnClickListener back = v -> clearFullscreenLayout();
        if (full.mFullscreenButton != null) {
            full.mFullscreenButton.setImageResource(getShrinkImageRes());
            full.mFullscreenButton.setOnClickListener(back);
        }
        if (full.mBackButton != null) {
            full.mBackButton.setVisibility(VISIBLE);
            full.mBackButton.setOnClickListener(back);
        }
        mFullPlayer = full;
        cancelProgressTimer();
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.listener() == this) manager.setListener(full);
        manager.setLastListener(this);
        full.mSaveChangeViewTIme = SystemClock.uptimeMillis();
        full.setStateAndUi(full.mCurrentState);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        return full;
    }

    private GSYBaseVideoPlayer newFullscreenInstance(Context context) {
        try {
            try {
                // Falling back to a (Context) constructor is this stub's own; the library looks
                // only for (Context, Boolean).
                Constructor<? extends GSYBaseVideoPlayer> c = getClass().getConstructor(Context.class, Boolean.class);
                return c.newInstance(context, Boolean.TRUE);
            } catch (NoSuchMethodException e) {
                Constructor<? extends GSYBaseVideoPlayer> c = getClass().getConstructor(Context.class);
                return c.newInstance(context);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build the fullscreen " + getClass().getName(), e);
        }
    }

    /** Leaves fullscreen: removes the copy and takes its state back. */
    protected void clearFullscreenLayout() {
        GSYBaseVideoPlayer full = mFullPlayer;
        if (full == null) return;
        Activity activity = CommonUtil.scanForActivity(getContext());
        ViewGroup vp = activity != null ? (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT)
                : (ViewGroup) full.getParent();
        if (activity != null) {
            if (!mHadFullscreenFlag) activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (activity.getActionBar() != null) activity.getActionBar().show();
        }
        // No rotation back to portrait happens here; the library's clearFullscreenLayout first
        // calls backToProtVideo and waits the delay it returns before restoring the inline player.
        full.cancelProgressTimer();
        resolveNormalVideoShow(full, vp, full instanceof GSYVideoPlayer ? (GSYVideoPlayer) full : null);
    }

    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && vp != null && oldF.getParent() == vp) vp.removeView(oldF);
        mFullPlayer = null;
        if (gsyVideoPlayer != null) cloneParams(gsyVideoPlayer, this);
        GSYVideoManager manager = GSYVideoManager.instance();
        if (gsyVideoPlayer != null && manager.listener() == gsyVideoPlayer) manager.setListener(this);
        if (manager.lastListener() == this) manager.setLastListener(null);
        mSaveChangeViewTIme = SystemClock.uptimeMillis();
        mIfCurrentIsFullscreen = false;
        setStateAndUi(mCurrentState);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
    }

    /** Called when this player's fullscreen copy should close (GSYVideoManager.backFromWindowFull). */
    public void onBackFullscreen() {
        clearFullscreenLayout();
    }

    public boolean isShowingFullscreen() {
        return mFullPlayer != null;
    }

    /**
     * Landscape opens fullscreen; portrait closes it and re-enables the orientation helper.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!mIfCurrentIsFullscreen && mFullPlayer == null) startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else {
            if (mFullPlayer != null) clearFullscreenLayout();
            if (orientationUtils != null) orientationUtils.setEnable(true);
        }
    }

    public void setNeedOrientationUtils(boolean needOrientationUtils) {
        mNeedOrientationUtils = needOrientationUtils;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public boolean isRotateViewAuto() {
        return mRotateViewAuto;
    }

    /** Whether fullscreen opens with an animation; the stand-in switches without one either way. */
    public boolean isShowFullAnimation() {
        return mShowFullAnimation;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }
}
