// Stand-in for the Talkfun live SDK (com.talkfun.*): owner of the playback session; release drops its data.
package com.talkfun.sdk.presenter.playback;

import com.talkfun.sdk.data.PlaybackDataManage;
import com.talkfun.sdk.module.PlaybackInfo;

public class PlaybackManager {
    private static final PlaybackManager INSTANCE = new PlaybackManager();

    public static PlaybackManager getInstance() {
        return INSTANCE;
    }

    public void release() {
        PlaybackDataManage.getInstance().clear();
        PlaybackInfo.getInstance().update(0, 0);
    }
}
