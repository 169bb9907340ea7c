package com.melnerio.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.managers.ManageNotifications;
import com.melnerio.model.NotificationData;
import com.melnerio.retrofit.ApiCalls;

import javax.inject.Inject;

/**
 * Target of a notification's delete intent. It logs the dismissal as a "closed" event, the
 * counterpart of the "click" that ManageNotifications.notificationClicked logs.
 */
public class NotificationDismissedReceiver extends BroadcastReceiver {

    @Inject ApiCalls apiCalls;
    @Inject ManageNotifications notificationsManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        DaggerBuilder.getDaggerComponent(context).inject(this);

        // The extras are the ones ManageNotifications put on the delete intent.
        NotificationData notificationData = notificationsManager.getExtrasFromIntend(intent, context);
        notificationData.setType("closed"); //log this event as a dismissal
        apiCalls.logNotificationEvent(notificationData, context);
    }
}
