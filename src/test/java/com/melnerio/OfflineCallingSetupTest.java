/*
 * Drives the offline calling settings screen in order, after logging in as alice: open it from the
 * More tab through Settings, pick a residential country, add a pinless number, turn the feature
 * on, then delete a pinless number. openOfflineCalling returns the screen's controller rather than
 * the activity, so AppHost.back can bring that screen back after each child screen finishes.
 * serverPinless reads the server's own list, so each add or delete is checked where it was stored
 * and not only on screen. mark reads a country row's marker by going from the row's name to the
 * row itself.
 */
package com.melnerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.melnerio.ui.AddNewPinless;
import com.melnerio.ui.OfflineCalling;
import com.melnerio.ui.OfflineCallingCountries;
import com.melnerio.ui.R;
import com.melnerio.ui.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Offline calling: its settings screen, from the More tab. */
@RunWith(RobolectricTestRunner.class)
public class OfflineCallingSetupTest {

    @Before
    public void setUp() throws Exception {
        AppHost.before();
        AppHost.phoneDevice();
    }

    static JsonArray serverPinless() {
        // Calls getPinlessNumbers with the session string shown and returns only the
        // pinless_numbers array from the reply.
        return AppHost.api("getPinlessNumbers", "session-alice-0001").getAsJsonObject().getAsJsonArray("pinless_numbers");
    }

    /** From the More tab through Settings to the offline calling screen. */
    static ActivityController<? extends Activity> openOfflineCalling(Activity main) {
        AppHost.selectTab(main, R.string.tab_title_menu);
        AppHost.clickText(main, "Settings");
        Activity settings = AppHost.follow();
        assertTrue(settings instanceof Settings);
        settings.findViewById(R.id.offline_calling_container).performClick();
        // The controller is kept so the caller can later drive this screen's lifecycle back to
        // resumed with AppHost.back.
        return AppHost.followKept();
    }

    static int mark(Activity countries, String name) {
        // The text view holding the country name sits directly in its row, so its parent is the
        // row, and the country_active view is looked up there; the result is a View visibility
        // constant such as VISIBLE or GONE.
        View row = (View) AppHost.viewWithText(countries.getWindow().getDecorView(), name).getParent();
        return row.findViewById(R.id.country_active).getVisibility();
    }

    @Test
    public void offlineCallingIsSetUpWithCountryAndPinlessNumbers() throws Exception {
        Activity main = AppHost.logIn("alice@example.com", "alice-pass-1");
        ActivityController<? extends Activity> oc = openOfflineCalling(main);
        Activity offline = oc.get();
        assertTrue(offline instanceof OfflineCalling);

        offline.findViewById(R.id.oc_country_selector).performClick();
        Activity countries = AppHost.follow();
        assertTrue(countries instanceof OfflineCallingCountries);
        // Each row shows its name, the rows not chosen too.
        AppHost.waitFor(() -> AppHost.viewWithText(countries.getWindow().getDecorView(), "United Kingdom") != null, 8000);
        // A width above zero shows the row was laid out with room for its name, not only that the
        // text is in the view tree.
        assertTrue(AppHost.viewWithText(countries.getWindow().getDecorView(), "United Kingdom").getWidth() > 0);
        // The residential country, the US by default, is the row that shows the mark.
        assertEquals(View.VISIBLE, mark(countries, "United States"));
        assertEquals(View.GONE, mark(countries, "United Kingdom"));
        AppHost.clickText(countries, "United Kingdom");
        // Picking a row finishes the country list at once; back(oc) then returns to the settings
        // screen, which must now show the chosen country.
        assertTrue(countries.isFinishing());
        AppHost.back(oc);
        assertTrue(AppHost.visibleText(offline).contains("United Kingdom"));

        offline.findViewById(R.id.oc_number_add_new_container).performClick();
        Activity add = AppHost.follow();
        assertTrue(add instanceof AddNewPinless);
        ((EditText) add.findViewById(R.id.add_pinless_number)).setText("+447700900111");
        add.findViewById(R.id.add_pinless_button).performClick();
        AppHost.waitFor(add::isFinishing, 8000);
        // Only the digits are searched for, so the check passes whether or not the server keeps
        // the leading plus typed in the field.
        assertTrue(serverPinless().toString().contains("447700900111"));
        AppHost.back(oc);

        offline.findViewById(R.id.oc_status_switch).performClick();
        // The switch writes the same enabled key that OfflineCallTest.offlineCallingOn sets; the
        // false default makes a missing key fail the check.
        assertTrue(AppHost.app().getSharedPreferences("offline_calling", 0).getBoolean("enabled", false));

        RecyclerView numbers = offline.findViewById(R.id.oc_numbers_list);
        // Two rows are expected after the add; deleting the first must leave one row on screen and
        // one number at the server, so the removal is checked at both ends.
        AppHost.waitFor(() -> numbers.getChildCount() == 2, 3000);
        numbers.getChildAt(0).findViewById(R.id.oc_delete_pinless).performClick();
        AppHost.waitFor(() -> numbers.getChildCount() == 1, 8000);
        assertEquals(1, serverPinless().size());
    }
}
