// Stand-in for Tencent IM SDK v2 (com.tencent.imsdk.v2): groups of the logged-in user.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMGroupManager {
    private final V2TIMManager manager;

    V2TIMGroupManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        if (manager.checkLogin(callback)) callback.onSuccess(manager.joinedGroups());
    }
}
