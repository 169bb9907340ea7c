/*
 * Runs one outgoing SIP call through pjsua2 and drives its screen, audio routing, notification and
 * end-of-call bookkeeping. onCreate binds the views, injects dependencies, takes wake locks, posts
 * the ongoing notification, watches the default network and audio focus, and then places the call
 * on a background thread unless battery-optimisation whitelisting is still pending, in which case
 * onPause and onResume place it later. Call-state updates arrive as UPDATE_CALL_STATE messages on
 * the published handler_, and handleMessage passes them to updateCallState. That method starts the
 * chronometer, whose ticks sample RTP loss, or plays ringback, or calls hangupCall. hangupCall
 * runs its body at most once and records, reports and closes the screen; MainActivity.currentCall
 * is the call object that every control shares.
 */
package com.melnerio.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageCallLogs;
import com.melnerio.managers.ManageContacts;
import com.melnerio.managers.ManageNumbers;
import com.melnerio.managers.ManageOfflineCalls;
import com.melnerio.managers.ManageSpeedDials;
import com.melnerio.model.ContactClass;
import com.melnerio.tools.BaseClass;
import com.melnerio.tools.CallActiveService;
import com.melnerio.tools.Connectivity;
import com.melnerio.tools.KeyPadDigitView;
import com.melnerio.tools.PhoneCallReceiver;
import com.melnerio.tools.PowerSaverHelper;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;
import com.melnerio.ui.databinding.InCallScreenBinding;
import com.melnerio.ui.viewmodels.InCallScreenViewModel;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.pjsip.pjsua2.CallMediaInfo;
import org.pjsip.pjsua2.CallMediaInfoVector;
import org.pjsip.pjsua2.CallOpParam;
import org.pjsip.pjsua2.CallSetting;
import org.pjsip.pjsua2.StreamStat;
import org.pjsip.pjsua2.pjmedia_type;
import org.pjsip.pjsua2.pjsip_inv_state;
import org.pjsip.pjsua2.pjsip_role_e;
import org.pjsip.pjsua2.pjsip_status_code;
import org.pjsip.pjsua2.pjsua_call_flag;
import org.pjsip.pjsua2.pjsua_call_media_status;

/**
 * Handler.Callback lets the private handler deliver call-state messages to handleMessage on the
 * thread that created it. SensorEventListener receives proximity readings that switch the
 * screen-off wake lock.
 */
public class InCallScreen extends AppCompatActivity implements Handler.Callback, SensorEventListener {

    /**
     * The same id is used when posting, re-texting and cancelling the in-call notification, so
     * each update replaces the one entry instead of adding another.
     */
    private final static int NOTIFY_ID = 1;
    /**
     * Plays the ringback tone; startRinging rebuilds it if it is null and onDestroy releases it
     * and sets it back to null.
     */
    SoundPool soundPool;
    /**
     * Copied from MainActivity.lastCalledNumber in initUI and reused for display, the call log,
     * crash breadcrumbs and the offline-calling suggestion.
     */
    String number;
    ContactClass contactDetails;
    LinearLayout dtmfMenu, icsMenuLL;
    EditText digitsET;
    RelativeLayout endCallRL, resumeCallRL, speakerRL, muteRL, dtmfRL, bluetoothRL, headerRL, topBarRL, callStateRL,
            noInternetRL, lowInternetRL, goodInternetRL;
    Chronometer counter;
    ImageView mute_icon, speakerImg, endCallImg, resumeCallImg, keyPadImg, profileImg;
    /**
     * Read from the "source" extra and passed unchanged to the analytics call event in hangupCall.
     */
    String sourceScreen;
    /**
     * Read from the "buddyUri" extra and kept in a field so onResume can place the call that was
     * deferred while the whitelisting prompt was open.
     */
    String buddyUri;

    Sensor proximitySensor;
    public final static String LOG_TAG = "InCallScreen";

    /**
     * hangupCall stores the end-of-call loss percentage and duration under these keys in the
     * "ratings" preferences.
     */
    public final static String PREFS_RATINGS = "ratings", PREFS_QUALITY = "call_quality", PREFS_DURATION = "call_duration";

    public static final String CHANNEL_ID = "callServiceChannel";
    public final static String DEVICE_MANUFACTURER_HUAWEI = "HUAWEI", DEVICE_MANUFACTURER_VIVO = "VIVO";
    TextView dstNameTextView, dstNumberTextView, mute_text, speakerTV, endCallTV, connectingTV, storeNameTV;
    /**
     * Each path sets this before calling hangupCall, which calls equalsIgnoreCase and equals on
     * it. The exact texts "The call could not be established", "Busy Here" and "Call ended by
     * user" select special call-log types there.
     */
    String endCallReason;
    /**
     * Created with the looper of the constructing thread and with this activity as its callback,
     * so each message posted to it reaches handleMessage on that thread. The network callback also
     * posts its work here.
     */
    private final Handler handler = new Handler(Looper.myLooper(), this);
    /**
     * Static copy of handler so code outside this class can post call-state messages. hangupCall
     * and onDestroy set it to null so no update reaches a finished screen.
     */
    public static Handler handler_;
    /**
     * Wake lock level for the proximity lock; onCreate replaces it through reflection and keeps
     * this starting value only when that lookup throws.
     */
    private int field = 0x00000020;
    /**
     * screenWakeLock is only acquired and released by screenOff as the proximity sensor changes.
     * powerWakeLock is a partial lock held from onCreate until onDestroy.
     */
    private PowerManager.WakeLock screenWakeLock, powerWakeLock;
    private SensorManager sensorManager;
    /**
     * dtmf_active is inverted: true means the keypad is hidden, so passing it to showDtmf opens
     * the keypad. callHangupUp makes hangupCall and muteCall ignore later calls, and
     * chronometerStarted gates DTMF, hold and the duration math. askForWhiteListing and
     * whiteListPopUpDisplayed carry the deferred-call state across onPause and onResume.
     */
    boolean mute_active = false,
            speakers_active = false,
            dtmf_active = true,
            callHangupUp = false,
            chronometerStarted = false,
            haveBluetooth = false,
            askForWhiteListing = false,
            whiteListPopUpDisplayed = false,
            playbackDelayed = false,
            playbackNowAuthorized = false,
            resumeOnFocusGain = false,
            isBluetoothGranted = false,
            isNotificationAllowed = false;
    /**
     * Either "WIFI" or "CELLULAR", chosen from NOT_METERED when the activity starts. It stays
     * empty when no capabilities are available, so the first capability change then differs from
     * it.
     */
    String mInitialNetwork = "";
    private InCallScreenViewModel mViewModel;
    /**
     * True while this side has put the call on hold; setHold compares the request with it and
     * returns early when nothing would change.
     */
    private boolean localHold = false;
    /**
     * Set when the default network is lost, so the next capability change requests a resume even
     * when the network type is unchanged.
     */
    private boolean networkLost = false;
    private final static String BLUETOOTH_PERMISSIONS_12_SCAN = "android.permission.BLUETOOTH_SCAN";
    public final static String PHONE_STATE_PERMISSION = "android.permission.READ_PHONE_STATE";
    public final static String BLUETOOTH_PERMISSIONS_FINE = "android.permission.ACCESS_FINE_LOCATION";
    private final static String BLUETOOTH_PERMISSIONS_12_CONNECT = "android.permission.BLUETOOTH_CONNECT";
    public final static String NOTIFICATIONS_PERMISSIONS = "android.permission.POST_NOTIFICATIONS";
    private final static String
            BLUETOOTH_PERMISSIONS_COARSE = "android.permission.ACCESS_COARSE_LOCATION",
            BLUETOOTH_PERMISSIONS_11 = "android.permission.BLUETOOTH";
    /**
     * Starts at SOURCE_PHONE. The values double as item indexes in choseAudioSource, where the
     * list order is Bluetooth, speaker, phone.
     */
    int currentAudioSource = 2;

    public static final int REQUEST_BLUETOOTH = 0x00000205;

    public static int SOURCE_PHONE = 2;
    public static int SOURCE_SPEAKER = 1;
    public static int SOURCE_BLUETOOTH = 0;

    /**
     * Null on devices without Bluetooth; every use in the permission and disclosure code checks
     * for null before isEnabled.
     */
    BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();

