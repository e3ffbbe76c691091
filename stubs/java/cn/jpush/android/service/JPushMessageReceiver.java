/*
 * Stand-in for the JPush Android SDK's message receiver. onReceive turns a broadcast into the
 * callback the SDK would make: the action names which (or, for the SDK's RECEIVER_MESSAGE broadcast
 * that the app's manifest declares, the extra "jpush_event"), and the message travels either whole as
 * the Serializable extra "message" or as its fields (extras "notificationExtras" for a
 * notification, "message" and "extra" as strings for a custom message).
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_RECEIVER_MESSAGE = "cn.jpush.android.intent.RECEIVER_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) return;
        String action = ACTION_RECEIVER_MESSAGE.equals(intent.getAction())
                ? String.valueOf(intent.getStringExtra("jpush_event")) : intent.getAction();
        switch (action) {
            case ACTION_NOTIFICATION_RECEIVED:
                onNotifyMessageArrived(context, notification(intent));
                break;
            case ACTION_NOTIFICATION_OPENED:
                onNotifyMessageOpened(context, notification(intent));
                break;
            case ACTION_MESSAGE_RECEIVED:
                onMessage(context, custom(intent));
                break;
            default:
                break;
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    private static NotificationMessage notification(Intent intent) {
        Serializable whole = intent.getSerializableExtra("message");
        if (whole instanceof NotificationMessage) return (NotificationMessage) whole;
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = intent.getStringExtra("notificationExtras");
        return message;
    }

    private static CustomMessage custom(Intent intent) {
        Serializable whole = intent.getSerializableExtra("message");
        if (whole instanceof CustomMessage) return (CustomMessage) whole;
        CustomMessage message = new CustomMessage();
        message.message = intent.getStringExtra("message");
        message.extra = intent.getStringExtra("extra");
        return message;
    }
}
