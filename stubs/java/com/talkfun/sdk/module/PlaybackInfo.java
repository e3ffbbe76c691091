// Stand-in for the Talkfun live SDK (com.talkfun.*): the playback being watched: its length and how far it has played.
package com.talkfun.sdk.module;

public class PlaybackInfo {
    private static final PlaybackInfo INSTANCE = new PlaybackInfo();

    private long durationLong;
    private long currentSeconds;

    public static PlaybackInfo getInstance() {
        return INSTANCE;
    }

    /** Length in seconds (0 when unknown). */
    public long getDurationLong() { return durationLong; }

    /** Played part, 0..100. */
    public int getDurationPercent() {
        return durationLong <= 0 ? 0 : (int) Math.min(100, currentSeconds * 100 / durationLong);
    }

    public void update(long durationSeconds, long currentSeconds) {
        this.durationLong = durationSeconds;
        this.currentSeconds = currentSeconds;
    }
}
