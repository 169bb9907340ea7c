/*
 * Shows a prompt that offers offline calling for the phone number in the launching intent's
 * "number" extra, labelled with a contact name, a speed-dial name or the formatted number.
 * onCreate closes at once if the "suggest_offline" flag in the "offline_calling" preferences is
 * false, or if the number is missing or empty. Otherwise it injects the managers, formats and
 * cleans the number, and resolves the name. Each click handler reports an event through gtmUtils:
 * "no" closes, "don't ask" stores false in the flag and closes, and "yes" hands the cleaned number
 * to offlineCallsManager. onStart and onStop keep MainActivity.activities balanced.
 */
package com.melnerio.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageContacts;
import com.melnerio.managers.ManageNumbers;
import com.melnerio.managers.ManageOfflineCalls;
import com.melnerio.managers.ManageSpeedDials;
import com.melnerio.model.ContactClass;
import com.melnerio.ui.databinding.SuggestOfflineCallingBinding;

import javax.inject.Inject;

public class SuggestOfflineCalling extends AppCompatActivity {
    @Inject
    ManageContacts contactsManager;
    @Inject
    ManageNumbers numbersManager;
    @Inject
    GtmUtils gtmUtils;
    @Inject
    ManageOfflineCalls offlineCallsManager;
    @Inject
    ManageSpeedDials speedDialsManager;

    private SuggestOfflineCallingBinding binding;
    TextView nameTV, numberTV, doNotAskTV;
    Button yesBtn, noBtn;
    ImageView avatarImg;
    /**
     * Holds the raw extra at first and the cleaned form from then on; onClick_yes sends the
     * cleaned form.
     */
    String number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences offlineCallingPrefs = getSharedPreferences("offline_calling", MODE_PRIVATE);

        //early out if the user chose not to be asked again
        if (!offlineCallingPrefs.getBoolean("suggest_offline", true)) {
            // The flag defaults to true, so the prompt shows until onClick_dontAsk stores false.
            // Calling finish() inside onCreate makes Android go straight to onDestroy, so onStart
            // and onResume do not run on this path, where injection has not yet happened.
            finish();
            return;
        }

        binding = SuggestOfflineCallingBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        nameTV = binding.suggestOcName;
        numberTV = binding.suggestOcNumber;
        doNotAskTV = binding.suggestOcDoNotAsk;
        yesBtn = binding.suggestOcYes;
        noBtn = binding.suggestOcNo;
        avatarImg = binding.suggestOcIcon;

        // Setting the listeners before injection works because the handlers touch gtmUtils only
        // when clicked, after onCreate has returned.
        setListeners();

        // Must run before numbersManager, contactsManager and speedDialsManager are used below.
        DaggerBuilder.getDaggerComponent(this).inject(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.offline_calling);
        }

        if (getIntent().getExtras() != null)
            number = getIntent().getExtras().getString("number");

        //without a number there is nothing to suggest
        if (number == null || number.equals("")) {
            // Both a null and an empty extra take this path; the failure is logged to Crashlytics
            // as a non-fatal exception before the screen closes.
            FirebaseCrashlytics.getInstance().recordException(new Exception("Unable to get number in suggest OC screen"));
            finish();
            return;
        }

        // Formatting takes the raw number before cleaning replaces it, so the label shows the
        // formatted form while the lookups below use the cleaned one.
        String formattedNumber = numbersManager.formatNumber(number);
        number = numbersManager.cleanNumber(number);

        ContactClass contact = contactsManager.getContactDetailsByNumber(number, this);

        String name;
        // A positive contact id counts as a match and also loads the avatar; otherwise the name is
        // looked up among speed dials.
        if (contact.getContactId() > 0) {
            contactsManager.displayProfileImage(contact.getContactId(), avatarImg, true, this);
            name = contact.getName();
        } else {
            name = speedDialsManager.getNameFromSpeedDial(number, this);
        }


        // With no name, the formatted number takes the name slot and the second line is hidden, so
        // the number is not shown twice.
        if (name == null) {
            nameTV.setText(formattedNumber);
            numberTV.setVisibility(View.GONE);
        } else {
            nameTV.setText(name);
            numberTV.setText(formattedNumber);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        MainActivity.activities++;
    }

    @Override
    protected void onResume() {
        super.onResume();
        gtmUtils.pushOpenScreenEvent(this, "suggest_offline_calling");
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so no item falls through to default handling; only home
        // closes the screen.
        if (item.getItemId() == android.R.id.home) finish();
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        MainActivity.activities--;
    }

    private void setListeners() {
        yesBtn.setOnClickListener(view -> onClick_yes());
        noBtn.setOnClickListener(view -> onClick_no());
        doNotAskTV.setOnClickListener(view -> onClick_dontAsk());
    }

    private void onClick_yes() {
        gtmUtils.pushCustomEvent("oc_suggest_click_yes", this);
        // Unlike the other two handlers, this one does not close the screen.
        offlineCallsManager.suggestOfflineCallingSetup(number, this);
    }

    private void onClick_no() {
        gtmUtils.pushCustomEvent("oc_suggest_click_no", this);
        finish();
    }

    private void onClick_dontAsk() {
        gtmUtils.pushCustomEvent("oc_suggest_dont_ask", this);

        SharedPreferences offlineCallingPrefs = getSharedPreferences("offline_calling", MODE_PRIVATE);
        SharedPreferences.Editor editor = offlineCallingPrefs.edit();
        // apply() writes asynchronously; once stored, the next onCreate that reads this key closes
        // the screen early.
        editor.putBoolean("suggest_offline", false).apply();

        finish();
    }
}
