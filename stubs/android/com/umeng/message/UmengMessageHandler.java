// Stand-in for Umeng push: the handler for arriving messages; no messages arrive here, so the defaults build nothing.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    public NotificationChannel getNotificationChannel() {
        return null;
    }

    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }
}
