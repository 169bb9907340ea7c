package com.melnerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.melnerio.ui.ContactInfo;
import com.melnerio.ui.InCallScreen;
import com.melnerio.ui.MainActivity;
import com.melnerio.ui.NewSms;
import com.melnerio.ui.OfflineCalling;
import com.melnerio.ui.R;
import com.melnerio.ui.SetSpeedDial;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ContactInfo: call, SMS, edit, offline call and add to speed dial from a contact's screen. */
@RunWith(RobolectricTestRunner.class)
public class ContactInfoActionsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.before();
        CallSteps.grantCallPermissions();
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        DeviceContacts.install();
        AppHost.phoneDevice();
    }

    @Test
    public void contactInfoCallsTextsEditsCallsOfflineAndAddsSpeedDial() throws Exception {
        MainActivity main = CallSteps.logInOnline();
        AppHost.selectTab(main, R.string.tab_title_contacts);
        AppHost.waitFor(() -> AppHost.visibleText(main).contains("Anna Adams"), 5000);
        AppHost.type(main, R.id.search_input, "zoe");
        AppHost.clickText(main, "Zoe Zimmer");
        Activity info = AppHost.follow();
        assertTrue(info instanceof ContactInfo);
        AppHost.waitFor(() -> AppHost.visibleText(info).contains("7.5¢/min"), 8000);
        // The server's welcome message, shown over the main screen at start, is closed first.
        if (AppHost.showingDialog() != null) {
            AppHost.showingDialog().dismiss();
        }

        // Call: the number's row, then the call screen with the call connected.
        AppHost.tappable(info.findViewById(R.id.contact_number)).performClick();
        InCallScreen call = CallSteps.connected(AppHost.follow());
        assertEquals("sip:33612345678@sip.voip.example;transport=udp", MainActivity.currentCall.getInfo().getRemoteUri());
        CallSteps.hangUp(call);

        // SMS: the conversation screen for the number.
        info.findViewById(R.id.contact_item_sms_container).performClick();
        Intent sms = AppHost.nextStarted();
        assertEquals(NewSms.class.getName(), sms.getComponent().getClassName());
        assertEquals("+33 6 12 34 56 78", sms.getStringExtra("number"));

        // Edit: the system's contact editor for this contact.
        shadowOf(info).clickMenuItem(R.id.menu_item);
        Intent edit = AppHost.nextStarted();
        assertEquals(Intent.ACTION_EDIT, edit.getAction());
        assertEquals("content://com.android.contacts/contacts/3", edit.getDataString());

        // Offline call: offline calling is off, so the app offers to set it up.
        info.findViewById(R.id.contact_call_offline).performClick();
        AppHost.waitFor(() -> AppHost.showingDialog() != null, 2000);
        ((AlertDialog) AppHost.showingDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(OfflineCalling.class.getName(), AppHost.nextStarted().getComponent().getClassName());

        // Add to speed dial: SetSpeedDial for the contact's number.
        info.findViewById(R.id.add_to_speed_dial_container).performClick();
        Intent speedDial = AppHost.nextStarted();
        assertEquals(SetSpeedDial.class.getName(), speedDial.getComponent().getClassName());
        assertEquals("Zoe Zimmer", speedDial.getStringExtra("name"));
        assertEquals("+33 6 12 34 56 78", speedDial.getStringExtra("number"));
    }
}
