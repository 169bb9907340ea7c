package com.melnerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.google.gson.JsonElement;
import com.melnerio.notifications.MyFireBaseMessagingService;
import com.melnerio.ui.MyApp;
import com.melnerio.ui.R;
import com.melnerio.ui.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pjsip.pjsua2.Endpoint;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Issue 10, Settings: push notifications turned off and on again; the server is told each time. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = {LeftSocialSignUpTest.PlayServicesAvailable.class, Left2SettingsNotificationsTest.SipLibraryLoaded.class})
public class Left2SettingsNotificationsTest {

    /**
     * The JVM's part: the tests share one JVM, and the do-nothing libpjsua2 can be loaded by one
     * class loader only. The shadow above gives this class its own Robolectric class loader, so
     * MyApp finds the library as already loaded (by the other tests' loader) and only makes its
     * Endpoint, as its static initialiser does after the load.
     */
    @Implements(MyApp.class)
    public static class SipLibraryLoaded {
        @Implementation
        protected static void __staticInitializer__() {
            MyApp.ep = new Endpoint();
        }
    }

    @Before
    public void setUp() throws Exception {
        AppHost.before();
        MainHost.resetStatics();
        Settings.handler = null;
    }

    /** Whether the server holds the token as subscribed, or null when it does not know it. */
    private static Boolean subscribed(String token) {
        try {
            for (JsonElement e : MoreHost.serverData().getAsJsonArray("notification_tokens")) {
                if (token.equals(e.getAsJsonObject().get("token").getAsString())) {
                    return e.getAsJsonObject().get("subscribed").getAsBoolean();
                }
            }
            return null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void notificationSwitchUnsubscribesAndResubscribesTheToken() throws Exception {
        Activity main = MainHost.mainScreen();
        MainHost.selectTab(main, main.getString(R.string.tab_title_menu));
        AppHost.waitFor(() -> MainHost.viewWithText(main.findViewById(R.id.more_menu_scroll_root), "Settings") != null, 5000);
        View item = MainHost.viewWithText(main.findViewById(R.id.more_menu_scroll_root), "Settings");
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        Activity settings = AppHost.follow();
        SwitchCompat toggle = settings.findViewById(R.id.notification_switch);
        TextView status = settings.findViewById(R.id.notification_status);
        assertTrue(toggle.isShown() && toggle.isChecked());
        assertEquals(settings.getString(R.string.on), status.getText().toString());

        // Before the app has a push token, off and Yes leave the switch as it was.
        toggle.performClick();
        AppHost.waitFor(() -> MainHost.showingDialog() != null, 2000);
        ((AlertDialog) MainHost.showingDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(toggle::isEnabled, 8000);
        assertTrue(toggle.isChecked());
        assertEquals(settings.getString(R.string.on), status.getText().toString());

        // Firebase hands the app its token, as on a device with Play services.
        Robolectric.buildService(MyFireBaseMessagingService.class).create().get().onNewToken("fcm-token-1");
        AppHost.waitFor(() -> Boolean.TRUE.equals(subscribed("fcm-token-1")), 8000);

        // Off, then Cancel, leaves it on.
        toggle.performClick();
        AppHost.waitFor(() -> MainHost.showingDialog() != null, 2000);
        ((AlertDialog) MainHost.showingDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppHost.waitFor(toggle::isEnabled, 2000);
        assertTrue(toggle.isChecked());

        toggle.performClick();
        AppHost.waitFor(() -> MainHost.showingDialog() != null, 2000);
        ((AlertDialog) MainHost.showingDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(() -> Boolean.FALSE.equals(subscribed("fcm-token-1")) && toggle.isEnabled(), 8000);
        assertFalse(toggle.isChecked());
        assertEquals(settings.getString(R.string.off), status.getText().toString());

        toggle.performClick();
        AppHost.waitFor(() -> Boolean.TRUE.equals(subscribed("fcm-token-1")) && toggle.isEnabled(), 8000);
        assertTrue(toggle.isChecked());
        assertEquals(settings.getString(R.string.on), status.getText().toString());
    }
}
