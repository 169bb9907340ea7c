/*
 * Runs the main tabbed screen that ties together SIP registration, network monitoring, in-app
 * updates and review prompts. Network callbacks and the pjsua2 observer methods (notifyRegState,
 * notifyCallState, notifyChangeNetwork) post Message codes to the static handler. handleMessage,
 * running on the main looper, switches on those codes to change the status label, forward call
 * info to InCallScreen, re-register or close the screen. Much state lives in public static fields
 * shared with other classes and with SIP threads: provisioningState, balanceState, registerStats,
 * app, account, activities, running and redirect. onCreate must run first, because it creates the
 * handler, injects dependencies and loads the session token. It then either redirects to Welcome
 * or starts provisioning, and a successful provisioning leads to register().
 */
package com.melnerio.ui;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.ActivityResult;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melnerio.AbstractClasses.TabsActivity;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageCallLogs;
import com.melnerio.managers.ManageContacts;
import com.melnerio.managers.ManageCountries;
import com.melnerio.managers.ManageNotifications;
import com.melnerio.managers.ManageNumbers;
import com.melnerio.managers.ManageOfflineCalls;
import com.melnerio.managers.ManageSms;
import com.melnerio.managers.ManageUI;
import com.melnerio.model.ProvisioningInfo;
import com.melnerio.model.ResultCustomMessages;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.tools.BaseClass;
import com.melnerio.tools.Connectivity;
import com.melnerio.tools.ConnectivityLiveData;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.pjsip.pjsua2.AccountConfig;
import org.pjsip.pjsua2.AccountMediaConfig;
import org.pjsip.pjsua2.AuthCredInfo;
import org.pjsip.pjsua2.pjsip_inv_state;
import org.pjsip.pjsua2.pjsip_status_code;
import org.pjsip.pjsua2.pjsua_ipv6_use;

public class MainActivity extends TabsActivity implements Handler.Callback, MyAppObserver {
    /**
     * Set in onCreate and again in onRestoreInstanceState; the registration thread and the color
     * lookups in changeState read it instead of capturing the activity directly.
     */
    Context context;

    public static final String ASK_REVIEW_SHOWN_EVENT = "screen_ask_for_review_showed";
    public static final String DIALOG_SHOWED = "dialog_showed";
    /**
     * Key in the "ratings" preferences holding the epoch milliseconds of the last completed review
     * flow, written in showInAppReview and read by shouldShowReviewDialog.
     */
    public static final String DIALOG_SHOWED_AT = "days_passed_dialog";

    public static final String LOG_TAG = "MainActivity";

    /**
     * Passed to startUpdateFlowForResult and matched in onActivityResult to pick out the update
     * flow's result.
     */
    public final static int REQUEST_UPDATE_CODE = 155;
    /**
     * Message.what codes dispatched by handleMessage; code 0, which has no constant,
     * de-initialises the SIP app and finishes the screen.
     */
    public final static int UPDATE_PROVISIONING = 1;
    public final static int UPDATE_CALL_STATE = 2;
    public final static int UPDATE_REG_STATE = 3;
    public final static int UPDATE_NETWORK = 4;
    public final static int SHOW_NOTIFICATIONS = 5;
    public final static int CALL_ENDED = 7;
    /**
     * Filled in onCreate from an ACTION_VIEW intent's data when contacts permission is granted,
     * and left as "" otherwise.
     */
    public static String ADDRESS_BOOK_PARSED_NUMBER = "";
    public static String lastCalledNumber = "";
    /**
     * Created lazily by the first register() call and reused afterwards; UPDATE_NETWORK messages
     * are ignored while it is still null.
     */
    public static MyApp app = null;
    /**
     * Index into app.accList for the next re-registration once the list is full, advanced modulo
     * VAR_MAX_NUMBER_OF_ACCOUNTS so it stays in 0–3.
     */
    public static int currentAccount = 0;

    /**
     * Count of started-but-not-stopped instances, incremented in onStart and decremented in
     * onStop; a value above 0 acts as the "user is in the app" gate for register, prompts and the
     * data warning, and UPDATE_REG_STATE finishes the screen when it drops below 1.
     */
    public static int activities = 0;
    /**
     * Set true in onCreate and cleared by sessionExpired and onDestroy; while false, provisioning
     * success does not register and no toast or rate prompt is shown.
     */
    public static boolean running;
    /**
     * Reset to false in onCreate; while it stays false, onDestroy kills the process.
     */
    public static boolean redirect;
    public static boolean slowInternetMsg;

