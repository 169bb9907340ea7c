package com.melnerio.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.tagmanager.ContainerHolder;
import com.google.android.gms.tagmanager.TagManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.gtm.ContainerHolderSingleton;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.tools.BaseClass;
import com.melnerio.tools.Connectivity;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Entry screen that picks the next activity and opens it only once steps reaches maxStep, counting
 * completion signals from the session check, the container load and two timers.
 */
public class SplashScreen extends AppCompatActivity implements Handler.Callback {
    private static final String TAG = "SplashScreen";
    /**
     * Delays in milliseconds, as postDelayed expects.
     */
    int SPLASH_DISPLAY_MINIMUM_DURATION = 500; //minimum display duration
    int SPLASH_DISPLAY_MAXIMUM_DURATION = 2000; //maximum display duration
    int API_TIME_OUT = 1500;
    public static Handler handler;
    private Handler ownHandler;
    /**
     * Up to four signals can arrive: the session branch, the container result and the two timers.
     * Whichever three come first trigger navigation, and the fourth is ignored.
     */
    int steps=0, maxStep=3;
    boolean active;
    boolean keepOnScreen = true;
    FirebaseAnalytics mFirebaseAnalytics;
    Intent intent;

    @Inject
    ApiCalls apiCalls;
    @Inject
    BaseClass baseClass;
    @Inject
    Connectivity connectivity;
    @Inject
    Useful useful;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Handle the splash screen transition.
        androidx.core.splashscreen.SplashScreen splashScreen = androidx.core.splashscreen.SplashScreen.installSplashScreen(this);
        // The theme has to be set before super.onCreate for it to apply to this activity.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            setTheme(R.style.SplashTheme);
        } else {
            //Theme for Android 12+
            setTheme(R.style.Theme_App_Starting);
        }

        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Keep the system splash screen visible until this activity finishes or the
            // session-expired popup has to be shown.
            splashScreen.setKeepOnScreenCondition(new androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition() {
                @Override
                public boolean shouldKeepOnScreen() {
                    return keepOnScreen;
                }
            });
        }

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Injection must happen before apiCalls, baseClass, connectivity and useful are read
        // below.
        DaggerBuilder.getDaggerComponent(this).inject(this);


        // Bound to the looper of the thread running onCreate, so handleMessage runs on the main
        // thread.
        handler = ownHandler = new Handler(Looper.myLooper(), this);

        SharedPreferences settings= getSharedPreferences("settings",0);
        final String token = settings.getString("session_token","");
        Boolean has_pin = settings.getBoolean("has_pin",false);

        // With no stored session the destination is known without a network call, so this branch
        // counts its step at once.
        if (token.equals("")) {
            if(!useful.hasCreateAccount(this)) {
                intent = new Intent(this, Login.class);

            } else {
                intent = new Intent(this, StartUp.class);
            }
            steps++;
            startMainActivity();
        }
        else {
            baseClass.setToken(token);
            //A logged-in user may not have set a PIN yet
            if (has_pin) {
                intent = new Intent(this, MainActivity.class);
            } else {
                intent = new Intent(this, Welcome.class);
            }

            // Only a connected user with a PIN waits for provisioning, and that step is counted
            // later in handleMessage. Every other case counts it here.
            if (connectivity.isConnected(this) && has_pin) {
                apiCalls.getProvisioning(token, API_TIME_OUT, this);
            } else {
                steps++;
                startMainActivity();
            }
        }

        String containerId = getString(R.string.GTM_ID);
        TagManager tagManager = TagManager.getInstance(this);
        tagManager.setVerboseLoggingEnabled(WriteLog.debug);
        PendingResult<ContainerHolder> pending = tagManager.loadContainerPreferNonDefault(containerId, R.raw.default_container);

        // The onResult method will be called as soon as one of the following happens:
        //     1. a saved container is loaded
        //     2. if there is no saved container, a network container is loaded
        //     3. the 2-second timeout occurs
        pending.setResultCallback(new ResultCallback<ContainerHolder>() {
            @Override
            public void onResult(ContainerHolder containerHolder) {
                ContainerHolderSingleton.setContainerHolder(containerHolder);

                // Also counted when the two-second timeout delivers the result, so a slow
                // container never holds up navigation.
                steps++;
                startMainActivity();

            }
        }, 2, TimeUnit.SECONDS);

        /* New Handler to start the next screen after display splash screen duration. */
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                    steps++;
                    startMainActivity();
            }
        }, SPLASH_DISPLAY_MINIMUM_DURATION);

        //In case it takes too long, this will work as a fallback alternative to check if it can move to the next screen.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                steps++;
                startMainActivity();
            }
        }, SPLASH_DISPLAY_MAXIMUM_DURATION);

    }

//Track whether the activity is visible before showing pop-ups
    @Override
    public void onStart() {
        super.onStart();
        active = true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning false leaves every key-up event unconsumed by this activity.
        return false;
    }

    public void sessionExpired() {
        ViewGroup parent = findViewById(R.id.main_container);
        // active is true only between onStart and onStop, so the popup is never shown on a hidden
        // or finishing screen.
        if(!this.isFinishing() && active) {
            useful.showCustomErrorPopUp(this, parent, false, R.drawable.error_session_expired, null, getString(R.string.please_log_in_again), getString(R.string.btn_login), "log_out");
        }
    }

    //Check if it can close the splash screen and start the main activity
    private void startMainActivity(){
        // Equality rather than >=: only the signal that reaches exactly maxStep navigates, and
        // later signals that push steps past it do nothing.
        if (steps==maxStep) {
            this.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(this.intent);
            finish();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {

        // what == 1 carries the provisioning outcome, with an error string in obj.
        if (msg.what == MainActivity.UPDATE_PROVISIONING) {
            String error= (String)msg.obj;
            switch (error) {
                case "session_expired":
                    // Takes one step back, so the timer and container signals alone stay below
                    // maxStep. The user remains on the session-expired popup unless three signals
                    // had already arrived.
                    steps--;
                    keepOnScreen = false;
                    sessionExpired();
                    break;
                default:
                    steps++;
                    startMainActivity();

            }
        }
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
        active = false;
    }

    @Override
    protected void onDestroy() {
        ownHandler.removeCallbacksAndMessages(null);
        if (handler == ownHandler) {
            handler = null;
        }
        super.onDestroy();
    }
}
