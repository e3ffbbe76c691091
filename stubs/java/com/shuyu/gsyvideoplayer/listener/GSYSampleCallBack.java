// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): VideoAllCallBack with empty bodies, to be
// subclassed for the events one cares about.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack implements VideoAllCallBack {
    @Override public void onStartPrepared(String url, Object... objects) {}
    @Override public void onPrepared(String url, Object... objects) {}
    @Override public void onAutoComplete(String url, Object... objects) {}
    @Override public void onPlayError(String url, Object... objects) {}
    @Override public void onEnterFullscreen(String url, Object... objects) {}
    @Override public void onQuitFullscreen(String url, Object... objects) {}
    @Override public void onClickBlank(String url, Object... objects) {}
}
