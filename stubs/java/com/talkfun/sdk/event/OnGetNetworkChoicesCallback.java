// Stand-in for the Talkfun live SDK (com.talkfun.*): the lines (CDNs) a room can be watched through (all optional).
package com.talkfun.sdk.event;
import com.talkfun.sdk.module.CDNItem;
import com.talkfun.sdk.module.NetWorkEntity;

import java.util.ArrayList;

public interface OnGetNetworkChoicesCallback {
    default void onSuccess(ArrayList<CDNItem> list, String selectedDesc) {}
    default void onError(String error) {}
    default void onGetChoicesSuccess(NetWorkEntity entity) {}
    default void onGetChoicesError(String error) {}
}
