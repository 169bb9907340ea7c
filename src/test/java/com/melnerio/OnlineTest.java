/*
 * Checks what MainActivity does once the app is logged in and online. The first test puts a call
 * into the CallLogs_DBHelper tables, logs in, and waits until the server's message dialog and the
 * stored More menu, offline calling countries, pinless numbers and country prefix date are all in
 * place. It then checks that the call left the helper's table and now sits in KcDatabase's
 * recentCalls and callLogs, and that the message's positive button opens WebPageView with its
 * page. The second test drops and restores the line many times and checks that the header returns
 * to the online text each time.
 */
package com.melnerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import com.melnerio.DBHelpers.CallLogs_DBHelper;
import com.melnerio.model.CallLog;
import com.melnerio.ui.MainActivity;
import com.melnerio.ui.R;
import com.melnerio.ui.WebPageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnlineTest {

    @Before
    public void setUp() throws Exception {
        AppHost.before();
        AppHost.phoneDevice();
    }

    @Test
    public void mainActivityKeepsTheAppOnline() throws Exception {
        // A call the earlier version of the app kept in its own table.
        CallLog old = new CallLog();
        // The stored number is digits only, while the displayed form keeps its formatting; the
        // name Office is what recentCalls must hold later.
        old.setNumber("12025550188");
        old.setDisplayedNumber("+1 202-555-0188");
        old.setName("Office");
        old.setStartDate(1_700_000_000_000L);
        old.setCount(1);
        CallLogs_DBHelper legacy = new CallLogs_DBHelper(AppHost.app());
        // The row ids returned by addNewCallLog and addNewRecentCall are passed to
        // addNewCallsLogMapItem, tying the log and the recent call together; the assertion below
        // confirms there is a row for login to move.
        legacy.addNewCallsLogMapItem(legacy.addNewCallLog(old), legacy.addNewRecentCall(old));
        assertFalse(legacy.isCallLogsTableEmpty());

        Activity main = AppHost.logIn("alice@example.com", "alice-pass-1");
        assertTrue(main instanceof MainActivity);
        AppHost.networkAvailable();

        SharedPreferences offline = main.getSharedPreferences("offline_calling", 0);
        SharedPreferences menu = main.getSharedPreferences("more_menu", 0);
        // One wait covers every startup result at once, since they arrive in no fixed order; the
        // test fails if any is still missing after 10000 ms.
        AppHost.waitFor(() -> AppHost.showingDialog("Scheduled maintenance") != null && menu.contains("more_menu_list")
                && offline.contains("available_countries") && offline.contains("pinless_numbers")
                && main.getSharedPreferences("country_prefix", 0).contains("country_prefix_date"), 10000);

        assertTrue(menu.getString("more_menu_list", "").contains("Call history and invoices"));
        assertTrue(offline.getString("available_countries", "").contains("12025550150"));
        assertTrue(offline.getString("pinless_numbers", "").contains("12025550111"));
        // The helper's table is now empty while KcDatabase holds the row, so the call was moved
        // rather than copied.
        assertTrue(new CallLogs_DBHelper(main).isCallLogsTableEmpty());
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(main.getDatabasePath("KcDatabase").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor rows = db.rawQuery("SELECT name FROM recentCalls", null);
             Cursor logs = db.rawQuery("SELECT COUNT(*) FROM callLogs", null);
             Cursor countries = db.rawQuery("SELECT COUNT(*) FROM country_codes", null)) {
            assertTrue(rows.moveToFirst());
            assertEquals("Office", rows.getString(0));
            assertTrue(logs.moveToFirst());
            assertEquals(1, logs.getInt(0));
            assertTrue(countries.moveToFirst());
            // Only a lower bound is checked, so the test does not depend on the exact number of
            // country codes stored.
            assertTrue(countries.getInt(0) >= 6);
        }

        // The server's message, with its buttons; "Details" opens its page in the app.
        AlertDialog message = (AlertDialog) AppHost.showingDialog("Scheduled maintenance");
        assertTrue(AppHost.visibleText(message).contains("Scheduled maintenance"));
        // The neutral button is the plain OK; the positive button is the one that opens the
        // message's page.
        assertEquals("OK", message.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        message.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(() -> !message.isShowing(), 3000);
        Intent web = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(WebPageView.class.getName(), web.getComponent().getClassName());
        // The page address comes from the message and is passed to WebPageView in the url extra.
        assertEquals("https://store.voip.example/status", web.getStringExtra("url"));
    }

    @Test
    public void theLineRegistersAgainEachTimeTheNetworkComesBack() throws Exception {
        MainActivity main = CallSteps.logInOnline();
        String online = main.getString(R.string.online);
        TextView status = main.findViewById(R.id.title_status);
        // More returns than the app keeps accounts for.
        for (int i = 0; i < 3 * MainActivity.VAR_MAX_NUMBER_OF_ACCOUNTS; i++) {
            // The line drops with the network, and the network comes back.
            main.changeState(main.OFFLINE);
            // Each round first waits up to 2000 ms for the header to leave the online text, then
            // up to 5000 ms for it to show the online text again once the network is back;
            // contentEquals compares the CharSequence from getText without converting it.
            AppHost.waitFor(() -> !online.contentEquals(status.getText()), 2000);
            AppHost.networkAvailable();
            AppHost.waitFor(() -> online.contentEquals(status.getText()), 5000);
        }
    }
}
