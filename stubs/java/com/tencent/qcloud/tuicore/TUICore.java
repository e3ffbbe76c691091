// Stand-in for Tencent TUIKit (com.tencent.qcloud.*): the page router. There are no TUI pages (chat,
// group creation) in this build, so startActivity and startActivityForResult start nothing: each
// request is recorded (page name and arguments, see getStartRequests) and no result comes back.
package com.tencent.qcloud.tuicore;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;
import java.util.List;

public class TUICore {

    /** A page asked for. */
    public static final class StartRequest {
        public final String activityName;
        public final Bundle param;
        public final boolean forResult;

        StartRequest(String activityName, Bundle param, boolean forResult) {
            this.activityName = activityName;
            this.param = param;
            this.forResult = forResult;
        }
    }

    private static final List<StartRequest> sRequests = new ArrayList<>();

    public static void startActivity(String activityName, Bundle param) {
        synchronized (sRequests) {
            sRequests.add(new StartRequest(activityName, param, false));
        }
    }

    public static void startActivityForResult(Object caller, String activityName, Bundle param,
                                              ActivityResultCallback<ActivityResult> resultCallback) {
        synchronized (sRequests) {
            sRequests.add(new StartRequest(activityName, param, true));
        }
    }

    /** Stand-in only: the pages asked for so far, oldest first. */
    public static List<StartRequest> getStartRequests() {
        synchronized (sRequests) {
            return new ArrayList<>(sRequests);
        }
    }
}
