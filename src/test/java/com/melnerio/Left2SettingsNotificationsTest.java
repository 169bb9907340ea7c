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
import com.melnerio.ui.R;
import com.melnerio.ui.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Issue 10, Settings: push notifications turned off and on again; the server is told each time. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = LeftSocialSignUpTest.PlayServicesAvailable.class)
public class Left2SettingsNotificationsTest {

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
        // Firebase hands the app its token, as on a device with Play services.
        Robolectric.buildService(MyFireBaseMessagingService.class).create().get().onNewToken("fcm-token-1");
        AppHost.waitFor(() -> Boolean.TRUE.equals(subscribed("fcm-token-1")), 8000);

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
