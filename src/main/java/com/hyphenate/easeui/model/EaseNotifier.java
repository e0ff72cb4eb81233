/*
 * Posts one status-bar notification for incoming chat messages and updates it on each new batch.
 * notify builds a default title, text, icon and launch intent from the app itself, and an optional
 * provider may override each of them. It counts distinct senders and messages across calls and
 * reposts under one fixed id. reset clears the counts and removes the notification. Both methods
 * are synchronized because the counts are shared between them.
 */
package com.hyphenate.easeui.model;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.hyphenate.chat.EMMessage;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 新消息通知栏提醒，标题、图标、文字和点击后的页面由 EaseNotificationInfoProvider 决定
 */
public class EaseNotifier {

    /**
     * Each hook can ask for the default: null for the strings and the intent, or 0 for the icon.
     * notify never calls getDisplayedText.
     */
    public interface EaseNotificationInfoProvider {
        String getDisplayedText(EMMessage message);

        String getLatestText(EMMessage message, int fromUsersNum, int messageNum);

        String getTitle(EMMessage message);

        int getSmallIcon(EMMessage message);

        Intent getLaunchIntent(EMMessage message);
    }

    /**
     * Channel used on Android 8 and later; it is created in the constructor.
     */
    private static final String CHANNEL_ID = "hyphenate_chatuidemo_notification";
    /**
     * Fixed id, so each notify replaces the previous notification instead of stacking a new one.
     * It is also the PendingIntent request code.
     */
    private static final int NOTIFY_ID = 341;

    private final Context context;
    private final NotificationManager notificationManager;
    private EaseNotificationInfoProvider notificationInfoProvider;
    /**
     * Distinct sender ids since the last reset; a repeat sender counts once.
     */
    private final Set<String> fromUsers = new HashSet<>();
    /**
     * Messages counted since the last reset, repeats included.
     */
    private int notificationNum = 0;

    public EaseNotifier(Context context) {
        // Keeps the application context so the notifier does not hold an activity.
        this.context = context.getApplicationContext();
        notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel with an existing id does not add a second channel, so several
        // notifiers can be built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "新消息",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public void setNotificationInfoProvider(EaseNotificationInfoProvider provider) {
        notificationInfoProvider = provider;
    }

    /**
     * Shows one notification for the newest of the messages, counting the senders and messages
     * since the last reset.
     */
    public synchronized void notify(List<EMMessage> messages) {
        // Returns without counting when there is nothing to show or no notification service.
        if (messages == null || messages.isEmpty() || notificationManager == null) {
            return;
        }
        // For example, a batch of two from A and one from B, then one more from A, leaves 2
        // senders and 4 messages, giving "2个联系人发来4条消息".
        for (EMMessage message : messages) {
            fromUsers.add(message.getFrom());
            notificationNum++;
        }
        // The last message in the batch is the one passed to every provider hook.
        EMMessage message = messages.get(messages.size() - 1);
        String title = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        String text = fromUsers.size() + "个联系人发来" + notificationNum + "条消息";
        int smallIcon = context.getApplicationInfo().icon;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Each provider value replaces the default only when non-null, or non-zero for the icon.
        if (notificationInfoProvider != null) {
            String customTitle = notificationInfoProvider.getTitle(message);
            String latestText = notificationInfoProvider.getLatestText(message, fromUsers.size(), notificationNum);
            int customIcon = notificationInfoProvider.getSmallIcon(message);
            Intent customIntent = notificationInfoProvider.getLaunchIntent(message);
            if (customTitle != null) {
                title = customTitle;
            }
            if (latestText != null) {
                text = latestText;
            }
            if (customIcon != 0) {
                smallIcon = customIcon;
            }
            if (customIntent != null) {
                intent = customIntent;
            }
        }
        // Falls back to a system chat icon when neither the app nor the provider supplies one,
        // since a notification needs a small icon.
        if (smallIcon == 0) {
            smallIcon = android.R.drawable.stat_notify_chat;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(text)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);
        if (intent != null) {
            // Required because the activity is started from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // FLAG_IMMUTABLE is required when targeting Android 12 and later. FLAG_UPDATE_CURRENT
            // puts the newest intent's extras into the reused PendingIntent.
            builder.setContentIntent(PendingIntent.getActivity(context, NOTIFY_ID, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        Notification notification = builder.build();
        notificationManager.notify(NOTIFY_ID, notification);
    }

    /**
     * Starts the counts again from zero for the next notify and removes any notification already
     * shown.
     */
    public synchronized void reset() {
        fromUsers.clear();
        notificationNum = 0;
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFY_ID);
        }
    }
}
