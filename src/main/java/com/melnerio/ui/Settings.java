/*
 * Shows the app's settings screen: the version line, the default country with its flag, the
 * notification switch and, where available, the offline-calling status. onCreate binds the views,
 * wires click listeners, gets its managers injected and publishes a Handler in the static handler
 * field. onResume refreshes each section from the managers every time the screen comes back.
 * Toggling the notification switch disables it and shows a spinner until a
 * NOTIFICATIONS_SWITCH_UPDATED message arrives on that handler, which re-enables it and reverts
 * the switch if the message reports failure.
 */
package com.melnerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageCountries;
import com.melnerio.managers.ManageNotifications;
import com.melnerio.managers.ManageOfflineCalls;
import com.melnerio.managers.ManageUI;
import com.melnerio.model.CountryCodeClass;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.tools.Useful;
import com.melnerio.ui.databinding.SettingsBinding;

import java.util.Locale;

import javax.inject.Inject;

public class Settings extends AppCompatActivity implements Handler.Callback {
    /**
     * Shared entry point that other code posts messages to; it points at this activity's
     * ownHandler while the activity exists and is swapped out in onDestroy.
     */
    public static Handler handler;

    /**
     * The handler this instance created, kept so onDestroy replaces the static handler only when
     * it still belongs to this instance and not to a newer Settings.
     */
    private Handler ownHandler;

    ImageView countryFlagImg;

    ProgressBar spinner;

    RelativeLayout notificationsContainer, offlineCallingSectionRl, defaultCountryContainerRl, offlineCallingContainerRl;

    SwitchCompat notificationSwitch;

    TextView appVersionTV, notificationStatusTV, defaultCountryNameTV, defaultCountryCodeTV, offlineCallingExampleTV,
            offlineCallingStatusTV;

    @Inject
    ApiCalls apiCalls;

    @Inject
    GtmUtils gtmUtils;

    @Inject
    ManageCountries countriesManager;

    @Inject
    ManageNotifications notificationsManager;

    @Inject
    ManageOfflineCalls offlineCallsManager;

    @Inject
    ManageUI UIManager;

    @Inject
    Useful useful;

    private SettingsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        countryFlagImg = binding.countryFlag;
        spinner = binding.notificationSpinner;
        notificationsContainer = binding.notificationSection;
        offlineCallingSectionRl = binding.offlineCallingSection;
        defaultCountryContainerRl = binding.defaultCountryContainer;
        offlineCallingContainerRl = binding.offlineCallingContainer;
        notificationSwitch = binding.notificationSwitch;
        appVersionTV = binding.appVersion;
        notificationStatusTV = binding.notificationStatus;
        defaultCountryNameTV = binding.defaultCountryName;
        defaultCountryCodeTV = binding.defaultCountryCode;
        offlineCallingExampleTV = binding.offlineCallingExample;
        offlineCallingStatusTV = binding.offlineCallingStatusState;

        // Listeners only run on later clicks, so the managers injected on the next line, UIManager
        // included, are in place before any listener uses them.
        setListeners();

        DaggerBuilder.getDaggerComponent(this).inject(this);

