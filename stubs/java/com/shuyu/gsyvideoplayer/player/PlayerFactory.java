// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): remembers which back-end class players
// should use.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<? extends IPlayerManager> sPlayManager;

    public static void setPlayManager(Class<? extends IPlayerManager> playManager) {
        sPlayManager = playManager;
    }

    /** A new instance of the chosen back-end; ijk when none was chosen. */
    public static IPlayerManager getPlayManager() {
        if (sPlayManager == null) return new IjkPlayerManager();
        try {
            return sPlayManager.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
