/*
 * Sets up and tears down one process-wide pjsua2 SIP endpoint and keeps the accounts created on
 * it. The static block loads the native library and builds the shared Endpoint. init then creates
 * the library, configures it, opens transports and starts it, and deInit destroys and releases it.
 * MyCall reads the static ep and observer, so init must run before calls arrive. Failures are
 * reported to Crashlytics and never thrown to the caller.
 */
package com.melnerio.ui;

import android.content.Context;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;

import java.util.ArrayList;

import javax.inject.Inject;

import org.pjsip.pjsua2.AccountConfig;
import org.pjsip.pjsua2.Endpoint;
import org.pjsip.pjsua2.EpConfig;
import org.pjsip.pjsua2.IpChangeParam;
import org.pjsip.pjsua2.LogConfig;
import org.pjsip.pjsua2.TransportConfig;
import org.pjsip.pjsua2.UaConfig;
import org.pjsip.pjsua2.pj_log_decoration;
import org.pjsip.pjsua2.pjsip_transport_type_e;

public class MyApp {
    public static final String LOG_TAG = MyApp.class.getSimpleName();
    /**
     * Static so MyCall callbacks, which have no reference to this object, can reach it; each init
     * call overwrites it.
     */
    public static MyAppObserver observer;
    public static Endpoint ep;
    /**
     * addAcc adds an account here only when its create succeeded.
     */
    public ArrayList<MyAccount> accList = new ArrayList<MyAccount>();
    private EpConfig epConfig = new EpConfig();
    /**
     * One default TransportConfig is reused for all six transports.
     */
    private TransportConfig sipTpConfig = new TransportConfig();
    /**
     * Held in a field so the Java writer stays reachable while the native logger may call it.
     */
    private MyLogWriter logWriter;

    @Inject
    Useful useful;
    @Inject
    WriteLog writeLog;

    static {
        // The native library must be loaded before any pjsua2 object is built. This block runs
        // once per class load, so after deInit sets ep to null it is not recreated.
        System.loadLibrary("pjsua2");
        System.out.println("Library loaded: pjsua2");
        ep = new Endpoint();
    }

    public MyApp(Context context) {
        DaggerBuilder.getDaggerComponent(context).inject(this);
    }

    /**
     * Bit flags OR-ed together into the echo options: 3 | 128 | 768 gives 899.
     */
    private static class pjmedia_echo_flag {
        static long PJMEDIA_ECHO_WEBRTC = 3;
        static long PJMEDIA_ECHO_USE_NOISE_SUPPRESSOR = 128;
        static long PJMEDIA_ECHO_AGGRESSIVENESS_AGGRESSIVE = 768;
    }

    public void init(MyAppObserver observer, Context context) {
        MyApp.observer = observer;

        try {
            // libCreate must come before configuration and libInit; if it fails, init returns with
            // nothing set up.
            ep.libCreate();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("libCreate(): " + e));
            return;
        }

        epConfig.getMedConfig().setNoVad(true);
        epConfig.getMedConfig().setEcOptions(pjmedia_echo_flag.PJMEDIA_ECHO_WEBRTC
                | pjmedia_echo_flag.PJMEDIA_ECHO_USE_NOISE_SUPPRESSOR
                | pjmedia_echo_flag.PJMEDIA_ECHO_AGGRESSIVENESS_AGGRESSIVE);

        epConfig.getMedConfig().setEcTailLen(0);

        // Level 9 at both outputs lets every message through, and logWriter receives each one.
        LogConfig logConfig = epConfig.getLogConfig();
        logConfig.setLevel(9);
        logConfig.setConsoleLevel(9);
        logWriter = new MyLogWriter(context);
        logConfig.setWriter(logWriter);
        // Clears only the carriage-return and newline decoration bits, so entries reach the writer
        // without trailing line breaks.
        logConfig.setDecor(logConfig.getDecor() & ~(pj_log_decoration.PJ_LOG_HAS_CR.swigValue() | pj_log_decoration.PJ_LOG_HAS_NEWLINE.swigValue()));

        UaConfig uaConfig = epConfig.getUaConfig();
        uaConfig.setUserAgent(useful.getUserAgent(context));

        try {
            ep.libInit(epConfig);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("libInit(): " + e));
            return;
        }

        // Each transport family has its own try, so one failing family does not skip the others;
        // within a pair, an IPv4 failure also skips IPv6.
        try {
            ep.transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_TLS, sipTpConfig);
            ep.transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_TLS6, sipTpConfig);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Can't create TLS transport: " + e));
        }

        try {
            ep.transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_UDP, sipTpConfig);
            ep.transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_UDP6, sipTpConfig);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Can't create UDP transport: " + e));
        }

        try {
            ep.transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_TCP, sipTpConfig);
            ep.transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_TCP6, sipTpConfig);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Can't create TCP transport: " + e));
        }

        try {
            // In pjsua2, priority 0 disables a codec, so PCMA is left out of negotiation.
            ep.codecSetPriority("PCMA/8000/1", (short) 0);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("disable codec: " + e));
        }

        try {
            // Runs after transports and codec settings; a failure is only reported and init still
            // returns normally.
            ep.libStart();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("MyApp - libStart() error: " + e));
        }

    }

    /**
     * Threads not created by pjsip must be registered before calling into the library; returns
     * false if registration fails.
     */
    public boolean registerThread(String name) {
        try {
            ep.libRegisterThread(name);
            return true;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Can't register external thread"));
            return false;
        }
    }

    /**
     * Returns null when create throws, and that account is then not kept in accList.
     */
    public MyAccount addAcc(AccountConfig cfg) {
        MyAccount acc = new MyAccount(cfg);

        try {
            acc.create(cfg);
        } catch (Exception e) {
            String errorMsg = "Error on creating a new account. Uri: " + cfg.getIdUri();

            FirebaseCrashlytics.getInstance().recordException(new Exception(errorMsg + ". Error: " + e));
            return null;
        }

        accList.add(acc);

        return acc;
    }

    public void handleNetworkChange() {
        try {
            Log.d(LOG_TAG, "Network change detected");
            IpChangeParam param = new IpChangeParam();
            ep.handleIpChange(param);
        } catch (Exception e) {
            // "Address already in use" errors are swallowed; all others are reported.
            if (!e.toString().contains("Address already in use")) {
                FirebaseCrashlytics.getInstance().recordException(new Exception("handleNetworkChange error: " + e));
            }
        }
    }

    public void deInit() {
        Runtime.getRuntime().gc();

        try {
            ep.libDestroy();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Error on destroying lib: " + e));
        }

        // Runs even if libDestroy threw. Afterwards ep is null, so any later use of MyApp.ep, init
        // included, throws NullPointerException.
        ep.delete();
        ep = null;
    }
}
