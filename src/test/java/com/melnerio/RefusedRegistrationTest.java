package com.melnerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;
import com.melnerio.ui.MainActivity;
import com.melnerio.ui.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Error paths of the SIP jobs: the registrar refuses the line. (A failed call has no case
 * here: the SIP stand-in's far end answers every call the app can place once registered.)
 */
@RunWith(RobolectricTestRunner.class)
public class RefusedRegistrationTest {

    @Before
    public void setUp() throws Exception {
        // The stand-in's data, with alice's line provisioned without a SIP password.
        JsonObject data = AppHost.testData();
        JsonObject line = data.getAsJsonArray("accounts").get(0).getAsJsonObject()
                .getAsJsonArray("lines").get(0).getAsJsonObject();
        assertEquals(CallSteps.ALICE, data.getAsJsonArray("accounts").get(0).getAsJsonObject().get("email").getAsString());
        line.addProperty("sip_password", "");
        AppHost.before(data);
        CallSteps.grantCallPermissions();
        ShadowLog.clear();
        ShadowDialog.reset();
    }

    /**
     * With no SIP password the registrar answers 401: the header shows the line offline (in red),
     * the failed registration is reported, and a call from the dial pad is refused with the
     * calling-service message instead of opening the call screen.
     */
    @Test
    public void refusedRegistrationShowsOfflineAndRefusesCalls() throws Exception {
        MainActivity main = (MainActivity) AppHost.logIn(CallSteps.ALICE, CallSteps.ALICE_PASS);
        String offline = main.getString(R.string.offline);
        String connecting = main.getString(R.string.connecting);
        TextView status = main.findViewById(R.id.title_status);
        // The header reads Offline until the app registers the line; then Connecting, then the
        // registrar's answer.
        AppHost.waitFor(() -> connecting.contentEquals(status.getText()), 10000);
        AppHost.waitFor(() -> !connecting.contentEquals(status.getText()), 10000);
        // Some time more: the refusal is final, nothing brings the line online.
        long until = System.currentTimeMillis() + 500;
        AppHost.waitFor(() -> System.currentTimeMillis() > until, 2000);

        assertEquals(offline, status.getText().toString());
        assertEquals(ContextCompat.getColor(main, android.R.color.holo_red_dark), status.getCurrentTextColor());
        assertFalse(MainActivity.registered);
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(l -> l.msg.equals("logEvent: SipRegister {reason=Unauthorized, status=offline}")));

        View pad = AppHost.selectTab(main, R.string.tab_title_dial_pad);
        CallSteps.typeOnKeypad(pad, "12025550147");
        Dialog before = ShadowDialog.getLatestDialog();
        pad.findViewById(R.id.call).performClick();
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != before, 5000);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.internet_connection_problems_login),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        assertNull(MainActivity.currentCall);
    }
}
