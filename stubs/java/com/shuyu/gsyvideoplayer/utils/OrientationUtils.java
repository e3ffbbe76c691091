// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): turns the activity between portrait and
// landscape for a player, by button (resolveByClick, backToProtVideo) or, when enabled, by the
// device orientation sensor.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {

    private final Activity mActivity;
    private final GSYBaseVideoPlayer mVideoPlayer;
    private final OrientationEventListener mOrientationEventListener;
    private int mScreenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    /** 0 portrait, 1 landscape, 2 reverse landscape. */
    private int mIsLand;
    private boolean mEnable = true;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer gsyVideoPlayer) {
        mActivity = activity;
        mVideoPlayer = gsyVideoPlayer;
        mOrientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                // The library returns early when system auto-rotate is off or a fullscreen player
                // is locked; this stub checks neither, and since nothing remembers a click, a
                // device held upright turns resolveByClick's landscape back to portrait on the
                // next reading (rotation 10 with mIsLand 1 > 0).
                if (rotation == ORIENTATION_UNKNOWN || !mEnable) return;
                if (rotation <= 30 || rotation >= 330) {
                    if (mIsLand > 0) setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, 0);
                } else if (rotation >= 230 && rotation <= 310) {
                    if (mIsLand != 1) setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, 1);
                } else if (rotation > 30 && rotation < 95) {
                    if (mIsLand != 2) setOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, 2);
                }
            }
        };
        mOrientationEventListener.enable();
    }

    private void setOrientation(int screenType, int isLand) {
        mScreenType = screenType;
        mIsLand = isLand;
        mActivity.setRequestedOrientation(screenType);
        if (mVideoPlayer.getFullscreenButton() != null) {
            mVideoPlayer.getFullscreenButton().setImageResource(
                    isLand == 0 ? mVideoPlayer.getEnlargeImageRes() : mVideoPlayer.getShrinkImageRes());
        }
    }

    /** Turns to landscape, or back to portrait when already landscape. */
    public void resolveByClick() {
        if (mIsLand == 0) {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, 1);
        } else {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, 0);
        }
    }

    /** Back to portrait; returns a delay (ms) to wait for the rotation, 0 when already portrait. */
    public int backToProtVideo() {
        if (mIsLand > 0) {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, 0);
            return 500;
        }
        return 0;
    }

    public boolean isEnable() {
        return mEnable;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
        if (enable) mOrientationEventListener.enable();
        else mOrientationEventListener.disable();
    }

    public int getScreenType() {
        return mScreenType;
    }

    public void releaseListener() {
        mOrientationEventListener.disable();
    }
}
