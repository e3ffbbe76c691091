// Stand-in for the Talkfun live SDK (com.talkfun.*): result of loading playback messages.
package com.talkfun.sdk.event;
public interface HtDispatchPlaybackMsgListener {
    void getPlaybackMsgSuccess(int position);

    void getPlaybackMsgFail(String desc);
}
