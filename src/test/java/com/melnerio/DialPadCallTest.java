/*
 * Drives the dial pad of a logged-in main screen into calls: a speed-dial digit, a recall of the
 * last number, and a dial made before the microphone permission is held. Calls are checked through
 * MainActivity.currentCall's remote URI. That URI is the dialed digits without '+' inside "sip:"
 * and the SIP suffix. Both microphone tests start from microphonePrompt(), which leaves the
 * permission screen with its disclosure accepted. Each test then allows or denies the system
 * prompt.
 */
package com.melnerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melnerio.ui.DialPad;
import com.melnerio.ui.InCallScreen;
import com.melnerio.ui.MainActivity;
import com.melnerio.ui.MicrophonePermission;
import com.melnerio.ui.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** DialPad's ways into a call: a speed-dial digit, the last number, and the microphone permission. */
@RunWith(RobolectricTestRunner.class)
public class DialPadCallTest {

    /**
     * Suffix of every remote URI. For example, "+447700900555" becomes "sip:447700900555" followed
     * by this text.
     */
    private static final String SIP = "@sip.voip.example;transport=udp";

    @Before
    public void setUp() throws Exception {
        AppHost.before();
    }

    @Test
    public void speedDialDigitCallsItsNumber() throws Exception {
        CallSteps.grantCallPermissions();
        InCallScreen call = CallSteps.dial(CallSteps.logInOnline(), "3");
        // Dialing "3" reaches 12025550188, and the in-call screen names the callee "Office".
        assertEquals("sip:12025550188" + SIP, MainActivity.currentCall.getInfo().getRemoteUri());
        assertEquals("Office", ((TextView) call.findViewById(R.id.ics_dst_name)).getText().toString());
        CallSteps.hangUp(call);
    }

    @Test
    public void callButtonWithNothingTypedRecallsTheLastNumber() throws Exception {
        CallSteps.grantCallPermissions();
        MainActivity main = CallSteps.logInOnline();
        // This earlier call supplies the last number that the empty call button recalls.
        CallSteps.hangUp(CallSteps.dial(main, "+447700900555"));

        View pad = AppHost.selectTab(main, R.string.tab_title_dial_pad);
        EditText number = pad.findViewById(R.id.dialed_number);
        assertEquals("", number.getText().toString());
        // The first click only fills the empty field with the last number, formatted. The second
        // click at 199 places the call.
        pad.findViewById(R.id.call).performClick();
        assertEquals("+44 7700 900555", number.getText().toString());
        pad.findViewById(R.id.call).performClick();

        CallSteps.connected(AppHost.follow());
        assertEquals("sip:447700900555" + SIP, MainActivity.currentCall.getInfo().getRemoteUri());
    }

    /** Dials without the microphone permission: the permission screen, its disclosure accepted. */
    private static Activity microphonePrompt() throws Exception {
        // Call permissions are not granted here, so the microphone permission is still missing
        // when the call button is pressed.
        MainActivity main = CallSteps.logInOnline();
        View pad = AppHost.selectTab(main, R.string.tab_title_dial_pad);
        CallSteps.typeOnKeypad(pad, "+12025550147");
        pad.findViewById(R.id.call).performClick();

        // The permission screen opens instead of a call, and currentCall stays null until the
        // permission is settled.
        Activity permission = AppHost.follow();
        assertTrue(permission instanceof MicrophonePermission);
        assertNull(MainActivity.currentCall);
        // The disclosure dialog must be accepted before the system prompt is answered.
        Dialog disclosure = ShadowDialog.getLatestDialog();
        disclosure.findViewById(R.id.accept_btn).performClick();
        return permission;
    }

    @Test
    public void withoutMicrophoneTheCallWaitsForThePermissionThenConnects() throws Exception {
        Activity permission = microphonePrompt();

        // The system's permission prompt: the person allows.
        assertEquals(Manifest.permission.RECORD_AUDIO, AppHost.allow(permission)[0]);

        // Once the permission is granted, the permission screen finishes and the next screen is
        // the connected call to the typed number.
        assertTrue(permission.isFinishing());
        CallSteps.connected(AppHost.follow());
        assertEquals("sip:12025550147" + SIP, MainActivity.currentCall.getInfo().getRemoteUri());
    }

    @Test
    public void microphoneDeniedForGoodShowsTheSettingsCard() throws Exception {
        Activity permission = microphonePrompt();

        // The system's permission prompt: the person denies all and is not to be asked again.
        AppHost.deny(permission);

        // After a permanent denial, the settings card replaces the bottom buttons and no call is
        // made.
        assertEquals(View.VISIBLE, permission.findViewById(R.id.mPermission_settings_container).getVisibility());
        assertEquals(View.GONE, permission.findViewById(R.id.mPermission_bottom_containers).getVisibility());
        assertNull(MainActivity.currentCall);
    }

    @Test
    public void unassignedSpeedDialDigitOrShortNumberGetsTheFormatMessageAndNoCall() throws Exception {
        CallSteps.grantCallPermissions();
        MainActivity main = CallSteps.logInOnline();
        View pad = AppHost.selectTab(main, R.string.tab_title_dial_pad);
        String message = main.getString(R.string.dialed_number_not_int_format);
        // "5" is a digit with no speed-dial entry and "+12345" is too short. Both must give the
        // format message rather than a call.
        for (String keys : new String[]{"5", "+12345"}) {
            CallSteps.typeOnKeypad(pad, keys);
            pad.findViewById(R.id.call).performClick();
            AppHost.waitFor(() -> true, 0);
            Dialog alert = ShadowDialog.getLatestDialog();
            assertTrue(alert.isShowing());
            assertEquals(message, ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
            alert.dismiss();
            // A long press on delete clears the field, so the next keys are not appended to the
            // previous entry.
            pad.findViewById(R.id.del_num).performLongClick();
        }
        // No activity was started and no call exists after both attempts.
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        assertNull(MainActivity.currentCall);
    }
}
