/*
 * Runs the contacts sync end to end against a fake contacts provider. The provider answers phone
 * queries with one fixed contact and records every insert in static lists. The test logs in,
 * allows contacts, and waits for the sync account. It then runs the SyncAdapter by hand and finds
 * the inserted row with the app's call MIME type. Finally it resolves and starts the activity that
 * views that row, and waits for the dial pad to show the contact's number.
 */
package com.melnerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SyncResult;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.EditText;

import com.melnerio.adapters.SyncAdapter;
import com.melnerio.ui.MainActivity;
import com.melnerio.ui.R;
import com.melnerio.tools.SyncService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Address book: the sync account, the sync's call rows, and opening one of them. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookSyncTest {

    /** The device's contacts, as far as the app asks: one contact with an international number. */
    public static class Contacts extends DeviceContacts {
        /**
         * Static so the provider instance Robolectric creates and the test read the same lists. A
         * row's index in inserted is the id that insert returns, so id n is read back as
         * inserted.get(n).
         */
        static final List<ContentValues> inserted = new ArrayList<>();
        static final List<Uri> insertedAt = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Both query branches use these columns, so callers get the same shape even when no
            // row matches.
            String[] columns = {Phone._ID, Phone.DISPLAY_NAME, Phone.NUMBER, Phone.TYPE, Phone.CONTACT_ID};
            MatrixCursor rows = new MatrixCursor(columns);
            // A Phone.CONTENT_URI query gets one mobile row with contact id 7; the type is given
            // as a string.
            if (uri.equals(Phone.CONTENT_URI)) {
                rows.addRow(new Object[]{1, "Bob Example", "+1 202-555-0199", String.valueOf(Phone.TYPE_MOBILE), 7});
            } else if (uri.getPathSegments().get(0).equals("data") && uri.getPathSegments().size() == 2) {
                // One data row, as the contacts app opens it.
                ContentValues row = inserted.get((int) ContentUris.parseId(uri));
                // The row echoes the id from the URI and the number stored by the matching insert,
                // with a null type.
                rows.addRow(new Object[]{ContentUris.parseId(uri), "Bob Example", row.getAsString(Phone.NUMBER), null, 7});
            }
            // Any other URI gets an empty cursor with the same columns.
            return rows;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The lock makes the two adds and the size read one step, so the returned id matches
            // the index. For example, the first insert returns the URI with id 0 appended.
            synchronized (inserted) {
                inserted.add(values);
                insertedAt.add(uri);
                return ContentUris.withAppendedId(uri, inserted.size() - 1);
            }
        }
    }

    @Before
    public void setUp() throws Exception {
        AppHost.before();
        // The lists are static and outlive a test, so they are emptied before each one.
        Contacts.inserted.clear();
        Contacts.insertedAt.clear();
        // Registers Contacts under the contacts authority, so the app's resolver calls reach it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    @Test
    public void syncWritesCallRowsAndOpeningOneFillsTheDialPad() throws Exception {
        MainActivity main = (MainActivity) AppHost.logIn("alice@example.com", "alice-pass-1");

        // The Contacts tab asks for the permission; the person allows it.
        CallSteps.allowContacts(main);

        // The sync account is made, with a daily sync of the contacts.
        Account[] accounts = new Account[1];
        // Polls the main looper for up to 5000 ms until exactly one account of the app's sync type
        // exists.
        AppHost.waitFor(() -> AccountManager.get(AppHost.app()).getAccountsByType(main.getString(R.string.sync_account_type)).length == 1, 5000);
        accounts[0] = AccountManager.get(AppHost.app()).getAccountsByType(main.getString(R.string.sync_account_type))[0];
        // Checks only the first periodic sync: 86400 seconds is 24 hours.
        assertEquals(86400, ContentResolver.getPeriodicSyncs(accounts[0], ContactsContract.AUTHORITY).get(0).period);

        // The system runs the sync: it binds SyncService and the adapter performs the sync.
        assertNotNull(Robolectric.buildService(SyncService.class).create().get().onBind(new Intent("android.content.SyncAdapter")));
        // After onBind, the adapter is read from SyncService's static syncAdapter field, since
        // get(null) needs a static field.
        Field field = SyncService.class.getDeclaredField("syncAdapter");
        field.setAccessible(true);
        SyncAdapter adapter = (SyncAdapter) field.get(null);
        // The client targets the contacts authority, so the adapter's reads and inserts go to
        // Contacts.
        ContentProviderClient client = AppHost.app().getContentResolver().acquireContentProviderClient(ContactsContract.AUTHORITY);
        // Runs the sync directly on the test thread with empty extras and a fresh SyncResult.
        adapter.onPerformSync(accounts[0], new Bundle(), ContactsContract.AUTHORITY, client, new SyncResult());

        String mime = main.getString(R.string.native_dialer_call);
        // Stays -1 if no row carries the call MIME type; when several do, the loop keeps the last
        // one.
        int callRow = -1;
        for (int i = 0; i < Contacts.inserted.size(); i++) {
            if (mime.equals(Contacts.inserted.get(i).getAsString(ContactsContract.Data.MIMETYPE))) {
                callRow = i;
            }
        }
        // On failure, the message lists every inserted row.
        assertTrue(String.valueOf(Contacts.inserted), callRow >= 0);
        assertEquals(ContactsContract.Data.CONTENT_URI, Contacts.insertedAt.get(callRow));
        assertEquals("+1 202-555-0199", Contacts.inserted.get(callRow).getAsString(Phone.NUMBER));

        // The contacts app opens the row; the system picks the activity that takes its type.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(
                ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, callRow), mime);
        // Matching uses the manifest's intent filters for ACTION_VIEW with this MIME type; a null
        // result means no activity takes it.
        ResolveInfo target = AppHost.app().getPackageManager().resolveActivity(view, 0);
        assertNotNull(target);
        // Makes the intent explicit, because AppHost.start loads the class named by its component.
        view.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        MainActivity opened = (MainActivity) AppHost.start(view);
        // Removing every non-digit (plus sign, spaces, dashes) from the shown text must leave just
        // the digits of the contact's number.
        AppHost.waitFor(() -> opened.findViewById(R.id.dialed_number) != null
                && ((EditText) opened.findViewById(R.id.dialed_number)).getText().toString()
                .replaceAll("\\D", "").equals("12025550199"), 5000);
    }
}
