/*
 * Exercises the main screen's menu tab and the Settings screen, after setUp prepares the host and
 * calls phoneDevice(). menuTab() opens the tab and waits until its entries are on screen. The
 * first test checks the menu's figures, then the links. Buy credit opens a page inside the app,
 * Help opens the browser, and Settings opens its screen. Log out must end, after confirmation, at
 * StartUp or Login with an empty session. The second test checks the version text and the two
 * Settings rows that open further screens.
 */
package com.melnerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melnerio.ui.CountriesList;
import com.melnerio.ui.Login;
import com.melnerio.ui.OfflineCalling;
import com.melnerio.ui.R;
import com.melnerio.ui.Settings;
import com.melnerio.ui.StartUp;
import com.melnerio.ui.WebPageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreMenuAndSettingsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.before();
        AppHost.phoneDevice();
    }

    private static Activity menuTab() throws Exception {
        Activity main = AppHost.mainScreen();
        AppHost.selectTab(main, R.string.tab_title_menu);
        // Menu entries appear after the tab is selected, so reading or clicking waits for a known
        // entry.
        AppHost.waitFor(() -> AppHost.visibleText(main).contains("Call history and invoices"), 5000);
        return main;
    }

    @Test
    public void moreMenuShowsBalancePlansPagesAndLogsOut() throws Exception {
        Activity main = menuTab();
        String shown = AppHost.visibleText(main);
        // All three figures must be on screen together. On failure, the assertion message is the
        // whole visible text.
        assertTrue(shown, shown.contains("12.50") && shown.contains("Mobile 300") && shown.contains("240"));

        AppHost.clickText(main, "Buy credit");
        // Buy credit stays in the app: WebPageView gets the store URL as its "url" extra. Help, by
        // contrast, sends its URL to a browser with ACTION_VIEW.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebPageView.class.getName(), web.getComponent().getClassName());
        assertEquals("https://store.voip.example/buy", web.getStringExtra("url"));

        AppHost.clickText(main, "Help");
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://store.voip.example/help", browser.getDataString());

        AppHost.clickText(main, "Settings");
        assertEquals(Settings.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        AppHost.clickText(main, "Log out");
        // Log out first asks in a dialog, and only its positive button logs out.
        AppHost.waitFor(() -> AppHost.showingDialog() != null, 2000);
        ((AlertDialog) AppHost.showingDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity next = AppHost.settle(AppHost.follow());
        // Either StartUp or Login is accepted as the first screen afterwards, but the session must
        // be empty.
        assertTrue(String.valueOf(next), next instanceof StartUp || next instanceof Login);
        assertEquals("", AppHost.session());
    }

    @Test
    public void settingsOpensCountryListAndOfflineCallingAndShowsVersion() throws Exception {
        Activity main = menuTab();
        AppHost.clickText(main, "Settings");
        Activity settings = AppHost.follow();
        // Only a digits-dot-digits run somewhere in the version text is required.
        assertTrue(((TextView) settings.findViewById(R.id.app_version)).getText().toString().matches(".*\\d+\\.\\d+.*"));

        // getNextStartedActivity consumes each started intent, so the second check sees only the
        // offline-calling screen.
        settings.findViewById(R.id.default_country_container).performClick();
        assertEquals(CountriesList.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.offline_calling_container).performClick();
        assertEquals(OfflineCalling.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

    }
}
