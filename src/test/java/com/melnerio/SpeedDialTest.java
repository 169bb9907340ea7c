/*
 * Tests speed dials through the main screen's speed-dial tab and checks the results against the
 * server's list, read with getSpeedDial. setUp grants call permissions and installs device
 * contacts before each test, because calling and ContactsPicker need both. The first test changes
 * dial 1 on the server between sign-in and the opening of the main screen, so the tab must show
 * the server's new list and not only what sign-in stored. It then places a call from
 * SpeedDialMore. The second test deletes a dial and then sets a new one from a contact, passing
 * the picker's result back by hand.
 */
package com.melnerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.melnerio.ui.ContactsPicker;
import com.melnerio.ui.InCallScreen;
import com.melnerio.ui.MainActivity;
import com.melnerio.ui.R;
import com.melnerio.ui.SetSpeedDial;
import com.melnerio.ui.SpeedDialMore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Speed dials: the tab re-reads the server's list, SpeedDialMore shows and calls its number, and
 * SetSpeedDial deletes a dial and takes a contact from ContactsPicker.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedDialTest {

    @Before
    public void setUp() throws Exception {
        AppHost.before();
        // Calling from SpeedDialMore places a real call, which needs these permissions.
        CallSteps.grantCallPermissions();
        // Provides the contacts that ContactsPicker lists, such as "Zoe Zimmer".
        DeviceContacts.install();
    }

    /** The speed-dial tab, once it shows the account's dials. */
    private static void speedDialTab(Activity main, String shown) {
        AppHost.selectTab(main, R.string.tab_title_speed_dial);
        // The list can fill after the tab shows, so this polls up to 10000 ms for a name expected
        // among the dials.
        AppHost.waitFor(() -> AppHost.visibleText(main).contains(shown), 10000);
    }

    /** The row of the speed-dial list that shows text. */
    private static View row(Activity main, String text) {
        // Returns the list's view for the given text; callers click it or find its sd_edit button.
        return AppHost.tapTarget(main.findViewById(R.id.main_sd_list), text);
    }

    private static String serverSpeedDials() {
        // The server's list as text, read with the current session, so tests can search it for a
        // name or a number.
        return AppHost.api("getSpeedDial", AppHost.session()).toString();
    }

    @Test
    public void tabRereadsTheServersChangedListAndSpeedDialMoreCallsItsNumber() throws Exception {
        AppHost.phoneDevice();
        // commit writes the preference synchronously, so it is stored before the sign-in starts.
        AppHost.app().getSharedPreferences("offline_calling", 0).edit().putBoolean("enabled", true).commit();
        AppHost.submitLogIn(CallSteps.ALICE, CallSteps.ALICE_PASS);
        // Takes the intent that sign-in started without launching it, so the server change below
        // lands before the main screen exists.
        Intent next = AppHost.nextStarted();
        // Signed in; before the main screen opens, another device of the account sets dial 1.
        AppHost.api("setSpeedDial", AppHost.session(), "1", "+12025550199", "Gym");
        // The sign-in stored the account's list: ten slots, 0 to 9.
        AppHost.waitFor(() -> CallSteps.rows("SpeedDials") == 10, 5000);
        // The main screen starts only now, after the server's list has changed.
        Activity main = AppHost.settle(AppHost.start(next));
        assertTrue(main instanceof MainActivity);
        // "Gym" appears only if the tab reads the server again; "Mum" comes from the list stored
        // at sign-in.
        speedDialTab(main, "Gym");
        assertTrue(AppHost.visibleText(main).contains("Mum"));

        row(main, "Mum").findViewById(R.id.sd_edit).performClick();
        Activity more = AppHost.follow();
        assertTrue(more instanceof SpeedDialMore);
        // The number may be shown formatted or as bare digits, so either form is accepted.
        AppHost.waitFor(() -> AppHost.visibleText(more).contains("447700900123") || AppHost.visibleText(more).contains("7700 900123"), 3000);
        assertTrue(AppHost.visibleText(more).contains("Mum"));
        more.findViewById(R.id.sdm_call_btn).performClick();
        InCallScreen call = CallSteps.connected(AppHost.follow());
        // The dial's digits go into the SIP URI without the plus sign, at sip.voip.example over
        // UDP.
        assertEquals("sip:447700900123@sip.voip.example;transport=udp", MainActivity.currentCall.getInfo().getRemoteUri());
        // Ends the call so it does not carry into the next test.
        CallSteps.hangUp(call);
    }

    @Test
    public void deleteOneThenSetSpeedDialFromContactsPicker() throws Exception {
        // ContactsPicker reads the device contacts, which needs this permission.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity main = CallSteps.logInOnline();
        speedDialTab(main, "Office");
        row(main, "Office").findViewById(R.id.sd_edit).performClick();
        Activity edit = AppHost.follow();
        assertTrue(edit instanceof SetSpeedDial);
        edit.findViewById(R.id.set_sd_btn_delete).performClick();
        // Deleting must reach the server; only then does the edit screen finish and the row leave
        // the tab.
        AppHost.waitFor(() -> !serverSpeedDials().contains("12025550188"), 5000);
        AppHost.waitFor(edit::isFinishing, 5000);
        AppHost.waitFor(() -> !AppHost.visibleText(main).contains("Office"), 5000);

        // The add row is found by its label, taken from the app's string resource.
        row(main, main.getString(R.string.add_to_speed_dial)).performClick();
        Activity set = AppHost.follow();
        assertTrue(set instanceof SetSpeedDial);
        set.findViewById(R.id.set_sd_add_from_contacts).performClick();
        // The for-result request is kept here so that the picker's result can be delivered to the
        // screen by hand below.
        ShadowActivity.IntentForResult request = shadowOf(set).getNextStartedActivityForResult();
        Activity picker = AppHost.follow();
        assertTrue(picker instanceof ContactsPicker);
        AppHost.clickText(picker, "Zoe Zimmer");
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and data back to the screen that asked for them, as the
        // system would when the picker closes.
        shadowOf(set).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppHost.waitFor(() -> true, 0);
        assertEquals("Zoe Zimmer", ((EditText) set.findViewById(R.id.set_sd_autocomplete_name)).getText().toString());
        // Saving sends the picked contact's name and number to the server; the tab then shows the
        // new name.
        set.findViewById(R.id.set_sd_btn_save).performClick();
        AppHost.waitFor(set::isFinishing, 5000);
        String dials = serverSpeedDials();
        assertTrue(dials, dials.contains("Zoe Zimmer") && dials.contains("33612345678"));
        AppHost.waitFor(() -> AppHost.visibleText(main).contains("Zoe Zimmer"), 5000);
    }
}
