package com.melnerio;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melnerio.database.KcDatabase;
import com.melnerio.tools.KeyPadDigitView;
import com.melnerio.ui.InCallScreen;
import com.melnerio.ui.MainActivity;
import com.melnerio.ui.R;
import com.melnerio.ui.SpeedDial;

import java.time.Duration;

/** Steps shared by the tests that place calls: what a person and Android do around a call. */
final class CallSteps {

    static final String ALICE = "alice@example.com";
    static final String ALICE_PASS = "alice-pass-1";

    private CallSteps() {
    }

    static void grantCallPermissions() {
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Logs alice in and waits until the main screen shows the line online and the speed-dial tab
     * has finished refreshing its list from the server (its spinner gone, the ten slots stored).
     */
    static MainActivity logInOnline() throws Exception {
        MainActivity main = (MainActivity) AppHost.logIn(ALICE, ALICE_PASS);
        String online = main.getString(R.string.online);
        TextView status = main.findViewById(R.id.title_status);
        AppHost.waitFor(() -> online.contentEquals(status.getText()) && !speedDialsRefreshing(main)
                && rows("SpeedDials") == 10, 10000);
        return main;
    }

    private static boolean speedDialsRefreshing(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SpeedDial && f.getView() != null) {
                return f.getView().findViewById(R.id.sd_progress_bar_container).getVisibility() == View.VISIBLE;
            }
        }
        return true;
    }

    /** Allows contacts as a person does: the Contacts tab's button, then Allow in the system's dialog. */
    static void allowContacts(MainActivity main) {
        View rationale = AppHost.selectTab(main, R.string.tab_title_contacts).findViewById(R.id.rational_button);
        AppHost.waitFor(rationale::isShown, 5000);
        rationale.performClick();
        AppHost.allow(main);
    }

    /** Presses the dial-pad keys for the text: digits, and '+' as a long press on 0. */
    static void typeOnKeypad(View pad, String keys) {
        for (char c : keys.toCharArray()) {
            if (c == '+') {
                pad.findViewById(R.id.dial_pad_digit0).performLongClick();
            } else {
                key(pad, String.valueOf(c)).performClick();
            }
        }
        AppHost.waitFor(() -> true, 0);
    }

    static KeyPadDigitView key(View root, String big) {
        KeyPadDigitView found = (KeyPadDigitView) AppHost.find(root,
                v -> v instanceof KeyPadDigitView && big.equals(((KeyPadDigitView) v).bigText));
        if (found == null) {
            throw new AssertionError("no key " + big);
        }
        return found;
    }

    /** Waits for the call screen to show the call connected (the app saw CONFIRMED). */
    static InCallScreen connected(Activity next) {
        InCallScreen call = (InCallScreen) next;
        String connectedFor = call.getString(R.string.connected_for);
        TextView state = call.findViewById(R.id.connected_for_text);
        AppHost.waitFor(() -> connectedFor.contentEquals(state.getText()), 10000);
        return call;
    }

    /** Taps the end-call button and waits until the SIP stand-in reports the call disconnected. */
    static void hangUp(InCallScreen call) {
        call.findViewById(R.id.ics_btn_end_call).performClick();
        AppHost.waitFor(() -> MainActivity.currentCall == null, 10000);
        // The disconnect that cleared currentCall was posted to the main thread just before; a
        // frame's worth of time lets it through (a pending frame holds plain messages back).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Dials the number on the dial pad and waits for the call to connect. */
    static InCallScreen dial(MainActivity main, String keys) {
        View pad = AppHost.selectTab(main, R.string.tab_title_dial_pad);
        typeOnKeypad(pad, keys);
        pad.findViewById(R.id.call).performClick();
        return connected(AppHost.follow());
    }

    /** Dials the number on the dial pad, waits for the call to connect, and hangs up. */
    static void callAndHangUp(MainActivity main, String keys) {
        hangUp(dial(main, keys));
    }

    /** Rows stored in a table of the app's Room database. */
    static int rows(String table) {
        try (Cursor c = KcDatabase.getDatabase(AppHost.app()).query("SELECT COUNT(*) FROM " + table, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** The recent-calls list as laid out, once it has n rows. */
    static RecyclerView recentCalls(MainActivity main, int n) {
        RecyclerView list = AppHost.selectTab(main, R.string.tab_title_recent_calls).findViewById(R.id.recent_calls_list);
        AppHost.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.getAdapter().getItemCount() == n && list.getChildCount() == n;
        }, 10000);
        return list;
    }

    static String rowName(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.recent_call_name)).getText().toString();
    }

    static Intent nextService() {
        return shadowOf(AppHost.app()).getNextStartedService();
    }
}
