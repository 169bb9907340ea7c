package com.melnerio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.melnerio.ui.R;
import com.melnerio.ui.SetSpeedDial;
import com.melnerio.ui.SpeedDialMore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainSpeedDialTest {

    @Before
    public void setUp() throws Exception {
        AppHost.before();
        MainHost.resetStatics();
        MainContactsProvider.install();
    }

    private Activity speedDialTab() throws Exception {
        Activity main = MainHost.mainScreen();
        MainHost.selectTab(main, main.getString(R.string.tab_title_speed_dial));
        AppHost.waitFor(() -> AppHost.visibleText(main).contains("Office"), 5000);
        return main;
    }

    /** The clickable row holding the view that shows text, in the speed-dial list. */
    static View row(Activity main, String text) {
        View view = MainHost.viewWithText(main.findViewById(R.id.main_sd_list), text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    static String serverSpeedDials() throws Exception {
        return MainHost.ask("method=getSpeedDial&token=" + MainHost.session());
    }

    @Test
    public void speedDialListsTheAccountsDialsAndOpensMore() throws Exception {
        MainHost.phoneDevice();
        AppHost.app().getSharedPreferences("offline_calling", 0).edit().putBoolean("enabled", true).commit();
        Activity main = speedDialTab();
        assertTrue(AppHost.visibleText(main).contains("Mum"));
        View mum = row(main, "Mum");
        ((View) mum).findViewById(R.id.sd_edit).performClick();
        Activity more = AppHost.follow();
        assertTrue(more instanceof SpeedDialMore);
        AppHost.waitFor(() -> AppHost.visibleText(more).contains("447700900123") || AppHost.visibleText(more).contains("7700 900123"), 3000);
        assertTrue(AppHost.visibleText(more).contains("Mum"));
    }

    @Test
    public void setSpeedDialByHandThenDeleteOne() throws Exception {
        Activity main = speedDialTab();
        row(main, "Office").findViewById(R.id.sd_edit).performClick();
        Activity edit = AppHost.follow();
        assertTrue(edit instanceof SetSpeedDial);
        edit.findViewById(R.id.set_sd_btn_delete).performClick();
        AppHost.waitFor(() -> {
            try {
                return !serverSpeedDials().contains("12025550188");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 5000);
        AppHost.waitFor(edit::isFinishing, 5000);

        // Mum's dial, changed by hand.
        AppHost.waitFor(() -> !AppHost.visibleText(main).contains("Office"), 5000);
        row(main, "Mum").findViewById(R.id.sd_edit).performClick();
        Activity set = AppHost.follow();
        ((EditText) set.findViewById(R.id.set_sd_autocomplete_name)).setText("Gran");
        ((EditText) set.findViewById(R.id.set_sd_autocomplete_number)).setText("+447700900555");
        set.findViewById(R.id.set_sd_btn_save).performClick();
        AppHost.waitFor(set::isFinishing, 5000);
        assertTrue(serverSpeedDials().contains("447700900555"));
        AppHost.waitFor(() -> AppHost.visibleText(main).contains("Gran"), 5000);
        assertFalse(serverSpeedDials().contains("447700900123"));
    }
}
