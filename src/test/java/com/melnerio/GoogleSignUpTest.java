/*
 * Follows a Google sign-in for an address the server does not know, from the Login screen's Google
 * button to a created account. The sign-in request is captured as a started activity with request
 * code 9001. A successful result carrying a built account is delivered back to Login. The test
 * then expects CreateAccount to be filled from that account. After the currency arrives and the
 * privacy box is ticked, submitting must lead to Welcome with a session.
 */
package com.melnerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.melnerio.ui.CreateAccount;
import com.melnerio.ui.Login;
import com.melnerio.ui.R;
import com.melnerio.ui.Welcome;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

/**
 * A Google sign-in from the Login screen's Google button for an address the server does not know
 * leads to CreateAccount with the Google details, which creates the account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesAvailable.class)
public class GoogleSignUpTest {

    @Before
    public void setUp() throws Exception {
        AppHost.before();
    }

    @Test
    public void googleButtonForAnUnknownAddressCreatesTheAccount() throws Exception {
        Login login = AppHost.loginScreen();

        View google = login.findViewById(R.id.google_button);
        // The button is visible under the test's PlayServicesAvailable shadow.
        assertEquals(View.VISIBLE, google.getVisibility());
        google.performClick();
        // The sign-in screen is started for a result with request code 9001, and that code is
        // matched when the result returns.
        ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(9001, signIn.requestCode);
        // Takes the sign-in intent off the application's queue of started activities, so it is not
        // left as the next one.
        shadowOf(AppHost.app()).getNextStartedActivity();

        // The SDK's part: Google's sign-in screen hands back the signed-in account.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-8", "google-token-hank", "hank@example.com",
                "Hank Example", "Hank", "Example", null, Long.MAX_VALUE / 1000, "g-8", Collections.emptySet());
        // receiveResult matches the captured intent and delivers RESULT_OK, with the account and a
        // success status as extras.
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent()
                .putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));

        // An unknown address leads to CreateAccount, filled from the account's given name, family
        // name and email.
        CreateAccount create = (CreateAccount) AppHost.follow();
        assertEquals("Hank", ((EditText) create.findViewById(R.id.ca_first_name)).getText().toString());
        assertEquals("Example", ((EditText) create.findViewById(R.id.ca_last_name)).getText().toString());
        assertEquals("hank@example.com", ((EditText) create.findViewById(R.id.ca_email)).getText().toString());
        TextView currency = create.findViewById(R.id.ca_currency_code);
        // The currency code fills in later, so this waits up to ten seconds before submitting.
        AppHost.waitFor(() -> currency.getText().length() > 0, 10000);
        ((CheckBox) create.findViewById(R.id.ca_privacy)).setChecked(true);
        // Submits with the privacy box ticked.
        create.findViewById(R.id.ca_button).performClick();

        // Reaching Welcome with a non-empty session shows that the account was created and signed
        // in.
        assertTrue(AppHost.settle(AppHost.follow()) instanceof Welcome);
        assertFalse(AppHost.session().isEmpty());
    }
}
