/*
 * Builds the tabbed main screen. After injection it shows the saved store name and an offline
 * status, fills a TabAdapter with four or five fragments, binds it to a ViewPager and TabLayout,
 * and opens on the dial pad. A page-change listener keeps the title and the highlighted tab in
 * step with the pager. Selecting a page updates the title and tells its fragment the screen was
 * viewed; starting a drag clears all highlights and notifies the current fragment; going idle
 * highlights the selected tab again. Subclasses can show a count badge through
 * showTabNotifications.
 */
package com.melnerio.AbstractClasses;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.adapters.TabAdapter;
import com.melnerio.managers.ManageSpeedDials;
import com.melnerio.ui.ContactsList;
import com.melnerio.ui.DialPad;
import com.melnerio.ui.MoreMenu;
import com.melnerio.ui.RecentCalls;
import com.melnerio.ui.SpeedDial;
import com.pingo.ui.R;

import javax.inject.Inject;

public abstract class TabsActivity extends AppCompatActivity {

    /**
     * Filled by the injection call in onCreate, which must run before hasSpeedDial is first used
     * below.
     */
    @Inject
    ManageSpeedDials speedDialsManager;

    public ViewGroup parentContainer;
    public TabLayout tabLayout;
    public ProgressBar progressBar;
    public TextView notificationsTV;

    public TextView tabTitleTV;
    public TextView regStatusTV;

    ViewPager viewPager;

    private TabAdapter adapter;

    /**
     * Shown as the title whenever the dial pad page is selected.
     */
    String storeName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        DaggerBuilder.getDaggerComponent(getApplicationContext()).inject(this);

        parentContainer = this.findViewById(R.id.main_activity_container);

        SharedPreferences settings = getSharedPreferences("settings", Context.MODE_PRIVATE);
        tabTitleTV = findViewById(R.id.tab_title);
        // A store_name saved in the private settings preferences wins; the string resource is only
        // the fallback when that key is absent.
        storeName = getString(R.string.def_store_name);
        storeName = settings.getString("store_name", storeName);
        tabTitleTV.setText(storeName);

        regStatusTV = findViewById(R.id.title_status);
        regStatusTV.setText(getString(R.string.offline));

        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        progressBar = findViewById(R.id.progress_updates);

        adapter = new TabAdapter(getSupportFragmentManager(), this, tabLayout);

        // The speed dial tab is optional and comes first, so every later tab index shifts up by
        // one when it is present.
        if (speedDialsManager.hasSpeedDial(this))
            adapter.addFragment(new SpeedDial(), getString(R.string.tab_title_speed_dial), R.drawable.tab_speed_dial);

        adapter.addFragment(new ContactsList(), getString(R.string.tab_title_contacts), R.drawable.tab_contacts);
        adapter.addFragment(new DialPad(), getString(R.string.tab_title_dial_pad), R.drawable.tab_dial_pad);
        adapter.addFragment(new RecentCalls(), getString(R.string.tab_title_recent_calls), R.drawable.tab_recent_calls);
        adapter.addFragment(new MoreMenu(), getString(R.string.tab_title_menu), R.drawable.tab_menu);

        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // The limit is the page count minus one (4 with five tabs), so every page stays retained
        // while the user swipes.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);

        // Picks the dial pad index. With four tabs the order is Contacts, DialPad, …, giving 1;
        // with the speed dial tab first there are five tabs, giving 2.
        int i = adapter.getCount() == 4 ? 1 : 2;
        viewPager.setCurrentItem(i);
        // The listener is attached only after this, so setCurrentItem does not trigger it and the
        // first highlight has to be applied here.
        highLightCurrentTab(i);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(final int position) {
                // Afterwards the page's fragment is cast to TrackableScreen, so every added
                // fragment must implement it or a ClassCastException follows.
                highLightCurrentTabDelayed(position);
                // The dial pad page shows the store name instead of its own tab title; the check
                // compares against the localized title string.
                String title = (String) adapter.getPageTitle(position);
                if (getString(R.string.tab_title_dial_pad).equals(title))
                    title = storeName;
                tabTitleTV.setText(title);

                ((TrackableScreen) adapter.getItem(position)).onScreenView();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 0 and 1 are ViewPager's idle and dragging states; the settling state (2) is
                // ignored.
                switch (state) {
                    case 0: {
                        highLightCurrentTab(tabLayout.getSelectedTabPosition());
                        break;
                    }
                    // On drag start, all highlights are cleared and the current fragment is cast
                    // to DraggableScreen, so every page fragment must implement that too.
                    case 1: {
                        resetAllTabIconColors();
                        ((DraggableScreen) adapter.getItem(tabLayout.getSelectedTabPosition())).onScreenStartDrag();
                        break;
                    }
                }
            }
        });

    }

    /**
     * The handler uses the calling thread's Looper, the main thread for pager callbacks, and runs
     * the highlight 80 ms later.
     */
    private void highLightCurrentTabDelayed(final int position) {

        class RunDelayed implements Runnable {

            private final int position;

            /**
             * The position is copied at posting time, so the delayed run highlights the page
             * selected then, not whatever is selected 80 ms later.
             */
            RunDelayed(int position) {
                this.position = position;
            }

            @Override
            public void run() {
                highLightCurrentTab(position);
            }
        }

        new Handler().postDelayed(new RunDelayed(position), 80);
    }

    /**
     * Rebuilds every tab's custom view: the matching position gets the adapter's selected view and
     * all others get the plain view. A position outside the range, such as -1 from
     * getSelectedTabPosition, leaves every tab plain.
     */
    private void highLightCurrentTab(int position) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // The old custom view is cleared before the replacement is set.
                tab.setCustomView(null);
                if (i == position)
                    tab.setCustomView(adapter.getSelectedTabView(i, tabLayout));
                else
                    tab.setCustomView(adapter.getTabView(i, tabLayout));
            }
        }
    }

    /**
     * Performs the same rebuild with no tab marked selected; it is used while a drag is in
     * progress.
     */
    private void resetAllTabIconColors() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);

            if (tab != null) {
                tab.setCustomView(null);
                tab.setCustomView(adapter.getTabView(i, tabLayout));
            }
        }
    }

    protected void showTabNotifications(int notificationCount) {
        // The badge view is looked up again on each call and kept in notificationsTV.
        notificationsTV = findViewById(R.id.notifications);
        // With a speed dial tab, the badge gets wrap-content size and a left margin from the
        // notification_margin_left resource. Otherwise its layout params are left unchanged.
        if (speedDialsManager.hasSpeedDial(this)) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(getResources().getInteger(R.integer.notification_margin_left), 0, 0, 0);
            notificationsTV.setLayoutParams(layoutParams);
        }
        // A count of zero hides the badge; any other value, including a negative one, is shown as
        // its decimal text.
        if (notificationCount == 0) {
            notificationsTV.setVisibility(View.GONE);
        } else {
            notificationsTV.setText(String.valueOf(notificationCount));
            notificationsTV.setVisibility(View.VISIBLE);
        }
    }
}
