package com.melnerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Process;
import android.widget.TextView;

import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.tools.BaseClass;
import com.melnerio.ui.Login;
import com.melnerio.ui.MainActivity;
import com.melnerio.ui.R;
import com.melnerio.ui.SplashScreen;
import com.melnerio.ui.StartUp;
import com.melnerio.ui.Tutorial;
import com.melnerio.ui.Welcome;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

/**
 * SplashScreen, launched as Android launches it, routes as the stored session says; an expired
 * session gets the re-login popup.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRoutingTest {

    @Before
    public void setUp() throws Exception {
        AppHost.before();
    }

    @Test
    public void noSessionRoutesToStartUpOrLogin() {
        Activity splash = AppHost.launch();
        AppHost.waitFor(splash::isFinishing, 15000);
        Intent routed = shadowOf(AppHost.app()).getNextStartedActivity();
        boolean createAccount = AppHost.app().getResources().getBoolean(R.bool.has_create_account);
        assertEquals((createAccount ? StartUp.class : Login.class).getName(), routed.getComponent().getClassName());

        Activity screen = AppHost.settle(AppHost.start(routed));
        if (createAccount && AppHost.app().getResources().getBoolean(R.bool.has_tutorial)) {
            // StartUp opens the tutorial first while it is unseen; leaving it comes back to StartUp.
            assertTrue(screen instanceof Tutorial);
            screen.onBackPressed();
            screen = AppHost.settle(screen);
            assertTrue(screen instanceof StartUp);
            // Turning the device recreates the screen; the app keeps running.
            assertTrue(AppHost.rotate(screen) instanceof StartUp);
            assertFalse(ShadowProcess.wasKilled(Process.myPid()));
            // Seen once: the next launch goes straight to StartUp.
            assertTrue(AppHost.settle(AppHost.launch()) instanceof StartUp);
        }
    }

    @Test
    public void sessionWithPinRoutesToMainActivityAfterProvisioning() throws Exception {
        assertTrue(AppHost.logIn("alice@example.com", "alice-pass-1") instanceof MainActivity);

        Activity main = AppHost.settle(relaunch());
        assertTrue(main instanceof MainActivity);
        assertFalse(main.isFinishing());
        assertTrue(((MainActivity) main).tabLayout.getTabCount() > 1);

        // Turning the device recreates the screen; the app keeps running.
        main = AppHost.rotate(main);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(((MainActivity) main).tabLayout.getTabCount() > 1);
    }

    @Test
    public void sessionWithoutPinRoutesToWelcome() throws Exception {
        assertTrue(AppHost.logIn("dave@example.com", "dave-pass-4") instanceof Welcome);
        Activity screen = AppHost.settle(relaunch());
        assertTrue(screen instanceof Welcome);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void expiredSessionShowsTheReLoginPopup() throws Exception {
        assertTrue(AppHost.logIn("alice@example.com", "alice-pass-1") instanceof MainActivity);
        // The server is started afresh from its data file, so the session the login got is gone.
        AppHost.before();

        Activity splash = relaunch();
        AppHost.waitFor(() -> reLoginPopup() != null, 15000);
        assertFalse(splash.isFinishing());
        // The system splash lets the screen draw, so the popup can be seen.
        assertFalse(splash.findViewById(android.R.id.content).getViewTreeObserver().dispatchOnPreDraw());

        // MainActivity, opened on the expired session (e.g. from a notification), says the same.
        ShadowDialog.reset();
        BaseClass.getApplication().setProvisioningInfo(null);
        Activity main = AppHost.start(new Intent(AppHost.app(), MainActivity.class));
        AppHost.waitFor(() -> reLoginPopup() != null, 15000);

        // Its button logs out: back to the start, with the session cleared.
        reLoginPopup().findViewById(R.id.first_button).performClick();
        Activity next = AppHost.settle(AppHost.follow());
        assertTrue(next instanceof StartUp || next instanceof Login);
        assertEquals("", AppHost.session());
        assertTrue(main.isFinishing());
    }

    /** A new process: the preferences a login left stay, what the app kept in memory does not. */
    private static Activity relaunch() {
        BaseClass.getApplication().setToken(null);
        BaseClass.getApplication().setProvisioningInfo(null);
        DaggerBuilder.setDaggerComponent(null);
        Activity splash = AppHost.launch();
        assertTrue(splash instanceof SplashScreen);
        return splash;
    }

    /** The app's session-expired popup, when one is showing (other dialogs may show over it). */
    private static Dialog reLoginPopup() {
        String expected = AppHost.app().getString(R.string.please_log_in_again);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(R.id.error_description);
            if (dialog.isShowing() && message != null && expected.contentEquals(message.getText())) {
                return dialog;
            }
        }
        return null;
    }
}