    /**
     * ACL connect and disconnect broadcasts switch between the Bluetooth and speaker buttons. SCO
     * routing follows only when haveBluetooth is already true, because startBluetooth checks that
     * flag.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
                showAudioOptions(false);

            } else if (action.equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {
                showAudioOptions(true);

            }
        }
    };
    /**
     * Cellular calls are detected through the PHONE_STATE broadcast registered in onCreate.
     * Answering one asks to hold this call and its end asks to resume it.
     */
    private final PhoneCallReceiver phoneCallReceiver = new PhoneCallReceiver() {
        @Override
        protected void onIncomingCallStarted(Context ctx) {
            super.onIncomingCallStarted(ctx);

            writeLog.printLog(ctx, "Incoming call detected!", InCallScreen.class);
        }

        @Override
        protected void onIncomingCallAnswered(Context ctx) {
            super.onIncomingCallAnswered(ctx);

            // Phone is ringing or a call is answered!
            writeLog.printLog(ctx, "Incoming call answered! Hold current call!", InCallScreen.class);
            // setHold returns early without a connected, active call, but updateUiForHold runs
            // either way, so the screen shows the hold state even then.
            setHold(true);
            updateUiForHold(true);
        }

        @Override
        protected void onIncomingCallEnded(Context ctx) {
            super.onIncomingCallEnded(ctx);

            writeLog.printLog(ctx, "Incoming call ended! Unhold current call!", InCallScreen.class);
            setHold(false);
            updateUiForHold(false);
        }
    };
    AudioManager.OnAudioFocusChangeListener audioFocusChangeListener;
    private AudioManager.OnAudioFocusChangeListener requestedFocusListener;
    AudioManager mAudioManager;
    ConnectivityManager connectivityManager;
    Network mCurrentNetwork;
    NetworkCapabilities mCurrentNetworkCaps;
    /**
     * Callbacks run on a ConnectivityManager thread, so each state change is posted to handler
     * before it touches fields or the call.
     */
    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(@NonNull Network network) {
            super.onAvailable(network);
            Log.d(LOG_TAG, "onAvailable: called!");
        }

        @Override
        public void onLost(@NonNull Network network) {
            super.onLost(network);
            // Records the loss on the handler's thread so that the next capability change asks to
            // resume.
            handler.post(() -> {
                localHold = true;
                networkLost = true;
                setHold(true);
            });
            Log.d(LOG_TAG, "onLost: called!");
        }

