// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the standard player view, using the
// stand-in layout video_layout_standard unless a subclass gives another.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.R;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.io.File;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_standard;
    }

    @Override
    public void startPlayLogic() {
        // The library also reports onClickStartThumb and starts the control hide timer; this stub
        // only prepares.
        prepareVideo();
    }

    @Override
    protected boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title, boolean changeState) {
        boolean set = super.setUp(url, cacheWithPlay, cachePath, title, changeState);
        if (set && mTitleTextView != null) mTitleTextView.setText(title);
        return set;
    }
}