    public static MyAccount account = null;
    public static AccountConfig accCfg = null;
    public static MyCall currentCall = null;
    /**
     * Cap on the number of accounts: each register() call adds a new account until app.accList
     * holds this many, after which calls cycle through the existing ones.
     */
    public static int VAR_MAX_NUMBER_OF_ACCOUNTS = 4;
    /**
     * Three-state load markers: NONE means not requested or needs a retry, LOADING means a request
     * is in flight, DONE means loaded. The network callback and onStart request data only while
     * the matching state is NONE, which keeps duplicate requests from starting.
     */
    public static int VAR_STATE_DONE = 3;
    public static int VAR_STATE_LOADING = 2;
    public static int VAR_STATE_NONE = 1;
    public static int balanceState = VAR_STATE_NONE;
    public static int morePagesState = VAR_STATE_NONE;
    public static int provisioningState = VAR_STATE_NONE;
    public static boolean registered;
    public static boolean longCall;
    public static String APP_TAG = "";
    static NotificationManager mNotificationManager;

    /**
     * Holds one of ONLINE, CONNECTING or OFFLINE as written by changeState; it starts as OFFLINE
     * in onCreate, and the network checks re-register only while it is OFFLINE.
     */
    public static int registerStats;
    public static boolean showRate;

    /**
     * Bound in onCreate to the creating thread's looper with this activity as callback, so
     * messages posted from SIP or background threads are handled on that thread; being static, a
     * recreated activity replaces it.
     */
    public static Handler handler;
    @Inject
    ApiCalls apiCalls;
    @Inject
    ManageUI UIManage;
    @Inject
    BaseClass baseClass;
    @Inject
    ManageNotifications notificationsManager;
    @Inject
    GtmUtils gtmUtils;
    @Inject
    Connectivity connectivity;
    @Inject
    Useful useful;
    @Inject
    WriteLog writeLog;
    @Inject
    ManageContacts contactsManager;
    @Inject
    ManageCountries countriesManager;
    @Inject
    ManageCallLogs callLogsManager;
    @Inject
    ManageSms smsManager;
    @Inject
    ManageOfflineCalls offlineCallsManager;
    @Inject
    ManageNumbers numbersManager;
    /**
     * Plain instance values 1, 2 and 3 compared against the static registerStats; changeState
     * treats any value other than ONLINE or CONNECTING as offline.
     */
    public int ONLINE = 1;
    public int CONNECTING = 2;
    public int OFFLINE = 3;
    NetworkInfo networkInfo;
    String lastNetworkInfo;
    ConnectivityManager connectivityManager;
    private AppUpdateManager appUpdateManager;
    private ReviewManager reviewManager;
    /**
     * Written on the checkIfData executor thread and read in the runnable that thread posts to the
     * main looper.
     */
    private boolean sShowMessage;
    private ConnectivityLiveData connectivityLiveData;
    private IntentFilter mNetworkStateChangedFilter;
    private BroadcastReceiver mNetworkStateIntentReceiver;
    /**
     * Kept in a field so checkUpdate can replace it and onDestroy can unregister it.
     */
    InstallStateUpdatedListener listener;

    // reacts to changes of the default network: load missing data and re-register when it comes back
    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            // updateProvisioning resets this to NONE on any failure, so a returning network
            // retries provisioning; LOADING keeps a second request from starting when onAvailable
            // fires while one is in flight.
            if (provisioningState == VAR_STATE_NONE) {
                provisioningState = VAR_STATE_LOADING;
                apiCalls.getProvisioning(baseClass.getToken(), 0, MainActivity.this);
            } else if (provisioningState == VAR_STATE_DONE && registerStats == OFFLINE) {
                // Already provisioned but marked OFFLINE: register again. While CONNECTING or
                // ONLINE nothing is sent, which is why register sets CONNECTING before starting
                // its thread.
                register();
            }

            if (balanceState == VAR_STATE_NONE) {
                apiCalls.getCustomerSubscriptions(baseClass.getToken(), MainActivity.this);
            }

