/*
 * Checks push handling end to end after logging in as alice: MyFireBaseMessagingService is built
 * directly and fed a new token and two display messages, and the server's recorded lists show the
 * token and the later click and dismissal events. Notifications are read back from the
 * NotificationManager shadow. The first notification's content and delete intents are delivered by
 * hand, the way a tap or a dismissal would deliver them.
 */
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

/** Push: a new token reaches the server; messages are shown, one is tapped and dismissed. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.before();
    }

    static String events() {
        // The list is turned into one string so waits can look for substrings such as click or
        // closed anywhere in the recorded events.
        return AppHost.serverList("notification_events").toString();
    }

    @Test
    public void pushTokenMessageTapAndDismissReachTheServer() throws Exception {
        AppHost.logIn("alice@example.com", "alice-pass-1");
        // create() runs the service's onCreate; its callbacks are then called directly instead of
        // through Firebase.
        MyFireBaseMessagingService service = Robolectric.buildService(MyFireBaseMessagingService.class).create().get();

        service.onNewToken("fcm-token-2");
        // The token reaches the server asynchronously, so the test waits up to 8000 ms for it to
        // appear.
        AppHost.waitFor(() -> AppHost.serverList("notification_tokens").toString().contains("fcm-token-2"), 8000);

        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm").addData("status", "display")
                .addData("title", "Top up").addData("body", "Your credit is low").addData("uuid", "n-1")
                .addData("url", "https://store.voip.example/buy").build());
        NotificationManager nm = AppHost.app().getSystemService(NotificationManager.class);
        AppHost.waitFor(() -> shadowOf(nm).getAllNotifications().size() == 1, 5000);
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Top up", shadowOf(shown).getContentTitle().toString());
        assertEquals("Your credit is low", shadowOf(shown).getContentText().toString());

        // A second message arrives while the first is still shown: its tap carries its own page.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm").addData("status", "display")
                .addData("title", "New plans").addData("body", "Plans for every country").addData("uuid", "n-2")
                .addData("url", "https://store.voip.example/plans").build());
        AppHost.waitFor(() -> shadowOf(nm).getAllNotifications().size() == 2, 5000);
        // The notification is picked by its title because the test does not rely on the order of
        // getAllNotifications.
        Notification second = shadowOf(nm).getAllNotifications().stream()
                .filter(n -> "New plans".contentEquals(shadowOf(n).getContentTitle())).findFirst().get();
        // The second notification carries its own url, so a second message does not replace the
        // page opened by tapping the first.
        assertEquals("https://store.voip.example/plans",
                shadowOf(second.contentIntent).getSavedIntent().getStringExtra("url"));

        // Starting the first notification's saved intent acts as its tap; the server must record a
        // click, and WebPageView opens next.
        AppHost.start(shadowOf(shown.contentIntent).getSavedIntent());
        AppHost.waitFor(() -> events().contains("click"), 8000);
        Activity page = AppHost.follow();
        assertEquals("com.melnerio.ui.WebPageView", page.getClass().getName());

        // The saved delete intent goes straight to NotificationDismissedReceiver, as it would when
        // the notification is dismissed, and the server must then record closed.
        new NotificationDismissedReceiver().onReceive(AppHost.app(), shadowOf(shown.deleteIntent).getSavedIntent());
        AppHost.waitFor(() -> events().contains("closed"), 8000);
    }
}
