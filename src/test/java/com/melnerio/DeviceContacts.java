/*
 * Registers, through Robolectric, a content provider under the contacts authority so that the
 * app's contact lookups in tests get rows from the fixed PHONES table. install() must run before
 * the app queries contacts. query() then builds a MatrixCursor over the requested columns. The
 * cursor has rows only for phone URIs, optionally filtered by one contact id. All writes leave the
 * table unchanged.
 */
package com.melnerio;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's address book, the host's part: answers the contacts provider's queries with a few
 * phone rows. Queries for other kinds of rows (emails, organisations, raw contacts) find none.
 */
public class DeviceContacts extends ContentProvider {

    /** contact id, display name, number, type. */
    static final Object[][] PHONES = {
            {1L, "Anna Adams", "+44 7700 900123", Phone.TYPE_MOBILE},
            {2L, "Bruno Brown", "+1 202-555-0188", Phone.TYPE_WORK},
            {3L, "Zoe Zimmer", "+33 6 12 34 56 78", Phone.TYPE_MOBILE},
    };

    /**
     * Binds this class to ContactsContract.AUTHORITY. Until this runs, a resolver query for that
     * authority has no provider to reach.
     */
    static void install() {
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        // Nothing to load: the rows live in the static PHONES array.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // With a null projection, six default columns are used. LABEL matches no case in the
        // switch below, so it is always null.
        String[] columns = projection != null ? projection
                : new String[]{Phone._ID, Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER, Phone.TYPE, Phone.LABEL};
        MatrixCursor cursor = new MatrixCursor(columns);
        // A string prefix test, so Phone.CONTENT_URI and any path under it get rows. Every other
        // URI, such as email or raw-contact URIs, gets the empty cursor with the requested
        // columns.
        if (!uri.toString().startsWith(Phone.CONTENT_URI.toString())) {
            return cursor;
        }
        for (Object[] phone : PHONES) {
            // Filters only when the selection mentions CONTACT_ID and args are given, comparing
            // args[0] with the id as text. For example, args {"2"} keeps only Bruno Brown, while
            // any other selection returns all three rows.
            if (selection != null && selection.contains(Phone.CONTACT_ID) && args != null
                    && !args[0].equals(String.valueOf(phone[0]))) {
                continue;
            }
            List<Object> row = new ArrayList<>();
            for (String column : columns) {
                switch (column) {
                    // _ID and CONTACT_ID both take the contact id, so each row's _ID is 1, 2 or 3.
                    case Phone._ID: case Phone.CONTACT_ID: row.add(phone[0]); break;
                    case Phone.DISPLAY_NAME: row.add(phone[1]); break;
                    case Phone.NUMBER: row.add(phone[2]); break;
                    case Phone.TYPE: row.add(phone[3]); break;
                    // A null for each unknown column keeps the row as wide as the column list,
                    // which MatrixCursor.addRow requires.
                    default: row.add(null); break;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Writes change nothing: insert returns null, and delete and update report zero rows.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