        // Bound to the looper of the thread running onCreate, the main thread, so handleMessage
        // can update views directly.
        handler = ownHandler = new Handler(Looper.myLooper(),this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.settings));
        }

        // The version name is appended straight onto the app_version string, so any separator has
        // to be part of that string.
        String appVersion = getString(R.string.app_version) + useful.getAppVersionName(this);
        appVersionTV.setText(appVersion);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Paired with the decrement in onStop, so MainActivity.activities counts started
        // activities.
        MainActivity.activities++;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rerun on every resume so that changes made in CountriesList or OfflineCalling show when
        // the user returns.
        showDefaultCountry();
        showNotifications();
        showOfflineCalling();

        gtmUtils.pushOpenScreenEvent(this, "settings");
    }

    private void showDefaultCountry() {
        CountryCodeClass country = countriesManager.getDefaultCountry(this);
        if (country != null) {
            defaultCountryNameTV.setText(country.getName());
            String code = "(+" + country.getPrefix() + ")";
            defaultCountryCodeTV.setText(code);

            // Flag drawables are looked up by name: a code such as "ES" becomes "x_es", and a null
            // code falls back to "unknown_flag". getIdentifier returns 0 when no drawable has that
            // name.
            String countryCode = country.getCode() == null? "unknown_flag": "x_" + country.getCode().toLowerCase(Locale.ROOT);
            int resId = getResources().getIdentifier(countryCode, "drawable", getPackageName());
            countryFlagImg.setImageResource(resId);
        }
    }

    private void showNotifications() {
        // Without Google Play services the whole notifications section is hidden and the
        // notification setting is never read.
        if (!useful.isGooglePlayServiceAvailable(this)) {
            notificationsContainer.setVisibility(View.GONE);
            return;
        }

        Boolean areNotificationsEnabled = notificationsManager.areNotificationsEnabled(this);

        String textStatus = getString(areNotificationsEnabled ? R.string.on : R.string.off);
        notificationStatusTV.setText(textStatus);

        notificationSwitch.setChecked(areNotificationsEnabled);
    }

    private void showOfflineCalling() {
        // When offline calling is not available, the section's visibility is left as the layout
        // set it.
        if (!offlineCallsManager.hasOfflineCalling(this)) return;

        offlineCallingSectionRl.setVisibility(View.VISIBLE);

        String offlineCallingExample = String.format(getString(R.string.offline_calling_example), getString(R.string.app_name));
        offlineCallingExampleTV.setText(offlineCallingExample);

        String offlineCallingStatus = getString(offlineCallsManager.isEnabled(this)? R.string.enabled: R.string.disabled);
        offlineCallingStatusTV.setText(offlineCallingStatus);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        // Returns true for every item, so the event is consumed even when it is not the home
        // button.
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        MainActivity.activities--;
    }

    @Override
    protected void onDestroy() {
        // Clears and replaces the static handler only if it still belongs to this instance. The
        // replacement main-looper Handler has no callback, so messages posted afterwards go
        // nowhere instead of reaching a destroyed activity.
        if (handler != null && handler == ownHandler) {
            handler.removeCallbacksAndMessages(null);
            handler = new Handler(Looper.getMainLooper());
        }
        ownHandler = null;
        super.onDestroy();
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case ManageNotifications.NOTIFICATIONS_SWITCH_UPDATED:
                notificationSwitch.setEnabled(true);
                spinner.setVisibility(View.GONE);
                // A Boolean false in obj means the change did not go through, so the switch is
                // flipped back and the status text follows it. For example, turning the switch off
                // and receiving false puts it back on and shows the on text. A null or true obj
                // leaves the switch as the user set it.
                if ((message.obj != null) && !((Boolean) message.obj)) {
                    notificationSwitch.setChecked(!notificationSwitch.isChecked());
                    notificationStatusTV.setText(getString(notificationSwitch.isChecked() ? R.string.on : R.string.off));
                }
                break;
        }
        return true;
    }

    private void onClick_countryContainer() {
        Intent i = new Intent(Settings.this, CountriesList.class);
        startActivity(i);
    }

    private void onClick_notificationSwitch(SwitchCompat sw) {
        // CompoundButton toggles its checked state before it calls the click listener, so
        // isChecked here is the new state the user chose.
        if (sw.isChecked()) {
            notificationStatusTV.setText (getString (R.string.on));
            UIManager.unsubscribeNotificationToken (Settings.this, true);
        } else {
            // Turning notifications off goes through a confirmation in UIManager, which is handed
            // the status view, the switch and the spinner.
            UIManager.unsubscribeNotificationsConfirmation (notificationStatusTV, notificationSwitch, spinner, Settings.this);
        }

        // The switch stays disabled until handleMessage receives NOTIFICATIONS_SWITCH_UPDATED,
        // which blocks repeated taps while a change is pending.
        spinner.setVisibility (View.VISIBLE);
        notificationSwitch.setEnabled (false);
    }

    private void onClick_offlineContainer() {
        Intent i = new Intent(Settings.this, OfflineCalling.class);
        startActivity(i);
    }

    private void setListeners() {
        defaultCountryContainerRl.setOnClickListener(view -> onClick_countryContainer());
        notificationSwitch.setOnClickListener(view -> onClick_notificationSwitch(notificationSwitch));
        offlineCallingContainerRl.setOnClickListener(view -> onClick_offlineContainer());
    }
}
