/*
 * Covers two sign-in branches: how the Login screen handles an empty form and a wrong password,
 * and logging out from OrderStatus. Both tests judge the result by the text the screen shows and
 * by the session values AppHost reads from settings.
 */
package com.melnerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;

import com.melnerio.ui.Login;
import com.melnerio.ui.OrderStatus;
import com.melnerio.ui.R;
import com.melnerio.ui.StartUp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The branches the sign-in jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class SignInRulesTest {

    @Before
    public void setUp() throws Exception {
        AppHost.before();
    }

    @Test
    public void emptyFieldAndWrongPasswordGetTheAppsMessages() throws Exception {
        Login login = AppHost.loginScreen();
        // With both fields empty, the click shows the unable-to-log-in dialog at once, without
        // waiting for the server.
        login.findViewById(R.id.login_button).performClick();
        assertTrue(AppHost.visibleText(ShadowDialog.getLatestDialog()).contains(login.getString(R.string.unable_to_log_in)));

        AppHost.type(login, R.id.login_email, "alice@example.com");
        AppHost.type(login, R.id.login_password, "not-her-pass");
        login.findViewById(R.id.login_button).performClick();
        // The wrong-password reply comes back later, so the dialog text is polled for up to ten
        // seconds; the session stays empty afterwards.
        AppHost.waitFor(() -> AppHost.visibleText(ShadowDialog.getLatestDialog()).contains("Wrong password."), 10000);
        assertEquals("", AppHost.session());
    }

    @Test
    public void logOutFromOrderStatusClearsSession() throws Exception {
        // This account's login lands on OrderStatus.
        Activity status = AppHost.logIn("frank@example.com", "frank-pass-5");
        assertTrue(status instanceof OrderStatus);
        status.findViewById(R.id.os_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the dialog finishes the screen, and only then is the next activity settled.
        AppHost.waitFor(status::isFinishing, 5000);
        assertTrue(AppHost.settle(status) instanceof StartUp);
        // A default of x proves the keys were written as empty strings, not merely left absent.
        assertEquals("", AppHost.settings().getString("session_token", "x"));
        assertEquals("", AppHost.settings().getString("pending_order", "x"));
    }
}
