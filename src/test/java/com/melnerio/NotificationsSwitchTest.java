/*
 * Follows the Settings notification switch through every state, checking the server's token list
 * after each step. subscribed() reads that list for one token. The switch starts on. Turning it
 * off and answering Yes before any push token exists leaves it on. Once the messaging service
 * receives a token, the server must list it as subscribed. Off then Cancel keeps the switch on,
 * and off then Yes unsubscribes and shows Off. Turning it back on resubscribes with no dialog.
 */
package com.melnerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.google.gson.JsonElement;
import com.melnerio.notifications.MyFireBaseMessagingService;
import com.melnerio.ui.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Settings: push notifications turned off and on again; the server is told each time. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesAvailable.class, SipLibraryLoaded.class})
public class NotificationsSwitchTest {

    @Before
    public void setUp() throws Exception {
        AppHost.before();
    }

    /** Whether the server holds the token as subscribed, or null when it does not know it. */
    private static Boolean subscribed(String token) {
        // The first entry with a matching token decides the answer. Null, for a token the server
        // does not list, stays distinct from false, so a wait can tell an unknown token from one
        // that is unsubscribed.
        for (JsonElement e : AppHost.serverList("notification_tokens")) {
            if (token.equals(e.getAsJsonObject().get("token").getAsString())) {
                return e.getAsJsonObject().get("subscribed").getAsBoolean();
            }
        }
        return null;
    }

    @Test
    public void notificationSwitchUnsubscribesAndResubscribesTheToken() throws Exception {
        Activity main = AppHost.mainScreen();
        // Opens Settings from the menu tab's "Settings" target.
        AppHost.tapTarget(AppHost.selectTab(main, R.string.tab_title_menu), "Settings").performClick();
        Activity settings = AppHost.follow();
        SwitchCompat toggle = settings.findViewById(R.id.notification_switch);
        TextView status = settings.findViewById(R.id.notification_status);
        // The switch must start shown and on.
        assertTrue(toggle.isShown() && toggle.isChecked());
        assertEquals(settings.getString(R.string.on), status.getText().toString());

        // Before the app has a push token, off and Yes leave the switch as it was.
        toggle.performClick();
        AppHost.waitFor(() -> AppHost.showingDialog() != null, 2000);
        ((AlertDialog) AppHost.showingDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits for the switch to be enabled again before its state is read.
        AppHost.waitFor(toggle::isEnabled, 8000);
        assertTrue(toggle.isChecked());
        assertEquals(settings.getString(R.string.on), status.getText().toString());

        // Firebase hands the app its token, as on a device with Play services.
        Robolectric.buildService(MyFireBaseMessagingService.class).create().get().onNewToken("fcm-token-1");
        // Handing the service a token must leave the server holding "fcm-token-1" as subscribed.
        AppHost.waitFor(() -> Boolean.TRUE.equals(subscribed("fcm-token-1")), 8000);

        // Off, then Cancel, leaves it on.
        toggle.performClick();
        AppHost.waitFor(() -> AppHost.showingDialog() != null, 2000);
        ((AlertDialog) AppHost.showingDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // After Cancel, the switch must be enabled again and still on.
        AppHost.waitFor(toggle::isEnabled, 2000);
        assertTrue(toggle.isChecked());

        toggle.performClick();
        AppHost.waitFor(() -> AppHost.showingDialog() != null, 2000);
        ((AlertDialog) AppHost.showingDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits for both the server's unsubscribed flag and an enabled switch, so the on-screen
        // checks follow the server's change.
        AppHost.waitFor(() -> Boolean.FALSE.equals(subscribed("fcm-token-1")) && toggle.isEnabled(), 8000);
        assertFalse(toggle.isChecked());
        assertEquals(settings.getString(R.string.off), status.getText().toString());

        // Turning the switch on asks nothing. The click alone must resubscribe the token.
        toggle.performClick();
        AppHost.waitFor(() -> Boolean.TRUE.equals(subscribed("fcm-token-1")) && toggle.isEnabled(), 8000);
        assertTrue(toggle.isChecked());
        assertEquals(settings.getString(R.string.on), status.getText().toString());
    }
}
