package com.melnerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.melnerio.ui.CustomSmsList;
import com.melnerio.ui.MainSmsList;
import com.melnerio.ui.NewSms;
import com.melnerio.ui.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.squareup.picasso.PicassoProvider;

/** Issue 11, SMS: from the dial pad to a conversation whose message the server settles. */
@RunWith(RobolectricTestRunner.class)
public class MoreSmsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.before();
        startPicasso();
    }

    /** The host's part: Android creates the library's provider, which hands Picasso its context. */
    static void startPicasso() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.pingo.ui.com.squareup.picasso");
    }

    /** Types a number on the dial pad, presses SMS, and returns the screen the app opens. */
    static Activity smsFromDialPad(Activity main, String number) {
        AppHost.waitFor(() -> main.findViewById(R.id.dialed_number) != null, 10000);
        ((EditText) main.findViewById(R.id.dialed_number)).setText(number);
        main.findViewById(R.id.sms).performClick();
        return AppHost.follow();
    }

    /** Writes the body on a compose screen and presses send. */
    static void send(Activity compose, String body) {
        ((EditText) compose.findViewById(R.id.compose_sms_message)).setText(body);
        compose.findViewById(R.id.compose_sms_btn).performClick();
    }

    @Test
    public void smsToATypedNumberIsSentAndItsDeliveryShown() throws Exception {
        Activity main = AppHost.logIn("alice@example.com", "alice-pass-1");
        Activity compose = smsFromDialPad(main, "+447700900555");
        assertTrue(compose instanceof NewSms);
        send(compose, "Hello from the test");
        Activity conversation = AppHost.follow();
        assertTrue(conversation instanceof CustomSmsList);
        AppHost.waitFor(() -> AppHost.visibleText(conversation).contains("Delivered"), 12000);
        assertTrue(AppHost.visibleText(conversation).contains("Hello from the test"));

        Activity threads = smsFromDialPad(main, "");
        assertTrue(threads instanceof MainSmsList);
        AppHost.waitFor(() -> AppHost.visibleText(threads).contains("Hello from the test"), 5000);
    }
}
