/*
 * Shows and edits the offline calling setup: an on/off switch, the residential country with its
 * flag and access number, and the list of pinless numbers. Country and numbers are re-read from
 * ManageOfflineCalls on every resume. As a result, choices made in the country selector or
 * add-number screens opened from here appear on return. Other code can have the number list
 * redrawn by sending what 2 to the static handler. Turning the switch on first checks that an
 * access number and at least one pinless number exist. It then stores the status and device
 * country, and notifies the speed dial screen if it is live.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.adapters.PinlessAdapter;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageCountries;
import com.melnerio.managers.ManageNumbers;
import com.melnerio.managers.ManageOfflineCalls;
import com.melnerio.managers.ManageSpeedDials;
import com.melnerio.managers.ManageUI;
import com.melnerio.model.ContactNumberClass;
import com.melnerio.model.OfflineCallingCountry;
import com.melnerio.ui.databinding.OfflineCallingBinding;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

public class OfflineCalling extends AppCompatActivity implements Handler.Callback {
    private OfflineCallingBinding binding;
    TextView statusTextTV, countryNameTV, accessNumberTitle, accessNumber, accessNumberError, empty, ocCountryDescriptionTV;
    RelativeLayout countryContainerRl, addNewNumberRl;
    SwitchCompat statusSwitch;
    ImageView countryFlagImg;
    RecyclerView numbersLV;
    /**
     * Static so other screens can reach the live screen. Each onCreate replaces it and onDestroy
     * clears it, so it points at the most recently created live instance or is null.
     */
    public static Handler handler;
    private Handler ownHandler;
    /**
     * Filled by displayNumbers on each resume and on message 2; validateEnabling reads its size,
     * so it is only meaningful after the first onResume.
     */
    ArrayList<ContactNumberClass> pinlessList;

    @Inject
    GtmUtils gtmUtils;
    @Inject
    ManageCountries countriesManager;
    @Inject
    ManageUI UIManage;
    @Inject
    ManageOfflineCalls offlineCallsManager;
    @Inject
    ManageNumbers numbersManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OfflineCallingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Injection must come before any use of the @Inject fields, such as offlineCallsManager
        // reading the stored status further down.
        DaggerBuilder.getDaggerComponent(this).inject(this);

        // Specify views
        countryNameTV = binding.ocCountryName;
        accessNumberTitle = binding.ocCountryAnTitle;
        accessNumber = binding.ocCountryAn;
        accessNumberError = binding.ocCountryAnError;
        countryFlagImg = binding.ocCountryFlag;
        countryContainerRl = binding.ocCountrySelector;
        addNewNumberRl = binding.ocNumberAddNewContainer;
        numbersLV = binding.ocNumbersList;
        empty = binding.ocNumberEmptyList;
        ocCountryDescriptionTV = binding.ocCountryDescription;

        // Set listeners for buttons
        statusSwitch = binding.ocStatusSwitch;
        statusTextTV = binding.ocStatusState;
        setListenersOnBtns();

        // Bound to the looper of the thread running onCreate, so handleMessage runs on the UI
        // thread and may touch views. It is also kept privately so onDestroy can tell whether the
        // static field still points at this instance.
        ownHandler = new Handler(Looper.myLooper(), this);
        handler = ownHandler;

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.offline_calling));
        }

        // Add app name to description
        String description = String.format(getString(R.string.oc_country_details), getString(R.string.app_name));
        ocCountryDescriptionTV.setText(description);

        // Get status and set switch; Set text for status
        boolean offlineCallingEnabled = offlineCallsManager.isEnabled(this);
        statusSwitch.setChecked(offlineCallingEnabled);
        String statusText = getString(offlineCallingEnabled ? R.string.enabled : R.string.disabled);
        statusTextTV.setText(statusText);

        offlineCallsManager.changeNotificationStatus(true, this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Incremented here and decremented in onStop, so the shared counter tracks started
        // screens; the two must stay paired or the count drifts.
        MainActivity.activities++;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Done on resume rather than on create, so returning from OfflineCallingCountries or
        // AddNewPinless shows the country or numbers just chosen there.
        displayCountries();
        displayNumbers();

        gtmUtils.pushOpenScreenEvent(this, "offline_calling");
    }

    private void displayCountries() {
        // Countries
        OfflineCallingCountry selectedCountry = offlineCallsManager.getResidentialCountry(this);

        // A null code means no valid residential country. Flag and name are then left as they
        // were; the access number is cleared and the error label shown.
        if (selectedCountry.getCode() != null) {
            // Flag drawables are looked up by name: code "DE" becomes "x_de". Locale.ROOT keeps
            // the lowercasing independent of the device language. getIdentifier returns 0 when no
            // drawable has that name.
            String code = "x_" + selectedCountry.getCode().toLowerCase(Locale.ROOT);
            int resourceId = getResources().getIdentifier(code, "drawable", getPackageName());

            countryFlagImg.setImageResource(resourceId);
            countryNameTV.setText(selectedCountry.getName());

            // A valid country may still lack an access number; the number is then blanked and the
            // error label replaces the title, the same state as the no-country branch.
            if (selectedCountry.getAccess_number() != null) {
                String formatedAN = numbersManager.formatNumber(selectedCountry.getAccess_number());
                accessNumber.setText(formatedAN);

                accessNumberTitle.setVisibility(View.VISIBLE);
                accessNumberError.setVisibility(View.GONE);
            } else {
                accessNumber.setText("");
                accessNumberTitle.setVisibility(View.GONE);
                accessNumberError.setVisibility(View.VISIBLE);
            }
        } else {
            gtmUtils.pushCustomEvent("oc_invalid_selected_country", this);
            accessNumber.setText("");
            accessNumberTitle.setVisibility(View.GONE);
            accessNumberError.setVisibility(View.VISIBLE);
        }
    }

    private void displayNumbers() {
        // Pinless list
        pinlessList = offlineCallsManager.getPinlessList(this);

        if (pinlessList.size() == 0) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }

        // A fresh adapter and layout manager are set on every call, which is how both resume and
        // message 2 redraw the list, including the empty case.
        PinlessAdapter pinlessAdapter = new PinlessAdapter(this, pinlessList, this);
        numbersLV.setHasFixedSize(true);
        numbersLV.setLayoutManager(new LinearLayoutManager(this));
        numbersLV.setAdapter(pinlessAdapter);
    }

    /**
     * Enabling needs a residential access number and then a non-empty pinless list, checked in
     * that order. The first failing check logs its own event, shows a long toast and returns
     * false, so only one problem is reported per tap.
     */
    private boolean validateEnabling() {
        if (offlineCallsManager.getResidentialCountry(this).getAccess_number() == null) {
            gtmUtils.pushCustomEvent("oc_cannot_activate_no_country", this);
            Toast.makeText(this, getString(R.string.access_number_error), Toast.LENGTH_LONG).show();
            return false;
        }

        if (pinlessList.size() == 0) {
            gtmUtils.pushCustomEvent("oc_cannot_activate_no_number", this);
            Toast.makeText(this, getString(R.string.empty_pinless_list), Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        MainActivity.activities--;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are dropped so none reach a destroyed screen. The static field is
        // cleared only if it still holds this instance's handler, because a newer instance may
        // already have replaced it and must keep receiving messages.
        ownHandler.removeCallbacksAndMessages(null);
        if (handler == ownHandler) {
            handler = null;
        }
    }

    /**
     * Update pinless numbers list.
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Only what 2 redraws the numbers; any other message is ignored yet still reported as
        // handled.
        if (msg.what == 2) {
            displayNumbers();
        }

        return true;
    }

    /**
     * Runs after the click has already toggled the switch, so isChecked is the new state the user
     * asked for.
     */
    private void onClick_switchStatus(SwitchCompat status) {
        if (status.isChecked()) {
            if (validateEnabling()) {
                statusTextTV.setText(getString(R.string.enabled));
                offlineCallsManager.changeStatus(true, this);

                String code = countriesManager.getDeviceCountryCode(this);
                // Mode 0 is MODE_PRIVATE; the device country at the moment of enabling is stored
                // under current_location.
                getSharedPreferences("offline_calling", 0)
                        .edit()
                        .putString("current_location", code)
                        .apply();

                gtmUtils.pushCustomEvent("oc_enabled", this);
            } else {
                // Validation failed: the switch is flipped back off and the early return keeps the
                // stored status unchanged and skips notifying SpeedDial.
                statusSwitch.setChecked(false);
                return;
            }
        } else {
            statusTextTV.setText(getString(R.string.disabled));
            offlineCallsManager.changeStatus(false, this);

            gtmUtils.pushCustomEvent("oc_disabled", this);
        }

        // SpeedDial's static handler is null unless that screen has set it, so the update is
        // posted only when there is a receiver.
        if (SpeedDial.handler != null) {
            Message.obtain(SpeedDial.handler, ManageSpeedDials.SPEED_DIAL_LIST_UPDATED, true).sendToTarget();
        }
    }

    private void onClick_countrySelector() {
        Intent intent = new Intent(this, OfflineCallingCountries.class);
        startActivity(intent);
    }

    private void onClick_addNr() {
        Intent intent = new Intent(this, AddNewPinless.class);
        startActivity(intent);
    }

    private void setListenersOnBtns() {
        statusSwitch.setOnClickListener(v -> onClick_switchStatus(statusSwitch));
        countryContainerRl.setOnClickListener(v -> onClick_countrySelector());
        addNewNumberRl.setOnClickListener(v -> onClick_addNr());
    }
}
