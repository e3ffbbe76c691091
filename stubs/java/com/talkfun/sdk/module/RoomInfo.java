// Stand-in for the Talkfun live SDK (com.talkfun.*): the room joined: who "I" am, its robot members and whether all chat is disabled.
package com.talkfun.sdk.module;

import java.util.ArrayList;
import java.util.List;

public class RoomInfo {
    private final User user;
    private final List<User> robotList = new ArrayList<>();
    private int disableall;

    public RoomInfo(User user) {
        this.user = user;
    }

    public User getUser() { return user; }
    public List<User> getRobotList() { return robotList; }
    /** 1 when chat is disabled for everyone. */
    public int getDisableall() { return disableall; }
    public void setDisableall(int disableall) { this.disableall = disableall; }
}
