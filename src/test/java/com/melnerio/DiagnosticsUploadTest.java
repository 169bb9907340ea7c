package com.melnerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;
import com.melnerio.ui.InCallScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Diagnostics: with the provisioning's debug level raised, a call's log is uploaded. */
@RunWith(RobolectricTestRunner.class)
public class DiagnosticsUploadTest {

    @Before
    public void setUp() throws Exception {
        // The stand-in's data, with the SIP provisioning's debug_level raised to 2.
        JsonObject data = AppHost.testData();
        data.getAsJsonObject("sip").addProperty("debug_level", 2);
        AppHost.before(data);
        CallSteps.grantCallPermissions();
    }

    @Test
    public void callLogReachesTheDatabaseWhenTheDebugLevelAsks() throws Exception {
        InCallScreen call = CallSteps.dial(CallSteps.logInOnline(), "12025550147");
        // Two seconds of talk: the call-quality check reads the stream's packets each second.
        long end = SystemClock.elapsedRealtime() + 2000;
        AppHost.waitFor(() -> SystemClock.elapsedRealtime() >= end, 10000);
        CallSteps.hangUp(call);

        // WriteLog's path: Android_Dialer/pjSIP_log/<year>/<month>/<day>/<time>.
        Object[] upload = new Object[1];
        AppHost.waitFor(() -> (upload[0] = FirebaseDatabase.getInstance()
                .getReference("Android_Dialer/pjSIP_log").getValueInMemory()) != null, 5000);
        String text = String.valueOf(upload[0]);
        String token = AppHost.session();
        assertTrue(text, !token.isEmpty() && text.contains("## SessionToken:  " + token));
        assertTrue(text, text.contains("## EndCallReason: "));
        // Each entry is stored once.
        assertEquals(text, text.indexOf("## EndCallReason: "), text.lastIndexOf("## EndCallReason: "));
        assertTrue(text, text.contains("## Call duration: "));
        assertTrue(text, text.matches("(?s).*## Received pack: [1-9].*"));
        // The SIP stack's own entries for the call.
        assertTrue(text, text.contains(": making call to "));
    }
}
