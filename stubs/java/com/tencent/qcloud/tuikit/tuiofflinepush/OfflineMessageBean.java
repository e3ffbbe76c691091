// Stand-in for Tencent TUIKit offline push (TUIOfflinePush): the message an offline push carries.
// chatType 1 is a one-to-one chat, 2 a group chat; action 1 opens that chat.
package com.tencent.qcloud.tuikit.tuiofflinepush;

public class OfflineMessageBean {
    public int version = 1;
    public int chatType = 1;
    public int action = 1;
    public String sender = "";
    public String nickname = "";
    public String faceUrl = "";
    public String content = "";
    public long sendTime;
}
