/*
 * Confirms and places an offline call to the number passed in the intent extras. onCreate shows
 * the callee's contact or speed dial name and picks an access number, preferring the speed dial
 * one over the residential country's. When online without a speed dial access number, it sends a
 * forward request whose reply reaches handleMessage as SET_FORWARD. requestStatus tracks that
 * request, and placeOfflineCall uses it to dial either the bare access number or the access number
 * followed by the callee's digits. After the dialer opens, the call is logged, the callee may be
 * added to speed dial, and the screen finishes when stopped.
 */
package com.melnerio.ui;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageCallLogs;
import com.melnerio.managers.ManageContacts;
import com.melnerio.managers.ManageNumbers;
import com.melnerio.managers.ManageOfflineCalls;
import com.melnerio.managers.ManageSpeedDials;
import com.melnerio.model.ContactClass;
import com.melnerio.model.ContactNumberClass;
import com.melnerio.model.OfflineCallingCountry;
import com.melnerio.model.ResultAddPinlessNumber;
import com.melnerio.model.SpeedDialClass;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.tools.Connectivity;
import com.melnerio.tools.WriteLog;
import com.melnerio.ui.databinding.OfflineCallingConfirmationBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class OfflineCallingConfirmation extends AppCompatActivity implements Handler.Callback {
    private OfflineCallingConfirmationBinding binding;
    Button callBtn, cancelBtn, settingsBtn;
    ImageView avatarImg;
    TextView nameTV, numberTV, accessNumberTV, viaTV, errorTV;
    ProgressBar spinnerPB;
    RelativeLayout callRL, settingsRL;
    /**
     * Empty by default so a missing extra ends onCreate; once accepted it holds the cleaned number
     * used for lookups, the forward request and the dial string.
     */
    String number = "";
    /**
     * When a number is present, the intent extra read into this is replaced in onCreate by the
     * speed dial or residential access number.
     */
    String accessNumber;
    String formattedAccessNumber;
    /**
     * True while a Call tap waits to be carried out; a forward reply in handleMessage dials only
     * while it is set.
     */
    boolean callButtonPressed = false;
    /**
     * Copy of callButtonPressed taken in onStop and restored in onStart.
     */
    boolean callPressedBeforeStop = false;
    /**
     * Set once the dialer intent starts; it blocks further dialing and makes onStop finish the
     * screen.
     */
    boolean redirectToNativeDialer = false;
    ContactClass contactDetails;
    /**
     * Holds one of the REQUEST_ codes. NOT_SENT and FAILED dial with appended digits, and SENT
     * waits for the reply. COMPLETE depends on validityTime, FAILED_SHOULD_STOP refuses, and
     * NOT_NEEDED appends digits without a trailing #.
     */
    int requestStatus = 0;
    static int REQUEST_NOT_SENT = 0;
    static int REQUEST_SENT = 1;
    static int REQUEST_COMPLETE = 2;
    static int REQUEST_FAILED = 3;
    static int REQUEST_FAILED_SHOULD_STOP = 4;
    static int REQUEST_NOT_NEEDED = 5;
    /**
     * Reply time plus the reply's validity hours; null or already past means the forward is
     * treated as expired.
     */
    Date validityTime = null;
    public static String[] PERMISSIONS_CALL = {Manifest.permission.CALL_PHONE};
    public static int CALL_REQUEST = 1;
    /**
     * Set in onCreate and cleared in onDestroy only while it still holds this instance's handler.
     */
    public static Handler handler;
    private Handler ownHandler;

    @Inject
    GtmUtils gtmUtils;
    @Inject
    ManageContacts contactsManager;
    @Inject
    ManageCallLogs callLogsManager;
    @Inject
    ManageNumbers numbersManager;
    @Inject
    ApiCalls apiCalls;
    @Inject
    Connectivity connectivity;
    @Inject
    ManageSpeedDials speedDialsManager;
    @Inject
    ManageOfflineCalls offlineCallsManager;
    @Inject
    WriteLog writeLog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OfflineCallingConfirmationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        callBtn = binding.ocConfirmationCall;
        cancelBtn = binding.ocConfirmationCancel;
        settingsBtn = binding.ocConfirmationSettings;
        avatarImg = binding.ocConfirmationIcon;
        spinnerPB = binding.ocConfirmationSpinner;
        callRL = binding.ocConfirmationCallContainer;
        settingsRL = binding.ocConfirmationSettingsContainer;
        accessNumberTV = binding.ocConfirmationAn;
        nameTV = binding.ocConfirmationName;
        errorTV = binding.ocConfirmationError;
        viaTV = binding.ocConfirmationViaAn;
        numberTV = binding.ocConfirmationNumber;

        setListenersOnBtns();

        DaggerBuilder.getDaggerComponent(this).inject(this);

        // Bound to the looper of the thread running onCreate, so forward replies delivered through
        // it run on the UI thread.
        handler = ownHandler = new Handler(Looper.myLooper(), this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.offline_calling);
        }

        // Add app name
        String viaAN = String.format(getString(R.string.via_an_an), getString(R.string.app_name));
        viaTV.setText(viaAN);

        // getString returns null for a missing key, which the check below treats like an empty
        // number.
        if (getIntent().getExtras() != null) {
            number = getIntent().getExtras().getString("number");
            accessNumber = getIntent().getExtras().getString("access_number");

            writeLog.printLog(this, "Acces number from Intent.", getClass());
        }

        if (number != null && !number.equals("")) {
            // Formatted from the raw extra before cleaning; the cleaned form is what every later
            // lookup and request uses.
            String formattedNumber = numbersManager.formatNumber(number);
            number = numbersManager.cleanNumber(number);

            String name;
            contactDetails = contactsManager.getContactDetailsByNumber(number, this);

            // A positive id means a device contact matched; otherwise any name comes from speed
            // dial, and null leaves only the number shown.
            if (contactDetails.getContactId() > 0) {
                // Display image and set name
                contactsManager.displayProfileImage(contactDetails.getContactId(), avatarImg, true, this);
                name = contactDetails.getName();
            } else {
                // Search for name in speed dial
                name = speedDialsManager.getNameFromSpeedDial(number, this);
            }

            if (name == null) {
                nameTV.setText(formattedNumber);
                numberTV.setVisibility(View.GONE); // NOTE: nameTV and numberTV contains the same

            } else {
                nameTV.setText(name);
                numberTV.setText(formattedNumber);
            }

            // A speed dial access number wins. Only when there is none does the residential
            // country's number apply, and only then is a forward request sent.
            accessNumber = speedDialsManager.getAccessNumberForSpeedDial(this, number);
            OfflineCallingCountry residentialCountry = offlineCallsManager.getResidentialCountry(this);
            boolean speedDialAccessNumber = true;

            if (accessNumber == null) {
                accessNumber = residentialCountry.getAccess_number();
                speedDialAccessNumber = false;
            }

            formattedAccessNumber = numbersManager.formatNumber(accessNumber);
            accessNumberTV.setText(formattedAccessNumber);

            writeLog.printLog(this, "Formatted acces number: " + formattedAccessNumber, getClass());

            // Offline or with a speed dial access number, no request is made, and NOT_NEEDED lets
            // a tap dial at once.
            if (connectivity.isConnected(this) && !speedDialAccessNumber) {
                requestStatus = REQUEST_SENT;
                apiCalls.setAccessNumberForward(accessNumber, number, this);
            } else {
                // Skip API request when offline or when the number has a speed dial access number
                requestStatus = REQUEST_NOT_NEEDED;
            }
        } else {
            writeLog.printLog(this, "Unable to get number in OC confirmation", getClass());
            finish(); // Without number we can not do anything.
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        MainActivity.activities++;
        callButtonPressed = callPressedBeforeStop;
        // A tap pending from before the stop is retried now, unless the request is still out, in
        // which case handleMessage dials when the reply arrives.
        if (callButtonPressed && requestStatus != REQUEST_SENT) placeOfflineCall();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Shows the call button once CALL_PHONE is granted, for example after returning from the
        // settings page opened below.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            callRL.setVisibility(View.VISIBLE);
            settingsRL.setVisibility(View.GONE);

        }

        gtmUtils.pushOpenScreenEvent(this, "offline_calling_confirmation");
    }

    private void placeOfflineCall() {
        // Prevents a second dial after the dialer has been opened.
        if (redirectToNativeDialer) return;

        // Without CALL_PHONE the tap is dropped and the system asks; if granted,
        // onRequestPermissionsResult sets the tap again and re-enters here.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            callButtonPressed = false;

            ActivityCompat.requestPermissions(this, PERMISSIONS_CALL, CALL_REQUEST);

            return;
        }

        if (requestStatus == REQUEST_COMPLETE) {
            // Validity 0 hours yields a time equal to the reply time, so any later tap takes the
            // expired path. Example: formatted access number 0100 and number 4912345 give
            // 0100,4912345#, where the comma is a dial pause before the callee digits are sent as
            // tones.
            Date now = new Date(System.currentTimeMillis());
            // if there is no validity date or it has expired
            if (validityTime == null || now.after(validityTime)) {
                gtmUtils.pushCustomEvent("oc_forward_expired", this);
                gtmUtils.pushCustomEvent("oc_dial_dtmf", this);

                openNativeDialer(this, formattedAccessNumber + "," + number + "#", contactDetails, number);

                return;
            }

            gtmUtils.pushCustomEvent("oc_dial_nodtmf", this);

            // A live forward lets the bare access number reach the callee without tones.
            openNativeDialer(this, formattedAccessNumber, contactDetails, number);
        } else if (requestStatus == REQUEST_NOT_SENT || requestStatus == REQUEST_FAILED) {
            gtmUtils.pushCustomEvent("oc_dial_dtmf", this);

            openNativeDialer(this, formattedAccessNumber + "," + number + "#", contactDetails, number);
        } else if (requestStatus == REQUEST_SENT) {
            // Request still out: the spinner shows and the tap is kept so handleMessage completes
            // the call.
            spinnerPB.setVisibility(View.VISIBLE);

            callButtonPressed = true;

            return;
        } else if (requestStatus == REQUEST_FAILED_SHOULD_STOP) {
            // The forward was refused: the tap does nothing, and the error text is already on
            // screen.
            return;
        } else if (requestStatus == REQUEST_NOT_NEEDED) {
            gtmUtils.pushCustomEvent("oc_dial_speed", this);

            // Speed dial or offline case: digits follow a pause but with no trailing #.
            openNativeDialer(this, formattedAccessNumber + "," + number, contactDetails, number);
        }

        // Reached with the flag set only when a dialer actually started, since a failed start
        // returns before setting it.
        if (redirectToNativeDialer) addOfflineCalleeToSpeedDial(number);
    }

    /**
     * Open native dialer.
     */
    private void openNativeDialer(Context context, String AccessNumber, ContactClass contactDetails, String numberWOAN)   {
        // Reset before dialing, so any later attempt on this screen starts from the
        // appended-digits path rather than an old forward.
        requestStatus = REQUEST_NOT_SENT; // reset request status for recurrent use

        try {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            // In a URI a bare # would start a fragment and be cut from the number, so it is
            // encoded: 0100,4912345# becomes tel:0100,4912345%23.
            callIntent.setData(Uri.parse("tel:" + AccessNumber.replace("#", Uri.encode("#"))));
            startActivity(callIntent);
            redirectToNativeDialer = true;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Can't open native dialer: " + e));
            return; // Don't save call log if couldn't open native dialer
        }

        // Save call details only in the log and don't add number to speed dial.
        long currentTimestamp = System.currentTimeMillis();
        String name;
        int type = ManageCallLogs.CALL_OFFLINE;

        String formattedNumber = numbersManager.formatNumber(numberWOAN);

        // For callers that are not device contacts, the contactDetails object is filled in with a
        // speed dial name or the formatted number and id 0 before logging.
        if (contactDetails.getContactId() <= 0) {
            // Search for name in speed dial
            name = speedDialsManager.getNameFromSpeedDial(numberWOAN, this);

            if (name == null) name = formattedNumber;

            contactDetails.setName(name);
            contactDetails.setContactId(0L);
        }

        // Duration is 0, and the full dial string, including any appended digits, is stored as the
        // access number.
        callLogsManager.saveNewCallLog(numberWOAN, contactDetails.getName(), String.valueOf(contactDetails.getContactId()),
                type, currentTimestamp, 0, context, AccessNumber);
    }

    /**
     * Process the result from permission request (Allow or Deny).
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == CALL_REQUEST) {
            // An empty result array means the request was interrupted, and it is treated as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // CALL_PHONE is granted
                callButtonPressed = true;

                placeOfflineCall();
            } else {
                // User didn't accept CALL_PHONE. Show relevant view, depending on "Don't ask again" is set or not.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                    callRL.setVisibility(View.VISIBLE);
                    settingsRL.setVisibility(View.GONE);
                } else {
                    callRL.setVisibility(View.GONE);
                    settingsRL.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // A null obj means the forward request gave no result; the state returns to NOT_SENT and a
        // pending tap dials with appended digits.
        if (msg.what == ManageOfflineCalls.SET_FORWARD) {
            ResultAddPinlessNumber result = (ResultAddPinlessNumber) msg.obj;

            if (result != null) {
                // Status strings other than the three handled here leave the state at SENT, so a
                // tap keeps waiting with the spinner.
                if (result.getStatus().equals("successful")) {
                    requestStatus = REQUEST_COMPLETE;

                    gtmUtils.pushCustomEvent("oc_api_received_successful", this);

                    // Save validity date, if any
                    Date currentDate = new Date(System.currentTimeMillis());
                    Calendar c = Calendar.getInstance();
                    c.setTime(currentDate);
                    // Example: a reply at 10:00 with 24 validity hours gives 10:00 the next day;
                    // with 0 hours the forward counts as expired at once.
                    c.add(Calendar.HOUR_OF_DAY, result.getValidityHours());

                    validityTime = c.getTime();

                    // Dials only if a tap is still pending; onStop clears it and onStart replays
                    // it.
                    if (callButtonPressed) {
                        placeOfflineCall();
                    }
                } else if (result.getStatus().equals("not_saved")) {
                    requestStatus = REQUEST_FAILED;

                    gtmUtils.pushCustomEvent("oc_api_received_not_saved", this);

                    spinnerPB.setVisibility(View.GONE);

                    if (callButtonPressed) {
                        placeOfflineCall();
                    }
                } else if (result.getStatus().equals("failed")) {
                    // Further taps on this screen return at once; the grey text marks the
                    // still-clickable Call button as inactive.
                    requestStatus = REQUEST_FAILED_SHOULD_STOP;

                    gtmUtils.pushCustomEvent("oc_api_received_cannot_dial", this);

                    spinnerPB.setVisibility(View.GONE);

                    // Show error message
                    errorTV.setVisibility(View.VISIBLE);
                    errorTV.setText(result.getErrorMessage());

                    callBtn.setTextColor(getResources().getColor(R.color.gray));
                }
            } else {
                requestStatus = REQUEST_NOT_SENT;

                if (callButtonPressed) {
                    placeOfflineCall();
                }
            }
        }

        return true;
    }

    /**
     * Adds the callee to the first free speed dial slot through the API. It does so only when the
     * device contact has a non-empty name, the device is online, the number is not yet a speed
     * dial and a slot is free. The request runs on the io scheduler, and its success or failure is
     * handled on the main thread.
     */
    public void addOfflineCalleeToSpeedDial(String number) {
        List<Integer> availableSpeedDialList = speedDialsManager.getAvailableSpeedDialList(this);
        ContactClass contactDetails = contactsManager.getContactDetailsByNumber(number, this);

        ContactNumberClass contactNumberClass = new ContactNumberClass(number, "");
        contactNumberClass.setFormattedNumber(numbersManager.formatNumber(contactNumberClass.getNumber()));
        ArrayList<ContactNumberClass> contactNumberClasses = new ArrayList<>();
        contactNumberClasses.add(contactNumberClass);

        if (contactDetails.getName() != null &&
                !contactDetails.getName().equals("") &&
                connectivity.isConnected(this) &&
                speedDialsManager.isNotAddedToSpeedDial(contactNumberClasses, this) &&
                availableSpeedDialList.size() > 0) {

            SpeedDialClass speedDial = new SpeedDialClass(availableSpeedDialList.get(0).toString(), contactDetails.getName(), number);
            apiCalls.setSpeedDial(speedDial, this).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(added -> speedDialsManager.successfullySetSpeedDialNotifier(speedDial, false, this),
                            e -> apiCalls.logOnFailureRequests("setSpeedDial", e.getMessage(), this));
        }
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

        // A forward reply that arrives after the screen stops does not dial. A pending Call tap is
        // restored in onStart.
        callPressedBeforeStop = callButtonPressed;
        callButtonPressed = false;
        MainActivity.activities--;

        // Once the dialer has taken over, the screen ends, so returning from the call does not
        // show it again.
        if (redirectToNativeDialer) this.finish();
    }

    @Override
    protected void onDestroy() {
        // Pending replies are dropped first, so none reach a destroyed screen or trigger a dial.
        ownHandler.removeCallbacksAndMessages(null);
        if (handler == ownHandler)
            handler = null;
        super.onDestroy();
    }

    private void onClick_cancel() {
        finish();
    }

    private void onClick_call() {
        callButtonPressed = true;
        placeOfflineCall();
    }

    private void onClick_settings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
        // Opens this app's system details page so CALL_PHONE can be granted after Don't ask again;
        // NEW_TASK starts it in a separate task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void setListenersOnBtns() {
        cancelBtn.setOnClickListener(v -> onClick_cancel());
        callBtn.setOnClickListener(v -> onClick_call());
        settingsBtn.setOnClickListener(v -> onClick_settings());
    }
}
