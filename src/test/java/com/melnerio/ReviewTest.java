/*
 * Drives a whole call through CallSteps: log in, dial, let thirteen minutes pass on the main
 * looper's clock, hang up, then wait for MainActivity to record the review prompt. The checks read
 * the ratings SharedPreferences for duration, quality and the time the dialog was shown, plus the
 * captured log lines of the review and analytics tags.
 */
package com.melnerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.melnerio.ui.InCallScreen;
import com.melnerio.ui.MainActivity;
import com.melnerio.ui.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Review prompt: a good call of over twelve minutes, once hung up, sends CALL_ENDED to
 * MainActivity, which runs the Play review flow and stores when it did.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    @Before
    public void setUp() throws Exception {
        AppHost.before();
        // Call permissions are granted before any dialing, and the log buffer is cleared so the
        // searches below see only this test's lines.
        CallSteps.grantCallPermissions();
        ShadowLog.clear();
    }

    @Test
    public void longGoodCallEndsInTheReviewFlow() throws Exception {
        MainActivity main = CallSteps.logInOnline();
        InCallScreen call = CallSteps.dial(main, "+12025550147");
        // Thirteen minutes on the call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(13));
        // Taken before hangUp, so the stored dialog time must be at or after it.
        long hungUpAt = System.currentTimeMillis();
        CallSteps.hangUp(call);

        SharedPreferences ratings = main.getSharedPreferences("ratings", 0);
        // Waits up to five seconds for DIALOG_SHOWED_AT, so the reads below do not run before the
        // prompt is recorded.
        AppHost.waitFor(() -> ratings.contains(MainActivity.DIALOG_SHOWED_AT), 5000);
        // The duration is stored in seconds, so thirteen minutes means at least 780.
        assertTrue(ratings.getInt("call_duration", 0) >= 13 * 60);
        assertEquals(0, ratings.getLong("call_quality", -1));
        assertTrue(ratings.getLong(MainActivity.DIALOG_SHOWED_AT, 0) >= hungUpAt);
        assertTrue(ShadowLog.getLogsForTag("ReviewManager").stream()
                .anyMatch(l -> l.msg.startsWith("launchReviewFlow from MainActivity")));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(l -> l.msg.contains(MainActivity.ASK_REVIEW_SHOWN_EVENT)));
    }
}
