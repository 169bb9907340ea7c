/*
 * Checks that a call stored before contacts permission later gets its contact: a call is placed
 * and hung up, then a contacts provider that answers phone lookups is registered, contacts are
 * allowed, and callLog reads the stored row.
 */
package com.melnerio;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.PhoneLookup;

import com.melnerio.database.KcDatabase;
import com.melnerio.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Recent calls and the address book: calls made before the contacts could be read get their contact. */
@RunWith(RobolectricTestRunner.class)
public class CallerContactTest {

    /** The address book of DeviceContacts, also answering the phone-number lookups. */
    public static class Contacts extends DeviceContacts {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // A lookup for a number ending 2025550188 returns one row, Bruno Brown with id 2;
            // other lookups return an empty cursor, and any other URI goes to DeviceContacts.
            if (uri.toString().startsWith(PhoneLookup.CONTENT_FILTER_URI.toString())) {
                MatrixCursor found = new MatrixCursor(new String[]{PhoneLookup.DISPLAY_NAME, PhoneLookup._ID});
                if (uri.getLastPathSegment().endsWith("2025550188")) {
                    found.addRow(new Object[]{"Bruno Brown", 2L});
                }
                return found;
            }
            return super.query(uri, projection, selection, args, sortOrder);
        }
    }

    @Before
    public void setUp() throws Exception {
        AppHost.before();
        CallSteps.grantCallPermissions();
    }

    @Test
    public void grantingContactsGivesEarlierCallsTheirContact() throws Exception {
        MainActivity main = CallSteps.logInOnline();
        CallSteps.callAndHangUp(main, "+12025550188");

        // Registered only after the call is stored, so the name can only arrive through the lookup
        // done once contacts are allowed.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        CallSteps.allowContacts(main);

        // contactId is polled, and once it reads "2", displayedNumber holds the contact's name in
        // place of the number.
        AppHost.waitFor(() -> "2".equals(callLog("contactId")), 5000);
        assertEquals("Bruno Brown", callLog("displayedNumber"));
    }

    private static String callLog(String column) {
        // Returns the column from the first callLogs row, or null when the table is empty; here
        // the single call is that row.
        try (Cursor c = KcDatabase.getDatabase(AppHost.app()).query("SELECT " + column + " FROM callLogs", null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }
}
