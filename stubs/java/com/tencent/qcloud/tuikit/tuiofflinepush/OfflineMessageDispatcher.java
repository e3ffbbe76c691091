// Stand-in for Tencent TUIKit offline push (TUIOfflinePush): reads the message out of a push's
// ext, the JSON container {"entity": {"chatType":..,"action":..,"sender":..,"nickname":..,...}}.
package com.tencent.qcloud.tuikit.tuiofflinepush;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OfflineMessageDispatcher {

    /** The message in ext, or null when ext is empty, not JSON or holds no entity. */
    public static OfflineMessageBean getOfflineMessageBeanFromContainer(String ext) {
        if (TextUtils.isEmpty(ext)) return null;
        try {
            JSONObject entity = new JSONObject(ext).optJSONObject("entity");
            if (entity == null) return null;
            OfflineMessageBean bean = new OfflineMessageBean();
            bean.version = entity.optInt("version", bean.version);
            bean.chatType = entity.optInt("chatType", bean.chatType);
            bean.action = entity.optInt("action", bean.action);
            bean.sender = entity.optString("sender", "");
            bean.nickname = entity.optString("nickname", "");
            bean.faceUrl = entity.optString("faceUrl", "");
            bean.content = entity.optString("content", "");
            bean.sendTime = entity.optLong("sendTime", 0L);
            return bean;
        } catch (JSONException e) {
            return null;
        }
    }
}
