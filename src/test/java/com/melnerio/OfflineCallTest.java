package com.melnerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melnerio.ui.InCallScreen;
import com.melnerio.ui.MainActivity;
import com.melnerio.ui.OfflineCallingConfirmation;
import com.melnerio.ui.R;
import com.melnerio.ui.SuggestOfflineCalling;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** An offline call: offered after a poor call, placed through the access number. */
@RunWith(RobolectricTestRunner.class)
public class OfflineCallTest {

    @Before
    public void setUp() throws Exception {
        AppHost.before();
        AppHost.phoneDevice();
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.CALL_PHONE);
        CallSteps.grantCallPermissions();
        // A phone with a US SIM.
        shadowOf(AppHost.app().getSystemService(android.telephony.TelephonyManager.class)).setSimCountryIso("us");
    }

    /** Offline calling as OfflineCalling leaves it once turned on here, with the US as the residential country. */
    static void offlineCallingOn() {
        AppHost.app().getSharedPreferences("offline_calling", 0).edit()
                .putBoolean("enabled", true)
                .putString("current_location", "us")
                .putString("residential_country", "{\"name\":\"United States\",\"code\":\"US\",\"access_number\":\"12025550150\"}")
                .commit();
    }

    @After
    public void tearDown() {
        System.clearProperty("pjsua2.loss");
    }

    @Test
    public void poorCallLeadsToAnOfflineCallThroughTheForwardedAccessNumber() throws Exception {
        // Half the received packets are lost.
        System.setProperty("pjsua2.loss", "50");
        MainActivity main = CallSteps.logInOnline();
        offlineCallingOn();
        InCallScreen call = CallSteps.dial(main, "+12025550177");
        // Five poor seconds in a row: the call-quality bar shows no connection.
        View noConnection = call.findViewById(R.id.in_call_screen_no_internet_connection);
        AppHost.waitFor(() -> noConnection.getVisibility() == View.VISIBLE, 20000);
        CallSteps.hangUp(call);

        Activity suggest = AppHost.follow();
        assertTrue(suggest instanceof SuggestOfflineCalling);
        suggest.findViewById(R.id.suggest_oc_yes).performClick();
        Activity confirm = AppHost.follow();
        assertTrue(confirm instanceof OfflineCallingConfirmation);
        confirm.findViewById(R.id.oc_confirmation_call).performClick();

        Intent dial = AppHost.nextStarted();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        // The server forwarded the access number to the callee, so the access number alone is dialled.
        assertEquals("tel:" + dialledAccessNumber(confirm), dial.getData().toString());

        // The call is in the recent calls: an empty dial pad's call button brings it back.
        AppHost.waitFor(() -> main.findViewById(R.id.dialed_number) != null, 5000);
        main.findViewById(R.id.call).performClick();
        AppHost.waitFor(() -> ((EditText) main.findViewById(R.id.dialed_number)).getText().toString()
                .replaceAll("\\D", "").equals("12025550177"), 5000);
    }

    @Test
    public void withoutAForwardTheCalleeFollowsAsTonesEndingWithTheHash() throws Exception {
        // No account has a caller number registered, so the server cannot forward the access number.
        JsonObject data = AppHost.testData();
        for (JsonElement account : data.getAsJsonArray("accounts")) {
            account.getAsJsonObject().add("pinless_numbers", new JsonArray());
        }
        AppHost.before(data);
        CallSteps.logInOnline();
        offlineCallingOn();
        Activity confirm = AppHost.start(confirmation());
        confirm.findViewById(R.id.oc_confirmation_call).performClick();

        Intent dial = AppHost.nextStarted();
        assertEquals(dialledAccessNumber(confirm) + ",12025550177#", dial.getData().getSchemeSpecificPart());
    }

    @Test
    public void aForwardThatArrivesWhileAwayDialsOnlyATappedCall() throws Exception {
        CallSteps.logInOnline();
        offlineCallingOn();
        // Left before the server answers, without tapping Call: its answer dials nothing.
        AppHost.whileServerWaits(() -> Robolectric.buildActivity(OfflineCallingConfirmation.class, confirmation()).setup().pause().stop());
        aMomentPasses();
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());

        // Call tapped, then left before the answer: the call is placed on coming back.
        ActivityController<OfflineCallingConfirmation> tapped = Robolectric.buildActivity(OfflineCallingConfirmation.class, confirmation());
        AppHost.whileServerWaits(() -> {
            tapped.setup().get().findViewById(R.id.oc_confirmation_call).performClick();
            tapped.pause().stop();
        });
        aMomentPasses();
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        tapped.restart().start().resume();
        assertEquals(Intent.ACTION_CALL, AppHost.nextStarted().getAction());
    }

    private static Intent confirmation() {
        return new Intent(AppHost.app(), OfflineCallingConfirmation.class).putExtra("number", "12025550177");
    }

    private static void aMomentPasses() {
        long end = System.currentTimeMillis() + 1000;
        AppHost.waitFor(() -> System.currentTimeMillis() >= end, 5000);
    }

    static String dialledAccessNumber(Activity confirm) {
        return ((android.widget.TextView) confirm.findViewById(R.id.oc_confirmation_an)).getText().toString();
    }
}
