/*
 * Stand-in for the JPush Android SDK: a notification as delivered to JPushMessageReceiver.
 * notificationExtras is the JSON of the extras the sender attached.
 */
package cn.jpush.android.api;

import java.io.Serializable;

public class NotificationMessage implements Serializable {
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationExtras='" + notificationExtras + "'}";
    }
}
