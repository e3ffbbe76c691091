/*
 * Stand-in for the JPush Android SDK's long-lived service, which apps subclass and declare in
 * their manifest. With no push connection to keep, it binds to nothing.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
