/*
 * Gate activity in front of InCallScreen that obtains the record-audio permission before a call
 * screen opens. It reads buddyUri and source from the launching intent and, once the microphone is
 * granted, passes both on to InCallScreen and finishes. The non-cancelable disclosure dialog and
 * the allow button both launch one multiple-permission request, whose list depends on the Android
 * version and on whether Bluetooth is on. The result callback either continues to the call screen
 * or shows the rationale card or the settings card. onResume repeats the granted check, so coming
 * back from system settings also continues.
 */
package com.melnerio.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;
import com.melnerio.ui.databinding.MicrophonePermissionRedesignedBinding;

import java.util.Map;

import javax.inject.Inject;

public class MicrophonePermission extends AppCompatActivity {

    static public final String PERMISSIONS_MICROPHONE = Manifest.permission.RECORD_AUDIO;
    public static final String PHONE_STATE_PERMISSION = Manifest.permission.READ_PHONE_STATE;
    public static final String NOTIFICATIONS_PERMISSIONS = Manifest.permission.POST_NOTIFICATIONS;
    private static final String BLUETOOTH_PERMISSIONS_COARSE = Manifest.permission.ACCESS_COARSE_LOCATION;
    public static final String BLUETOOTH_PERMISSIONS_FINE = Manifest.permission.ACCESS_FINE_LOCATION;
    private static final String BLUETOOTH_PERMISSIONS_11 = Manifest.permission.BLUETOOTH;
    private static final String BLUETOOTH_PERMISSIONS_12_CONNECT = Manifest.permission.BLUETOOTH_CONNECT;
    private static final String BLUETOOTH_PERMISSIONS_12_SCAN = Manifest.permission.BLUETOOTH_SCAN;
    public static int REQUEST_MICROPHONE = 2;
    String buddyUri, source;
    /**
     * Read once when the activity object is built. It is null on devices without Bluetooth, and
     * every use below checks for that before calling isEnabled.
     */
    BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
    boolean isBluetoothGranted = false;
    boolean isNotificationAllowed = false;
    boolean isPhoneStateGranted = false;
    Button allowBtn, settingsBtn;
    CardView rationalRL;
    CardView settingsRL;
    private MicrophonePermissionRedesignedBinding binding;
    @Inject
    GtmUtils gtmUtils;
    @Inject
    Useful useful;
    @Inject
    WriteLog writeLog;
    /**
     * Registered as a field initializer so the launcher exists before the activity is started, as
     * the activity result API requires. The callback runs once per request, with one map entry per
     * requested permission.
     */
    private final ActivityResultLauncher<String[]> mActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
        @Override
        public void onActivityResult(Map<String, Boolean> result) {
            // Each entry is handled on its own. A granted microphone leads straight to the call
            // screen, while any other granted permission only updates the cards from the
            // microphone's current rationale state.
            for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                String permission = entry.getKey();
                boolean isGranted = entry.getValue();

                if (isGranted) {
                    isPhoneStateGranted = permission.equals(PHONE_STATE_PERMISSION);

                    isBluetoothGranted = permission.equals(BLUETOOTH_PERMISSIONS_12_CONNECT) || permission.equals(BLUETOOTH_PERMISSIONS_12_SCAN) || permission.equals(BLUETOOTH_PERMISSIONS_11) || permission.equals(BLUETOOTH_PERMISSIONS_COARSE) || permission.equals(BLUETOOTH_PERMISSIONS_FINE);

                    if (permission.equals(PERMISSIONS_MICROPHONE)) {
                        continueToCallScreen();

                    } else {
                        // The rationale card lets the user retry the request from inside the app.
                        // When this returns false, the settings card is shown instead so the user
                        // can grant the permission in system settings.
                        boolean canShow = ActivityCompat.shouldShowRequestPermissionRationale(MicrophonePermission.this, PERMISSIONS_MICROPHONE);

                        if (canShow) {
                            rationalRL.setVisibility(View.VISIBLE);
                        } else {
                            rationalRL.setVisibility(View.GONE);
                            settingsRL.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // A denial of any permission clears all three flags, whatever permission the
                    // entry names.
                    isPhoneStateGranted = false;
                    isBluetoothGranted = false;
                    isNotificationAllowed = false;

                    // Only a denied microphone changes the cards; a denied Bluetooth or
                    // phone-state permission leaves the screen as it is.
                    if (permission.equals(PERMISSIONS_MICROPHONE)) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(MicrophonePermission.this, PERMISSIONS_MICROPHONE)) {
                            rationalRL.setVisibility(View.VISIBLE);
                        } else {
                            rationalRL.setVisibility(View.GONE);
                            settingsRL.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MicrophonePermissionRedesignedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        allowBtn = binding.mPermissionBtnAllowContainer;
        settingsBtn = binding.mPermissionBtnSettingsContainer;
        rationalRL = binding.mPermissionBottomContainers;
        settingsRL = binding.mPermissionSettingsContainer;

        allowBtn.setOnClickListener(view -> onClick_allow());

        settingsBtn.setOnClickListener(view -> onClick_settings());

        DaggerBuilder.getDaggerComponent(this).inject(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.microphone);
        }

        // finish does not return from onCreate, so the permission check below still runs when
        // there are no extras.
        final Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            buddyUri = bundle.getString("buddyUri");
            source = bundle.getString("source");
        } else {
            finish();
        }

        boolean isGranted = useful.microphonePermissionGranted(this);

        // Shows the disclosure dialog when the microphone is missing and the system gives no
        // rationale, as on the first request; otherwise it shows the rationale card. If the
        // permission is already granted the card is shown too, but onResume then forwards to the
        // call screen.
        if (!isGranted && !ActivityCompat.shouldShowRequestPermissionRationale(this, PERMISSIONS_MICROPHONE)) {

            showDisclosureDialog(this);
        } else {
            rationalRL.setVisibility(View.VISIBLE);
        }


    }

    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(this, PERMISSIONS_MICROPHONE) == PackageManager.PERMISSION_GRANTED) {
            showDisclosureDialog(this);
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, so the user must press accept or
     * deny. The disclosure string is a format template into which the app name is inserted.
     */
    public void showDisclosureDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.disclosure_dialog, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);

