// Stand-in for the Talkfun live SDK (com.talkfun.*): kind of room to open.
package com.talkfun.sdk.consts;

public enum TFMode {
    LIVE_NORMAL,
    PLAYBACK_NORMAL
}
