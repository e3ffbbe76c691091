// Stand-in for Tencent IM SDK v2 (com.tencent.imsdk.v2): a messaging service is not rebuilt. The
// manager holds in memory the users named in calls, and per logged-in user the friends, joined
// groups and conversations; callbacks are answered at once, on the caller's thread. Requests other
// than login need a logged-in user (ERR_SDK_NOT_LOGGED_IN otherwise). No message is sent.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMManager {
    public static final int ERR_INVALID_PARAMETERS = 7001;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    /** What one user has. */
    private static final class Account {
        final Map<String, V2TIMFriendInfo> friends = new LinkedHashMap<>();
        final List<String> groups = new ArrayList<>();
        final Map<String, V2TIMConversation> conversations = new HashMap<>();
    }

    private final Map<String, V2TIMUserFullInfo> users = new HashMap<>();
    private final Map<String, V2TIMGroupInfo> groups = new HashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private String loginUser;

    private final V2TIMGroupManager groupManager = new V2TIMGroupManager(this);
    private final V2TIMFriendshipManager friendshipManager = new V2TIMFriendshipManager(this);
    private final V2TIMConversationManager conversationManager = new V2TIMConversationManager(this);

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMGroupManager getGroupManager() {
        return INSTANCE.groupManager;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return INSTANCE.friendshipManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return INSTANCE.conversationManager;
    }

    public synchronized void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            callback.onError(ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        // The sig is not checked here, so any non-empty user and sig log in; the real SDK has the
        // service verify the sig before login succeeds.
        loginUser = userID;
        user(userID);
        callback.onSuccess();
    }

    public synchronized void logout(V2TIMCallback callback) {
        loginUser = null;
        if (callback != null) callback.onSuccess();
    }

    /** The logged-in user's ID, or null. */
    public synchronized String getLoginUser() {
        return loginUser;
    }

    /** Profiles of the users named (a user not seen before has only an ID). */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (!checkLogin(callback)) return;
        List<V2TIMUserFullInfo> list = new ArrayList<>();
        synchronized (this) {
            for (String id : userIDList) list.add(user(id).copy());
        }
        callback.onSuccess(list);
    }

    /** Replaces the logged-in user's profile with info. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (!checkLogin(callback)) return;
        synchronized (this) {
            V2TIMUserFullInfo copy = info.copy();
            copy.setUserID(loginUser);
            // The stored profile is replaced as a whole, so fields left unset on info are cleared,
            // unlike the real SDK, which changes only the fields that were set on info.
            users.put(loginUser, copy);
        }
        callback.onSuccess();
    }

    /** Creates a group (an ID is made when groupID is empty) that the logged-in user joins. */
    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        if (!checkLogin(callback)) return;
        String id;
        synchronized (this) {
            // groupType is ignored here, and a made ID is "@TGS#" plus the number of known groups
            // plus one (for example "@TGS#3" when two groups exist), where the real SDK has the
            // service assign the group ID.
            id = groupID == null || groupID.isEmpty() ? "@TGS#" + (groups.size() + 1) : groupID;
            if (groups.containsKey(id)) {
                callback.onError(10021, "group ID in use");
                return;
            }
            V2TIMGroupInfo info = new V2TIMGroupInfo();
            info.setGroupID(id);
            info.setGroupName(groupName);
            groups.put(id, info);
            account().groups.add(id);
        }
        callback.onSuccess(id);
    }

    // ---- used by the managers ----

    synchronized boolean checkLogin(V2TIMCallback callback) {
        if (loginUser != null) return true;
        callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
        return false;
    }

    synchronized boolean checkLogin(V2TIMValueCallback<?> callback) {
        if (loginUser != null) return true;
        callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
        return false;
    }

    private V2TIMUserFullInfo user(String id) {
        V2TIMUserFullInfo info = users.get(id);
        if (info == null) {
            info = new V2TIMUserFullInfo();
            info.setUserID(id);
            users.put(id, info);
        }
        return info;
    }

    private Account account() {
        Account a = accounts.get(loginUser);
        if (a == null) {
            a = new Account();
            accounts.put(loginUser, a);
        }
        return a;
    }

    synchronized List<V2TIMGroupInfo> joinedGroups() {
        List<V2TIMGroupInfo> list = new ArrayList<>();
        for (String id : account().groups) list.add(groups.get(id));
        return list;
    }

    synchronized V2TIMFriendInfo friend(String userID) {
        return account().friends.get(userID);
    }

    synchronized List<V2TIMFriendInfo> friends() {
        return new ArrayList<>(account().friends.values());
    }

    synchronized void putFriend(V2TIMFriendInfo info) {
        V2TIMFriendInfo stored = new V2TIMFriendInfo();
        stored.setUserID(info.getUserID());
        stored.setFriendRemark(info.getFriendRemark());
        user(info.getUserID());
        account().friends.put(info.getUserID(), stored);
    }

    synchronized V2TIMConversation conversation(String conversationID) {
        Map<String, V2TIMConversation> map = account().conversations;
        V2TIMConversation c = map.get(conversationID);
        if (c == null) {
            c = new V2TIMConversation(conversationID);
            map.put(conversationID, c);
        }
        return c;
    }
}
