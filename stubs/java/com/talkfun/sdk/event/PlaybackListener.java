// Stand-in for the Talkfun live SDK (com.talkfun.*): events of opening a playback room (all optional).
package com.talkfun.sdk.event;
import com.talkfun.sdk.module.PlaybackInfo;

public interface PlaybackListener {
    default void initSuccess() {}
    default void onInitFail(String msg) {}
    default void onLiveInSuccess(PlaybackInfo info) {}
    default void onPlaybackInfoChange(PlaybackInfo info) {}
}
