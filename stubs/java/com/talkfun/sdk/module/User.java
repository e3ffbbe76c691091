// Stand-in for the Talkfun live SDK (com.talkfun.*): a room member.
package com.talkfun.sdk.module;

public class User {
    private final String xid;
    private final String nickname;
    private final String avatar;
    private final String role;

    public User(String xid, String nickname, String avatar, String role) {
        this.xid = xid;
        this.nickname = nickname;
        this.avatar = avatar;
        this.role = role;
    }

    public String getXid() { return xid; }
    public String getNickname() { return nickname; }
    public String getAvatar() { return avatar; }
    /** "user", "admin" (assistant) or "spadmin" (teacher). */
    public String getRole() { return role; }
}
