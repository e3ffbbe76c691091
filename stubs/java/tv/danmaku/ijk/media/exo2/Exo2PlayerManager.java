// Stand-in for GSYVideoPlayer's ExoPlayer back-end (tv.danmaku.ijk.media.exo2), here only a
// selectable type (no decoder).
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {
}
