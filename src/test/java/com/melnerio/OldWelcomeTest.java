package com.melnerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melnerio.ui.CreateAccount;
import com.melnerio.ui.OldWelcome;
import com.melnerio.ui.R;
import com.melnerio.ui.Welcome;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * OldWelcome: with a store that has no welcome buttons, a new account lands on OldWelcome
 * (CreateAccount's route, with the address), and a later start reaches it through Welcome.
 */
@RunWith(RobolectricTestRunner.class)
public class OldWelcomeTest {

    @Before
    public void setUp() throws Exception {
        // The stand-in starts from the tests' data with the welcome buttons taken out.
        JsonObject data = AppHost.testData();
        data.add("welcome_buttons", new JsonArray());
        AppHost.before(data);
    }

    @Test
    public void newAccountWithoutWelcomeButtonsLandsOnOldWelcome() throws Exception {
        CreateAccount create = AppHost.createAccountScreen();
        AppHost.type(create, R.id.ca_first_name, "Ivy");
        AppHost.type(create, R.id.ca_last_name, "Example");
        AppHost.type(create, R.id.ca_email, "ivy@example.com");
        AppHost.type(create, R.id.ca_password, "ivy-pass-9");
        ((CheckBox) create.findViewById(R.id.ca_privacy)).setChecked(true);
        create.findViewById(R.id.ca_button).performClick();

        Activity old = AppHost.follow();
        assertTrue(old instanceof OldWelcome);
        assertEquals("Example Store", ((TextView) old.findViewById(R.id.old_welcome_store_name)).getText().toString());
        assertEquals("ivy@example.com", ((TextView) old.findViewById(R.id.cac_email)).getText().toString());

        // The next start: the session has no PIN, so Welcome, which finds no buttons at the server.
        Activity splash = AppHost.launch();
        AppHost.waitFor(splash::isFinishing, 15000);
        Activity welcome = AppHost.follow();
        assertTrue(String.valueOf(welcome), welcome instanceof Welcome);
        AppHost.waitFor(welcome::isFinishing, 10000);
        Activity again = AppHost.settle(welcome);
        assertTrue(String.valueOf(again), again instanceof OldWelcome);
        assertEquals("Example Store", ((TextView) again.findViewById(R.id.old_welcome_store_name)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.cac_email_holder).getVisibility());
    }
}