        @Override
        public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);

            // An unmetered network counts as "WIFI" and any other as "CELLULAR", the same rule
            // onCreate uses for mInitialNetwork.
            String networkInUse = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                    ? "WIFI" : "CELLULAR";
            handler.post(() -> {
                // Resumes after a loss or a change of network type. For example, a call started on
                // WIFI that moves to a metered network gives "CELLULAR", which differs from
                // "WIFI", so setHold(false) is requested. setHold itself returns unless localHold
                // is true.
                if (networkLost || !mInitialNetwork.equals(networkInUse)) {
                    networkLost = false;
                    setHold(false);
                }
            });
        }
    };
    /**
     * Handles results of every permission request made by this screen, from the disclosure dialog
     * and from createNotificationChannel. The map is walked entry by entry, so isBluetoothGranted
     * ends with the value set by the last entry visited: any granted non-Bluetooth entry sets it
     * to false.
     */
    private final ActivityResultLauncher<String[]> mActivityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                    new ActivityResultCallback<Map<String, Boolean>>() {
                        @Override
                        public void onActivityResult(Map<String, Boolean> result) {
                            for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                                String currentPermission = entry.getKey();
                                if (entry.getValue()) {
                                    if (currentPermission.equals(BLUETOOTH_PERMISSIONS_12_CONNECT)
                                            || currentPermission.equals(BLUETOOTH_PERMISSIONS_12_SCAN)
                                            || currentPermission.equals(BLUETOOTH_PERMISSIONS_11)
                                            || currentPermission.equals(BLUETOOTH_PERMISSIONS_COARSE)
                                            || currentPermission.equals(BLUETOOTH_PERMISSIONS_FINE)
                                    ) {
                                        isBluetoothGranted = true;
                                        // Rechecks the audio routes now that a Bluetooth-related
                                        // permission exists, without showing the dialog again.
                                        showAudioWhenBluetooth();
                                    } else {
                                        isBluetoothGranted = false;
                                    }

                                    if (currentPermission.equals(NOTIFICATIONS_PERMISSIONS)) {
                                        // A granted notification permission starts the call
                                        // service through createNotificationChannel.
                                        createNotificationChannel();
                                    }
                                } else {
                                    //user denied this permission
                                    isBluetoothGranted = false;
                                    // A single denied entry clears both flags, whatever the other
                                    // entries contain.
                                    isNotificationAllowed = false;
                                }
                            }
                        }
                    });
    /**
     * These fields are filled by the Dagger injection in onCreate and are null before that line
     * runs.
     */
    @Inject
    ManageContacts contactsManager;
    @Inject
    ManageNumbers numbersManager;
    @Inject
    WriteLog writeLog;
    @Inject
    ManageCallLogs callLogsManager;
    @Inject
    Connectivity connectivity;
    @Inject
    BaseClass baseClass;
    @Inject
    Useful useful;
    @Inject
    GtmUtils gtmUtils;
    @Inject
    ManageSpeedDials speedDialsManager;
    @Inject
    ManageOfflineCalls offlineCallsManager;
    @Inject
    PowerSaverHelper powerSaverHelper;
    /**
     * End-of-call loss percentage from hangupCall, saved to preferences; it is 0 when the
     * offline-calling conditions are not met.
     */
    private long mQuality;
    private InCallScreenBinding binding;
    /**
     * Static, so the manager and builder outlive one screen instance. updateNotification does
     * nothing until displayNotification has set both.
     */
    private static NotificationManager mNotificationManager;
    static NotificationCompat.Builder mBuilder;
    /**
     * prevLoss and prevPackets hold the cumulative RTCP counters from the last sample, so each
     * sample measures only the new interval. receivedPackets and sentPackets are also reported
     * when the call ends.
     */
    long prevLoss = 0, prevPackets = 0, receivedPackets = 0, sentPackets = 0;
    /**
     * Counts consecutive samples above 15 percent loss; it resets on any good sample and after
     * each report.
     */
    int badQualityCounter = 0;
    /**
     * date is the start time set in initUI and saved with the call log. avgQuality is the running
     * mean of the current run of bad samples.
     */
    long date, avgQuality = 0;

    /**
     * Order matters here: views are bound before setListeners, injection comes before initUI and
     * the managers it uses, and handler_ is published before startCall so the first state updates
     * have a receiver.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = InCallScreenBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        counter = binding.icsChronometer;
        digitsET = binding.digits;
        mute_icon = binding.icsMuteButt;
        keyPadImg = binding.icsKeypadButt;
        speakerImg = binding.icsSpeakerButt;
        endCallImg = binding.icsBtnEndCall;
        resumeCallImg = binding.icsBtnResumeCall;
        profileImg = binding.icsProfileContactImg;
        icsMenuLL = binding.icsMenu;
        dtmfMenu = binding.dtmfMenu;
        endCallRL = binding.icsEndCall;
        resumeCallRL = binding.icsResumeCall;
        muteRL = binding.icsMuteButtHolder;
        headerRL = binding.inCallScreenHeader;
        dtmfRL = binding.icsKeypadButtHolder;
        topBarRL = binding.inCallScreenTopBar;
        speakerRL = binding.icsSpeakerButtHolder;
        callStateRL = binding.inCallScreenStateBar;
        bluetoothRL = binding.icsBluetoothButtHolder;
        noInternetRL = binding.inCallScreenNoInternetConnection;
        lowInternetRL = binding.inCallScreenLowInternetConnection;
        goodInternetRL = binding.inCallScreenGoodInternetConnection;
        dstNameTextView = binding.icsDstName;
        dstNumberTextView = binding.icsDstNr;
        mute_text = binding.icsMuteText;
        speakerTV = binding.icsSpeakerText;
        endCallTV = binding.icsEndCallText;
        connectingTV = binding.connectedForText;
        storeNameTV = binding.inCallScreenStoreName;


        // Registering clicks before injection is harmless because the handlers only use injected
        // fields when a view is clicked later.
        setListeners();

        DaggerBuilder.getDaggerComponent(this).inject(this);

        mViewModel = new ViewModelProvider(this).get(InCallScreenViewModel.class);

        // setHold posts the hold value to the view model, and this observer mirrors it on screen
        // on the main thread.
        mViewModel.isCallHold().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isHold) {
                updateUiForHold(isHold);
                String holdMessage = isHold ? "hold" : "unhold";
                Log.d(LOG_TAG, "Call is " + holdMessage);
            }
        });
        // Shared open-activity counter, balanced by the decrement in onDestroy.
        MainActivity.activities++;

        soundPool = prepareSoundPool();

        // Published before startCall so messages about the new call can reach handleMessage.
        handler_ = handler;
        initUI();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        // Readings go to onSensorChanged, which turns the screen off while something covers the
        // sensor.
        sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);

        try {
            // Reads PowerManager's proximity wake-lock level by reflection; on any failure the
            // exception is reported and the starting value of field stays in use.
            field = PowerManager.class.getField("PROXIMITY_SCREEN_OFF_WAKE_LOCK")
                    .getInt(null);
        } catch (Exception ignored) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("PowerManager error: " + ignored));
        }
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);

        // Created but not acquired; screenOff acquires and releases it.
        screenWakeLock = powerManager.newWakeLock(field, getLocalClassName());
        powerWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, this.getClass().getSimpleName());
        // Acquired without a timeout, so only the release in onDestroy ends it.
        powerWakeLock.acquire();

        displayNotification();

        // Classification and network callbacks use calls that need API 24, so older devices keep
        // mInitialNetwork empty and get no callbacks.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager = getSystemService(ConnectivityManager.class);
            Network activeNetwork = connectivityManager.getActiveNetwork();

            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            if (networkCapabilities != null) {
                if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)) {
                    mInitialNetwork = "WIFI";
                } else {
                    mInitialNetwork = "CELLULAR";
                }
            }
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        }

        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        // The first listener does nothing. It is saved in requestedFocusListener because onDestroy
        // abandons focus with that object.
        audioFocusChangeListener = ((focusChange) -> {
        });
        requestedFocusListener = audioFocusChangeListener;
        AudioFocusRequest playbackFocusRequest = null;
        // Focus is requested through the stream-based call on every version, then again with an
        // AudioFocusRequest on API 26 and above.
        mAudioManager.requestAudioFocus(audioFocusChangeListener,
                AudioManager.STREAM_VOICE_CALL,
                AudioManager.AUDIOFOCUS_GAIN);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            playbackFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                            .build())
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(audioFocusChangeListener, handler_)
                    .build();
            // Local lock shared by the result handling below and the listener built after it,
            // guarding the playbackDelayed and resumeOnFocusGain flags.
            final Object focusLock = new Object();
            // GRANTED allows playback now, DELAYED marks it pending, and FAILED leaves it
            // unauthorised; the request accepts delayed gain.
            int res = mAudioManager.requestAudioFocus(playbackFocusRequest);
            synchronized (focusLock) {
                if (res == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
                    playbackNowAuthorized = false;
                } else if (res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    playbackNowAuthorized = true;
                } else if (res == AudioManager.AUDIOFOCUS_REQUEST_DELAYED) {
                    playbackDelayed = true;
                    playbackNowAuthorized = false;
                }
            }

            // Final copy so the listener lambda can read the request in the ducking case.
            final AudioFocusRequest finalPlaybackFocusRequest = playbackFocusRequest;
            // This replacement listener is never registered; onDestroy abandons focus with the first one.
            audioFocusChangeListener = (focusChange -> {
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_GAIN:
                        if (playbackDelayed || resumeOnFocusGain) {
                            synchronized (focusLock) {
                                playbackDelayed = false;
                                resumeOnFocusGain = false;
                            }

                            writeLog.printLog(getApplicationContext(), "AUDIOFOCUS_GAIN called", InCallScreen.class);
                            Log.d("AudioFocus", "AUDIOFOCUS_GAIN called");
                        }
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS:
                        synchronized (focusLock) {
                            resumeOnFocusGain = false;
                            playbackDelayed = false;
                        }
                        writeLog.printLog(getApplicationContext(), "AUDIOFOCUS_LOSS called", InCallScreen.class);
                        Log.d("AudioFocus", "AUDIOFOCUS_LOSS called");
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        synchronized (focusLock) {
                            playbackDelayed = false;
                        }
                        writeLog.printLog(getApplicationContext(), "AUDIOFOCUS_LOSS_TRANSIENT called", InCallScreen.class);
                        Log.d("AudioFocus", "AUDIOFOCUS_LOSS_TRANSIENT called");
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        // Only reads the request's ducking setting; the result is not used and no
                        // volume is changed here.
                        finalPlaybackFocusRequest.willPauseWhenDucked();

                        writeLog.printLog(getApplicationContext(), "AUDIOFOCUS_LOSS_TRANSIENT_DUCK called", InCallScreen.class);
                        Log.d("AudioFocus", "AUDIOFOCUS_LOSS_TRANSIENT_DUCK called");
                        break;
                }
            });
        }
        //check white list
        askForWhiteListing = powerSaverHelper.prepareIntentForWhiteListingOfBatteryOptimization(this, this.getPackageName());
        Bundle bundle = getIntent().getExtras();
        // Without extras there is no target to call, so the screen finishes. The receivers below
        // are still registered and onDestroy unregisters them.
        if (null != bundle) {
            buddyUri = bundle.getString("buddyUri");
            sourceScreen = bundle.getString("source");
            if (!askForWhiteListing) {
                checkBluetoothAdapterEnabled();
            }
            if (!isPhoneStatePermissionGranted()) {
                // Runs whether or not whitelisting is pending, so the phone-state disclosure can
                // appear before the call is placed.
                showDisclosureDialog(this);
            }
            if (!askForWhiteListing) {
                startCall(buddyUri);
            }
        } else {
            finish();
        }

        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        IntentFilter filter2 = new IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED);
        registerReceiver(mReceiver, filter);
        registerReceiver(mReceiver, filter2);

        IntentFilter filter_ = new IntentFilter("android.intent.action.PHONE_STATE");
        registerReceiver(phoneCallReceiver, filter_);
        // Starts the foreground call service, or on API 33 and above first asks for notification
        // permission when it is missing.
        createNotificationChannel();
    }

    private boolean isPhoneStatePermissionGranted() {
        return ContextCompat.checkSelfPermission(this, InCallScreen.PHONE_STATE_PERMISSION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Each API range needs two permissions and returns false as soon as the first is missing. For
     * example, API 29 needs BLUETOOTH and ACCESS_FINE_LOCATION, API 31 needs BLUETOOTH_SCAN and
     * BLUETOOTH_CONNECT, and API 27 needs BLUETOOTH and ACCESS_COARSE_LOCATION.
     */
    private boolean isBluetoothPermissionGranted() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            boolean hasRequiredPermissions = ContextCompat.checkSelfPermission(this, InCallScreen.BLUETOOTH_PERMISSIONS_11) == PackageManager.PERMISSION_GRANTED;
            if (!hasRequiredPermissions) {
                return false;
            }
            return ContextCompat.checkSelfPermission(this, InCallScreen.BLUETOOTH_PERMISSIONS_FINE) == PackageManager.PERMISSION_GRANTED;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            boolean hasRequiredPermissions = ContextCompat.checkSelfPermission(this, InCallScreen.BLUETOOTH_PERMISSIONS_12_SCAN) == PackageManager.PERMISSION_GRANTED;
            if (!hasRequiredPermissions) {
                return false;
            }
            return ContextCompat.checkSelfPermission(this, InCallScreen.BLUETOOTH_PERMISSIONS_12_CONNECT) == PackageManager.PERMISSION_GRANTED;
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            boolean hasRequiredPermissions = ContextCompat.checkSelfPermission(this, InCallScreen.BLUETOOTH_PERMISSIONS_11) == PackageManager.PERMISSION_GRANTED;
            if (!hasRequiredPermissions) {
                return false;
            }
            return ContextCompat.checkSelfPermission(this, InCallScreen.BLUETOOTH_PERMISSIONS_COARSE) == PackageManager.PERMISSION_GRANTED;
        } else {
            return false;
        }
    }

    /**
     * Runs only when an adapter exists and is on. A missing permission shows the disclosure
     * dialog. Otherwise Bluetooth audio is selected only when SCO or A2DP is already on, and on
     * API 31 and above only when a bonded device also exists. Any exception is logged and the
     * phone route stays in use.
     */
    private void checkBluetoothAdapterEnabled() {
        try {
            if (btAdapter != null && btAdapter.isEnabled()) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                    // Up to API 30 only fine location is checked here, although
                    // isBluetoothPermissionGranted asks for more on those versions.
                    if (ContextCompat.checkSelfPermission(this, InCallScreen.BLUETOOTH_PERMISSIONS_FINE) != PackageManager.PERMISSION_GRANTED) {
                        Log.d(LOG_TAG, "Bluetooth permission not granted!");
                        showDisclosureDialog(this);
                    } else {
                        if (mAudioManager.isBluetoothScoOn() || mAudioManager.isBluetoothA2dpOn()) {
                            haveBluetooth = true;
                            showAudioOptions(true);
                        }
                    }
                } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (ContextCompat.checkSelfPermission(this, InCallScreen.BLUETOOTH_PERMISSIONS_12_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        Log.d(LOG_TAG, "Bluetooth permission not granted!");
                        showDisclosureDialog(this);
                    } else {
                        Set<BluetoothDevice> pairedDevices = btAdapter.getBondedDevices();
                        Log.d(LOG_TAG, "Paired devices size is: " + pairedDevices.size());
                        if (pairedDevices.size() > 0 && (mAudioManager.isBluetoothScoOn() || mAudioManager.isBluetoothA2dpOn())) {
                            haveBluetooth = true;
                            showAudioOptions(true);
                        }
                    }
                }
            }
        } catch (Exception ignored) {
            writeLog.printLog(this, "Bluetooth exception: " + ignored, this.getClass());
        }
    }

    /**
     * Runs after a Bluetooth permission is granted and repeats the route check of
     * checkBluetoothAdapterEnabled without showing the dialog. On API 31 and above it returns
     * quietly while BLUETOOTH_CONNECT is still missing.
     */
    private void showAudioWhenBluetooth() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            if (mAudioManager.isBluetoothScoOn() || mAudioManager.isBluetoothA2dpOn()) {
                haveBluetooth = true;
                showAudioOptions(true);
            }
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(this, InCallScreen.BLUETOOTH_PERMISSIONS_12_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Set<BluetoothDevice> pairedDevices = btAdapter.getBondedDevices();
            Log.d(LOG_TAG, "Paired devices size is: " + pairedDevices.size());
            if (pairedDevices.size() > 0 && (mAudioManager.isBluetoothScoOn() || mAudioManager.isBluetoothA2dpOn())) {
                haveBluetooth = true;
                showAudioOptions(true);
            }
        }
    }

    /**
     * Picks text, icon and title from the adapter state and the missing permissions. With the
     * adapter on, one missing permission gives its own text and both missing gives the combined
     * text. With the adapter off, only a missing phone-state permission gives text. In the
     * remaining cases the text stays empty. The dialog cannot be cancelled, so one of the two
     * buttons must close it.
     */
    public void showDisclosureDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.disclosure_dialog, null);
        dialog.setContentView(dialogLayout);
        dialog.setCancelable(false);
        // The app name is HTML-escaped because it is formatted into text that Html.fromHtml parses
        // below.
        String appName = TextUtils.htmlEncode(activity.getString(R.string.app_name));

        ImageView contactsImage = dialogLayout.findViewById(R.id.contacts_image);
        TextView disclosureText = dialogLayout.findViewById(R.id.disclosure_text);
        TextView disclosureTitle = dialogLayout.findViewById(R.id.disclosure_title);

        String disclosureText_ = "";

        if (btAdapter != null && btAdapter.isEnabled()) {
            if (isPhoneStatePermissionGranted() || isBluetoothPermissionGranted()) {
                if (!isBluetoothPermissionGranted() && isPhoneStatePermissionGranted()) {
                    disclosureText_ = android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.R
                            ? String.format(getString(R.string.disclosure_bluetooth_text_sdk11), appName)
                            : String.format(getString(R.string.disclosure_bluetooth_text), appName);
                    contactsImage.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.bluetooth));
                    disclosureTitle.setText(R.string.bluetooth_disclosure_title);
                } else if (isBluetoothPermissionGranted() && !isPhoneStatePermissionGranted()) {
                    disclosureText_ = String.format(getString(R.string.disclosure_phone_state_text), appName);
                    contactsImage.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.error_call_failed));
                    disclosureTitle.setText(R.string.disclosure_phone_state_title);
                }
            } else {
                disclosureText_ = android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.R
                        ? String.format(getString(R.string.disclosure_bluetooth_text_sdk11_and_phone), appName)
                        : String.format(getString(R.string.disclosure_bluetooth_and_phone), appName);
                contactsImage.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.bluetooth));
                disclosureTitle.setText(R.string.bluetooth_disclosure_title);
            }
        } else if (!isPhoneStatePermissionGranted()) {
            disclosureText_ = String.format(getString(R.string.disclosure_phone_state_text), appName);
            contactsImage.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.error_call_failed));
            disclosureTitle.setText(R.string.disclosure_phone_state_title);
        }

        disclosureText.setText(Html.fromHtml(disclosureText_));

        MaterialButton acceptBtn = dialogLayout.findViewById(R.id.accept_btn);
        MaterialButton denyBtn = dialogLayout.findViewById(R.id.deny_btn);

        acceptBtn.setOnClickListener(v -> {
            // Requests the full list from getBluetoothPermissionsString, which always includes
            // READ_PHONE_STATE, whichever text the dialog showed.
            mActivityResultLauncher.launch(getBluetoothPermissionsString());
            dialog.dismiss();
        });
        denyBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Builds the request list from the API level and whether the adapter is on; each list ends
     * with READ_PHONE_STATE. For example, API 33 with the adapter off gives {POST_NOTIFICATIONS,
     * READ_PHONE_STATE}, and API 31 with it on gives {BLUETOOTH_CONNECT, BLUETOOTH_SCAN,
     * READ_PHONE_STATE}.
     */
    public String[] getBluetoothPermissionsString() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (btAdapter != null && btAdapter.isEnabled()) {
                return new String[]{BLUETOOTH_PERMISSIONS_12_CONNECT, BLUETOOTH_PERMISSIONS_12_SCAN, NOTIFICATIONS_PERMISSIONS, PHONE_STATE_PERMISSION};
            } else {
                return new String[]{NOTIFICATIONS_PERMISSIONS, PHONE_STATE_PERMISSION};
            }
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            //for Android 12
            if (btAdapter != null && btAdapter.isEnabled()) {
                return new String[]{BLUETOOTH_PERMISSIONS_12_CONNECT, BLUETOOTH_PERMISSIONS_12_SCAN, PHONE_STATE_PERMISSION};
            } else {
                return new String[]{PHONE_STATE_PERMISSION};
            }
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            if (btAdapter != null && btAdapter.isEnabled()) {
                return new String[]{BLUETOOTH_PERMISSIONS_COARSE, BLUETOOTH_PERMISSIONS_FINE, PHONE_STATE_PERMISSION};
            } else {
                return new String[]{PHONE_STATE_PERMISSION};
            }
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (btAdapter != null && btAdapter.isEnabled()) {
                return new String[]{BLUETOOTH_PERMISSIONS_11, PHONE_STATE_PERMISSION};
            } else {
                return new String[]{PHONE_STATE_PERMISSION};
            }
        } else {
            if (btAdapter != null && btAdapter.isEnabled()) {
                return new String[]{BLUETOOTH_PERMISSIONS_11, PHONE_STATE_PERMISSION};
            } else {
                return new String[]{PHONE_STATE_PERMISSION};
            }
        }
    }

    /**
     * whiteListPopUpDisplayed is true only when onPause ran while whitelisting was pending, so
     * this branch tells a return from that prompt apart from an ordinary resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d(LOG_TAG, "onResume: App RESUMED!");
        if (whiteListPopUpDisplayed) {
            // After returning from the battery prompt, a still-restricted app shows the failure
            // popup; otherwise the deferred call is placed once.
            if (powerSaverHelper.getIfAppIsWhiteListedFromBatteryOptimizations(this, getPackageName())
                    == PowerSaverHelper.WhiteListedInBatteryOptimizations.NOT_WHITE_LISTED) {
                callFailedNotifier();
            } else {
                askForWhiteListing = false;
                whiteListPopUpDisplayed = false;
                startCall(buddyUri);
            }
        } else {
            // An ordinary resume only records the screen-open analytics event.
            gtmUtils.pushOpenScreenEvent(this, "incall_screen");
        }
    }

    /**
     * Captures the start time, reads the number from MainActivity, and resolves the display name.
     * A positive contact id means a stored contact with a photo; otherwise the speed-dial name or
     * the formatted number is used and the id is set to 0, which is later saved as "0" in the call
     * log.
     */
    public void initUI() {
        date = System.currentTimeMillis();

        SharedPreferences prefs = getSharedPreferences("settings", MODE_PRIVATE);
        storeNameTV.setText(prefs.getString("store_name", ""));

        number = MainActivity.lastCalledNumber;
        String destinationNumber = numbersManager.formatNumber(number);
        contactDetails = contactsManager.getContactDetailsByNumber(number, this);
        if (contactDetails.getContactId() > 0)
            contactsManager.displayProfileImage(contactDetails.getContactId(), profileImg, true, this);
        else {
            String speedDialName = speedDialsManager.getNameFromSpeedDial(number, this);
            contactDetails.setName(speedDialName != null ? speedDialName : destinationNumber);
            contactDetails.setContactId(0L);
        }

        dstNumberTextView.setText(destinationNumber);
        dstNameTextView.setText(contactDetails.getName());


        // Consumes every touch on the digits field, so it never opens the soft keyboard; digits
        // reach it only through onDigitClicked.
        View.OnTouchListener disableKeyboard = new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        };
        digitsET.setOnTouchListener(disableKeyboard);
    }

    //DTMF
    public void onDigitClicked(View view) {
        // The digit goes into the field only when sendDTMF accepts it, at the current cursor
        // position.
        KeyPadDigitView textView = (KeyPadDigitView) view;
        if (sendDTMF(textView.bigText))
            digitsET.getText().insert(digitsET.getSelectionStart(), textView.bigText);
    }

    public void startCall(final String buddy_uri) {
        // pjsua2 work runs off the UI thread, and only on threads that registerThread accepts. If
        // the app object is missing or registration is refused, the screen just finishes.
        new Thread(() -> {
            if (MainActivity.app == null || !MainActivity.app.registerThread(Thread.currentThread().getName())) {
                finish();
                return;
            }

            MyCall call = new MyCall(MainActivity.account, -1);
            CallOpParam prm = new CallOpParam(true);
            CallSetting opt = prm.getOpt();
            // One audio stream and no video, the same media setup setHold uses when resuming.
            opt.setAudioCount(1);
            opt.setVideoCount(0);

            try {
                call.makeCall(buddy_uri, prm);
                writeLog.printLog(this, "Make call with buddy uri: " + buddy_uri, InCallScreen.class);
            } catch (Exception e) {
                String callInitiatedMessage = getString(R.string.call_failed_no_network);

                // An exception whose text contains "120101" keeps the no-network message and is
                // not reported. Any other exception is reported and shows the generic failure
                // message.
                if (!e.toString().contains("120101")) {
                    FirebaseCrashlytics.getInstance().recordException(new Exception("uri: " + buddy_uri + ", errorMessage: " + e));
                    callInitiatedMessage = getString(R.string.call_not_initiated);
                }

                writeLog.printLog(this, "Unable to place call.Uri " + buddy_uri + ", errorMessage: " + e, InCallScreen.class);
                String finalErrorMessage = callInitiatedMessage;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(InCallScreen.this.getApplicationContext(),
                                finalErrorMessage, Toast.LENGTH_LONG).show();
                    }
                });

                // The failed call object is deleted before currentCall is ever set. The reason
                // text makes hangupCall log CALL_FAILED, and callEnded=true skips its view
                // changes.
                call.delete();
                endCallReason = "The call could not be established";
                hangupCall(true, true);
                return;
            }
            // Keep the active call available to the rest of the app
            MainActivity.currentCall = call;
        }).start();
    }

    /**
     * Returns false until the chronometer has started, so digits pressed before the answer are
     * neither sent nor shown. After that it returns true even when currentCall is null or the send
     * fails on its thread, because the result reflects only that gate.
     */
    public boolean sendDTMF(final String dtmf) {
        writeLog.printLog(this, "dtmf: " + dtmf, InCallScreen.class);

        if (!chronometerStarted) {
            return false;
        }

        if (MainActivity.currentCall != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (!MainActivity.app.registerThread(Thread.currentThread().getName())) return;
                    try {
                        MainActivity.currentCall.dialDtmf(dtmf);
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(new Exception("sendDTMF: " + e));
                    }
                }
            }).start();
        }

        return true;
    }

    //other
    public void muteCall() {
        // Ignored once hangup has begun. With no current call the flag, icon and text all stay
        // unchanged.
        if (callHangupUp) return;

        if (!mute_active) {
            if (MainActivity.currentCall != null) {
                MainActivity.currentCall.setCallMute(true);
                mute_icon.setImageDrawable(ContextCompat.getDrawable(InCallScreen.this, R.drawable.microphone_on));
                mute_text.setText(getString(R.string.ics_unmute));
                mute_active = true;
                writeLog.printLog(this, "Call set to mute.", this.getClass());
            }
        } else {
            if (MainActivity.currentCall != null) {
                MainActivity.currentCall.setCallMute(false);
                mute_icon.setImageDrawable(ContextCompat.getDrawable(InCallScreen.this, R.drawable.microphone_off));
                mute_text.setText(getString(R.string.ics_mute));
                mute_active = false;
                writeLog.printLog(this, "Call unmuted.", this.getClass());
            }
        }
    }

    /**
     * Toggles on speakers_active: the engine route changes first, then the icon and flag. With
     * callEnded true, or with the views missing, the method returns after the route change and the
     * flag is left as it was. hangupCall sets the flag to true first so this always takes the
     * turn-off branch.
     */
    public void speakersCall(boolean callEnded) {
        if (!speakers_active) {
            if (MainActivity.currentCall != null)
                MainActivity.currentCall.setCallSpeaker(true, this);
            if (callEnded) {
                return;
            }
            if (speakerImg == null || speakerRL == null) {
                return;
            }
            speakerImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.speaker_on));
            speakers_active = true;
            writeLog.printLog(this, "Speakers active: " + speakers_active, InCallScreen.class);
        } else {
            if (MainActivity.currentCall != null)
                MainActivity.currentCall.setCallSpeaker(false, this);
            if (callEnded) {
                return;
            }
            if (speakerImg == null || speakerRL == null) {
                return;
            }
            speakerImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.speaker_off));
            speakers_active = false;
            writeLog.printLog(this, "Speakers active: " + speakers_active, InCallScreen.class);
        }
    }

    /**
     * Showing the keypad sets dtmf_active to false, so the next keypad click passes false and
     * hides it again.
     */
    public void showDtmf(boolean visible) {
        if (visible) {
            headerRL.setVisibility(View.GONE);
            dtmfMenu.setVisibility(View.VISIBLE);
            keyPadImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.keypad_on));
            dtmf_active = false;
        } else {
            headerRL.setVisibility(View.VISIBLE);
            dtmfMenu.setVisibility(View.GONE);
            keyPadImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.keypad_off));
            dtmf_active = true;
        }
    }

    /**
     * Swaps the speaker and Bluetooth buttons and records the matching source; startBluetooth then
     * changes SCO only if haveBluetooth is true.
     */
    public void showAudioOptions(boolean bluetooth) {
        if (bluetooth) {
            speakerRL.setVisibility(View.GONE);
            bluetoothRL.setVisibility(View.VISIBLE);
            currentAudioSource = SOURCE_BLUETOOTH;
        } else {
            speakerRL.setVisibility(View.VISIBLE);
            bluetoothRL.setVisibility(View.GONE);
            currentAudioSource = SOURCE_PHONE;
        }

        startBluetooth(bluetooth);
    }

    /**
     * Does nothing unless a Bluetooth route was found earlier, so calls from the ACL receiver and
     * onDestroy cannot start SCO without one.
     */
    public void startBluetooth(boolean active) {
        if (!haveBluetooth) {
            return;
        }

        if (active) {
            mAudioManager.setBluetoothScoOn(true);
            mAudioManager.startBluetoothSco();
        } else {
            mAudioManager.setBluetoothScoOn(false);
            mAudioManager.stopBluetoothSco();
        }
    }

    /**
     * The item order matches SOURCE_BLUETOOTH 0, SOURCE_SPEAKER 1 and SOURCE_PHONE 2, so
     * currentAudioSource doubles as the checked item. Choosing the current source again changes
     * nothing.
     */
    public void choseAudioSource() {
        final String[] items = new String[]{getString(R.string.ics_bluetooth), getString(R.string.ics_speaker), getString(R.string.ics_phone)};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.ics_chose_audio_source)
                .setSingleChoiceItems(items, currentAudioSource, (dialog, selectedSource) -> {
                    if (selectedSource == 0) {
                        if (currentAudioSource != SOURCE_BLUETOOTH) {
                            startBluetooth(true);
                            currentAudioSource = SOURCE_BLUETOOTH;
                            // Only clears the flag; the speaker route in the engine is not
                            // switched off here.
                            speakers_active = false;
                        }
                    } else if (selectedSource == 1) {
                        if (currentAudioSource != SOURCE_SPEAKER) {
                            speakersCall(false);
                            currentAudioSource = SOURCE_SPEAKER;
                        }
                    } else {
                        if (currentAudioSource != SOURCE_PHONE) {
                            startBluetooth(false);
                            currentAudioSource = SOURCE_PHONE;
                            // Forcing the flag to true makes speakersCall take its turn-off
                            // branch, so the phone choice always ends with the speaker off.
                            speakers_active = true;
                            speakersCall(false);
                        }
                    }
                    dialog.cancel();
                });
        builder.show();
    }

    /**
     * Called when the call is confirmed. Setting the base to now makes the display and the final
     * duration count from the answer. Each chronometer tick, about once a second, starts a quality
     * sample.
     */
    public void startCounter() {
        connectingTV.setText(getString(R.string.connected_for));
        counter.setVisibility(View.VISIBLE);
        counter.setBase(SystemClock.elapsedRealtime());
        counter.start();
        chronometerStarted = true;

        counter.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                chronometer.refreshDrawableState();
                checkCallQuality();
            }
        });
    }

    /**
     * Takes the last active audio stream and turns cumulative RTCP counters into the loss
     * percentage of the interval. For example, with prevLoss 10 and prevPackets 500 and new values
     * 30 and 600, (20×100)/100 = 20, which is above 15 and counts as a bad sample. Five bad
     * samples in a row report their average; any good or empty interval resets the indicator.
     * Early returns leave the previous counters untouched.
     */
    public void checkCallQuality() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!MainActivity.app.registerThread(Thread.currentThread().getName())) return;

                try {
                    if (MainActivity.currentCall == null) return;

                    CallMediaInfoVector media = MainActivity.currentCall.getInfo().getMedia();
                    int streamIndex = -1;
                    for (int i = 0; i < media.size(); i++) {
                        CallMediaInfo mediaInfo = media.get(i);
                        if (mediaInfo.getType() == pjmedia_type.PJMEDIA_TYPE_AUDIO
                                && mediaInfo.getStatus() == pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE) {
                            streamIndex = i;
                        }
                    }
                    if (streamIndex == -1) return;
                    StreamStat stats = MainActivity.currentCall.getStreamStat(streamIndex);

                    long lostPackets = stats.getRtcp().getRxStat().getLoss();
                    receivedPackets = stats.getRtcp().getRxStat().getPkt();
                    sentPackets = stats.getRtcp().getTxStat().getPkt();

                    if (receivedPackets - prevPackets > 0) {
                        long callQuality = ((lostPackets - prevLoss) * 100) / (receivedPackets - prevPackets);

                        //we have bad quality
                        if (callQuality > 15) {
                            // Integer running mean of the current bad run: an average of 20 over
                            // one sample plus a new 31 gives (20×1+31)/2 = 25.
                            avgQuality = (avgQuality * badQualityCounter + callQuality) / (badQualityCounter + 1);
                            badQualityCounter++;
                        } else {
                            updateCallQuality(0L);
                            badQualityCounter = 0;
                            avgQuality = 0;
                        }
                    } else {
                        updateCallQuality(0L);
                        badQualityCounter = 0;
                        avgQuality = 0;
                    }
                    // The counter passes 4 on the fifth consecutive bad sample, so the indicator
                    // changes only after about five seconds of sustained loss.
                    if (badQualityCounter > 4) {
                        writeLog.printLog(InCallScreen.this, "CallQuality: Updating screen quality indicator to avg quality of " + avgQuality, InCallScreen.class);
                        updateCallQuality(avgQuality);
                        badQualityCounter = 0;
                        avgQuality = 0;
                    }

                    prevLoss = lostPackets;
                    prevPackets = receivedPackets;
                } catch (Exception ignored) {
                    FirebaseCrashlytics.getInstance().recordException(new Exception("getStreamStat exception error: " + ignored));
                }
            }
        }).start();
    }

    /**
     * Maps a loss percentage to one visible bar: below 5 the normal top bar, 5 to 14 good, 15 to
     * 39 low, and 40 or more no connection. For example, an average of 25 shows the low-connection
     * bar. Each branch skips the work when its bar is already visible.
     */
    public void updateCallQuality(final long q) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (q < 5) {
                    if (topBarRL.getVisibility() != View.VISIBLE) {
                        topBarRL.setVisibility(View.VISIBLE);
                        noInternetRL.setVisibility(View.GONE);
                        lowInternetRL.setVisibility(View.GONE);
                        goodInternetRL.setVisibility(View.GONE);
                    }
                } else if (q < 15) {
                    if (goodInternetRL.getVisibility() != View.VISIBLE) {
                        goodInternetRL.setVisibility(View.VISIBLE);
                        topBarRL.setVisibility(View.GONE);
                        noInternetRL.setVisibility(View.GONE);
                        lowInternetRL.setVisibility(View.GONE);
                    }
                } else if (q < 40) {
                    if (lowInternetRL.getVisibility() != View.VISIBLE) {
                        lowInternetRL.setVisibility(View.VISIBLE);
                        topBarRL.setVisibility(View.GONE);
                        noInternetRL.setVisibility(View.GONE);
                        goodInternetRL.setVisibility(View.GONE);
                    }
                } else {
                    if (noInternetRL.getVisibility() != View.VISIBLE) {
                        noInternetRL.setVisibility(View.VISIBLE);
                        topBarRL.setVisibility(View.GONE);
                        lowInternetRL.setVisibility(View.GONE);
                        goodInternetRL.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * hangupCall(callEnded, endCallClicked) runs its body at most once, guarded by callHangupUp.
     * endCallClicked sends a SIP 603 Decline on a registered thread; callEnded skips the
     * ended-state view changes. It then logs, reports, saves preferences, tells MainActivity and
     * finishes. The flag is set before anything else so a second caller returns even while the
     * first is still running.
     */
    public void hangupCall(final boolean callEnded, final boolean endCallClicked) {
        FirebaseCrashlytics.getInstance().log("call ended");

        if (callHangupUp) {
            return;
        }
        callHangupUp = true;
        stopService();
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
        if (endCallClicked) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (!MainActivity.app.registerThread(Thread.currentThread().getName())) return;

                    CallOpParam prm = new CallOpParam();
                    prm.setStatusCode(pjsip_status_code.PJSIP_SC_DECLINE);
                    try {
                        if (MainActivity.currentCall != null)
                            MainActivity.currentCall.hangup(prm);
                    } catch (Exception ignored) {
                        String exception = ignored.toString();
                        // Exceptions whose text contains any of these three codes are dropped
                        // without a report; others are reported.
                        if (!exception.contains("120101") && !exception.contains("171140") && !exception.contains("120032")) {
                            FirebaseCrashlytics.getInstance().recordException(new Exception("hangupCall: " + exception));
                        }
                    }
                }
            }).start();
        }
        // Clearing the published handler stops further call-state messages from reaching this
        // closing screen.
        handler_ = null;
        speakers_active = true;
        speakersCall(callEnded);
        long elapsedTime = 0;

        if (chronometerStarted) {
            counter.stop();
            // Whole seconds since the answer: a base of 100000 ms read at 165500 ms gives 65.
            elapsedTime = (SystemClock.elapsedRealtime() - counter.getBase()) / 1000;
        }
        if (!callEnded) {
            connectingTV.setText(getString(R.string.call_ended));
            counter.setVisibility(View.GONE);
            endCallImg.setVisibility(View.GONE);
            icsMenuLL.setVisibility(View.GONE);
        }

        //convert endCallReason in a know constant and record in log database
        int logType = elapsedTime == 0 ? ManageCallLogs.CALL_DISCONNECTED : ManageCallLogs.CALL_CONNECTED;
        if (endCallReason.equalsIgnoreCase("The call could not be established"))
            logType = ManageCallLogs.CALL_FAILED;
        if (endCallReason.equalsIgnoreCase("Busy Here"))
            logType = ManageCallLogs.CALL_BUSY;
        if (endCallReason.equalsIgnoreCase("Call ended by user") && elapsedTime == 0)
            logType = ManageCallLogs.CALL_CANCELED;

        callLogsManager.saveNewCallLog(number, contactDetails.getName(), String.valueOf(contactDetails.getContactId()), logType, date, (int) elapsedTime, InCallScreen.this, null);
        if (mNotificationManager != null) {
            mNotificationManager.cancel(NOTIFY_ID);
        }

        // flag calls longer than 20 minutes as long calls
        if (elapsedTime > 60 * 20) MainActivity.longCall = true;

        // Push Event for analytics
        int callDuration = chronometerStarted ? (int) elapsedTime : -1;
        int hasAudio = (receivedPackets == 0) ? 0 : 1;
        hasAudio = (callDuration <= 0) ? -1 : hasAudio;

        String currentProxy = baseClass.getProvisioningInfo().getProxy();
        String ipAddress = connectivity.isIPv6(currentProxy) ? "IPv6" : "IPv4";

        gtmUtils.pushCallEvent(this, sourceScreen, callDuration, hasAudio, endCallReason, ipAddress);

        int appDebugLevel = baseClass.getProvisioningInfo().getDebugLevel();
        // A silent or failed call raises the provisioned debug level by one, so a level of 1
        // becomes 2 and the log is uploaded. At level 1 or below the local log is deleted.
        appDebugLevel = (hasAudio == 0 || endCallReason.equals("The call could not be established")) ? appDebugLevel + 1 : appDebugLevel;

        if (appDebugLevel > 1) {
            writeLog.printData("## SessionToken:  " + baseClass.getToken(), this);
            writeLog.printData("## User Agent:    " + useful.getUserAgent(this), this);
            writeLog.printData("## EndCallReason: " + endCallReason, this);
            writeLog.printData("## Received pack: " + receivedPackets, this);
            writeLog.printData("## Sent Packets:  " + sentPackets, this);
            writeLog.printData("## Call duration: " + callDuration, this);
            writeLog.saveLogOnCloud(this);
        } else {
            writeLog.deleteLog(-1, this);
        }

        if (offlineCallsManager.hasOfflineCalling(this) && sentPackets > 0 && prevLoss > 0 && receivedPackets > 0) {
            // Uses the last cumulative loss over the cumulative received packets, not the
            // on-screen average. For example, 30 lost of 100 gives 30, which with a duration of 25
            // seconds opens the offline-calling suggestion.
            mQuality = (prevLoss * 100) / receivedPackets;
            if (callDuration <= 30 && mQuality > 20) {
                Intent showTips = new Intent(this, SuggestOfflineCalling.class);
                showTips.putExtra("number", number);
                startActivity(showTips);
            }
        } else {
            mQuality = 0;
        }
        FirebaseCrashlytics.getInstance().log("Call ended");
        writeLog.printLog(this, "Call ended. Reason: " + endCallReason + "\n Duration: " + callDuration
                + "\nReceived packets:" + receivedPackets + "\nSent packets:" + sentPackets
                + "\nSesion token: " + baseClass.getToken(), InCallScreen.class);

        SharedPreferences sharedPreferences = getSharedPreferences(PREFS_RATINGS, Context.MODE_PRIVATE);
        sharedPreferences.edit().putLong(PREFS_QUALITY, mQuality).apply();
        sharedPreferences.edit().putInt(PREFS_DURATION, callDuration).apply();

        // Tells MainActivity that the call has ended before this screen finishes.
        Message.obtain(MainActivity.handler, MainActivity.CALL_ENDED).sendToTarget();

        finish();
    }

    @Override
    public boolean handleMessage(Message m) {
        // Only UPDATE_CALL_STATE is handled; its obj must be a pjsua2 CallInfo or the cast throws.
        // Other messages return false.
        switch (m.what) {
            case MainActivity.UPDATE_CALL_STATE:
                org.pjsip.pjsua2.CallInfo ci = (org.pjsip.pjsua2.CallInfo) m.obj;
                updateCallState(ci);
                return true;
            default:
                return false;
        }
    }

    /**
     * Any state other than disconnected is handled in place. Confirmed switches audio to
     * communication mode, starts the counter and stops ringback. An outgoing early state whose
     * last reason is exactly "Ringing" plays ringback. A null CallInfo or a disconnect ends the
     * call, without sending a hangup, using the remote reason when one exists.
     */
    private void updateCallState(org.pjsip.pjsua2.CallInfo ci) {
        if (ci != null) ci.getMedia();

        if (ci != null && ci.getState() != pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
            if (ci.getState() == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) {
                AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                startCounter();
                startRinging(false);
            } else if (ci.getState() == pjsip_inv_state.PJSIP_INV_STATE_EARLY && ci.getRole() == pjsip_role_e.PJSIP_ROLE_UAC && ci.getLastReason().equals("Ringing")) {
                connectingTV.setText(getString(R.string.ringing));
                startRinging(true);
            } else {
                startRinging(false);
            }
        } else {
            if (ci != null && ci.getLastReason() != null) {
                endCallReason = ci.getLastReason();
            } else {
                endCallReason = "Unknown reason - call info is null";
            }
            hangupCall(false, false);
        }
    }

    /**
     * Rebuilds a missing pool first, giving up quietly if that fails. Playback uses full volume on
     * both channels, priority 0, no loop and normal rate. Stop uses the last stream id, and any
     * playback error is reported, not thrown.
     */
    private void startRinging(boolean active) {
        if (soundPool == null) {
            try {
                soundPool = prepareSoundPool();
            } catch (Exception ignored) {
                FirebaseCrashlytics.getInstance().recordException(new Exception("Failed to initialize soundPool: " + ignored));
                return;
            }
        }
        try {
            if (active) {
                streamID = soundPool.play(soundID, 1, 1, 0, 0, 1);
            } else {
                soundPool.stop(streamID);
            }
        } catch (Exception ignored) {
            String action = (active) ? "start" : "stop";
            FirebaseCrashlytics.getInstance().recordException(new Exception("Failed to " + action + " soundPool: " + ignored));
        }
    }

    /**
     * soundID comes from the latest load in prepareSoundPool and streamID from the latest play,
     * which stop then targets.
     */
    int soundID;
    int streamID;


    /**
     * Up to five streams with media attributes on API 21 and above, or the voice-call stream on
     * older devices. Each call reloads the tone and overwrites soundID.
     */
    public SoundPool prepareSoundPool() {
        SoundPool sPool;

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();

            sPool = new SoundPool.Builder()
                    .setMaxStreams(5)
                    .setAudioAttributes(audioAttributes)
                    .build();
        } else {
            sPool = new SoundPool(5, AudioManager.STREAM_VOICE_CALL, 0);
        }
        // Loading is asynchronous; the returned id is what play receives.
        soundID = sPool.load(getApplicationContext(), R.raw.usa_ringback_tone, 1);

        return sPool;
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Any reading below the sensor's maximum range counts as covered. For example, with a
        // maximum of 5.0, a reading of 0.0 turns the screen off and a reading of 5.0 turns it back
        // on.
        screenOff(event.values[0] != proximitySensor.getMaximumRange());
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                mAudioManager.adjustStreamVolume(
                        AudioManager.STREAM_VOICE_CALL,
                        AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                mAudioManager.adjustStreamVolume(
                        AudioManager.STREAM_VOICE_CALL,
                        AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                return true;
        }
        return false;
    }

    /**
     * The isHeld checks keep acquire and release paired, because a wake lock is reference-counted
     * by default and extra acquires would need matching releases.
     */
    public void screenOff(boolean turnOff) {
        if (turnOff) {
            if (!screenWakeLock.isHeld()) {
                screenWakeLock.acquire();
            }
        } else {
            if (screenWakeLock.isHeld()) {
                screenWakeLock.release();
            }
        }
    }

    /**
     * On API 26 and above it creates the "Calls status" channel the builder names before posting.
     * The notification is ongoing, so the user cannot swipe it away, and tapping it opens this
     * activity. FLAG_IMMUTABLE is added where API 23 supports it.
     */
    void displayNotification() {
        mNotificationManager = (NotificationManager)
                getSystemService(NOTIFICATION_SERVICE);

        mBuilder = new NotificationCompat.Builder(this, "Calls status")
                .setSmallIcon(R.drawable.logo_white)
                .setColor(ContextCompat.getColor(this, R.color.notification))
                .setContentTitle(getString(R.string.app_name)).setContentText(getString(R.string.in_call));

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence channelName = getString(R.string.app_name) + " " + getString(R.string.notifications);
            String description = getString(R.string.app_name);
            NotificationChannel mChannel;
            mChannel = new NotificationChannel("Calls status", channelName, NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setDescription(description);
            mChannel.setShowBadge(false);

            mNotificationManager.createNotificationChannel(mChannel);
            mBuilder.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
                    .setGroup("Calls status").setGroupSummary(false).setDefaults(NotificationCompat.DEFAULT_ALL);
        }

        Intent resultIntent = new Intent(this, InCallScreen.class);

        PendingIntent resultPendingIntent;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            resultPendingIntent = PendingIntent.getActivity(
                    getApplicationContext(),
                    0,
                    resultIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        } else {
            resultPendingIntent = PendingIntent.getActivity(
                    getApplicationContext(),
                    0,
                    resultIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        mBuilder.setContentIntent(resultPendingIntent);

        mBuilder.setOngoing(true);
        mNotificationManager.notify(NOTIFY_ID, mBuilder.build());
    }

    /**
     * Reuses the shared builder and posts under NOTIFY_ID so only the text changes; it does
     * nothing before displayNotification has run.
     */
    private void updateNotification(String text) {
        if (mNotificationManager != null && mBuilder != null) {
            mBuilder.setContentText(text);
            mNotificationManager.notify(NOTIFY_ID, mBuilder.build());
        }
    }

    /**
     * Returns when the request matches localHold, for example when asked to resume while localHold
     * is false. It also needs an active current call that has been answered. Hold uses setHold,
     * and resume sends a re-INVITE with the unhold flag and one audio stream. localHold and the
     * view model change only after the engine call succeeds; an exception is reported and leaves
     * both unchanged.
     */
    public void setHold(boolean on) {
        String holdMessage = on ? "hold" : "unHold";
        FirebaseCrashlytics.getInstance().log("Try to " + holdMessage + " call");

        if ((localHold && on) || (!localHold && !on))
            return;

        //switch for pjHold
        if (MainActivity.currentCall == null || !MainActivity.currentCall.isActive() || !chronometerStarted) {
            return;
        }

        CallOpParam callOpParam = new CallOpParam(true);
        try {
            if (on) {
                MainActivity.currentCall.setHold(callOpParam);
                Log.d("HOLD_DEBUG", "Set hold called!");

                //update localhold variable
                localHold = true;
                //update livedata holdvalue
                mViewModel.setCallHold(true);
                gtmUtils.pushCustomEvent("CallInterruption", this);
            } else {
                CallSetting opt = callOpParam.getOpt();
                opt.setAudioCount(1);
                opt.setVideoCount(0);
                opt.setFlag(pjsua_call_flag.PJSUA_CALL_UNHOLD.swigValue());
                MainActivity.currentCall.reinvite(callOpParam);
                Log.d("HOLD_DEBUG", "REINVITE sent");
                //update local hold
                localHold = false;
                mViewModel.setCallHold(false);

                // Resume details are added as crash breadcrumbs so a failing re-INVITE can be
                // traced later.
                Date currentTime = Calendar.getInstance().getTime();
                FirebaseCrashlytics.getInstance().log("Call " + holdMessage);
                FirebaseCrashlytics.getInstance().log("GetStatusCode: " + callOpParam.getStatusCode());
                FirebaseCrashlytics.getInstance().log("GetReason: " + callOpParam.getReason());
                FirebaseCrashlytics.getInstance().log("GetOptions: " + callOpParam.getOptions());
                FirebaseCrashlytics.getInstance().log("GetOpt: " + callOpParam.getOpt());
                FirebaseCrashlytics.getInstance().log("GetTxOption: " + callOpParam.getTxOption());
                FirebaseCrashlytics.getInstance().log("GetSdp: " + callOpParam.getSdp());
                FirebaseCrashlytics.getInstance().log("Destination nr: " + number);
                FirebaseCrashlytics.getInstance().log("CurrentTime: " + currentTime);
                FirebaseCrashlytics.getInstance().log("CallId: " + MainActivity.currentCall.getInfo().getCallIdString());
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Error while trying to " + holdMessage + " call: " + e));
        }
    }

    /**
     * Hold hides the counter and shows the resume button, the end-call label and the state bar,
     * and sets the notification text; resume reverses each of these.
     */
    private void updateUiForHold(boolean hold) {
        if (hold) {
            connectingTV.setText(getString(R.string.call_on_hold));
            counter.setVisibility(View.GONE);
            resumeCallRL.setVisibility(View.VISIBLE);
            endCallTV.setVisibility(View.VISIBLE);
            updateNotification(getString(R.string.call_on_hold));
            callStateRL.setVisibility(View.VISIBLE);
        } else {
            callStateRL.setVisibility(View.GONE);
            resumeCallRL.setVisibility(View.GONE);
            endCallTV.setVisibility(View.GONE);
            connectingTV.setText(getString(R.string.connected_for));
            counter.setVisibility(View.VISIBLE);
            updateNotification(getString(R.string.in_call));
        }
    }

    /**
     * Shown when returning from the battery prompt while the app is still restricted. The allow
     * button's action is passed as "white_list". The second button ends the screen with a reason
     * that matches no special case, so the call log records CALL_DISCONNECTED with zero seconds.
     */
    private void callFailedNotifier() {
        FirebaseCrashlytics.getInstance().recordException(new Exception("PSM restricts network usage"));

        String messageBody = String.format(getString(R.string.ics_failed_call_description), getString(R.string.app_name));
        ViewGroup inCallScreenView = findViewById(R.id.main_container);
        View customPopup = useful.showCustomErrorPopUp(this, inCallScreenView, false, R.drawable.error_call_failed, getString(R.string.ics_failed_call_title), messageBody, getString(R.string.btn_allow), "white_list");
        Button para2 = customPopup.findViewById(R.id.second_button);
        Button para3 = customPopup.findViewById(R.id.invisible_button);
        para2.setVisibility(View.VISIBLE);
        para3.setVisibility(View.INVISIBLE);

        para2.setOnClickListener(v -> {
            endCallReason = "PSM restricts network usage";
            hangupCall(false, false);
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Remembers that the whitelisting prompt was pending when the screen left the foreground,
        // which onResume then checks.
        whiteListPopUpDisplayed = askForWhiteListing;
    }

    /**
     * Releases what onCreate set up: service, both wake locks, SCO, both receivers, the sensor,
     * the published handler, audio focus, the sound pool and the network callback. The receivers
     * are always registered in onCreate, so unregistering them here matches. connectivityManager
     * exists only from API 24, hence the same version check.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopService();
        MainActivity.activities--;
        writeLog.printLog(this, "onDestroy: Called for InCallScreen", InCallScreen.class);

        if (screenWakeLock.isHeld()) {
            screenWakeLock.release();
        }

        if (powerWakeLock != null && powerWakeLock.isHeld()) {
            powerWakeLock.release();
        }

        // Has an effect only when a Bluetooth route had been found.
        startBluetooth(false);

        unregisterReceiver(mReceiver);
        unregisterReceiver(phoneCallReceiver);

        sensorManager.unregisterListener(this);

        handler_ = null;

        if (mAudioManager != null && requestedFocusListener != null) {
            mAudioManager.abandonAudioFocus(requestedFocusListener);
        }

        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (networkCallback != null) {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            }
        }
    }

    private void onClick_endCall() {
        // This text makes an unanswered call log as CALL_CANCELED. The button is hidden at once,
        // and hangupCall(false, true) sends the decline and shows the ended state.
        endCallReason = "Call ended by user";
        endCallRL.setVisibility(View.GONE);
        hangupCall(false, true);
        writeLog.printLog(this, "End call button pressed.", InCallScreen.class);
    }

    private void onClick_resume() {
        // setHold acts only while localHold is true.
        setHold(false);
        writeLog.printLog(this, "ics_resume_call button pressed.", this.getClass());
    }

    private void onClick_mute() {
        muteCall();
        writeLog.printLog(this, "Mute call pressed.", this.getClass());
    }

    private void onClick_speaker() {
        speakersCall(false);
        writeLog.printLog(this, "Speakers button pressed.", this.getClass());
    }

    private void onClick_keypad() {
        // dtmf_active is true while the keypad is hidden, so this toggles it.
        showDtmf(dtmf_active);
        writeLog.printLog(this, "Show dtmf button pressed.", this.getClass());
    }

    private void onClick_keypadBtn() {
        showDtmf(dtmf_active);
        writeLog.printLog(this, "Keypad button pressed.", this.getClass());
    }

    private void onClick_bluetooth() {
        choseAudioSource();
        writeLog.printLog(this, "Bluettoth button pressed.", this.getClass());
    }

    /**
     * On API 26 and above the intent goes to startForegroundService and then also to startService;
     * older versions use startService alone.
     */
    public void startService() {
        Intent serviceIntent = new Intent(this, CallActiveService.class);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(serviceIntent);
        }
        startService(serviceIntent);
    }

    /**
     * Starts the call service despite its name. On API 33 and above it does so only with
     * notification permission; otherwise it asks for it, and the launcher calls back here once it
     * is granted.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            boolean isPermissionGranted = ActivityCompat.checkSelfPermission(this, InCallScreen.NOTIFICATIONS_PERMISSIONS) == PackageManager.PERMISSION_GRANTED;

            if (isPermissionGranted) {
                startService();
            } else {
                mActivityResultLauncher.launch(new String[]{InCallScreen.NOTIFICATIONS_PERMISSIONS});
            }
        } else {
            startService();
        }
    }


    /**
     * Case-sensitive prefix test. For example, manufacturer "abc" with model "abc one" gives "Abc
     * One", while model "z9" gives "Abc z9", capitalising only the manufacturer.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }


    // Upper-cases the first letter of every whitespace-separated word
    private static String capitalize(String s) {
        // Null or empty input is returned as is.
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] chars = s.toCharArray();
        StringBuilder capitalized = new StringBuilder();
        boolean capitalizeNext = true;
        for (char c : chars) {
            // A non-letter does not use up the pending capital: "9x y" becomes "9X Y", because '9'
            // is copied as is and 'x' is the first letter.
            if (capitalizeNext && Character.isLetter(c)) {
                capitalized.append(Character.toUpperCase(c));
                capitalizeNext = false;
            } else {
                if (Character.isWhitespace(c)) {
                    capitalizeNext = true;
                }
                capitalized.append(c);
            }
        }
        return capitalized.toString();
    }

    /**
     * Called from both hangupCall and onDestroy; stopping a service that is not running has no
     * effect.
     */
    public void stopService() {
        Intent serviceIntent = new Intent(this, CallActiveService.class);
        stopService(serviceIntent);
    }

    /**
     * The keypad holder and the keypad image both toggle the keypad; the resume and Bluetooth
     * buttons go through the hold and audio-source logic.
     */
    private void setListeners() {
        resumeCallRL.setOnClickListener(v -> onClick_resume());
        endCallImg.setOnClickListener(v -> onClick_endCall());
        muteRL.setOnClickListener(v -> onClick_mute());
        speakerRL.setOnClickListener(v -> onClick_speaker());
        dtmfRL.setOnClickListener(v -> onClick_keypad());
        keyPadImg.setOnClickListener(v -> onClick_keypadBtn());
        bluetoothRL.setOnClickListener(v -> onClick_bluetooth());
    }

    @Override
    protected void onStop() {
        // Background transitions are only logged; the call continues under the service and wake
        // lock.
        super.onStop();
        Log.d(LOG_TAG, "onStop: App enters Background!");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(LOG_TAG, "onStart: App enters Foreground");
    }

}