            if (morePagesState == VAR_STATE_NONE) {
                apiCalls.getMorePages(baseClass.getToken(), MainActivity.this);
            }
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
            // Marking the balance as not loaded makes the next onAvailable or onStart request
            // subscriptions again.
            balanceState = VAR_STATE_NONE;
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);
            boolean isWifi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
            boolean isMobile = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
            // Capability changes can arrive many times for the same network, so each one posts
            // UPDATE_NETWORK. When the SIP app exists, handleMessage then calls
            // app.handleNetworkChange on a new thread.
            notifyChangeNetwork();
            String networkType;
            if (isWifi) {
                networkType = "WiFi";
            } else if (isMobile) {
                networkType = "Mobile";
            } else {
                // A network with neither transport, such as ethernet or a VPN-only transport, is
                // logged with an empty type.
                networkType = "";
            }
            Log.d(LOG_TAG, "Current network is: " + networkType);
            writeLog.printLog(MainActivity.this, "New network is: " + networkType, MainActivity.class);
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the decrement in onStop so that activities counts visible instances.
        activities++;
        // Re-requests the balance each time the screen becomes visible until it has loaded.
        if(balanceState == VAR_STATE_NONE) {
            apiCalls.getCustomerSubscriptions(baseClass.getToken(), this);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        APP_TAG = getString(R.string.app_name);
        // These statics outlive the activity within the process, so they are reset here to keep a
        // recreated screen from inheriting the previous registration state.
        registerStats = OFFLINE;
        redirect = false;
        registered = false;
        running = true;

        //callbacks for app state change
        handler = new android.os.Handler(Looper.myLooper(), this);
        context = this;
        reviewManager = ReviewManagerFactory.create(this);
        // Injection must come before anything below that touches apiCalls, baseClass, writeLog or
        // the managers; the review and update managers are created directly and do not depend on
        // it.
        DaggerBuilder.getDaggerComponent(this).inject(this);

        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // Checks that the platform will allow the specified type of update.
        checkUpdate();


        countriesManager.transferTables(this);
        callLogsManager.transferCallLogsTables(this);
        smsManager.transferTables(this);

        //get from send to -> pjsip (calling info)
        Intent intentT = getIntent();
        // An ACTION_VIEW intent carries a contact URI from another app and yields a number to
        // dial; any other launch intent is handed to the notification manager as a possible
        // notification tap.
        if(intentT != null) {
            if (intentT.getAction() != null && (intentT.getAction().equals(Intent.ACTION_VIEW))) {
                Uri uri = Uri.parse(intentT.getDataString());
                //check for permission
                if (contactsManager.readPermissionGranted(this)) {
                    ADDRESS_BOOK_PARSED_NUMBER = contactsManager.getPhoneNumberFromUri(uri, this);
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.contacts_permission_rational), Toast.LENGTH_LONG).show();
                }
            } else {
                //handle normal start - press from notification
                notificationsManager.notificationClicked(intentT, this);
            }
        }

        SharedPreferences settings = getSharedPreferences("settings", Context.MODE_PRIVATE);
        // The token defaults to "" when none is stored, and every API call below uses whatever
        // value is set here.
        baseClass.setToken(settings.getString("session_token", ""));
        // check if there is pin and if not redirect to welcome screen
        if(!settings.getBoolean("has_pin", false)) {
            Intent intent = new Intent(MainActivity.this, Welcome.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            //check if there is connectivity
            if (!connectivity.isConnected(this)) {
                // When offline at start, only a dialog is shown here; provisioning is then left to
                // the network callback on API 24+, or to the pre-M branch below, which checks the
                // network again.
                useful.showAlertDialog(this, getString(R.string.no_internet_msg));
            } else {
                // Cached provisioning info allows registering at once; otherwise provisioning is
                // fetched and the result arrives later as an UPDATE_PROVISIONING message.
                if (baseClass.getProvisioningInfo() != null) {
                     provisioningState = VAR_STATE_DONE;
                     register();
                }else {
                    provisioningState = VAR_STATE_LOADING;
                    apiCalls.getProvisioning(baseClass.getToken(), 0, this);
                }

                //get & show custom messages
                showMessages(this, baseClass.getToken());
                //update countries list
                countriesManager.updateCountriesList(this);
                //get offline countries rates list
                if (offlineCallsManager.hasOfflineCalling(this)) {
                    apiCalls.getOfflineCallingCountries(this, context);
                }
            }
            //check data usage
            checkIfData();
            if (offlineCallsManager.hasOfflineCalling(this)) {
                // Pinless numbers are requested whether or not the device was connected, unlike
                // the offline-calling countries above.
                apiCalls.getPinlessNumbers(this);
            }

            // On API 23 the manager is fetched but no callback is registered; on API 24+ the
            // default-network callback takes over retries. Below 23 a single check is made right
            // now.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Register network state callback
                connectivityManager = getSystemService(ConnectivityManager.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    connectivityManager.registerDefaultNetworkCallback(networkCallback);
                }
            } else {
                if(isNetworkConnected()) {
                    // Repeats onAvailable's logic once; if provisioning was already set to LOADING
                    // above, neither branch runs, which prevents a duplicate request.
                    if (provisioningState == VAR_STATE_NONE) {
                        provisioningState = VAR_STATE_LOADING;
                        apiCalls.getProvisioning(baseClass.getToken(), 0, this);
                    } else if (provisioningState==VAR_STATE_DONE && registerStats == OFFLINE) {
                        register();
                    }

                    if(balanceState == VAR_STATE_NONE) {
                        apiCalls.getCustomerSubscriptions(baseClass.getToken(), this);
                    }

                    if(morePagesState == VAR_STATE_NONE) {
                        apiCalls.getMorePages(baseClass.getToken(), this);
                    }
                } else {
                    // With no network on the pre-M path, the balance is marked as needing a
                    // reload.
                    balanceState = VAR_STATE_NONE;
                }
            }

        }
    }



    /**
     * Used only on the pre-M path; both calls must see an active network for it to return true.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }
    @Override
    protected void onResume() {
        super.onResume();

        // Re-shows the restart snackbar whenever the screen resumes while a downloaded update is
        // still waiting to be installed, for example after it finished in the background.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(
                appUpdateInfo -> {
                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        popupSnackbarForCompleteUpdate();
                    }
                });
    }

    private void checkUpdate() {
        // Removing the previous listener before creating a new one stops repeated checks, such as
        // those triggered by a failed flow in onActivityResult, from stacking listeners that each
        // update the progress bar and snackbar.
        if (listener != null) {
            appUpdateManager.unregisterListener(listener);
        }
        // Create a listener to track request state updates.
        listener = state -> {
            if (state.installStatus() == InstallStatus.DOWNLOADING) {
                // ProgressBar takes int values, so the long byte counts are cast before setting
                // max and progress.
                long bytesDownloaded = state.bytesDownloaded();
                long totalBytesToDownload = state.totalBytesToDownload();
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setMax((int) totalBytesToDownload);
                progressBar.setProgress((int) bytesDownloaded);
            }
            // Log state or install the update.
            if (state.installStatus() == InstallStatus.DOWNLOADED)
                popupSnackbarForCompleteUpdate();
            else if (state.installStatus() == InstallStatus.INSTALLED) {
                Log.d(LOG_TAG, "Installed!");
                // The listener is removed once the install completes, when a new check starts or
                // when the activity is destroyed. Until then it keeps driving the progress bar and snackbar.
                appUpdateManager.unregisterListener(listener);
            }
        };


        // Before starting an update, register a listener for updates.
        appUpdateManager.registerListener(listener);
        // Returns a task used to check for an update.
        Task<AppUpdateInfo> appUpdateInfo = appUpdateManager.getAppUpdateInfo();
        // Checks whether the platform allows the specified type of update,
        // and current version staleness.
        Log.d(LOG_TAG, "Checking for updates");
        appUpdateInfo.addOnSuccessListener((appUpdateInfo1) -> {
            // Only flexible (background download) updates are requested; when no update is
            // available or only another type is allowed, nothing happens beyond the log line.
            if (appUpdateInfo1.updateAvailability()
                    == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo1.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                // Request the update.
                Log.d(LOG_TAG, "Update available");
                try {
                    // Shows Play's update confirmation, whose outcome comes back to
                    // onActivityResult with REQUEST_UPDATE_CODE; the install-state listener
                    // registered above tracks the download that follows.
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo1,
                            AppUpdateType.FLEXIBLE,
                            this,
                            REQUEST_UPDATE_CODE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }

            } else {
                Log.d(LOG_TAG, "No Update available");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_UPDATE_CODE) {
            // A cancel only shows a toast and is not retried until the next onCreate; RESULT_OK
            // needs no handling because the listener drives the rest.
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, "Update canceled!", Toast.LENGTH_SHORT).show();
            } else if (resultCode == ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
                // If the update fails, request it again.
                checkUpdate();
                Log.e(LOG_TAG, "Update flow failed! Result code: " + resultCode);
            }
        }
    }

    private void popupSnackbarForCompleteUpdate() {
        // LENGTH_INDEFINITE keeps the snackbar visible until its action is tapped or it is
        // replaced.
        Snackbar snackbar =
                Snackbar.make(
                        findViewById(R.id.main_activity_container),
                        "An update has just been downloaded.",
                        Snackbar.LENGTH_INDEFINITE);
        // completeUpdate installs the downloaded update and restarts the app.
        snackbar.setAction("RESTART", view -> appUpdateManager.completeUpdate());
        snackbar.setActionTextColor(getResources().getColor(R.color.white));
        snackbar.show();
    }

    public void showMessages(Activity activity, String token) {
        // The request runs on the IO scheduler and results are delivered on the main thread, so
        // onNext can show dialogs directly.
        apiCalls.showMessages(token, activity).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ResultCustomMessages>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResultCustomMessages resultCustomMessages) {
                useful.showCustomMessages(resultCustomMessages.getCustomMessages(), activity);
                writeLog.printLog(MainActivity.this, "Method " + "showMessages" + " called.", MainActivity.class);
            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged, and the messages are not requested again until the
                // next onCreate.
                apiCalls.logOnFailureRequests("showMessages", e.getMessage(), activity);
                writeLog.printLog(MainActivity.this, "OnError called for "+"showMessages"+" with error " + e.getMessage(), MainActivity.class);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    // called from starting app and receiving message, register with sip provider
    public void register() {

        // Callers must ensure provisioning info exists: onCreate checks it for null, and the other
        // callers first require provisioningState to be DONE.
        ProvisioningInfo provisioningInfo = baseClass.getProvisioningInfo();
        String username = provisioningInfo.getUsername();
        final String password = provisioningInfo.getPassword();
        final String domain = provisioningInfo.getDomain();

        if (username != null && domain != null) {
            //connect in other thread
            changeState(CONNECTING);
            final String transport = provisioningInfo.getTransport();
            // In SIP URIs an IPv6 literal host is written in square brackets, so a "[" in the
            // proxy marks it as IPv6.
            boolean isV6 = provisioningInfo.getProxy().contains("[");
            // For example, with transport "tcp", username "u", domain "d" and proxy "p", the
            // strings become "sip:p;transport=tcp" and "sip:u@d;transport=tcp".
            final String proxy = "sip:" + provisioningInfo.getProxy() + ";transport=" + transport;
            final String acc_id = "sip:" + username + "@" + domain + ";transport=" + transport;
            // The pjsua2 app is created once per process on the calling thread and shared by every
            // later registration, network change and shutdown.
            if (app == null) {
                app = new MyApp(this);
                app.init(this, this);
            }

            // Start thread to build the account
            Thread addAccount = new Thread(new Runnable() {
                @Override
                public void run() {
                    // pjsua2 requires a thread it did not create to be registered with the library
                    // before that thread makes library calls.
                    app.registerThread(Thread.currentThread().getName());
                    // if the list isn't full -> add a new account to list
                    if (app.accList.size() < MainActivity.VAR_MAX_NUMBER_OF_ACCOUNTS) {
                        // A fresh config is built for each new account, and the static accCfg
                        // always ends up pointing at the most recent one.
                        accCfg = new AccountConfig();
                        accCfg.setIdUri(acc_id);
                        accCfg.getRegConfig().setRegistrarUri("sip:" + domain);
                        // In pjsua2 the "*" realm lets this credential answer a challenge from any
                        // realm, and data type 0 means the password is plain text.
                        AuthCredInfo cred = new AuthCredInfo("Digest", "*", username, 0, password);
                        accCfg.getSipConfig().getAuthCreds().add(cred);
                        accCfg.getSipConfig().getProxies().add(proxy);
                        // For an IPv6 proxy, IPv6 media is enabled and ICE is switched off; for
                        // IPv4, ICE is switched on.
                        if (isV6) {
                            writeLog.printLog(context, "Proxy: " + proxy + " is v6", MainActivity.class);
                            AccountMediaConfig amc = accCfg.getMediaConfig();
                            amc.setIpv6Use(pjsua_ipv6_use.PJSUA_IPV6_ENABLED);
                            accCfg.setMediaConfig(amc);
                            accCfg.getNatConfig().setIceEnabled(false);
                        } else {
                            accCfg.getNatConfig().setIceEnabled(true);
                        }
                        account = app.addAcc(accCfg);
                    } else {
                        // currentAccount goes round the full list, so each re-registration takes
                        // the next of the 4 accounts.
                        if (currentAccount < MainActivity.VAR_MAX_NUMBER_OF_ACCOUNTS) {
                            // Worked cycle: with four accounts and currentAccount 3, account index
                            // 3 is re-sent and currentAccount wraps to 0 for the next call.
                            account = app.accList.get(currentAccount);
                            accCfg = account.cfg;
                            currentAccount = (currentAccount + 1) % MainActivity.VAR_MAX_NUMBER_OF_ACCOUNTS;
                            try {
                                // modify is called with the account's own config, so it re-sends
                                // registration without changing settings; on an exception the
                                // state is set to OFFLINE so a later network change registers again.
                                account.modify(accCfg);
                            } catch (Exception e) {
                                writeLog.printLog(context, "Re-register failed: " + e.getMessage(), MainActivity.class);
                                changeState(OFFLINE);
                            }
                        } else {
                            // This branch runs only if currentAccount was set to 4 or more
                            // elsewhere, since the modulo above keeps it in 0–3; the state change
                            // is posted to the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    changeState(OFFLINE);
                                }
                            });
                        }
                    }
                }
            });
            addAccount.start();
        } else {
            //show error missing info register
            FirebaseCrashlytics.getInstance().recordException(new Exception("provisioning info are missing"));
            writeLog.printLog(this, "Provisioning info are missing.", getClass());
        }
    }

    private void checkIfData() {
        // The mobile-data check runs on a throwaway single-thread executor, and its UI work is
        // posted back through a main-looper handler.
        ExecutorService executor= Executors.newSingleThreadExecutor();
        Handler handler=new Handler(Looper.getMainLooper());

        executor.execute(() -> {
            //Background work here
            if (connectivity.isConnectedMobile(this)) {
                SharedPreferences prefs = getSharedPreferences("settings", Context.MODE_PRIVATE);
                // The default of 0 becomes the epoch date, which lies before now, so the first
                // check on mobile data passes the time condition.
                long warningTime = prefs.getLong("data_warning", 0);

                long timeInMilliSeconds = System.currentTimeMillis();
                Date currentDate = new Date(timeInMilliSeconds);

                Date warningDate = new Date(warningTime);
                //if period has passed && activity is running && you are in the app (activity > 0)
                if (warningDate.before(currentDate) && !redirect && MainActivity.running && activities > 0) {
                    SharedPreferences.Editor editor = prefs.edit();
                    // Pushes the next allowed warning 2073600000 ms (24 days) past now, so at most
                    // one warning is shown in that window.
                    editor.putLong("data_warning", System.currentTimeMillis() + 2073600000L);
                    editor.apply();

                    sShowMessage = true;
                }
            } else {
                // Off mobile data the flag is cleared; on mobile data with an unmet condition it
                // keeps whatever value it had before.
                sShowMessage = false;
            }

            handler.post(() -> {
                if(sShowMessage) {
                    useful.showAlertDialog(this, getString(R.string.data_warning));
                }
                // Whatever the flag says, notification id 1 is cancelled every time this check
                // runs.
                mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                if (mNotificationManager != null) {
                    mNotificationManager.cancel(1);
                }
            });
        });
        // shutdown lets the already queued task finish and then releases the thread; no further
        // tasks can be submitted.
        executor.shutdown();
    }

    // function to show a toast that informs the user there are problems with the network, connection is slow
    public void slowConnectionMsg() {
        // slowInternetMsg is set true and not reset here, so this toast appears at most once while
        // the flag stays set.
        if (!redirect && MainActivity.running && activities > 0 && !slowInternetMsg) {
            MainActivity.slowInternetMsg = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), getString(R.string.internet_connection_problems), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    public void slowRateOurAppMsg() {
        if (!redirect && MainActivity.running && activities > 0 && MainActivity.showRate && MainActivity.longCall) {
            // Both flags are cleared before the prompt, so it shows once per time both get set,
            // and only while the user is in the app.
            MainActivity.longCall = false;
            MainActivity.showRate = false;
            UIManage.slowRateOurAppMsg(this);
        }
    }

    // function to change the registration state text (and its color) in front of "account"
    public void changeState(final int state) {
        // registerStats is written on the calling thread, which may be a SIP or background thread,
        // while the label update is posted to the main looper.
        registerStats = state;
        String status_text_new;
        if (state == ONLINE) {
            status_text_new = getString(R.string.online);
            // Only this branch sets registered, and no branch here clears it.
            registered = true;
        } else if (state == CONNECTING) {
            status_text_new = getString(R.string.connecting);
        } else {
            status_text_new = getString(R.string.offline);
        }
        final String status_text = status_text_new;
        new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                regStatusTV.setText(status_text);
                // The color is chosen by comparing the label text with the offline string, so any
                // state other than ONLINE or CONNECTING turns the label red.
                if (status_text.equals(getString(R.string.offline))) {
                    regStatusTV.setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_dark));
                } else {
                    regStatusTV.setTextColor(ContextCompat.getColor(context, R.color.gray_dark));
                }
            }
        });
    }

    /* Handle notifications. */
    @Override
    public boolean handleMessage(Message m) {
        // Returning true marks a message as handled; returning false lets the Handler's own
        // handleMessage run as well, as the Handler.Callback contract defines.
        switch (m.what) {
            case 0:
                // Got an error that couldn't be resolved, close the app
                app.deInit();
                finish();
                break;
            case UPDATE_PROVISIONING:
                // Handle provisioning status (successful, failed, not okState)
                final String okState = (String) m.obj;
                // updateProvisioning expects one of "successful", "session_expired",
                // "unsuccessful" or "failed" and ignores any other string.
                updateProvisioning(okState);
                break;
            case UPDATE_CALL_STATE:
                // Update call_state
                final org.pjsip.pjsua2.CallInfo ci = (org.pjsip.pjsua2.CallInfo) m.obj;
                // Set incall screen with the call status.
                if (InCallScreen.handler_ != null) {
                    Message.obtain(InCallScreen.handler_, UPDATE_CALL_STATE, ci).sendToTarget();
                }
                break;
            case UPDATE_REG_STATE:
                // Update online status
                String status_txt = (String) m.obj;
                // notifyRegState sends exactly "online" or "offline", and any string other than
                // "online" is treated as offline.
                if (status_txt.equals("online")) {
                    changeState(ONLINE);
                } else {
                    changeState(OFFLINE);
                }
                //get subscriptions if the balance isn't loaded
                if (balanceState == VAR_STATE_NONE) {
                    if (MainActivity.running) {
                        apiCalls.getCustomerSubscriptions(baseClass.getToken(), this);
                    }
                }
                // When no instance is visible, the screen finishes after the registration update.
                if (activities < 1) {
                    finish();
                }
                break;
            case UPDATE_NETWORK:
                // if there was a network change, update app network
                if (app != null) {
                    // handleNetworkChange is called on a new registered thread rather than on the
                    // main thread; it is skipped until register() has created the app.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            app.registerThread(Thread.currentThread().getName());
                            app.handleNetworkChange();
                        }
                    }).start();
                }
                break;
            case SHOW_NOTIFICATIONS:
                final Integer conn_state = (Integer) m.obj;
                showTabNotifications(conn_state);
                break;
            case CALL_ENDED:
                // The review check runs, and returning false still lets the Handler's default
                // handling run.
                shouldShowReviewDialog();
                return false;
            default:
                return false;
        }
        return true;
    }

    // function called after receiving provisioning message, update the provisioning state and register if there's not been a redirect
    private void updateProvisioning(String okState) {
        // A switch on a String compares with equals, so a null okState would throw a
        // NullPointerException here.
        switch (okState) {
            case "successful":
                provisioningState = VAR_STATE_DONE;
                //msg received, try to register if you are not redirecting and if the activity is running
                if (!redirect && MainActivity.running && activities > 0) {
                    register();
                }

                //get subscriptions if the balance isn't loaded
                if (balanceState == VAR_STATE_NONE) {
                    apiCalls.getCustomerSubscriptions(baseClass.getToken(), this);
                }
                break;
            // session has finished, show pop-up that redirects to log in page if the app is running
            case "session_expired":
                // Resetting to NONE makes the next network event request provisioning again.
                provisioningState = VAR_STATE_NONE;
                if (!redirect && MainActivity.running && activities > 0) {
                    sessionExpired();
                }
                break;
            case "unsuccessful":
                provisioningState = VAR_STATE_NONE;
                break;
            case "failed":
                provisioningState = VAR_STATE_NONE;
                // A failed request shows the slow-connection toast, which is limited to once by
                // slowInternetMsg.
                slowConnectionMsg();
                break;
            default:
                break;
        }
    }

    // function called when session expired, show pop-up with session expired message and redirect to login
    public void sessionExpired() {
        // Clearing running here blocks the register, toast and subscription paths that check it
        // until onCreate runs again.
        MainActivity.running = false;
        useful.showCustomErrorPopUp(this, parentContainer, false, R.drawable.error_session_expired, null, getString(R.string.please_log_in_again), getString(R.string.btn_login), "log_out");
        writeLog.printLog(this, "Sesion expired message shown.", this.getClass());
    }

    /* Notification from MyAccount - observer from MyApp */
    // notify if there is a change in registration status
    @Override
    public void notifyRegState(pjsip_status_code code, String reason, int expiration) {
        String state;
        // Dividing the status code by 100 gives its class: 200 gives 2 and counts as online when
        // expiration is above 0, 408 gives 4 and is offline, and any code with expiration 0, as
        // after unregistering, is offline.
        if(expiration == 0 || (code.swigValue() / 100) != 2) {
            state = "offline";
        }else {
            // Only a 2xx reply with nonzero expiration shows online here; a failed reply stays
            // offline.
            changeState(ONLINE);
            state = "online";
        }
        // The failure event is pushed only for non-2xx codes, so a 2xx reply with zero expiration
        // goes offline without an analytics event.
        if((code.swigValue() / 100)!=2) {
            state = "offline";
            gtmUtils.pushFailedRegisterEvent(this, state, reason);
            writeLog.printLog(this, "Register event, state: " + state + " reason " + reason, MainActivity.class);
        }

        // The string travels through the handler so the status label and any follow-up API call
        // run on the handler's thread.
        Message.obtain(handler, UPDATE_REG_STATE, state).sendToTarget();
    }

    /* Notification from MyCall */
    // notify if there is a change in the call status (eg. when updating the call screen)
    @Override
    public void notifyCallState(MyCall call) {

        // Notifications are ignored unless they concern the call held in currentCall, which means
        // no call has to be set before they count.
        if (currentCall == null || call == null || call.getId() != currentCall.getId())
            return;
        org.pjsip.pjsua2.CallInfo ci;
        try {
            ci = call.getInfo();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("notifyCallState: " + e));
            ci = null;
        }
        Message.obtain(handler, UPDATE_CALL_STATE, ci).sendToTarget();

        // currentCall is cleared only after the disconnected state has been sent, so later
        // notifications for that call are ignored.
        if (ci != null && ci.getState() == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
            currentCall = null;
        }
    }

    @Override
    public void notifyChangeNetwork() {
        // Carries no payload; handleMessage reacts only to the code.
        Message.obtain(handler, UPDATE_NETWORK, null).sendToTarget();
    }

    // for contacts menu permission
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The result is passed to the contacts manager, which reacts only to its own request
        // codes.
        contactsManager.contactsPermissionsResult(requestCode, grantResults, this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with onStart; the counter reaching 0 is what the foreground checks elsewhere look
        // for.
        activities--;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (appUpdateManager != null && listener != null) {
            // Removing the update listener keeps it from referencing a destroyed screen.
            appUpdateManager.unregisterListener(listener);
        }
        if(connectivityLiveData != null) {
            connectivityLiveData.removeObservers(this);
        }
        if(mNetworkStateIntentReceiver != null) {
            unregisterReceiver(mNetworkStateIntentReceiver);
        }

        writeLog.deleteLog(-1, this);
        running = false;
        // isChangingConfigurations is true for a rotation or similar recreation, so the process
        // survives those and only a real exit kills it.
        if (!redirect && !isChangingConfigurations()) {
            Runtime.getRuntime().gc();
            // When redirect is false the process is killed here, so the callback unregistering and
            // the sandbox preference reset below run only on the redirect path and when a
            // configuration change recreates the screen.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // API 23+
            if (networkCallback != null) {
                if (connectivityManager != null) {
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                }
            }
        }
        // The two sandbox keys are reset through separate edits, each applied asynchronously.
        SharedPreferences prefs = getSharedPreferences("api_preferences", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("sandbox", false).apply();
        prefs.edit().putString("sandbox_store_id", "").apply();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Injecting again replaces the dependency fields, and context is pointed at this instance.
        DaggerBuilder.getDaggerComponent(this).inject(this);
        context = this;
    }


    private void shouldShowReviewDialog() {
        SharedPreferences prefs = getSharedPreferences("ratings", Context.MODE_PRIVATE);
        // The defaults of 100 and 0 fail both thresholds, so nothing is shown until both values
        // have been stored.
        long callsBalance = prefs.getLong ("call_quality", 100);
        int callDuration = prefs.getInt ("call_duration", 0);
        long daysPassed;

        if(callsBalance<=7 && callDuration>=720){
            // When DIALOG_SHOWED is present, the dialog is shown without the 90-day check.
            if(prefs.contains(DIALOG_SHOWED)){
                showRatingDialog();
            } else {
                long currentTimeInMilles = System.currentTimeMillis();
                // The default of 1 ms puts the reference time near the epoch, so the difference in
                // days is far above 90 and the first eligible call shows the dialog.
                daysPassed = prefs.getLong(DIALOG_SHOWED_AT,1);
                int diffDays = (int) TimeUnit.MILLISECONDS.toDays(currentTimeInMilles - daysPassed);

                // Example: a review launched 30 days ago gives diffDays 30 and no dialog, while 90
                // or more days shows it again.
                if(diffDays>=90){
                    showRatingDialog();
                }
            }
        }
    }

    private void showRatingDialog() {
        // The no-argument Handler binds to the current thread's looper, which is the main one here
        // because this runs from handleMessage; the review starts 1500 ms after the call ends.
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        showInAppReview();
                    }
                },
                1500);
    }

    private void showInAppReview() {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        SharedPreferences prefs = getSharedPreferences("ratings", Context.MODE_PRIVATE);

        // requestReviewFlow runs asynchronously; the review UI is launched only from its
        // completion callback, and only when the request succeeded.
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We got the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = reviewManager.launchReviewFlow(this, reviewInfo);
                // A complete listener runs on success and failure alike, and the Play API does not
                // say whether the card appeared, so the timestamp and the event are recorded in
                // both cases; a failure is also sent to Crashlytics.
                flow.addOnCompleteListener(task2 -> {
                        Log.d(LOG_TAG, "APP REVIEW FLOW LAUNCHED");
                        gtmUtils.pushCustomEvent(ASK_REVIEW_SHOWN_EVENT, this);

                        long currentTimeInMilles = System.currentTimeMillis();
                        prefs.edit().putLong(DIALOG_SHOWED_AT, currentTimeInMilles).apply();
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        crashlytics.recordException(e);
                    }
                });

            } else {
                // When the request fails, nothing is stored, so the next ended call that meets the
                // thresholds tries again.
                crashlytics.recordException(new Exception(task.getException()));
                writeLog.printLog(this, "Error with app review flow "+task.getException(), MainActivity.class);
            }
        });
    }

}
