package com.melnerio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melnerio.ui.MainActivity;
import com.melnerio.ui.R;

import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** The host's part for the main-screen tests (helpers only; no app logic). */
final class MainHost {

    private MainHost() {
    }

    /**
     * Resets the app's statics that outlive one test in this JVM: MainActivity's load states and
     * SIP objects.
     */
    static void resetStatics() throws Exception {
        MainActivity.balanceState = MainActivity.VAR_STATE_NONE;
        MainActivity.morePagesState = MainActivity.VAR_STATE_NONE;
        MainActivity.provisioningState = MainActivity.VAR_STATE_NONE;
        MainActivity.app = null;
        MainActivity.account = null;
        MainActivity.currentCall = null;
        MainActivity.handler = null;
    }

    /**
     * Logs in as alice, lets Android report the network to the main screen, and waits for the
     * country list the app fetches (the dial pad and contacts read it).
     */
    static Activity mainScreen() throws Exception {
        Activity main = AppHost.logIn("alice@example.com", "alice-pass-1");
        if (!(main instanceof MainActivity)) {
            throw new AssertionError("not the main screen: " + main);
        }
        networkAvailable();
        AppHost.waitFor(() -> main.getSharedPreferences("country_prefix", 0).contains("country_prefix_date")
                && main.getSharedPreferences("more_menu", 0).contains("more_menu_list"), 10000);
        Dialog message = showingDialog();
        if (message != null) {
            message.dismiss();
        }
        return main;
    }

    /** Taps the dial pad's keys; '+' is a long press on 0. */
    static void dial(Activity main, String keys) {
        for (char c : keys.toCharArray()) {
            int id;
            switch (c) {
                case '+': main.findViewById(R.id.dial_pad_digit0).performLongClick(); continue;
                case '0': id = R.id.dial_pad_digit0; break;
                case '1': id = R.id.keyDigitOne; break;
                case '2': id = R.id.keyDigitTwo; break;
                case '3': id = R.id.keyDigitThree; break;
                case '4': id = R.id.keyDigitFour; break;
                case '5': id = R.id.keyDigitFive; break;
                case '6': id = R.id.keyDigitSix; break;
                case '7': id = R.id.keyDigitSeven; break;
                case '8': id = R.id.keyDigitEight; break;
                case '9': id = R.id.keyDigitNine; break;
                case '*': id = R.id.keyDigitStar; break;
                default: id = R.id.keyDigitHash; break;
            }
            main.findViewById(id).performClick();
        }
        AppHost.waitFor(() -> true, 0);
    }

    /** The device is a phone: it has telephony, as the offline-calling parts ask. */
    static void phoneDevice() {
        shadowOf(AppHost.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
    }

    /** What Android does for a registered default-network callback when a network is up. */
    static void networkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) AppHost.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm.getActiveNetwork();
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(network);
        }
    }

    /** Selects the tab whose title is the given text, as a tap on it would. */
    static void selectTab(Activity main, String title) {
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        ViewPager pager = main.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (title.contentEquals(pager.getAdapter().getPageTitle(i))) {
                tabs.getTabAt(i).select();
                AppHost.waitFor(() -> pager.getCurrentItem() == tabs.getSelectedTabPosition(), 2000);
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    static int tabIndex(Activity main) {
        return ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem();
    }

    /** The first view under root showing exactly this text. */
    static View viewWithText(View root, String text) {
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView
                && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = viewWithText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String dialogText(Dialog dialog) {
        StringBuilder text = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    static Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Asks the API stand-in, over its HTTP API, as any client would; returns the reply body. */
    static String ask(String query) throws Exception {
        URL url = new URL("http://127.0.0.1:" + AppHost.server.getPort() + "/mobile_api/mobile_api.php?" + query);
        HttpURLConnection http = (HttpURLConnection) url.openConnection();
        http.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("android:x".getBytes(StandardCharsets.UTF_8)));
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static String session() {
        return AppHost.app().getSharedPreferences("settings", 0).getString("session_token", "");
    }
}
