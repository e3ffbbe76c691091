// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the player's event callbacks, limited to
// the events the stand-in player fires and the project overrides.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    /** Playback of url was asked for; the player is preparing. */
    void onStartPrepared(String url, Object... objects);

    /** The source is ready and playback has started. */
    void onPrepared(String url, Object... objects);

    /** Playback reached the end. */
    void onAutoComplete(String url, Object... objects);

    /** The player reported an error. */
    void onPlayError(String url, Object... objects);

    /** A fullscreen copy of the player was opened. */
    void onEnterFullscreen(String url, Object... objects);

    /** The fullscreen copy was closed. */
    void onQuitFullscreen(String url, Object... objects);

    /** The video area (not a control) was tapped while this player owns playback. */
    void onClickBlank(String url, Object... objects);
}
