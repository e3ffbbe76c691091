// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the ijkplayer back-end, here only a
// selectable type (no native decoder).
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager implements IPlayerManager {
}
