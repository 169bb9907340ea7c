/*
 * Receives Firebase Cloud Messaging callbacks. A refreshed registration token is sent to the
 * server through ApiCalls and then logged, and each incoming message that carries data is passed
 * to ManageNotifications for parsing. The three collaborators are injected in the constructor, so
 * they are set before any callback can run.
 */
package com.melnerio.notifications;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.melnerio.Dagger.DaggerDialerComponent;
import com.melnerio.Dagger.Modules.ContextModule;
import com.melnerio.Dagger.Modules.RoomModule;
import com.melnerio.managers.ManageNotifications;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.tools.BaseClass;
import com.melnerio.tools.WriteLog;

import javax.inject.Inject;

public class MyFireBaseMessagingService extends FirebaseMessagingService {

    @Inject ManageNotifications notificationsManager;
    @Inject ApiCalls apiCalls;
    @Inject WriteLog writeLog;

    public MyFireBaseMessagingService() {
        DaggerDialerComponent.builder().contextModule(new ContextModule(this))
                .roomModule(new RoomModule(BaseClass.getApplication())).build().inject(this);
    }

    /**
     * Called when a new token is generated. Sends the token to the server
     * so pushes can still be received.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        apiCalls.refreshNotificationToken(token, this);
        writeLog.printLog(this, "OnNewToken called with context "+this, MyFireBaseMessagingService.class);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // An empty data map, as in a notification-only push, ends handling here, so such messages
        // never reach parseNotification.
        if (remoteMessage.getData().size() < 1)
            return;

        notificationsManager.parseNotification(remoteMessage, this);
    }
}
