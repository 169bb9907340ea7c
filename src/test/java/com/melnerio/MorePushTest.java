package com.melnerio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;

import com.google.firebase.messaging.RemoteMessage;
import com.melnerio.notifications.MyFireBaseMessagingService;
import com.melnerio.notifications.NotificationDismissedReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 11, push: a new token reaches the server; a message is shown, tapped and dismissed. */
@RunWith(RobolectricTestRunner.class)
public class MorePushTest {

    @Before
    public void setUp() throws Exception {
        AppHost.before();
    }

    static String events() throws Exception {
        return MoreHost.serverData().getAsJsonArray("notification_events").toString();
    }

    @Test
    public void pushTokenMessageTapAndDismissReachTheServer() throws Exception {
        AppHost.logIn("alice@example.com", "alice-pass-1");
        MyFireBaseMessagingService service = Robolectric.buildService(MyFireBaseMessagingService.class).create().get();

        service.onNewToken("fcm-token-2");
        AppHost.waitFor(() -> { try { return MoreHost.serverData().getAsJsonArray("notification_tokens").toString().contains("fcm-token-2"); } catch (Exception e) { throw new IllegalStateException(e); } }, 8000);

        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm").addData("status", "display")
                .addData("title", "Top up").addData("body", "Your credit is low").addData("uuid", "n-1")
                .addData("url", "https://store.voip.example/buy").build());
        NotificationManager nm = AppHost.app().getSystemService(NotificationManager.class);
        AppHost.waitFor(() -> shadowOf(nm).getAllNotifications().size() == 1, 5000);
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Top up", shadowOf(shown).getContentTitle().toString());
        assertEquals("Your credit is low", shadowOf(shown).getContentText().toString());

        AppHost.start(shadowOf(shown.contentIntent).getSavedIntent());
        AppHost.waitFor(() -> { try { return events().contains("click"); } catch (Exception e) { throw new IllegalStateException(e); } }, 8000);
        Activity page = AppHost.follow();
        assertEquals("com.melnerio.ui.WebPageView", page.getClass().getName());

        new NotificationDismissedReceiver().onReceive(AppHost.app(), shadowOf(shown.deleteIntent).getSavedIntent());
        AppHost.waitFor(() -> { try { return events().contains("closed"); } catch (Exception e) { throw new IllegalStateException(e); } }, 8000);
    }
}
