/*
 * Shared helper for the app's activities: it shows alert and custom pop-up dialogs, checks
 * connectivity and registration before placing SIP calls, keeps the stored session token, runs
 * logout and formats strings. Its collaborators are injected through the Dagger component in the
 * constructor, so any method that uses a manager depends on construction having finished. Settings
 * live in SharedPreferences files named "settings", "api_preferences", "confirmed_numbers" and
 * "sync_account", and several methods read or write static fields on MainActivity. confirmCall
 * leads into makeCall, which checks isOnline first, while the pop-up buttons and validateToken can
 * end in logOut, which clears the session and restarts the flow at StartUp or Login.
 */
package com.melnerio.tools;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageContacts;
import com.melnerio.managers.ManageMoreMenu;
import com.melnerio.managers.ManageNotifications;
import com.melnerio.managers.ManageNumbers;
import com.melnerio.managers.ManageOfflineCalls;
import com.melnerio.managers.ManageRates;
import com.melnerio.managers.ManageSpeedDials;
import com.melnerio.managers.ManageSubscriptions;
import com.melnerio.model.CustomButton;
import com.melnerio.model.CustomMessageClass;
import com.melnerio.model.ProvisioningInfo;
import com.melnerio.model.ResultNotificationToken;
import com.melnerio.ui.InCallScreen;
import com.melnerio.ui.Login;
import com.melnerio.ui.MainActivity;
import com.melnerio.ui.MicrophonePermission;
import com.melnerio.ui.StartUp;
import com.melnerio.ui.WebPageView;
import com.pingo.ui.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.Date;
import java.util.TimeZone;

import javax.inject.Inject;

public class Useful {

    @Inject
    ManageMoreMenu moreMenuManager;

    @Inject
    BaseClass baseClass;

    @Inject
    ManageContacts contactsManager;

    @Inject
    ManageNotifications notificationsManager;

    @Inject
    PowerSaverHelper powerSaverHelper;

    @Inject
    ManageRates ratesManager;

    @Inject
    ManageOfflineCalls offlineCallsManager;

    @Inject
    Connectivity connectivity;

    @Inject
    GtmUtils gtmUtils;

    @Inject
    ManageNumbers numbersManager;

    @Inject
    ManageSubscriptions subscriptionsManager;

    @Inject
    WriteLog writeLog;

    /**
     * Shared by every isASCII call on this instance; a CharsetEncoder keeps internal state, so
     * calls to it are not meant to overlap across threads.
     */
    private final CharsetEncoder encoder = StandardCharsets.US_ASCII.newEncoder();

    /**
     * Each holds the view most recently inflated by its pop-up method and is overwritten on the
     * next call.
     */
    private View dialogCustomErrorPop;
    private View dialogViewPopUp;


    public Useful(Context context) {
        // Fills every @Inject field above; until this returns, the managers, baseClass and
        // writeLog are null.
        DaggerBuilder.getDaggerComponent(context).inject(this);
    }

    public void showAlertDialog(final Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        // The cast means the context must be an Activity, otherwise a ClassCastException is thrown
        // before anything is shown; a finishing activity gets no dialog.
        if (!((Activity) context).isFinishing()) {
            try {
                alertDialog.show();
            } catch (Exception ex) {
                // A failure to show, for example when the window is already gone, is reported to
                // Crashlytics instead of crashing the caller.
                FirebaseCrashlytics.getInstance()
                        .recordException(new Exception("Failed to show the alert dialog: " + ex));
            }
        }
    }

    /**
     * Builds a title-less dialog with a transparent background from R.layout.error and fills it
     * after showing it. The returned view is the same one kept in dialogCustomErrorPop.
     */
    public View showCustomErrorPopUp(Activity activity, ViewGroup container, boolean cancelable, int img, String title, String message, String button_text, String type) {
        dialogCustomErrorPop = LayoutInflater.from(activity).inflate(R.layout.error, container, false);
        Dialog dialog = new Dialog(activity);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogCustomErrorPop);
        dialog.setCancelable(cancelable);
        // When the activity is finishing the dialog is never shown, but its views are still filled
        // in and the view is still returned.
        if (!activity.isFinishing()) {
            dialog.show();
        }
        ImageView errorIcon = dialogCustomErrorPop.findViewById(R.id.error_icon);
        TextView errorTitle = dialogCustomErrorPop.findViewById(R.id.error_title);
        TextView errorDescription = dialogCustomErrorPop.findViewById(R.id.error_description);
        Button errorButton = dialogCustomErrorPop.findViewById(R.id.first_button);

