package com.melnerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.melnerio.ui.OfflineCallingConfirmation;
import com.melnerio.ui.R;
import com.melnerio.ui.SuggestOfflineCalling;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An offline call: offered after a poor call, placed through the access number. */
@RunWith(RobolectricTestRunner.class)
public class OfflineCallTest {

    @Before
    public void setUp() throws Exception {
        AppHost.before();
        AppHost.phoneDevice();
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.CALL_PHONE);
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

    @Test
    public void poorCallLeadsToAnOfflineCallThroughTheForwardedAccessNumber() throws Exception {
        Activity main = AppHost.logIn("alice@example.com", "alice-pass-1");
        offlineCallingOn();
        // As InCallScreen opens it after a short call with heavy loss.
        Activity suggest = AppHost.start(new Intent(AppHost.app(), SuggestOfflineCalling.class)
                .putExtra("number", "+12025550177"));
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

    static String dialledAccessNumber(Activity confirm) {
        return ((android.widget.TextView) confirm.findViewById(R.id.oc_confirmation_an)).getText().toString();
    }
}
