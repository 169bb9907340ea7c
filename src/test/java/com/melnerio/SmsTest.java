/*
 * Drives the SMS flow under Robolectric, from the main screen's dial pad to a conversation. Each
 * test signs in with AppHost.logIn and then chains the helpers: smsFromDialPad types a number,
 * presses SMS and returns the screen that opens; send fills the compose screen and presses send;
 * sendAndSettle joins the two and waits until the conversation shows a given status. The tests
 * check which activity each step opens. A new number opens NewSms, a number with a stored thread
 * opens CustomSmsList, and an empty number opens MainSmsList.
 */
package com.melnerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melnerio.ui.CustomSmsList;
import com.melnerio.ui.MainSmsList;
import com.melnerio.ui.NewSms;
import com.melnerio.ui.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SMS: from the dial pad to a conversation whose message the server settles. */
@RunWith(RobolectricTestRunner.class)
public class SmsTest {

    @Before
    public void setUp() throws Exception {
        // Runs ahead of every test, so each test signs in for itself rather than sharing a session
        // with another.
        AppHost.before();
    }

    /** Types a number on the dial pad, presses SMS, and returns the screen the app opens. */
    static Activity smsFromDialPad(Activity main, String number) {
        // The dial pad's field may not exist yet when the main screen is handed over, so this
        // polls for up to 10000 ms before typing.
        AppHost.waitFor(() -> main.findViewById(R.id.dialed_number) != null, 10000);
        ((EditText) main.findViewById(R.id.dialed_number)).setText(number);
        // The number typed decides what opens. An empty field gives the thread list, and a number
        // gives a compose screen or that number's conversation.
        main.findViewById(R.id.sms).performClick();
        // The opened activity is returned so callers can check its class.
        return AppHost.follow();
    }

    /** Writes the body on a compose screen and presses send. */
    static void send(Activity compose, String body) {
        ((EditText) compose.findViewById(R.id.compose_sms_message)).setText(body);
        // Does not wait; the caller follows to the conversation that sending opens.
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
        // The message is first shown unsettled, so this polls up to 12000 ms for the server's
        // "Delivered" status before checking the body.
        AppHost.waitFor(() -> AppHost.visibleText(conversation).contains("Delivered"), 12000);
        assertTrue(AppHost.visibleText(conversation).contains("Hello from the test"));

        // An empty number opens the thread list, and the sent body must appear there as the latest
        // message.
        Activity threads = smsFromDialPad(main, "");
        assertTrue(threads instanceof MainSmsList);
        AppHost.waitFor(() -> AppHost.visibleText(threads).contains("Hello from the test"), 5000);
    }

    /** Sends from the dial pad and returns the conversation once the server has settled the message. */
    static Activity sendAndSettle(Activity main, String number, String body, String status) {
        // Passes straight into send, so the number must open a screen that has the compose field.
        send(smsFromDialPad(main, number), body);
        Activity conversation = AppHost.follow();
        AppHost.waitFor(() -> AppHost.visibleText(conversation).contains(status), 12000);
        return conversation;
    }

    @Test
    public void refusedMessageShowsFailedAndItsConversationReopensFromTheDialPad() throws Exception {
        Activity main = AppHost.logIn("alice@example.com", "alice-pass-1");
        // This number settles as "Failed", and the network's reason is shown beside it.
        Activity conversation = sendAndSettle(main, "+447700900999", "Will not arrive", "Failed");
        assertTrue(AppHost.visibleText(conversation).contains("The destination network did not accept the message."));

        // Typed as a person writes it: the stored thread is under the cleaned number.
        assertTrue(smsFromDialPad(main, "+44 7700 900999") instanceof CustomSmsList);
    }

    @Test
    public void conversationMenuForwardsAndDeletesAMessage() throws Exception {
        Activity main = AppHost.logIn("alice@example.com", "alice-pass-1");
        Activity conversation = sendAndSettle(main, "+447700900555", "Pass it on", "Delivered");
        RecyclerView list = conversation.findViewById(R.id.custom_sms_list);

        // A long press on the first row opens a menu; item 1 forwards the message into a new
        // compose screen with the body filled in.
        list.getChildAt(0).performLongClick();
        AppHost.pickInLatestDialog(1);
        Activity forward = AppHost.follow();
        assertTrue(forward instanceof NewSms);
        assertEquals("Pass it on", ((EditText) forward.findViewById(R.id.compose_sms_message)).getText().toString());

        // The list still belongs to the first conversation; item 2 deletes the message, and with
        // its only message gone the conversation finishes and the thread list shows its empty
        // card.
        list.getChildAt(0).performLongClick();
        AppHost.pickInLatestDialog(2);
        AppHost.waitFor(conversation::isFinishing, 5000);
        Activity threads = smsFromDialPad(main, "");
        AppHost.waitFor(() -> threads.findViewById(R.id.empty_messages_card).getVisibility() == android.view.View.VISIBLE, 5000);
    }
}
