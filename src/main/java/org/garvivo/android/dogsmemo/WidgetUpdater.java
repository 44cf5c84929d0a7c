/*
 * Mirrors memo 0 into one status-bar notification. When notifications are off, it cancels that
 * notification and stops. When they are on, it builds a tap intent that carries notification_flag,
 * makes sure the channel exists and posts an ongoing, low-importance notification with the current
 * memo 0 text. Callers run it after the memo or the setting changes.
 */
package org.garvivo.android.dogsmemo;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Shows memo 0 in the status bar while notifications are on, and removes it when they are off.
 * Tapping it opens MainActivity with notification_flag set.
 */
public class WidgetUpdater
{
    /**
     * A fixed id, so each notify replaces the previous notification and cancel removes it.
     */
    private static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "memo";

    public static void update(Context context)
    {
        NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (!SettingsStore.getInstance().isNotificationEnabled()) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("notification_flag", true);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent on every update.
        PendingIntent pending = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Called on every update. A notification built for a channel id can only be shown once
        // that channel exists.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        // setOngoing keeps the notification in place until update cancels it. An empty memo 0
        // gives empty content text.
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(SettingsStore.getInstance().getString("pref_key_memo0", ""))
                .setContentIntent(pending)
                .setOngoing(true)
                .build();
        manager.notify(NOTIFICATION_ID, notification);
    }
}
