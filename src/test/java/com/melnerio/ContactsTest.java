/*
 * Checks the Contacts tab against the DeviceContacts address book. With contacts permission it
 * lists names, builds the A–Z side index, filters by search and starts the system's new-contact
 * insert. Without permission, the rationale shows and its button requests READ_CONTACTS. Opening a
 * contact shows its numbers with per-minute rates from the server. contactsTab opens the main
 * screen on that tab and returns it for each test to query.
 */
package com.melnerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.LinearLayout;

import com.melnerio.ui.ContactInfo;
import com.melnerio.ui.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.before();
        DeviceContacts.install();
    }

    private Activity contactsTab() throws Exception {
        Activity main = AppHost.mainScreen();
        AppHost.selectTab(main, R.string.tab_title_contacts);
        return main;
    }

    @Test
    public void contactsListShowsIndexSearchAndNewContact() throws Exception {
        // Granted before the tab opens so the list loads on first show; the rationale test grants
        // nothing.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        Activity main = contactsTab();
        AppHost.waitFor(() -> AppHost.visibleText(main).contains("Bruno Brown"), 5000);
        assertTrue(AppHost.visibleText(main).contains("Anna Adams"));
        LinearLayout index = main.findViewById(R.id.sideIndex);
        StringBuilder letters = new StringBuilder();
        // Each child of the side index is a TextView whose text is joined, so the check sees both
        // the first and last letters of the names.
        for (int i = 0; i < index.getChildCount(); i++) {
            letters.append(((android.widget.TextView) index.getChildAt(i)).getText());
        }
        assertTrue(letters.toString(), letters.toString().contains("A") && letters.toString().contains("Z"));

        AppHost.type(main, R.id.search_input, "zoe");
        // Filtering is waited for rather than asserted at once: "zoe" drops Anna Adams and keeps
        // Zoe Zimmer.
        AppHost.waitFor(() -> !AppHost.visibleText(main).contains("Anna Adams"), 3000);
        assertTrue(AppHost.visibleText(main).contains("Zoe Zimmer"));

        main.findViewById(R.id.new_contact).performClick();
        // The new-contact button hands off to the system editor with ACTION_INSERT on the contacts
        // content type.
        Intent insert = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_TYPE, insert.getType());
    }

    @Test
    public void withoutContactsPermissionTheRationaleAsksForIt() throws Exception {
        Activity main = contactsTab();
        View rationale = main.findViewById(R.id.rational_container);
        AppHost.waitFor(() -> rationale.getVisibility() == View.VISIBLE, 2000);
        // With no permission no names load, only the rationale.
        assertFalse(AppHost.visibleText(main).contains("Anna Adams"));
        main.findViewById(R.id.rational_button).performClick();
        // Robolectric records the permission request instead of showing the system dialog, so the
        // test reads the last requested permissions.
        assertTrue(java.util.Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.READ_CONTACTS));
    }

    @Test
    public void contactInfoShowsNumbersWithServerRates() throws Exception {
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        Activity main = contactsTab();
        AppHost.clickText(main, "Anna Adams");
        Activity info = AppHost.follow();
        assertTrue(info instanceof ContactInfo);
        // Rates come from the server, so the test waits up to 8 seconds for one rate before
        // checking the name and the second rate together.
        AppHost.waitFor(() -> AppHost.visibleText(info).contains("6.0¢/min"), 8000);
        String shown = AppHost.visibleText(info);
        assertTrue(shown, shown.contains("Anna Adams") && shown.contains("4.0¢"));
    }
}
