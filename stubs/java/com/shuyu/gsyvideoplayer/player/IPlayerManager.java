// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): marker type of the decoding back-ends
// PlayerFactory can select. No back-end decodes anything in the stand-in.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
