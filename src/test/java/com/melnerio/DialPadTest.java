/*
 * Checks the dial pad's handling of typed numbers. A full international number shows its country,
 * flag and grouped digits, and is handed unchanged to the contacts app. A national number gains
 * the default country's prefix. The balance link switches the pager to page 4, which shows the
 * plan. With the default country set to "it", a local number keeps its digits as typed.
 */
package com.melnerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.melnerio.ui.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialPadTest {

    @Before
    public void setUp() throws Exception {
        AppHost.before();
    }

    @Test
    public void dialPadShowsCountryAppliesPrefixesAndOpensBalanceAndContacts() throws Exception {
        Activity main = AppHost.mainScreen();
        View pad = AppHost.selectTab(main, R.string.tab_title_dial_pad);
        TextView number = main.findViewById(R.id.dialed_number);
        TextView country = main.findViewById(R.id.dial_pad_country_name);

        // The "00" exit code and "44" select the United Kingdom and group the digits as "00 44
        // 7700 900123".
        CallSteps.typeOnKeypad(pad, "00447700900123");
        assertEquals("United Kingdom", country.getText().toString());
        assertNotNull(((ImageView) main.findViewById(R.id.dial_pad_flag)).getDrawable());
        assertEquals("00 44 7700 900123", number.getText().toString());

        main.findViewById(R.id.dial_pad_add_to_contacts).performClick();
        // Add-to-contacts starts ACTION_INSERT_OR_EDIT with the formatted text in the PHONE extra.
        Intent insert = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT_OR_EDIT, insert.getAction());
        assertEquals("00 44 7700 900123", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));

        // A national number gets the default country's prefix.
        main.findViewById(R.id.del_num).performLongClick();
        // After the long-press clear, the national "2025550188" becomes "+1 202-555-0188", using
        // the default country's +1.
        CallSteps.typeOnKeypad(pad, "2025550188");
        assertEquals("+1 202-555-0188", number.getText().toString());

        // The field is empty again, and the show-balance link must be visible.
        main.findViewById(R.id.del_num).performLongClick();
        View showBalance = main.findViewById(R.id.dial_pad_show_balance);
        assertEquals(View.VISIBLE, showBalance.getVisibility());
        showBalance.performClick();
        ViewPager pager = main.findViewById(R.id.viewPager);
        // The pager's page index 4 is the one expected to show the plan "Mobile 300".
        AppHost.waitFor(() -> pager.getCurrentItem() == 4, 2000);
        assertTrue(AppHost.visibleText(main).contains("Mobile 300"));
    }

    @Test
    public void withoutADefaultCountryALocalNumberStaysAsTyped() throws Exception {
        Activity main = AppHost.mainScreen();
        // The phone's country is not one the server serves.
        AppHost.settings().edit().putString("default_country", "it").commit();
        View pad = AppHost.selectTab(main, R.string.tab_title_dial_pad);
        CallSteps.typeOnKeypad(pad, "5550123");
        // Non-digits are stripped, so only the digits are compared. No country code may be added,
        // whatever spacing is shown.
        assertEquals("5550123", ((TextView) main.findViewById(R.id.dialed_number)).getText().toString().replaceAll("\\D", ""));
    }
}
