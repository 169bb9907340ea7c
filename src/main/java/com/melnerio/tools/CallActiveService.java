/*
 * Foreground service that shows an ongoing "in call" notification, which opens InCallScreen when
 * tapped. onStartCommand creates the notification channel on Android O and later, builds the
 * notification and promotes the service to the foreground. onBind returns null, so the service
 * cannot be bound.
 */
package com.melnerio.tools;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.melnerio.ui.InCallScreen;
import com.pingo.ui.R;

public class CallActiveService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent notificationIntent = new Intent(this, InCallScreen.class);
        String channelId = "callServiceChannel";
        PendingIntent pendingIntent;
        // Android 12 and later require a mutability flag on every PendingIntent, so FLAG_IMMUTABLE
        // is set wherever the constant exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
        }
        int importance;
        // Channels exist only from Android O; creating a channel whose id already exists only
        // updates its name and description, so repeating this on each start adds no channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelId, channelId, importance);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            channel.setDescription(getString(R.string.app_name));
            channel.setImportance(importance);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        // The variable is reused as the notification priority, which takes effect only below
        // Android O; from O on, the channel's IMPORTANCE_DEFAULT decides.
        importance = NotificationCompat.PRIORITY_HIGH;
        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.logo_white)
                .setPriority(importance)
                .setColor(ContextCompat.getColor(this, R.color.notification))
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.in_call))
                .setOngoing(true).setCategory(Notification.CATEGORY_CALL)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();


        // Notification id 1; calling startForeground again with the same id replaces the shown
        // notification rather than adding a second.
        startForeground(1, notification);

        // If the system kills the process, the service is not restarted until startService is
        // called again.
        return START_NOT_STICKY;
    }
}
