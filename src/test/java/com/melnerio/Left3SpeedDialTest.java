package com.melnerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.melnerio.ui.ContactsPicker;
import com.melnerio.ui.InCallScreen;
import com.melnerio.ui.MainActivity;
import com.melnerio.ui.R;
import com.melnerio.ui.SetSpeedDial;
import com.melnerio.ui.SpeedDial;
import com.melnerio.ui.SpeedDialMore;
import com.melnerio.ui.StartUp;
import com.melnerio.ui.Tutorial;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Issue 10, speed dials: the tab re-reads the server's list, SpeedDialMore calls its number, and
 * SetSpeedDial takes a contact from ContactsPicker. Static state reset: CallSteps.before().
 */
@RunWith(RobolectricTestRunner.class)
public class Left3SpeedDialTest {

    @Before
    public void setUp() throws Exception {
        CallSteps.before();
        CallSteps.grantCallPermissions();
        MainContactsProvider.install();
    }

    @Test
    public void tabRereadsTheServersChangedListAndSpeedDialMoreCallsItsNumber() throws Exception {
        MainHost.phoneDevice();
        AppHost.app().getSharedPreferences("offline_calling", 0).edit().putBoolean("enabled", true).commit();
        Activity start = AppHost.settle(AppHost.launch());
        if (start instanceof Tutorial) {
            start.onBackPressed();
            start = AppHost.settle(start);
        }
        if (start instanceof StartUp) {
            start.findViewById(R.id.login_button).performClick();
            start = AppHost.settle(start);
        }
        ((EditText) start.findViewById(R.id.login_email)).setText(CallSteps.ALICE);
        ((EditText) start.findViewById(R.id.login_password)).setText(CallSteps.ALICE_PASS);
        start.findViewById(R.id.login_button).performClick();
        Intent[] next = new Intent[1];
        AppHost.waitFor(() -> (next[0] = shadowOf(AppHost.app()).getNextStartedActivity()) != null, 10000);
        // Signed in; before the main screen opens, another device of the account sets dial 1.
        MoreHost.api("setSpeedDial", MainHost.session(), "1", "+12025550199", "Gym");
        // The sign-in stored the account's list: ten slots, 0 to 9.
        AppHost.waitFor(() -> CallSteps.storedSpeedDials() == 10, 5000);
        Activity main = AppHost.settle(AppHost.start(next[0]));
        assertTrue(main instanceof MainActivity);
        AppHost.waitFor(() -> ((MainActivity) main).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof SpeedDial && f.getView() != null), 10000);
        MainHost.selectTab(main, main.getString(R.string.tab_title_speed_dial));
        AppHost.waitFor(() -> AppHost.visibleText(main).contains("Gym"), 10000);
        assertTrue(AppHost.visibleText(main).contains("Mum"));

        MainSpeedDialTest.row(main, "Mum").findViewById(R.id.sd_edit).performClick();
        Activity more = AppHost.follow();
        assertTrue(more instanceof SpeedDialMore);
        more.findViewById(R.id.sdm_call_btn).performClick();
        InCallScreen call = CallSteps.connected(AppHost.follow());
        assertEquals("sip:447700900123@sip.voip.example;transport=udp", MainActivity.currentCall.getInfo().getRemoteUri());
        CallSteps.hangUp(call);
    }

    @Test
    public void setSpeedDialFromContactsPicker() throws Exception {
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity main = CallSteps.logInOnline();
        MainHost.selectTab(main, main.getString(R.string.tab_title_speed_dial));
        AppHost.waitFor(() -> AppHost.visibleText(main).contains("Office"), 5000);
        MainSpeedDialTest.row(main, main.getString(R.string.add_to_speed_dial)).performClick();
        Activity set = AppHost.follow();
        assertTrue(set instanceof SetSpeedDial);
        set.findViewById(R.id.set_sd_add_from_contacts).performClick();
        ShadowActivity.IntentForResult request = shadowOf(set).getNextStartedActivityForResult();
        Activity picker = AppHost.follow();
        assertTrue(picker instanceof ContactsPicker);
        AppHost.waitFor(() -> AppHost.visibleText(picker).contains("Zoe Zimmer"), 5000);
        MoreHost.clickText(picker, "Zoe Zimmer");
        assertTrue(picker.isFinishing());
        shadowOf(set).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppHost.waitFor(() -> true, 0);
        assertEquals("Zoe Zimmer", ((EditText) set.findViewById(R.id.set_sd_autocomplete_name)).getText().toString());
        set.findViewById(R.id.set_sd_btn_save).performClick();
        AppHost.waitFor(set::isFinishing, 5000);
        String dials = MainSpeedDialTest.serverSpeedDials();
        assertTrue(dials, dials.contains("Zoe Zimmer") && dials.contains("33612345678"));
        AppHost.waitFor(() -> AppHost.visibleText(main).contains("Zoe Zimmer"), 5000);
    }
}
