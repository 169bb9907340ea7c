/*
 * Drives the app under Robolectric from login to a dialled call and its hang-up, checking what the
 * call screen, the SIP call object, the audio manager and Android's started and stopped services
 * show at each step. Both tests start from setUp and log in through CallSteps. The first walks
 * keypad formatting, mute, speaker, DTMF, hang-up and the recent-calls row. The second checks that
 * a call held back by the battery-optimization prompt is placed exactly once after the person
 * returns.
 */
package com.melnerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnerio.tools.CallActiveService;
import com.melnerio.ui.InCallScreen;
import com.melnerio.ui.MainActivity;
import com.melnerio.ui.MyCall;
import com.melnerio.ui.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pjsip.pjsua2.pjsip_inv_state;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** From login to a connected call and its hang-up, with the recent call stored. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {

    @Before
    public void setUp() throws Exception {
        // Permissions are granted after AppHost.before, so each test starts with microphone,
        // notification and phone-state access already held.
        AppHost.before();
        CallSteps.grantCallPermissions();
    }

    @Test
    public void loginRegistersThenDialledCallConnectsMutesSpeaksSendsDtmfAndHangsUpIntoRecents() throws Exception {
        MainActivity main = CallSteps.logInOnline();
        assertTrue(MainActivity.registered);

        View pad = AppHost.selectTab(main, R.string.tab_title_dial_pad);
        CallSteps.typeOnKeypad(pad, "+12025550147");
        // The field shows the typed "+12025550147" grouped as "+1 202-555-0147", while the SIP URI
        // checked below keeps only the bare digits 12025550147.
        assertEquals("+1 202-555-0147", ((EditText) pad.findViewById(R.id.dialed_number)).getText().toString());
        pad.findViewById(R.id.call).performClick();

        InCallScreen call = CallSteps.connected(AppHost.follow());
        MyCall sip = MainActivity.currentCall;
        // connected() only waited for the on-screen label; this ties that label to the SIP layer's
        // CONFIRMED invite state.
        assertEquals(pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED, sip.getInfo().getState());
        assertEquals("sip:12025550147@sip.voip.example;transport=udp", sip.getInfo().getRemoteUri());
        // A connected call starts CallActiveService; the matching stop is checked after hang-up.
        Intent service = CallSteps.nextService();
        assertEquals(CallActiveService.class.getName(), service.getComponent().getClassName());

        call.findViewById(R.id.ics_mute_butt_holder).performClick();
        assertEquals(call.getString(R.string.ics_unmute), ((TextView) call.findViewById(R.id.ics_mute_text)).getText().toString());
        // Muting relabels the button at once, but the zero receive level in the call's dump is
        // polled rather than asserted immediately.
        AppHost.waitFor(() -> dump(sip).contains("rx level 0.0"), 5000);

        call.findViewById(R.id.ics_speaker_butt_holder).performClick();
        assertTrue(((AudioManager) main.getSystemService(Context.AUDIO_SERVICE)).isSpeakerphoneOn());

        call.findViewById(R.id.ics_keypad_butt_holder).performClick();
        View dtmf = call.findViewById(R.id.dtmf_menu);
        assertEquals(View.VISIBLE, dtmf.getVisibility());
        // Opening the DTMF pad shows its menu while the hide-keypad button stays gone.
        assertEquals(View.GONE, call.findViewById(R.id.ics_btn_hide_keypad).getVisibility());
        // Each digit goes out on a thread of its own, so the next key waits for it, as a person's would.
        CallSteps.key(dtmf, "5").performClick();
        AppHost.waitFor(() -> dump(sip).contains("DTMF sent: 5"), 5000);
        CallSteps.key(dtmf, "#").performClick();
        // The digits field holds both keys at once, while the dump's sent digits grow from "5" to
        // "5#" only as each tone goes out.
        assertEquals("5#", ((EditText) call.findViewById(R.id.digits)).getText().toString());
        AppHost.waitFor(() -> dump(sip).contains("DTMF sent: 5#"), 5000);

        CallSteps.hangUp(call);
        assertTrue(call.isFinishing());
        assertTrue(!sip.isActive());
        // Hang-up stops the same service that the call started.
        Intent stopped = shadowOf(AppHost.app()).getNextStoppedService();
        assertEquals(CallActiveService.class.getName(), stopped.getComponent().getClassName());

        // recentCalls waits for exactly one laid-out row, and its name is the formatted number
        // rather than the raw keys.
        RecyclerView recents = CallSteps.recentCalls(main, 1);
        assertEquals("+1 202-555-0147", CallSteps.rowName(recents, 0));
    }

    @Test
    public void callDeferredByTheBatteryPromptIsPlacedOnceWhenTheAppIsWhitelisted() throws Exception {
        String pkg = AppHost.app().getPackageName();
        PowerManager power = AppHost.app().getSystemService(PowerManager.class);
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        // Power save on and the app not exempt: pressing call opens the system's exemption request
        // instead of placing the call.
        shadowOf(power).setIsPowerSaveMode(true);
        shadowOf(power).setIgnoringBatteryOptimizations(pkg, false);
        MainActivity main = CallSteps.logInOnline();
        // Cleared after login so the count below sees only this test's dial attempts.
        ShadowLog.clear();

        View pad = AppHost.selectTab(main, R.string.tab_title_dial_pad);
        CallSteps.typeOnKeypad(pad, "+12025550147");
        pad.findViewById(R.id.call).performClick();
        // Kept as a controller so the test can pause and resume the call screen itself.
        ActivityController<? extends Activity> screen = AppHost.followKept();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, AppHost.nextStarted().getAction());

        // The system's battery prompt covers the call screen; the person allows it and comes back.
        screen.pause();
        shadowOf(power).setIgnoringBatteryOptimizations(pkg, true);
        screen.resume();
        InCallScreen call = CallSteps.connected(screen.get());
        // Later pauses and resumes (the screen turned off and on) place no further call.
        screen.pause().resume();
        // Exactly one "making call to" line in the pjsua2 log shows that neither the first resume
        // nor the later one placed a second call.
        assertEquals(1, ShadowLog.getLogsForTag("pjsua2").stream()
                .filter(l -> l.msg.contains("making call to")).count());
        CallSteps.hangUp(call);
    }

    private static String dump(MyCall call) {
        try {
            // A failing dump becomes an empty string, so the contains checks above fail and
            // waitFor keeps polling until its timeout.
            return call.dump(true, "");
        } catch (Exception e) {
            return "";
        }
    }
}
