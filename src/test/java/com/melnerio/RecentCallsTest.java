/*
 * Tests RecentCalls and CallInfo with the CallSteps helpers. The first test places two calls,
 * checks the list is newest first, redials the newest and checks it is counted on the same row,
 * then uses a row's long-press menu to copy, delete one row and delete all. Each change is checked
 * on screen, in the clipboard and in the recentCalls and callLogs row counts. The second test
 * opens CallInfo from a row's duration half and checks the contact insert intent it starts. menu
 * long-presses a row and returns the dialog that opens; its item positions are used here as 0
 * delete, 1 delete all and 2 copy.
 */
package com.melnerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.melnerio.ui.CallInfo;
import com.melnerio.ui.InCallScreen;
import com.melnerio.ui.MainActivity;
import com.melnerio.ui.R;
import com.melnerio.ui.RecentCalls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** RecentCalls (newest first; redial, copy, delete one, delete all) and CallInfo for a recent call. */
@RunWith(RobolectricTestRunner.class)
public class RecentCallsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.before();
        // Call permissions are granted before login so that calls can be placed.
        CallSteps.grantCallPermissions();
    }

    @Test
    public void recentCallsListNewestFirstRedialsCopiesDeletesOneAndAll() throws Exception {
        MainActivity main = CallSteps.logInOnline();
        CallSteps.callAndHangUp(main, "+12025550147");
        CallSteps.callAndHangUp(main, "+447700900555");

        RecyclerView list = CallSteps.recentCalls(main, 2);
        // Row 0 is the call placed second, which shows the list is ordered newest first.
        assertEquals("+44 7700 900555", CallSteps.rowName(list, 0));
        assertEquals("+1 202-555-0147", CallSteps.rowName(list, 1));

        // Redial: the left half of the row calls its number again.
        // A second call to the newest row's number the same day counts on that row.
        list.getChildAt(0).findViewById(R.id.recent_call_left_container).performClick();
        InCallScreen redial = CallSteps.connected(AppHost.follow());
        // The remote URI uses the dialled digits without the plus, at the SIP domain, over UDP.
        assertEquals("sip:447700900555@sip.voip.example;transport=udp", MainActivity.currentCall.getInfo().getRemoteUri());
        CallSteps.hangUp(redial);
        RecyclerView counted = CallSteps.recentCalls(main, 2);
        // The redial adds no new row; the suffix (2) counts both same-day calls to that number, so
        // the list still has two rows.
        AppHost.waitFor(() -> CallSteps.rowName(counted, 0).equals("+44 7700 900555 (2)"), 5000);
        list = counted;

        // Copy: the long-press menu's third item.
        menu(list, 1).getListView().performItemClick(null, 2, 0);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Position 2 is the copy item; row 1 is the +1 call, and its displayed form is what lands
        // on the clipboard.
        assertEquals("+1 202-555-0147", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Delete one: the first item.
        menu(list, 1).getListView().performItemClick(null, 0, 0);
        list = CallSteps.recentCalls(main, 1);
        assertEquals("+44 7700 900555 (2)", CallSteps.rowName(list, 0));
        // Worked count: three calls made three logs; deleting the +1 row removes its one log,
        // leaving 1 recent call and 2 logs, both for the +44 number.
        AppHost.waitFor(() -> CallSteps.rows("recentCalls") == 1 && CallSteps.rows("callLogs") == 2, 5000);

        // Delete all: the second item, then yes.
        menu(list, 0).getListView().performItemClick(null, 1, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After confirming delete all, both tables must be empty, not only the list on screen.
        AppHost.waitFor(() -> CallSteps.rows("recentCalls") == 0 && CallSteps.rows("callLogs") == 0, 5000);
        // selectTab returns the tab's view, and its empty view must become visible once no rows
        // are left.
        View empty = AppHost.selectTab(main, R.string.tab_title_recent_calls).findViewById(R.id.empty);
        AppHost.waitFor(() -> empty.getVisibility() == View.VISIBLE, 5000);
    }

    @Test
    public void callInfoShowsTheCallAndAddsTheCallerToContacts() throws Exception {
        // WRITE_CONTACTS is granted up front so that adding a contact from CallInfo needs no
        // prompt.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.WRITE_CONTACTS);
        MainActivity main = CallSteps.logInOnline();
        CallSteps.callAndHangUp(main, "+447700900555");
        // Contacts allowed after the call, for a number the address book does not have.
        DeviceContacts.install();
        CallSteps.allowContacts(main);

        RecyclerView list = CallSteps.recentCalls(main, 1);
        // The duration half of the row opens CallInfo, while the left half redials.
        list.getChildAt(0).findViewById(R.id.recent_call_duration_container).performClick();
        CallInfo info = (CallInfo) AppHost.follow();
        // Fields are read only after the progress bar is gone.
        AppHost.waitFor(() -> info.findViewById(R.id.progress_bar).getVisibility() == View.GONE, 5000);
        assertEquals("+44 7700 900555", text(info, R.id.call_info_name));
        assertEquals("United Kingdom", text(info, R.id.call_info_country));
        // One call was made to this number, so the log list has exactly one entry.
        assertEquals(1, ((ListView) info.findViewById(R.id.call_logs_list)).getAdapter().getCount());

        info.findViewById(R.id.add_to_new_contact).performClick();
        Intent insert = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(ContactsContract.RawContacts.CONTENT_TYPE, insert.getType());
        // The phone extra carries the digits without the plus.
        assertEquals("447700900555", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static AlertDialog menu(RecyclerView list, int row) {
        // A long press on the row's left half opens the menu, which is taken as the latest dialog.
        list.getChildAt(row).findViewById(R.id.recent_call_left_container).performLongClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        return menu;
    }
}
