// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the player's state. A decoder and a render
// surface are not rebuilt: the player keeps url, state, position and speed, and the position of a
// playing video advances with the clock (SystemClock.uptimeMillis, times the speed). Nothing is
// decoded, so "prepared" is reported on the main looper right after start, and the end of a video
// or an error is reported only through onAutoCompletion() / onError(what, extra), which the media
// layer would call.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public abstract class GSYVideoView extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /** A setUp right after a fullscreen switch (within this many ms) keeps the running playback. */
    protected static final int CHANGE_DELAY_TIME = 2000;

    // All fields live here, without initializers below this class: init(Context) runs from this
    // class's constructor, before the field initializers of subclasses would run.
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected String mOriginUrl;
    protected String mTitle;
    protected boolean mCache;
    protected File mCachePath;
    protected Map<String, String> mMapHeadData = new HashMap<>();
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mHadPlay;
    protected boolean mHadPrepared;
    protected long mCurrentPosition;
    protected long mSeekOnStart = -1;
    protected float mSpeed = 1f;
    protected long mSaveChangeViewTIme;
    protected VideoAllCallBack mVideoAllCallBack;
    protected Context mContext;
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    /** Position (ms) at mPlayClockStart; while playing the position grows from there. */
    long mPlayBasePosition;
    long mPlayClockStart;

    public GSYVideoView(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoView(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        mContext = context;
    }

    public abstract int getLayoutId();

    public abstract void startPlayLogic();

    protected abstract void setStateAndUi(int state);

    // ---- setUp ----

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, (File) null, title);
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        return setUp(url, cacheWithPlay, cachePath, title, true);
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        if (setUp(url, cacheWithPlay, cachePath, title)) {
            mMapHeadData.clear();
            if (mapHeadData != null) mMapHeadData.putAll(mapHeadData);
            return true;
        }
        return false;
    }

    protected boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title, boolean changeState) {
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mOriginUrl = url;
        // Right after a fullscreen switch the playback handed over keeps running.
        if (isCurrentMediaListener() && SystemClock.uptimeMillis() - mSaveChangeViewTIme < CHANGE_DELAY_TIME) {
            return false;
        }
        mCurrentState = CURRENT_STATE_NORMAL;
        mUrl = url;
        mTitle = title;
        if (changeState) setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    // ---- playback ----

    /** Takes playback over in the manager and starts preparing; "prepared" follows on the looper. */
    protected void prepareVideo() {
        GSYVideoManager manager = GSYVideoManager.instance();
        GSYVideoView previous = manager.listener();
        if (previous != null && previous != this) previous.onCompletion();
        manager.setListener(this);
        mHadPrepared = false;
        mCurrentPosition = 0;
        setStateAndUi(CURRENT_STATE_PREPAREING);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        mHandler.post(this::onPrepared);
    }

    /** The media layer has the source ready: playback starts (at the seek-on-start position). */
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING || !isCurrentMediaListener()) return;
        mHadPrepared = true;
        mHadPlay = true;
        startClock(mSeekOnStart > 0 ? mSeekOnStart : 0);
        mSeekOnStart = -1;
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
    }

    /** The media layer reached the end of the source. */
    public void onAutoCompletion() {
        mCurrentPosition = 0;
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        mSaveChangeViewTIme = 0;
        if (isCurrentMediaListener()) GSYVideoManager.instance().setListener(null);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
    }

    /** Playback stopped because another player took over or all players were released. */
    public void onCompletion() {
        mCurrentPosition = 0;
        mHadPrepared = false;
        setStateAndUi(CURRENT_STATE_NORMAL);
        mSaveChangeViewTIme = 0;
    }

    /** The media layer reported an error. */
    public void onError(int what, int extra) {
        mHadPrepared = false;
        setStateAndUi(CURRENT_STATE_ERROR);
        if (isCurrentMediaListener()) GSYVideoManager.instance().setListener(null);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            mCurrentPosition = clockPosition();
            mPlayBasePosition = mCurrentPosition;
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE && mHadPrepared && isCurrentMediaListener()) {
            startClock(mCurrentPosition);
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public boolean isInPlayingState() {
        return mCurrentState >= 0 && mCurrentState != CURRENT_STATE_NORMAL
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE && mCurrentState != CURRENT_STATE_ERROR;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /** The position in ms while playing or paused, else 0. */
    public long getCurrentPositionWhenPlaying() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            return clockPosition();
        }
        if (mCurrentState == CURRENT_STATE_PAUSE) return mCurrentPosition;
        return 0;
    }

    public void seekTo(long position) {
        if (!mHadPrepared || position < 0) return;
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mCurrentPosition = position;
            mPlayBasePosition = position;
        } else {
            startClock(position);
        }
    }

    public void setSpeed(float speed) {
        if (speed <= 0) return;
        if (mCurrentState == CURRENT_STATE_PLAYING) startClock(clockPosition());
        mSpeed = speed;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public String getUrl() {
        return mUrl;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    protected boolean isCurrentMediaListener() {
        return GSYVideoManager.instance().listener() == this;
    }

    void startClock(long position) {
        mPlayBasePosition = position;
        mPlayClockStart = SystemClock.uptimeMillis();
    }

    long clockPosition() {
        return mPlayBasePosition + (long) ((SystemClock.uptimeMillis() - mPlayClockStart) * mSpeed);
    }

    /** Copies the playback state between the inline player and its fullscreen copy. */
    protected static void cloneParams(GSYVideoView from, GSYVideoView to) {
        to.mUrl = from.mUrl;
        to.mOriginUrl = from.mOriginUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mCachePath = from.mCachePath;
        to.mMapHeadData = new HashMap<>(from.mMapHeadData);
        to.mHadPlay = from.mHadPlay;
        to.mHadPrepared = from.mHadPrepared;
        to.mCurrentPosition = from.mCurrentPosition;
        to.mSeekOnStart = from.mSeekOnStart;
        to.mSpeed = from.mSpeed;
        to.mPlayBasePosition = from.mPlayBasePosition;
        to.mPlayClockStart = from.mPlayClockStart;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mCurrentState = from.mCurrentState;
    }

    static void setViewVisible(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }
}