        errorDescription.setTypeface(errorDescription.getTypeface(), Typeface.BOLD);

        // Zero means no drawable, so the layout's own icon stays in place.
        if (img != 0) {
            errorIcon.setImageDrawable(ContextCompat.getDrawable(activity, img));
        }
        if (title != null) {
            errorTitle.setText(title);
        }
        // A null message hides the description entirely rather than leaving an empty line.
        if (message != null) {
            errorDescription.setText(message);
        } else {
            errorDescription.setVisibility(View.GONE);
        }
        errorButton.setText(button_text);
        errorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // type must not be null, because a switch on a null String throws
                // NullPointerException; any value other than these two only closes the dialog.
                switch (type) {
                    case "log_out":
                        logOut(activity);
                        break;
                    case "white_list":
                        powerSaverHelper.prepareIntentForWhiteListingOfBatteryOptimization(activity, activity.getPackageName());
                        break;
                }
            }
        });
        return dialogCustomErrorPop;
    }

    /**
     * Same layout and button behaviour as showCustomErrorPopUp, but the dialog is built and shown
     * in a task posted to the main looper, so it can be called from a background thread. The view
     * is inflated right away, so the caller gets it before the dialog is shown or filled.
     */
    public View showCustomPopUp(Activity activity, ViewGroup container, boolean cancelable, int img, String title, String message, String button_text, String type, Context context) {
        if (!activity.isFinishing()) {
            final View popupView = LayoutInflater.from(activity).inflate(R.layout.error, container, false);
            dialogViewPopUp = popupView;
            // The dialog is built in a later main-thread pass, so the returned view is still blank
            // when the caller receives it.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Dialog dialog = new Dialog(activity);
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(popupView);
                    dialog.setCancelable(cancelable);
                    dialog.show();
                    ImageView errorIcon = popupView.findViewById(R.id.error_icon);
                    TextView errorTitle = popupView.findViewById(R.id.error_title);
                    TextView errorDescription = popupView.findViewById(R.id.error_description);
                    Button errorButton = popupView.findViewById(R.id.first_button);
                    // Colour comes from the separate context argument, not from the activity.
                    errorDescription.setTextColor(context.getResources().getColor(R.color.black));
                    if (img != 0) {
                        errorIcon.setImageDrawable(ContextCompat.getDrawable(activity, img));
                    }
                    if (title != null) {
                        errorTitle.setText(title);
                    }
                    if (message != null) {
                        errorDescription.setText(message);
                    } else {
                        errorDescription.setVisibility(View.GONE);
                    }
                    errorButton.setText(button_text);
                    errorButton.setOnClickListener(view -> {
                        dialog.cancel();
                        switch (type) {
                            case "log_out":
                                logOut(activity);
                                break;
                            case "white_list":
                                powerSaverHelper.prepareIntentForWhiteListingOfBatteryOptimization(activity, activity.getPackageName());
                                break;
                        }
                    });
                }
            });
        }
        // If the activity was finishing, nothing is inflated and the field's earlier value is
        // returned, which is null on a first call.
        return dialogViewPopUp;
    }

    /**
     * Two gates in order: no connection leads to the offline-call suggestion for destination; a
     * connection while MainActivity.registerStats is not 1 leads to a login-problem alert. Only
     * when both pass is true returned.
     */
    public boolean isOnline(String destination, Context context) {
        if (!connectivity.isConnected(context)) {
            offlineCallsManager.suggestOfflinePopUp(destination, context);
            return false;
        }
        if (MainActivity.registerStats != 1) {
            showAlertDialog(context, context.getString(R.string.internet_connection_problems_login));
            return false;
        }
        return true;
    }

    /**
     * Unlike isOnline, this checks only the connection and ignores registration state.
     */
    public boolean haveNetworkAccess(Context context) {
        if (!connectivity.isConnected(context)) {
            showAlertDialog(context, context.getString(R.string.no_internet_msg));
            return false;
        }
        return true;
    }

    /**
     * Uppercases only the first character and leaves the rest as given: "a" becomes "A", "abc"
     * becomes "Abc", and an empty string yields "".
     */
    public String capitalize(final String str) {
        if (str == null) {
            return null;
        }
        if (str.length() == 1) {
            return str.toUpperCase();
        }
        if (str.length() > 1) {
            return str.substring(0, 1).toUpperCase() + str.substring(1);
        }
        return "";
    }

    /**
     * Shows one dialog per message that has text and whose cooldown has passed. A message with
     * expire 3600 stores now plus 3,600,000 ms, so it is suppressed for the next hour; with expire
     * 0 or less nothing is stored and it can appear on every call.
     */
    public void showCustomMessages(CustomMessageClass[] customMessage, final Context context) {
        for (CustomMessageClass cmc : customMessage) {
            if (cmc.getText().equals(""))
                continue;

            // checkIfCacheExpired returns true when no date was ever stored, so a message seen for
            // the first time always passes.
            if (!checkIfCacheExpired(cmc.getId(), context)) {
                continue;
            }

            if (cmc.getExpire() > 0) {
                SharedPreferences.Editor editor = context.getSharedPreferences(cmc.getId(), Context.MODE_PRIVATE).edit();
                // expire is in seconds and the stored value is an absolute time in milliseconds.
                editor.putLong(cmc.getId() + "_date", System.currentTimeMillis() + (cmc.getExpire() * 1000));
                editor.apply();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(cmc.getText());
            builder.setCancelable(false);

            // i counts only accepted buttons, so an empty-text or unknown-type button does not use
            // up a slot.
            int i = 0;
            for (int n = 0; n < cmc.getButtons().length; n++) {
                CustomButton button = cmc.getButtons()[n];

                // Only these four types are accepted; "cancel" has no branch in
                // customButtonsAction, so that button just dismisses the dialog.
                if (!button.getText().isEmpty() && (button.getType().equals("open_url_browser") || button.getType().equals("open_url_webview") || button.getType().equals("cancel") || button.getType().equals("force_close"))) {

                    // The first three accepted buttons map in order to positive, neutral and
                    // negative; a fourth or later accepted button matches no slot and is dropped.
                    if (i == 0) {
                        builder.setPositiveButton(button.getText(), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                customButtonsAction(button, context);
                                dialog.dismiss();
                            }
                        });
                    }

                    if (i == 1) {
                        builder.setNeutralButton(button.getText(), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                customButtonsAction(button, context);
                                dialog.dismiss();
                            }
                        });
                    }

                    if (i == 2) {
                        builder.setNegativeButton(button.getText(), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                customButtonsAction(button, context);
                                dialog.dismiss();
                            }
                        });
                    }
                    i++;
                }
            }
            AlertDialog alertDialog = builder.create();
            // As in showAlertDialog, the context must be an Activity.
            if (!((Activity) context).isFinishing()) {
                try {
                    alertDialog.show();
                } catch (Exception ex) {
                    FirebaseCrashlytics.getInstance()
                            .recordException(new Exception("Failed to show the alert dialog: " + ex));
                }
            }
        }
    }

    /**
     * Dispatches on the button type: an external browser, the in-app WebPageView with the button
     * text as the page name, or killing the app's own process. Any other type does nothing.
     */
    private void customButtonsAction(CustomButton button, Context context) {
        if (button.getType().equals("open_url_browser")) {
            Intent openURL = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(button.getUrl()));
            context.startActivity(openURL);
        } else if (button.getType().equals("open_url_webview")) {
            Intent intent = new Intent(context, WebPageView.class);
            intent.putExtra("url", button.getUrl());
            intent.putExtra("name", button.getText());
            context.startActivity(intent);
        } else if (button.getType().equals("force_close")) {
            // Requests a garbage collection and then kills the process at once.
            Runtime.getRuntime().gc();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    public void copyTextToClipboard(String text, String label, Context context) {
        //copy text to clipboard
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, text);
        // getSystemService can return null, in which case the copy is silently skipped.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
    }

    public boolean isValidEmail(CharSequence target) {
        // Null or empty input is rejected before matching against the platform's email pattern.
        if (target == null || TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    /**
     * Builds "Android/<app name>/<version name>/<model>/<SDK level>", then decomposes accented
     * letters with NFD and strips every non-ASCII character, so "é" in the app name becomes "e".
     */
    public String getUserAgent(Context context) {
        String userAgent =
                "Android"
                        + "/" + context.getString(R.string.app_name)
                        + "/" + getAppVersionName(context)
                        + "/" + Build.MODEL
                        + "/" + Build.VERSION.SDK_INT;
        return Normalizer.normalize(userAgent, Normalizer.Form.NFD)
                .replaceAll("[^\\p{ASCII}]", "");
    }

    public String getAppVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // On any lookup failure the error is reported and "0" is returned as the version.
            return packageInfo.versionName;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("getAppVersionName error: " + e));
        }
        return "0";
    }

    /**
     * Only "google" and "facebook" have IDs; any other type returns an empty string.
     */
    public String getSocialLoginAppID(String type, Context context) {
        switch (type) {
            case "google":
                return context.getString(R.string.server_client_id);
            case "facebook":
                return context.getString(R.string.facebook_app_id);
        }
        return "";
    }

    /**
     * Returns true when the stored time for id lies before now. With no stored value the default 0
     * is the epoch, so an unseen id counts as expired.
     */
    public boolean checkIfCacheExpired(String id, Context context) {
        final SharedPreferences pref = context.getSharedPreferences(id, Context.MODE_PRIVATE);
        long date = pref.getLong(id + "_date", 0);
        long currentTime = System.currentTimeMillis();

        Date timeNOW = new Date(currentTime);
        Date timeOLD = new Date(date);

        return timeOLD.before(timeNOW);
    }

    /**
     * Shorthand that treats the PIN as confirmed, so a missing has_pin flag forces logout.
     */
    public String validateToken(String session_token, Activity activity){
        return validateToken(session_token, activity, true);
    }

    /**
     * Uses session_token when non-empty, else the one saved in "settings". An empty token, or
     * has_pin false while is_pin_confirmed is true, logs out and returns null; otherwise baseClass
     * receives the token, which is returned.
     */
    public String validateToken(String session_token, Activity activity, boolean is_pin_confirmed) {
        final SharedPreferences pref = activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
        String token;
        if (session_token == null || session_token.isEmpty()) {
            token = pref.getString("session_token", "");
        } else {
            token = session_token;
        }
        boolean has_pin = pref.getBoolean("has_pin", false);
        // Passing false skips the PIN requirement, so only an empty token can force logout.
        if (!is_pin_confirmed) has_pin = true;
        if (token.equals("") || !has_pin) {
            logOut(activity);
            return null;
        } else {
            baseClass.setToken(token);
            return token;
        }
    }

    public boolean isASCII(String s) {
        // True only when every character of s fits in US-ASCII.
        return encoder.canEncode(s);
    }

    public String getApiPath(Context context) {
        return context.getResources().getString(R.string.api_path);
    }

    /**
     * Always returns the def_store_id resource; the sandbox value read below does not affect the
     * result.
     */
    public String getStoreId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("api_preferences", Context.MODE_PRIVATE);
        preferences.getBoolean("sandbox", false);
        return context.getResources().getString(R.string.def_store_id);
    }

    public boolean hasSms(Context context) {
        return context.getResources().getBoolean(R.bool.has_sms);
    }

    public boolean hasForgotPassword(Context context) {
        return context.getResources().getBoolean(R.bool.has_forgot_password);
    }

    public boolean hasCreateAccount(Context context) {
        return context.getResources().getBoolean(R.bool.has_create_account);
    }

    public boolean hasTutorial(Context context) {
        return context.getResources().getBoolean(R.bool.has_tutorial);
    }

    public boolean loginWithPass(Context context) {
        return context.getResources().getBoolean(R.bool.login_with_pass);
    }

    public int getLanguage() {
        return 1;
    }

    /*
      Clearing all necessary caches and information when the user logs out
     */
    public void logOut(Activity activity) {
        MainActivity.redirect = true;
        MainActivity.balanceState = MainActivity.VAR_STATE_NONE;
        ManageSpeedDials.speed_dial_updated = false;
        MainActivity.morePagesState = MainActivity.VAR_STATE_NONE;

        SharedPreferences setting = activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        // The current token is kept as old_session_token before being blanked, and has_pin is
        // cleared so the next validateToken call logs out unless a new session is stored.
        editor.putString("old_session_token", setting.getString("session_token", ""));
        editor.putString("session_token", "");
        editor.putBoolean("has_pin", false);
        editor.apply();
        baseClass.setToken(null);

        activity.getSharedPreferences("api_preferences", Context.MODE_PRIVATE).edit().putBoolean("sandbox", false).apply();

        moreMenuManager.deleteMoreMenu(activity);
        subscriptionsManager.deleteSubscriptions(activity);
        ratesManager.clearRates(activity);

        gtmUtils.pushCustomEvent("AccountLogout", activity);

        Intent con = new Intent(activity, StartUp.class);
        // Apps without account creation return straight to Login instead of StartUp.
        if (!hasCreateAccount(activity)) {
            con = new Intent(activity, Login.class);
        }
        // CLEAR_TOP removes activities above the target if it is already in the task, and finish()
        // also closes the calling activity.
        con.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(con);
        activity.finish();
    }

    public Spanned fromHtml(String source) {
        // API 24 and later need the mode flag; older releases only have the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(source);
        }
    }

    public boolean isGooglePlayServiceAvailable(Context context) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        // Any result other than SUCCESS, including service updates still pending, counts as
        // unavailable.
        return googleAPI.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    /**
     * Capitalises each word and lowercases the rest. Words are split on "-" when the text contains
     * one, otherwise on spaces, and words of one character are dropped: "jean-luc" becomes
     * "Jean-Luc", while "a big dog" becomes "Big Dog". Null or text of one character or less
     * yields "".
     */
    public String capitalizeFirstLetter(String text) {
        if (text == null || text.length() <= 1) {
            return "";
        }

        String wordSeparator = text.contains("-") ? "-" : " ";
        final String words[] = text.split(wordSeparator);
        StringBuilder out = new StringBuilder();

        for (String w : words) {
            if (w.length() > 1) {
                String firstLetter = String.valueOf(w.charAt(0)).toUpperCase();
                if (out.length() > 0) {
                    out.append(wordSeparator);
                }
                out.append(firstLetter);
                out.append(w.substring(1).toLowerCase());
            }
        }
        return out.toString();
    }

    /**
     * Asks once per number: after the user taps yes, the number is stored in "confirmed_numbers"
     * and later calls go straight to makeCall without a dialog. Both paths use "Contact_altered"
     * as the call source.
     */
    public void confirmCall(final Context context, final String number, String country) {
        final SharedPreferences confirmedNumbers = context.getSharedPreferences("confirmed_numbers", Context.MODE_PRIVATE);
        Boolean confirmed = confirmedNumbers.getBoolean(number, false);
        if (confirmed) {
            makeCall(number, "Contact_altered", context);
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The country is appended straight after the confirm_call string, so that string supplies
        // any spacing before it.
        builder.setMessage(context.getString(R.string.confirm_call) + country + "?")
                .setPositiveButton(context.getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        SharedPreferences.Editor editor = confirmedNumbers.edit();
                        editor.putBoolean(number, true);
                        editor.apply();
                        makeCall(number, "Contact_altered", context);
                    }
                })
                .setNegativeButton(context.getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        // Unlike showAlertDialog there is no finishing check or try/catch around show.
        alert.show();
    }

    public String getDeviceTimeZone() {
        TimeZone tz = TimeZone.getDefault();
        return tz.getID();
    }

    /**
     * Reads the whole asset into a buffer sized by available() and decodes it as UTF-8. An empty
     * file is reported and yields "", and an IOException is reported and also returns "".
     */
    public String readTextFromFile(String filename, Context context) {
        String strLine = "";
        try {
            //create a buffer that has the same size as the InputStream
            InputStream is = context.getAssets().open(filename);
            int size = is.available();
            byte[] buffer = new byte[size];
            int c = is.read(buffer);
            is.close();
            if (c < 1) {
                FirebaseCrashlytics.getInstance().recordException(new Exception("File is empty"));
            }
            return new String(buffer, StandardCharsets.UTF_8);

        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Can't read file. " + e));
        }
        return strLine;
    }

    /**
     * Starts a call only after isOnline passes, while no call is active and MainActivity reports
     * registration. It builds a SIP URI such as "sip:123@D;transport=T" from the cleaned number
     * and the provisioned domain and transport. Without microphone permission it opens
     * MicrophonePermission, with the same extras, instead of InCallScreen.
     */
    public void makeCall(String number, String source, Context context) {
        if (!isOnline(number, context))
            return;
        if (MainActivity.currentCall == null && MainActivity.registered) {
            String cleanedNumber = numbersManager.cleanNumber(number);
            // A number that cleanNumber rejects (null), or a null MainActivity.app, ends the
            // method without a call or a message.
            if (cleanedNumber != null && MainActivity.app != null) {
                // START OUT CALL ACTIVITY
                // Get the callee's URI
                MainActivity.balanceState = MainActivity.VAR_STATE_NONE;
                // The original number is stored, not the cleaned one.
                MainActivity.lastCalledNumber = number;
                ProvisioningInfo p_info = baseClass.getProvisioningInfo();
                String buddyUri = "sip:" + cleanedNumber + "@" + p_info.getDomain() + ";transport=" + p_info.getTransport();
                Intent con;
                if (microphonePermissionGranted(context)) {
                    // mic permission is granted, go to the call screen
                    con = new Intent(context, InCallScreen.class);
                } else {
                    // forward to mic permission activity
                    con = new Intent(context, MicrophonePermission.class);
                }
                con.putExtra("buddyUri", buddyUri);
                con.putExtra("source", source);
                context.startActivity(con);
            }
        }
    }

    /**
     * Only sets the enabled flag; the token itself is not written here.
     */
    public void saveNotificationToken(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
        editor.putBoolean("notifications_enabled", true);
        editor.apply();
        writeLog.printLog(context, "token saved in SharedPreferences", Useful.class);
    }

    public void refreshNotificationToken(Context context, ResultNotificationToken result) {
        SharedPreferences.Editor editor = context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
        // Statuses other than "successful" or "unsubscribe" leave the flag unchanged, but the
        // editor is still applied and the log line still written.
        if (result.getStatus().equals("successful")) {
            editor.putBoolean("notifications_enabled", true);
        } else if (result.getStatus().equals("unsubscribe")) {
            editor.putBoolean("notifications_enabled", false);
        }
        editor.apply();
        writeLog.printLog(context, "token successful saved in SharedPreferences", Useful.class);
    }

    /**
     * On success the status is set from resubscribe and a matching toast is shown; on failure a
     * log entry and failure toast follow. The switch update gets true or false depending only on
     * success.
     */
    public void unsubscribeNotificationToken(ResultNotificationToken result, Context context, boolean resubscribe) {
        if (result.getStatus().equals("successful")) {
            notificationsManager.setNotificationsStatus(resubscribe, context);
            Toast.makeText(context, context.getString(resubscribe ? R.string.resubscribe_complete : R.string.unsubscribe_complete), Toast.LENGTH_LONG).show();
            notificationsManager.updateNotificationSwitch(true);
        } else {
            writeLog.printLog(context, "unsubscribeNotificationToken couldn't be saved", Useful.class);
            Toast.makeText(context, context.getString(resubscribe ? R.string.resubscribe_uncompleted : R.string.unsubscribe_uncompleted), Toast.LENGTH_LONG).show();
            notificationsManager.updateNotificationSwitch(false);
        }
    }

    /**
     * Creates the contacts-sync account once: the "created" flag blocks repeats, and it is set
     * only after setup succeeds, so a call without contact write permission or with a null
     * AccountManager is retried next time.
     */
    public void createPeriodicSyncAccount(Context context) {
        SharedPreferences periodicSyncPref = context.getSharedPreferences("sync_account", Context.MODE_PRIVATE);
        boolean isAccountCreated = periodicSyncPref.getBoolean("created", false);
        if (contactsManager.writePermissionGranted(context) && !isAccountCreated) {
            Account account = AuthenticatorService.getAccount(context);

            AccountManager accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
            if (accountManager == null) {
                FirebaseCrashlytics.getInstance().recordException(new Exception("AccountManager is null"));
                return;
            }
            accountManager.addAccountExplicitly(account, null, null);
            ContentResolver.setIsSyncable(account, ContactsContract.AUTHORITY, 1);
            ContentResolver.setSyncAutomatically(account, ContactsContract.AUTHORITY, true);
            // The period is in seconds: 60 * 60 * 24 = 86400, a sync once a day.
            ContentResolver.addPeriodicSync(account, ContactsContract.AUTHORITY, new Bundle(), 60 * 60 * 24);
            periodicSyncPref.edit().putBoolean("created", true).apply();
        }
    }

    public boolean microphonePermissionGranted(Context context) {
        // RECORD_AUDIO decides in makeCall whether the call screen or the permission screen opens.
        int permissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);
        return permissionCheck == PackageManager.PERMISSION_GRANTED;
    }
}
