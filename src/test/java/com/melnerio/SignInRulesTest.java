package com.melnerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;

import com.melnerio.AbstractClasses.SocialLoginActivity;
import com.melnerio.model.SocialAccountInfo;
import com.melnerio.ui.Login;
import com.melnerio.ui.OrderStatus;
import com.melnerio.ui.R;
import com.melnerio.ui.StartUp;
import com.melnerio.ui.Welcome;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Issue 9: the branches the sign-in jobs rest on. Resets SocialLoginActivity.accountInfo. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SignInRulesTest {

    @Before
    public void setUp() throws Exception {
        AppHost.before();
        SocialLoginActivity.accountInfo = new SocialAccountInfo();
        SocialLoginActivity.cancelRequest = false;
    }

    @Test
    public void emptyFieldAndWrongPasswordGetTheAppsMessages() throws Exception {
        Login login = SignInJobsTest.loginScreen();
        login.findViewById(R.id.login_button).performClick();
        assertTrue(SignInJobsTest.dialogText(ShadowDialog.getLatestDialog()).contains(login.getString(R.string.unable_to_log_in)));

        SignInJobsTest.type(login, R.id.login_email, "alice@example.com");
        SignInJobsTest.type(login, R.id.login_password, "not-her-pass");
        login.findViewById(R.id.login_button).performClick();
        AppHost.waitFor(() -> SignInJobsTest.dialogText(ShadowDialog.getLatestDialog()).contains("Wrong password."), 10000);
        assertEquals("", SignInJobsTest.settings().getString("session_token", ""));
    }

    @Test
    public void accountWithoutPinOrOrderGoesToWelcome() throws Exception {
        assertTrue(AppHost.logIn("dave@example.com", "dave-pass-4") instanceof Welcome);
    }

    @Test
    public void logOutFromOrderStatusClearsSession() throws Exception {
        Activity status = AppHost.logIn("frank@example.com", "frank-pass-5");
        assertTrue(status instanceof OrderStatus);
        status.findViewById(R.id.os_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(status::isFinishing, 5000);
        assertTrue(AppHost.settle(status) instanceof StartUp);
        assertEquals("", SignInJobsTest.settings().getString("session_token", "x"));
        assertEquals("", SignInJobsTest.settings().getString("pending_order", "x"));
    }
}
