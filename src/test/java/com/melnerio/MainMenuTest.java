package com.melnerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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
public class MainMenuTest {

    @Before
    public void setUp() throws Exception {
        AppHost.before();
        MainHost.resetStatics();
        MainHost.phoneDevice();
    }

    private static View clickable(Activity main, String text) {
        View view = MainHost.viewWithText(main.findViewById(R.id.more_menu_scroll_root), text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static Activity menuTab() throws Exception {
        Activity main = MainHost.mainScreen();
        MainHost.selectTab(main, main.getString(R.string.tab_title_menu));
        AppHost.waitFor(() -> AppHost.visibleText(main).contains("Call history and invoices"), 5000);
        return main;
    }

    @Test
    public void moreMenuShowsBalancePlansPagesAndLogsOut() throws Exception {
        Activity main = menuTab();
        String shown = AppHost.visibleText(main);
        assertTrue(shown, shown.contains("12.50") && shown.contains("Mobile 300") && shown.contains("240"));

        clickable(main, "Buy credit").performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebPageView.class.getName(), web.getComponent().getClassName());
        assertEquals("https://store.voip.example/buy", web.getStringExtra("url"));

        clickable(main, "Help").performClick();
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://store.voip.example/help", browser.getDataString());

        clickable(main, "Settings").performClick();
        assertEquals(Settings.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        clickable(main, "Log out").performClick();
        AppHost.waitFor(() -> MainHost.showingDialog() != null, 2000);
        ((AlertDialog) MainHost.showingDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity next = AppHost.settle(AppHost.follow());
        assertTrue(String.valueOf(next), next instanceof StartUp || next instanceof Login);
        assertEquals("", MainHost.session());
    }

    @Test
    public void settingsOpensCountryListAndOfflineCallingAndShowsVersion() throws Exception {
        Activity main = menuTab();
        clickable(main, "Settings").performClick();
        Activity settings = AppHost.follow();
        assertTrue(((TextView) settings.findViewById(R.id.app_version)).getText().toString().matches(".*\\d+\\.\\d+.*"));

        settings.findViewById(R.id.default_country_container).performClick();
        assertEquals(CountriesList.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.offline_calling_container).performClick();
        assertEquals(OfflineCalling.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

    }
}
