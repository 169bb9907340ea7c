/*
 * Screen where the user enters a phone number to add as a pinless number. Each edit runs
 * updateCountry through the text watcher. It looks up the country, shows its flag, reformats the
 * text and dims the save button for numbers that are not international. Pressing save runs
 * validateNumber, which checks connectivity, length and country before calling
 * apiCalls.addPinlessNumber. The outcome is handled in handleMessage when an ADD_PINLESS message
 * arrives. The static handler field exposes this screen's Handler to other code until the screen
 * is destroyed.
 */
package com.melnerio.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageCountries;
import com.melnerio.managers.ManageNumbers;
import com.melnerio.managers.ManageOfflineCalls;
import com.melnerio.managers.ManageUI;
import com.melnerio.model.CountryCodeClass;
import com.melnerio.model.ResultAddPinlessNumber;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.tools.Connectivity;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;
import com.melnerio.ui.databinding.AddNewPinlessRedesignBinding;

import javax.inject.Inject;

public class AddNewPinless extends AppCompatActivity implements Handler.Callback {
    @Inject
    Connectivity connectivity;
    @Inject
    GtmUtils gtmUtils;
    @Inject
    ApiCalls apiCalls;
    @Inject
    ManageCountries countriesManager;
    @Inject
    ManageNumbers numbersManager;
    @Inject
    ManageOfflineCalls offlineCallsManager;
    @Inject
    ManageUI UIManager;
    @Inject
    Useful useful;
    @Inject
    WriteLog writeLog;
    TextInputLayout numberTIL;
    EditText numberET;
    ProgressBar spinnerPB;
    Button saveBtn;
    ImageView countryFlagImg;
    /**
     * This static field holds the handler of the most recently created instance. onDestroy clears
     * it only while it still points to this instance's handler, so closing an older screen does
     * not disconnect a newer one.
     */
    public static Handler handler;
    private Handler ownHandler;
    /**
     * This stays empty until a number maps to a named country, and validateNumber rejects input
     * while it is empty. When a later lookup returns null, it keeps the last matched name.
     */
    String currentCountry = "";
    private AddNewPinlessRedesignBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddNewPinlessRedesignBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        numberTIL = binding.addPinlessNumberLayout;
        numberET = binding.addPinlessNumber;
        spinnerPB = binding.addPinlessSpinner;
        saveBtn = binding.addPinlessButton;
        countryFlagImg = binding.addPinlessFlag;
        saveBtn.setOnClickListener(v -> onClick_addPinless());
        numberET.addTextChangedListener(myTextWatcher());
        DaggerBuilder.getDaggerComponent(this).inject(this);
        // onCreate runs on the main thread, so this Handler delivers its messages on the main
        // looper, where touching views is allowed.
        handler = ownHandler = new Handler(Looper.myLooper(), this);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(getString(R.string.add_new_one));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Incremented here and decremented in onStop, so the counter tracks screens that are
        // started but not yet stopped.
        MainActivity.activities++;
    }

    @Override
    public void onResume() {
        super.onResume();
        gtmUtils.pushOpenScreenEvent(this, "add_new_pinless");
    }

    public void validateNumber(String number) {
        // Connectivity is checked first, so an offline user sees only the dialog and no field
        // error.
        if (!connectivity.isConnected(this)) {
            useful.showAlertDialog(this, getString(R.string.no_internet_msg_offline_action_numbers));
            return;
        }
        // Both limits are inclusive: 5 characters is rejected and 6 to 18 are accepted. The length
        // is measured on the text as displayed, including any characters added by formatNumber.
        if (number.length() < 6 || number.length() > 18 || currentCountry.equals("")) {
            numberTIL.setErrorEnabled(true);
            numberTIL.setError(getString(R.string.invalid_number_entered));
            numberET.requestFocus();
            return;
        }
        spinnerPB.setVisibility(View.VISIBLE);
        numberTIL.setErrorEnabled(false);
        // handleMessage is the only place that hides the spinner again, so it stays visible until
        // an ADD_PINLESS message arrives.
        apiCalls.addPinlessNumber(number, this);
    }

    private void updateCountry(String number) {
        CountryCodeClass country = countriesManager.getCountryByNumber(number, this);
        if (country == null) return;
        currentCountry = country.getName();
        if (currentCountry.equals("")) return;
        int id = getResources().getIdentifier(country.getFlag(), "drawable", getPackageName());
        countryFlagImg.setImageResource(id);
        String formatted_number = numbersManager.formatNumber(number);
        // setText fires afterTextChanged again, which calls updateCountry with the formatted text.
        // The cycle stops once formatNumber returns its input unchanged. Moving the selection to
        // the end keeps the cursor after the last digit.
        if (!formatted_number.equals(number)) {
            numberET.setText(formatted_number);
            numberET.setSelection(numberET.getText().length());
        }
        // The alpha change is only visual. The button stays clickable, and validateNumber does not
        // check whether the number is international.
        if (numbersManager.isInternationalNumber(number)) saveBtn.setAlpha(1.0F);
        else saveBtn.setAlpha(0.5F);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // HANDLER TO MANAGE CALL BACKS
        switch (msg.what) {
            case ManageOfflineCalls.ADD_PINLESS:
                spinnerPB.setVisibility(View.GONE);
                // A null object goes to the unknown-response branch. A status other than
                // "successful" or "failed" only hides the spinner and shows no error.
                ResultAddPinlessNumber response = (ResultAddPinlessNumber) msg.obj;
                if (response != null) {
                    if (response.getStatus().equals("successful")) {
                        // The returned numbers are stored locally before finish(), so the saved
                        // list is updated by the time this screen closes.
                        offlineCallsManager.savePinlessNumbers(response.getPinlessNumbers(), this);
                        gtmUtils.pushCustomEvent("oc_added_number", this);
                        finish();
                    } else if (response.getStatus().equals("failed")) {
                        gtmUtils.pushCustomEvent("oc_cannot_save_number", this);
                        numberTIL.setErrorEnabled(true);
                        numberTIL.setError(response.getErrorMessage());
                        numberET.requestFocus();
                    }
                } else {
                    gtmUtils.pushCustomEvent("oc_cannot_save_number_unknown_response", this);
                    numberTIL.setErrorEnabled(true);
                    numberTIL.setError(getString(R.string.add_pinless_error));
                    numberET.requestFocus();
                }
                break;
        }
        // Every message is reported as handled, including any whose what value is not ADD_PINLESS.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // OPTIONS MENU
        if (item.getItemId()==android.R.id.home) {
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
        // Pending messages are dropped so that handleMessage cannot touch this screen's views
        // after it is destroyed.
        ownHandler.removeCallbacksAndMessages(null);
        if (handler == ownHandler)
            handler = null;
        super.onDestroy();
    }

    //*****************************************************     Button and on click functions        *******************************************************************//

    private void onClick_addPinless() {
        UIManager.hideKeyBoard(this, numberTIL.getWindowToken());
        validateNumber(numberET.getText().toString());
        // The log line is written after validation, so it is recorded even when the number is
        // rejected.
        writeLog.printLog(this, "Add pinless button clicked", this.getClass());
    }

    //*****************************************************     General and common functions         *******************************************************************//

    private TextWatcher myTextWatcher () {
        return  new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // This runs on every edit, including the programmatic setText inside
                // updateCountry.
                updateCountry(s.toString());
            }
        };
    }
}
