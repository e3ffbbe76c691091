// Stand-in for Tencent IM SDK v2 (com.tencent.imsdk.v2): friends of the logged-in user.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMFriendshipManager {
    private final V2TIMManager manager;

    V2TIMFriendshipManager(V2TIMManager manager) {
        this.manager = manager;
    }

    /** One result per user: both-way relation with the friend info for friends, else none. */
    public void getFriendsInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendInfoResult>> callback) {
        if (!manager.checkLogin(callback)) return;
        List<V2TIMFriendInfoResult> results = new ArrayList<>();
        for (String id : userIDList) {
            V2TIMFriendInfo friend = manager.friend(id);
            if (friend != null) {
                results.add(new V2TIMFriendInfoResult(V2TIMFriendInfoResult.V2TIM_FRIEND_RELATION_TYPE_BOTH_WAY, friend));
            } else {
                V2TIMFriendInfo info = new V2TIMFriendInfo();
                info.setUserID(id);
                results.add(new V2TIMFriendInfoResult(V2TIMFriendInfoResult.V2TIM_FRIEND_RELATION_TYPE_NONE, info));
            }
        }
        callback.onSuccess(results);
    }

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        if (manager.checkLogin(callback)) callback.onSuccess(manager.friends());
    }

    /** Stores the remark for the user named in info (who is then among the friends). */
    public void setFriendInfo(V2TIMFriendInfo info, V2TIMCallback callback) {
        if (!manager.checkLogin(callback)) return;
        if (info == null || info.getUserID() == null || info.getUserID().isEmpty()) {
            callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        manager.putFriend(info);
        callback.onSuccess();
    }
}
