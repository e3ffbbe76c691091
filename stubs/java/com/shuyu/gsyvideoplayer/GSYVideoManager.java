// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the single playback owner. It tracks which
// player owns playback (listener) and, while a fullscreen copy is shown, the inline player behind
// it (lastListener). There is no media player to drive.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class GSYVideoManager {

    private static GSYVideoManager sInstance;

    private GSYVideoView mListener;
    private GSYVideoView mLastListener;
    private boolean mNeedMute;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) sInstance = new GSYVideoManager();
        return sInstance;
    }

    /** Closes the fullscreen copy shown over context's activity, if any; true when one was closed. */
    public static boolean backFromWindowFull(Context context) {
        GSYVideoView last = instance().mLastListener;
        if (last instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) last).isShowingFullscreen()) {
            ((GSYBaseVideoPlayer) last).onBackFullscreen();
            return true;
        }
        return false;
    }

    /** Stops whatever plays and forgets it. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYVideoView listener = manager.mListener;
        manager.mListener = null;
        manager.mLastListener = null;
        if (listener != null) listener.onCompletion();
    }

    public static void onPause() {
        GSYVideoView listener = instance().mListener;
        if (listener != null) listener.onVideoPause();
    }

    public static void onResume() {
        GSYVideoView listener = instance().mListener;
        if (listener != null) listener.onVideoResume();
    }

    /** Drops the loaded media; the players keep their state (a new startPlayLogic loads again). */
    public void releaseMediaPlayer() {
        mListener = null;
    }

    public GSYVideoView listener() {
        return mListener;
    }

    public void setListener(GSYVideoView listener) {
        mListener = listener;
    }

    public GSYVideoView lastListener() {
        return mLastListener;
    }

    public void setLastListener(GSYVideoView lastListener) {
        mLastListener = lastListener;
    }

    public boolean isNeedMute() {
        return mNeedMute;
    }

    public void setNeedMute(boolean needMute) {
        mNeedMute = needMute;
    }
}
