/*
 * Picks an SMS recipient through SpeedDialPicker or ContactsPicker, then checks on the server side
 * which number the message went to. The helpers run in order. newMessage goes from the dial pad to
 * a NewSms screen, and openPicker opens a picker and captures its request. addAndSend hands the
 * picker's result back, sends, and reads the last stored message. The contacts tests grant
 * READ_CONTACTS and install the device contacts before logging in.
 */
package com.melnerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.melnerio.ui.ContactsPicker;
import com.melnerio.ui.CustomSmsList;
import com.melnerio.ui.NewSms;
import com.melnerio.ui.R;
import com.melnerio.ui.SpeedDialPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * SMS: the recipient of a new message is picked from the speed dials or the address book, and the
 * message goes to that number.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsRecipientPickerTest {

    @Before
    public void setUp() throws Exception {
        AppHost.before();
    }

    /** From the dial pad's SMS button with no number to the message list, then a new message. */
    static NewSms newMessage(Activity main) {
        // Polls for up to ten seconds until the dial pad's number field exists.
        AppHost.waitFor(() -> main.findViewById(R.id.dialed_number) != null, 10000);
        ((EditText) main.findViewById(R.id.dialed_number)).setText("");
        main.findViewById(R.id.sms).performClick();
        Activity threads = AppHost.follow();
        threads.findViewById(R.id.new_sms).performClick();
        return (NewSms) AppHost.follow();
    }

    /** Opens the recipient options, picks one, and returns the picker with its request. */
    static Activity openPicker(NewSms compose, int option, ShadowActivity.IntentForResult[] request) {
        // The recipient field opens a dialog of options; option is the id of the one to press.
        compose.findViewById(R.id.new_sms_dst).performClick();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        // The started-for-result request goes into the one-slot array, because the method's return
        // value is already the picker.
        request[0] = shadowOf(compose).getNextStartedActivityForResult();
        return AppHost.follow();
    }

    /** Presses the picker's Add, hands its result back, sends, and returns the number the server stored. */
    static String addAndSend(NewSms compose, Activity picker, ShadowActivity.IntentForResult request) throws Exception {
        // The menu item must finish the picker; its result is then delivered to the compose screen
        // by hand.
        shadowOf(picker).clickMenuItem(R.id.menu_item);
        assertTrue(picker.isFinishing());
        shadowOf(compose).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ((EditText) compose.findViewById(R.id.compose_sms_message)).setText("Picked for you");
        compose.findViewById(R.id.compose_sms_btn).performClick();
        assertTrue(AppHost.follow() instanceof CustomSmsList);
        JsonArray[] stored = new JsonArray[1];
        // Polls the server's sms_messages list until it has an entry, keeping the last fetch in
        // the array so it can be used after the lambda.
        AppHost.waitFor(() -> (stored[0] = AppHost.serverList("sms_messages")).size() > 0, 10000);
        // The newest message is the last element; its text must match before its to field is
        // returned.
        JsonElement sms = stored[0].get(stored[0].size() - 1);
        assertEquals("Picked for you", sms.getAsJsonObject().get("text").getAsString());
        return sms.getAsJsonObject().get("to").getAsString();
    }

    @Test
    public void recipientFromSpeedDialPicker() throws Exception {
        NewSms compose = newMessage(AppHost.logIn("alice@example.com", "alice-pass-1"));
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        Activity picker = openPicker(compose, R.id.sco_from_speed_dial_list, request);
        assertTrue(picker instanceof SpeedDialPicker);
        // Tapping the entry by its visible text selects it.
        AppHost.clickText(picker, "Mum");
        assertEquals("447700900123", addAndSend(compose, picker, request[0]));
    }

    @Test
    public void recipientFromContactsPicker() throws Exception {
        // The permission and the installed contacts must be in place before the picker opens and
        // reads the address book.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        DeviceContacts.install();
        NewSms compose = newMessage(AppHost.logIn("alice@example.com", "alice-pass-1"));
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        Activity picker = openPicker(compose, R.id.sco_from_contacts_list, request);
        assertTrue(picker instanceof ContactsPicker);
        // Ticked and unticked again: not a recipient.
        AppHost.clickText(picker, "Bruno Brown");
        AppHost.clickText(picker, "Bruno Brown");
        AppHost.clickText(picker, "Zoe Zimmer");
        assertEquals("33612345678", addAndSend(compose, picker, request[0]));
        // The result's selectedContacts extra must not contain the contact that was ticked and
        // then unticked.
        assertFalse(shadowOf(picker).getResultIntent().getStringExtra("selectedContacts").contains("Bruno"));
    }

    @Test
    public void aPickedRecipientStaysPickedAfterASearch() throws Exception {
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        DeviceContacts.install();
        // Zoe's number is stored as typed, so the picker shows it formatted.
        Object stored = DeviceContacts.PHONES[2][2];
        // Changed for this test only and restored in finally, because PHONES is static and other
        // tests read it.
        DeviceContacts.PHONES[2][2] = "+33612345678";
        try {
            NewSms compose = newMessage(AppHost.logIn("alice@example.com", "alice-pass-1"));
            ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
            Activity picker = openPicker(compose, R.id.sco_from_contacts_list, request);
            AppHost.clickText(picker, "Zoe Zimmer");
            // Searching hides contacts that don't match, and clearing the search brings them back.
            AppHost.type(picker, R.id.search_input, "bru");
            AppHost.waitFor(() -> !AppHost.visibleText(picker).contains("Zoe Zimmer"), 3000);
            AppHost.type(picker, R.id.search_input, "");
            AppHost.waitFor(() -> AppHost.visibleText(picker).contains("Zoe Zimmer"), 3000);
            // Finds the row container holding that name and checks that its box is still ticked
            // after the list was rebuilt.
            View zoe = AppHost.find(picker.getWindow().getDecorView(), v -> v.getId() == R.id.contact_container
                    && AppHost.viewWithText(v, "Zoe Zimmer") != null);
            assertTrue(((CheckBox) zoe.findViewById(R.id.speed_dial_picker_check_box)).isChecked());
            // The number is sent without the plus: +33612345678 goes out as 33612345678.
            assertEquals("33612345678", addAndSend(compose, picker, request[0]));
        } finally {
            DeviceContacts.PHONES[2][2] = stored;
        }
    }
}
