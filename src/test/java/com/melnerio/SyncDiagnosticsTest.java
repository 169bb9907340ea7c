package com.melnerio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;
import com.melnerio.tools.KeyPadDigitView;
import com.melnerio.ui.InCallScreen;
import com.melnerio.ui.MainActivity;
import com.melnerio.ui.MyApp;
import com.melnerio.ui.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** Issue 11, diagnostics: with the provisioning's debug level raised, a call's log is uploaded. */
@RunWith(RobolectricTestRunner.class)
public class SyncDiagnosticsTest {

    @Before
    public void setUp() throws Exception {
        // The stand-in's data, with the SIP provisioning's debug_level raised to 2.
        JsonObject data = AppHost.testData();
        data.getAsJsonObject("sip").addProperty("debug_level", 2);
        Path file = Paths.get("target/sync-debug-data.json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("api.data", file.toString());
        resetCallStatics();
        AppHost.before();
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        System.clearProperty("api.data");
    }

    /** The SIP library and call kept in MainActivity's statics outlive a test in this JVM. */
    static void resetCallStatics() throws Exception {
        if (MainActivity.app != null) {
            MyApp.ep.libDestroy();
        }
        MainActivity.app = null;
        MainActivity.account = null;
        MainActivity.currentCall = null;
        MainActivity.registered = false;
        MainActivity.provisioningState = MainActivity.VAR_STATE_NONE;
        InCallScreen.handler_ = null;
    }

    @Test
    public void callLogReachesTheDatabaseWhenTheDebugLevelAsks() throws Exception {
        MainActivity main = (MainActivity) AppHost.logIn("alice@example.com", "alice-pass-1");
        String online = main.getString(R.string.online);
        TextView status = main.findViewById(R.id.title_status);
        AppHost.waitFor(() -> online.contentEquals(status.getText()), 10000);

        View pad = main.findViewById(R.id.dialed_number).getRootView();
        for (char c : "12025550147".toCharArray()) {
            key(pad, String.valueOf(c)).performClick();
        }
        pad.findViewById(R.id.call).performClick();

        InCallScreen call = (InCallScreen) AppHost.follow();
        String connectedFor = call.getString(R.string.connected_for);
        TextView state = call.findViewById(R.id.connected_for_text);
        AppHost.waitFor(() -> connectedFor.contentEquals(state.getText()), 10000);
        call.findViewById(R.id.ics_btn_end_call).performClick();
        AppHost.waitFor(() -> MainActivity.currentCall == null, 10000);
        shadowOf(Looper.getMainLooper()).idle();

        // WriteLog's path: Android_Dialer/pjSIP_log/<year>/<month>/<day>/<time>.
        Object[] upload = new Object[1];
        AppHost.waitFor(() -> (upload[0] = FirebaseDatabase.getInstance()
                .getReference("Android_Dialer/pjSIP_log").getValueInMemory()) != null, 5000);
        String text = String.valueOf(upload[0]);
        String token = AppHost.app().getSharedPreferences("settings", 0).getString("session_token", "");
        assertTrue(text, !token.isEmpty() && text.contains("## SessionToken:  " + token));
        assertTrue(text, text.contains("## EndCallReason: "));
        assertTrue(text, text.contains("## Call duration: "));
        // The SIP stack's own entries for the call.
        assertTrue(text, text.contains(": making call to "));
    }

    private static KeyPadDigitView key(View view, String big) {
        if (view instanceof KeyPadDigitView && big.equals(((KeyPadDigitView) view).bigText)
                && view.isShown()) {
            return (KeyPadDigitView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                KeyPadDigitView k = key(((ViewGroup) view).getChildAt(i), big);
                if (k != null) {
                    return k;
                }
            }
        }
        return null;
    }
}