        TextView disclosure_title = view.findViewById(R.id.disclosure_title);
        disclosure_title.setText(R.string.disclosure_microphone_title);

        String app_name = activity.getString(R.string.app_name);
        String disclosure_text = activity.getString(R.string.disclosure_microphone_text);
        disclosure_text = String.format(disclosure_text, app_name);
        TextView disclosureText = view.findViewById(R.id.disclosure_text);
        disclosureText.setText(disclosure_text);

        MaterialButton acceptBtn = view.findViewById(R.id.accept_btn);
        MaterialButton denyBtn = view.findViewById(R.id.deny_btn);

        // Accept launches the permission request and then closes the dialog, while deny only
        // closes it.
        acceptBtn.setOnClickListener(v -> {

            requestMicrophonePermissions();
            dialog.dismiss();

        });

        denyBtn.setOnClickListener(v -> dialog.dismiss());
        dialog.show();

    }

    public void requestMicrophonePermissions() {
        String[] permissions = getBluetoothPermissionsString();
        mActivityResultLauncher.launch(permissions);
    }

    /**
     * Builds the request list. The microphone and phone state are in every branch, and Bluetooth
     * permissions are added only when an adapter exists and is on. Example: on Android 12 or newer
     * with Bluetooth on, the list is record audio, Bluetooth connect, Bluetooth scan and read
     * phone state; with Bluetooth off it is just record audio and read phone state.
     */
    public String[] getBluetoothPermissionsString() {
        String[] permissionsToRequest;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (btAdapter != null && btAdapter.isEnabled()) {
                permissionsToRequest = new String[]{PERMISSIONS_MICROPHONE, BLUETOOTH_PERMISSIONS_12_CONNECT, BLUETOOTH_PERMISSIONS_12_SCAN, PHONE_STATE_PERMISSION};
            } else {
                permissionsToRequest = new String[]{PERMISSIONS_MICROPHONE, PHONE_STATE_PERMISSION};
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (btAdapter != null && btAdapter.isEnabled()) {
                permissionsToRequest = new String[]{PERMISSIONS_MICROPHONE, BLUETOOTH_PERMISSIONS_12_CONNECT, BLUETOOTH_PERMISSIONS_12_SCAN, PHONE_STATE_PERMISSION};
            } else {
                permissionsToRequest = new String[]{PERMISSIONS_MICROPHONE, PHONE_STATE_PERMISSION};
            }

        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            if (btAdapter != null && btAdapter.isEnabled()) {
                permissionsToRequest = new String[]{PERMISSIONS_MICROPHONE, BLUETOOTH_PERMISSIONS_COARSE, BLUETOOTH_PERMISSIONS_FINE, PHONE_STATE_PERMISSION};
            } else {
                permissionsToRequest = new String[]{PERMISSIONS_MICROPHONE, PHONE_STATE_PERMISSION};
            }
        } else {
            if (btAdapter != null && btAdapter.isEnabled()) {
                permissionsToRequest = new String[]{BLUETOOTH_PERMISSIONS_11, PERMISSIONS_MICROPHONE, PHONE_STATE_PERMISSION};
            } else {
                permissionsToRequest = new String[]{PERMISSIONS_MICROPHONE, PHONE_STATE_PERMISSION};
            }
        }
        return permissionsToRequest;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the decrement in onStop.
        MainActivity.activities++;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Also runs right after onCreate and when the user comes back from system settings. If the
        // microphone is granted by then, the activity forwards the same extras to InCallScreen and
        // finishes.
        if (useful.microphonePermissionGranted(this)) {
            Intent intent = new Intent(this, InCallScreen.class);
            intent.putExtra("buddyUri", buddyUri);
            intent.putExtra("source", source);
            startActivity(intent);
            finish();
        }

        gtmUtils.pushOpenScreenEvent(this, "microphone_permission");
    }

    private void continueToCallScreen() {
        Toast.makeText(this, getString(R.string.microphone_permission_granted), Toast.LENGTH_LONG).show();
        writeLog.printLog(getApplicationContext(), "Microphone permission granted.", MicrophonePermission.class);
        Intent intent = new Intent(this, InCallScreen.class);
        intent.putExtra("buddyUri", buddyUri);
        intent.putExtra("source", source);
        startActivity(intent);
        // Finishing removes this gate from the back stack, so pressing back on the call screen
        // does not return here.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        MainActivity.activities--;
    }

    private void onClick_allow() {
        requestMicrophonePermissions();
    }

    private void onClick_settings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // Opens this app's own details page in system settings, where the user can grant the
        // microphone once the system no longer shows the prompt. Coming back here triggers the
        // onResume check.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
