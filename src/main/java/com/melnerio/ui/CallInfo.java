/*
 * Shows the details of one recent call: the caller's name, number, country and flag, the numbers
 * to call back, and the matching call-log entries. onCreate binds the views, injects the managers,
 * reads the recent call id from the intent and hands it to a view model. The view model's merged
 * live data delivers a pair of call logs and formatted numbers. The observer fills the header from
 * the first log, adds offline-call and speed-dial buttons, and sets up the two list adapters. The
 * add-contact buttons act on the call log kept from that delivery, and onStart and onStop keep
 * MainActivity.activities in step with this screen.
 */
package com.melnerio.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.adapters.CallInfoAdapter;
import com.melnerio.adapters.ContactAdapter;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageCallLogs;
import com.melnerio.managers.ManageContacts;
import com.melnerio.managers.ManageCountries;
import com.melnerio.managers.ManageOfflineCalls;
import com.melnerio.managers.ManageSpeedDials;
import com.melnerio.managers.ManageUI;
import com.melnerio.model.CallLog;
import com.melnerio.model.ContactClass;
import com.melnerio.model.ContactNumberClass;
import com.melnerio.tools.WriteLog;
import com.melnerio.ui.databinding.CallInfoRedesignBinding;
import com.melnerio.ui.viewmodels.CallInfoFactory;
import com.melnerio.ui.viewmodels.CallInfoViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CallInfo extends AppCompatActivity {

    private static final String TAG = "CallInfo";
    /**
     * Filled in onCreate by the Dagger component; the observer and the click handlers use these
     * managers, so injection has to happen before either runs.
     */
    @Inject
    ManageCallLogs callLogsManager;
    @Inject
    ManageCountries countriesManager;
    @Inject
    ManageContacts contactsManager;
    @Inject
    ManageOfflineCalls offlineCallsManager;
    @Inject
    ManageSpeedDials speedDialsManager;
    @Inject
    ManageUI UIManage;
    @Inject
    WriteLog writeLog;
    @Inject
    GtmUtils gtmUtils;
    TextView nameTV;
    TextView numberTV;
    TextView countryTV;
    TextView addToNewContactTV;
    TextView addToExistingContactTV;
    /**
     * Set from the first entry of each live-data delivery; both add-contact handlers read its
     * number.
     */
    CallLog callLog;
    ImageView flagImg;
    RelativeLayout countryContainer;
    ConstraintLayout newContactContainerRL;
    ImageView profileImg;
    ListView phoneNumbersLV;
    ListView callLogsLV;
    ContactAdapter contactAdapter;
    CallInfoAdapter callInfoAdapter;
    /**
     * Numbers delivered by the view model, shared by the phone-numbers adapter and the
     * offline-call and speed-dial buttons.
     */
    ArrayList<ContactNumberClass> formattedNumbersList;
    /**
     * Stays 0 when the intent has no extras, and Bundle.getLong also returns 0 when the key is
     * missing.
     */
    long recentCallId = 0;
    private CallInfoRedesignBinding binding;
    private CallInfoViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CallInfoRedesignBinding.inflate(getLayoutInflater());
        View callInfoView = binding.getRoot();
        setContentView(callInfoView);
        nameTV = binding.callInfoName;
        numberTV = binding.callInfoNumber;
        countryTV = binding.callInfoCountry;
        addToNewContactTV = binding.addToNewContact;
        addToExistingContactTV = binding.addToExistingContact;
        flagImg = binding.callInfoFlag;
        profileImg = binding.profileContactImg;
        phoneNumbersLV = binding.phoneNumbersList;
        callLogsLV = binding.callLogsList;
        countryContainer = binding.callInfoFlagAndCountry;
        newContactContainerRL = binding.callInfoNewContactContainer;

        addToNewContactTV.setOnClickListener(v -> onClick_newContact());
        addToExistingContactTV.setOnClickListener(v -> onClick_addToExistingContact());

        // Must come before the observer below, whose callback calls UIManage, contactsManager,
        // offlineCallsManager and speedDialsManager.
        DaggerBuilder.getDaggerComponent(this).inject(this);


        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.call_info));
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            recentCallId = extras.getLong("recent_call_id");
        }

        // The factory hands the call id to the view model; ViewModelProvider returns the same view
        // model instance for this activity across configuration changes.
        mViewModel = new ViewModelProvider(this, new CallInfoFactory(recentCallId, this.getApplication())).get(CallInfoViewModel.class);
        // The spinner stays up until a delivery with at least one call log hides it.
        binding.progressBar.setVisibility(View.VISIBLE);

        mViewModel.liveDataMerger.observe(this, new Observer<Pair<List<CallLog>, List<ContactNumberClass>>>() {
            @Override
            public void onChanged(Pair<List<CallLog>, List<ContactNumberClass>> callLogsAndNumbers) {

                List<CallLog> callLogsList = callLogsAndNumbers.first;
                // The second list must really be an ArrayList, or this cast throws
                // ClassCastException.
                formattedNumbersList = (ArrayList) callLogsAndNumbers.second;

                // No call log for this id leaves nothing to show, so the case is reported to
                // Crashlytics and the screen closes.
                if (callLogsList == null || callLogsList.size() == 0) {
                    FirebaseCrashlytics.getInstance().recordException(new Exception("Call info error: can't find call log."));
                    finish();
                    return;
                }

                binding.progressBar.setVisibility(View.GONE);
                // Only the first entry drives the header; the whole list goes to the call-log
                // adapter below.
                callLog = callLogsList.get(0);
                displayNameAndNumber(callLog);
                setupSpeedDialAndOfflineFields(callLog, formattedNumbersList);
                contactAdapter = new ContactAdapter(CallInfo.this, R.layout.contact_info_item, formattedNumbersList);
                phoneNumbersLV.setAdapter(contactAdapter);
                // Called after setAdapter, so the adapter's items are in place when the height is
                // set; the same order is kept for the call-log list.
                UIManage.setDynamicHeight(phoneNumbersLV);

                callInfoAdapter = new CallInfoAdapter(CallInfo.this, R.layout.call_info_item, callLogsList);
                callLogsLV.setAdapter(callInfoAdapter);
                UIManage.setDynamicHeight(callLogsLV);

            }
        });


    }


    /**
     * Adds the offline-call header to the numbers list and shows the new-contact section for an
     * unsaved number when contact write permission is granted. It then adds the speed-dial button
     * to that same header.
     */
    private void setupSpeedDialAndOfflineFields(CallLog callLogLocal, ArrayList<ContactNumberClass> formattedNumbers) {

        /* An empty contact id means the number isn't saved as a contact. */
        long contactId;
        // An empty id becomes 0; any other id that is not numeric makes Long.parseLong throw
        // NumberFormatException.
        if (callLogLocal.getContactId().equals(""))
            contactId = 0;
        else
            contactId = Long.parseLong(callLogLocal.getContactId());

        String name = callLogLocal.getName();

        // The returned header is used twice below: to hide its company and email fields and as the
        // parent of the speed-dial button.
        ViewGroup headerVG = offlineCallsManager.addCallOfflineButton(formattedNumbers, phoneNumbersLV, this, contactId);
        if (contactId == 0 && contactsManager.writePermissionGranted(this)) {
            newContactContainerRL.setVisibility(View.VISIBLE);

            // An unsaved number has no company or email yet, so those inputs in the header are
            // hidden.
            TextInputLayout company_TIL = headerVG.findViewById(R.id.input_company);
            TextInputLayout email_TIL = headerVG.findViewById(R.id.input_email);
            company_TIL.setVisibility(View.GONE);
            email_TIL.setVisibility(View.GONE);
        }

        // When the log's name is just the displayed number, as for an unknown caller, the speed
        // dial gets an empty name instead of repeating the number.
        name = name == null || name.equals(callLogLocal.getDisplayedNumber()) ? "" : name;
        speedDialsManager.addSpeedDialButton(formattedNumbers, name, headerVG, this);
    }


    /**
     * Fills the header with the name, number, country and flag, and profile image, using the
     * contact's current data where it exists.
     */
    private void displayNameAndNumber(CallLog callLogLocal) {

        String name = callLogLocal.getName();

        /* Prefer the contact's current name when it differs from the one in the call log. */
        long contactId;
        if (callLogLocal.getContactId().equals(""))
            contactId = 0;
        else
            contactId = Long.parseLong(callLogLocal.getContactId());

        // Looked up with 0 for unsaved numbers too; the log's name is replaced only when this
        // lookup returns a non-null name that differs.
        ContactClass maybeNewContact = contactsManager.getContactDetailsById(contactId, this);

        if (maybeNewContact.getName() != null) {
            if (!maybeNewContact.getName().equals(name))
                name = maybeNewContact.getName();
        }
        nameTV.setText(name);

        numberTV.setText(callLogLocal.getDisplayedNumber());

        /* Country and Flag */
        if (!callLogLocal.getCountry().equals("")) {

            countryTV.setText(callLogLocal.getCountry());

            // The flag is found by drawable name; getIdentifier returns 0 when no drawable has
            // that name.
            int flagResId = getResources().getIdentifier(callLogLocal.getFlag(), "drawable", getPackageName());
            flagImg.setImageResource(flagResId);
        } else
            countryContainer.setVisibility(View.GONE);

        // Compares with the call log's own name, not the name possibly replaced above; when they
        // match, the number line would only repeat the name.
        if (callLogLocal.getDisplayedNumber().equals(callLogLocal.getName())) {
            numberTV.setVisibility(View.GONE);
        }

        contactsManager.displayProfileImage(contactId, profileImg, true, this);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the decrement in onStop, so the counter includes this screen only while it
        // is started.
        MainActivity.activities++;
    }

    @Override
    protected void onResume() {
        super.onResume();

        gtmUtils.pushOpenScreenEvent(this, "call_info");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
        }
        // Returns true for every item, so no item reaches the superclass handler.
        return true;
    }


    @Override
    protected void onStop() {
        super.onStop();
        MainActivity.activities--;
    }

    private void onClick_newContact() {
        // The boolean argument is the only difference from onClick_addToExistingContact, which
        // passes false.
        contactsManager.openAddNewContactScreen(callLog.getNumber(), true, this);
        writeLog.printLog(this, "Add_to_new_contact button pressed", getClass());
    }

    private void onClick_addToExistingContact() {
        contactsManager.openAddNewContactScreen(callLog.getNumber(), false, this);
        writeLog.printLog(this, "Add_to_existing_contact button pressed", getClass());
    }

}
