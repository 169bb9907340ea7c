/*
 * Keeps offline-calling state in the private "offline_calling" preferences file and drives the
 * dialogs that take a user from a contact or a failed connection to the offline-calling screens.
 * The file holds an enabled flag, a notification flag, pinless numbers, and the residential and
 * available countries, which are stored as Gson JSON. hasOfflineCalling gates the feature on
 * hardware and a build resource, and most UI paths check it before offering anything.
 * saveAvailableCountries keeps the residential country consistent with the server's list, and the
 * speed-dial lookups read both to find the current country. The static handlers of MoreMenu,
 * MainActivity and OfflineCalling get messages when stored state changes, but only while those
 * handlers are set.
 */
package com.melnerio.managers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.model.ContactClass;
import com.melnerio.model.ContactNumberClass;
import com.melnerio.model.CountryCodeClass;
import com.melnerio.model.OfflineCallingCountry;
import com.melnerio.model.OfflineCallingCountrySpeedDialNumber;
import com.melnerio.model.ResultAddPinlessNumber;
import com.melnerio.tools.WriteLog;
import com.melnerio.ui.MainActivity;
import com.melnerio.ui.MoreMenu;
import com.melnerio.ui.OfflineCalling;
import com.melnerio.ui.OfflineCallingConfirmation;
import com.melnerio.ui.SuggestOfflineCalling;
import com.pingo.ui.R;

import dagger.Lazy;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

public class ManageOfflineCalls {

    public static final int ADD_PINLESS = 1;
    public static final int DELETE_PINLESS = 2;
    public static final int SET_FORWARD = 3;

    /**
     * Replaced by the constructor argument after injection, so this holds the caller's Lazy, not
     * the injected one.
     */
    @Inject
    Lazy<ManageNumbers> numbersManager;

    @Inject
    ManageCountries countriesManager;

    @Inject
    GtmUtils gtmUtils;

    @Inject
    ManageUI UIManage;

    @Inject
    WriteLog writeLog;

    /**
     * Members injection runs first and fills all five fields, then numbersManager is overwritten,
     * so the passed Lazy wins; ManageNumbers is only resolved when getPinlessList first calls
     * get().
     */
    public ManageOfflineCalls(final Context context, Lazy<ManageNumbers> numbersManagerVar) {
        DaggerBuilder.getDaggerComponent(context).inject(this);
        this.numbersManager = numbersManagerVar;
    }

    /**
     * Devices without telephony get false whatever the resource says; otherwise the build's
     * has_offline_calling boolean decides.
     */
    public boolean hasOfflineCalling(Context context) {

        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            // no telephony
            return false;
        }

        return context.getResources().getBoolean(R.bool.has_offline_calling);
    }

    public boolean isEnabled(Context context) {

        // Reads false until changeStatus has stored a value.
        SharedPreferences prefs = context.getSharedPreferences("offline_calling", Context.MODE_PRIVATE);
        return prefs.getBoolean("enabled", false);
    }

    public void changeStatus(boolean status, Context context) {

        SharedPreferences.Editor editor = context.getSharedPreferences("offline_calling", Context.MODE_PRIVATE).edit();
        // apply updates the in-memory preferences at once and writes to disk later, so an
        // isEnabled call right after already sees the new value.
        editor.putBoolean("enabled", status).apply();
    }

    /**
     * Returns true when the feature is unavailable, so callers treat the notification as already
     * shown and never present it on such devices.
     */
    public boolean notificationDisplayed(Context context) {

        if (!hasOfflineCalling(context)) {
            return true;
        }

        SharedPreferences prefs = context.getSharedPreferences("offline_calling", Context.MODE_PRIVATE);
        return prefs.getBoolean("notification_displayed", false);
    }

    public void changeNotificationStatus(boolean status, Context context) {

        SharedPreferences.Editor editor = context.getSharedPreferences("offline_calling", Context.MODE_PRIVATE).edit();
        editor.putBoolean("notification_displayed", status).apply();
        // Both handlers are static and can be null when their screen is not alive; messages are
        // sent only to the ones that are set.
        if (MoreMenu.handler != null) {
            Message msg = Message.obtain(MoreMenu.handler, ManageMoreMenu.UPDATE_MORE_MENU, "");
            msg.sendToTarget();
        }
        if (MainActivity.handler != null) {
            // The message object is 1 when status is false and 0 when true, e.g.
            // changeNotificationStatus(true) sends SHOW_NOTIFICATIONS with 0.
            Message msg = Message.obtain(MainActivity.handler, MainActivity.SHOW_NOTIFICATIONS, !status ? 1 : 0);
            msg.sendToTarget();
        }
    }

    public void saveResidentialCountry(OfflineCallingCountry country, Context context) {

        Gson gson = new Gson();
        String json = gson.toJson(country);

        SharedPreferences.Editor editor = context.getSharedPreferences("offline_calling", Context.MODE_PRIVATE).edit();
        editor.putString("residential_country", json).apply();
    }

    /**
     * When nothing is stored yet, builds a country from ManageCountries' default for the device
     * and saves it, so later calls read that same value back from JSON.
     */
    public OfflineCallingCountry getResidentialCountry(Context context) {

        SharedPreferences prefs = context.getSharedPreferences("offline_calling", Context.MODE_PRIVATE);
        String json = prefs.getString("residential_country", "");

        OfflineCallingCountry country;

        if (json.length() > 0) {

            /*register type*/
            Type type = new TypeToken<OfflineCallingCountry>() {}.getType();

            /*convert json to object*/
            Gson gson = new Gson();
            country = gson.fromJson(json, type);
        } else {
            CountryCodeClass deviceCountry = countriesManager.getDefaultCountry(context);
            country = new OfflineCallingCountry(deviceCountry.getName(), deviceCountry.getCode());
            saveResidentialCountry(country, context);
        }

        return country;
    }

    /**
     * Stores the server list, then reconciles the residential country by code. A match replaces
     * the saved residential entry with the available one; no match disables offline calling and
     * clears its access number. Example: available codes A and B with residential C gives status
     * false and access number null, while C itself stays saved.
     */
    public void saveAvailableCountries(OfflineCallingCountry[] array, Context context) {

        Gson gson = new Gson();
        String json = gson.toJson(array);

        SharedPreferences.Editor editor = context.getSharedPreferences("offline_calling", Context.MODE_PRIVATE).edit();
        editor.putString("available_countries", json).apply();

        // May itself write a default residential country if none was saved before.
        OfflineCallingCountry country = getResidentialCountry(context);

        boolean countryAvailable = false;

        for (OfflineCallingCountry availableCountry: array) {
            if (availableCountry.getCode().equals(country.getCode())) {
                countryAvailable = true;
                saveResidentialCountry(availableCountry, context);
                // Codes are compared with equals, so only the first entry with a matching code is
                // used.
                break;
            }
        }

        if (!countryAvailable) {
            changeStatus(false, context);
            country.setAccess_number(null);
            saveResidentialCountry(country, context);
        }
    }

    /**
     * Returns an empty array rather than null when nothing is stored, so callers such as
     * getCurrentSelectedCountry can loop without a check.
     */
    public OfflineCallingCountry[] getAvailableCountries(Context context) {

        OfflineCallingCountry[] array = new OfflineCallingCountry[0];

        SharedPreferences prefs = context.getSharedPreferences("offline_calling", Context.MODE_PRIVATE);
        String json = prefs.getString("available_countries", "");

        if (json.length() == 0) {
            return array;
        }

        /*register type*/
        Type type = new TypeToken<OfflineCallingCountry[]>() {}.getType();

        /*convert json to array*/
        Gson gson = new Gson();
        array = gson.fromJson(json, type);

        return array;
    }

    public void savePinlessNumbers(String[] array, Context context) {

        Gson gson = new Gson();
        String json = gson.toJson(array);

        SharedPreferences.Editor editor = context.getSharedPreferences("offline_calling", Context.MODE_PRIVATE).edit();
        editor.putString("pinless_numbers", json).apply();
    }

    /**
     * Numbers whose country getCountryByNumber cannot resolve are dropped silently. Each remaining
     * number is formatted through the lazily resolved ManageNumbers and wrapped with blank second
     * and third arguments.
     */
    public ArrayList<ContactNumberClass> getPinlessList(Context context) {

        ArrayList<ContactNumberClass> contactNumberList = new ArrayList<>();

        SharedPreferences prefs = context.getSharedPreferences("offline_calling", Context.MODE_PRIVATE);
        String json = prefs.getString("pinless_numbers", "");

        if (json.length() == 0) {
            return contactNumberList;
        }

        /*register type*/
        Type type = new TypeToken<String[]>() {}.getType();

        /*convert json to array*/
        Gson gson = new Gson();
        String[] array = gson.fromJson(json, type);

        for (String item : array) {

            /*validate country*/
            CountryCodeClass country = countriesManager.getCountryByNumber(item, context);
            if (country != null) {

                item = numbersManager.get().formatNumber(item);

                ContactNumberClass contactNumberClass = new ContactNumberClass(item, "", "", country);
                contactNumberList.add(contactNumberClass);
            }
        }

        return contactNumberList;
    }

    /**
     * Three outcomes act: null shows the unable_delete_number toast, "failed" with a message shows
     * that message, and "successful" with a list saves it and sends what 2 to OfflineCalling. A
     * failed result without a message, a successful one with a null list, or any other status does
     * nothing.
     */
    public void updatePinlessList(ResultAddPinlessNumber result, Context context) {

        if (result == null) {
            String errorMsg = context.getString(R.string.unable_delete_number);
            Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();
            return;
        }

        if (result.getStatus().equals("failed") && result.getErrorMessage() != null) {
            Toast.makeText(context, result.getErrorMessage(), Toast.LENGTH_LONG).show();
            return;
        }

        if (result.getStatus().equals("successful") && result.getPinlessNumbers() != null) {
            savePinlessNumbers(result.getPinlessNumbers(), context);

            if (OfflineCalling.handler != null) {
                Message msg = Message.obtain(OfflineCalling.handler, 2, null);
                msg.sendToTarget();
            }
        }
    }

    /**
     * Shows a number picker through ManageUI; a tap reads the text of the row's R.id.number view,
     * starts suggestOfflineCallingSetup with it and cancels the dialog.
     */
    private void pickNumberToCallOffline(ArrayList<ContactNumberClass> availableNumbers, ViewGroup footer, final Activity activity) {

        final Dialog d = new Dialog(activity);
        final AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String number = ((TextView) view.findViewById(R.id.number)).getText().toString();
                suggestOfflineCallingSetup(number, activity);
                d.cancel();
            }
        };

        String title = activity.getString(R.string.call_offline);
        UIManage.displayNumbersSelector(availableNumbers, title, footer, listener, d, activity);
    }

    /**
     * Inflates a fresh footer each call and fills company and email from the contact's details. It
     * is attached only when the list has no footer yet, so on later calls the new footer is filled
     * and returned without being added.
     */
    public ViewGroup addCallOfflineButton(final ArrayList<ContactNumberClass> availableNumbers, ListView listView, final Activity activity, long contactId) {

        final ViewGroup footer = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.contact_list_footer_redesign, listView, false);

        if (listView.getFooterViewsCount() == 0) {
            listView.addFooterView(footer, null, false);
        }

        ManageContacts contactsManager = new ManageContacts(activity);
        ContactClass contactDetails = contactsManager.getContactDetailsById(contactId, activity);
        String company = contactDetails.getCompany();
        String email = contactDetails.getEmail();

        TextInputEditText companyEdit = footer.findViewById(R.id.company_edit);
        TextInputEditText emailEdit = footer.findViewById(R.id.email_edit);

        companyEdit.setText(company);
        emailEdit.setText(email);

        // Without offline calling, the call-offline container is hidden and no click listener is
        // set.
        if (!hasOfflineCalling(activity)) {
            RelativeLayout offlineCallContainer = footer.findViewById(R.id.contact_call_offline_container);
            offlineCallContainer.setVisibility(View.GONE);
            return footer;
        }

        TextView offlineCall = footer.findViewById(R.id.contact_call_offline);
        offlineCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Several numbers open the picker; otherwise the first number goes straight to
                // suggestOfflineCallingSetup.
                if (availableNumbers.size() > 1) {

                    pickNumberToCallOffline(availableNumbers, footer, activity);

                } else {

                    suggestOfflineCallingSetup(availableNumbers.get(0).getFormattedNumber(), activity);
                }
            }
        });

        return footer;
    }

    /**
     * Without the feature, shows the plain not_connected message with an OK button. With it, asks
     * whether to call offline, and yes leads to suggestOfflineCallingSetup. The negative button
     * logs oc_nc_suggest_click_no in both cases.
     */
    public void suggestOfflinePopUp(final String number, final Context context) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        String message = context.getString(R.string.not_connected);
        String buttonTxt = context.getString(R.string.ok);

        if (hasOfflineCalling(context)) {

            message = context.getString(R.string.not_connected_suggest_offline);
            buttonTxt = context.getString(R.string.no);

            gtmUtils.pushCustomEvent("oc_nc_suggest_offline", context);

            alertDialogBuilder.setPositiveButton(context.getString(R.string.yes_call_offline),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            dialog.cancel();

                            gtmUtils.pushCustomEvent("oc_nc_suggest_click_yes", context);

                            suggestOfflineCallingSetup(number, context);
                        }
                    });
        }

        alertDialogBuilder.setMessage(message);

        alertDialogBuilder.setNegativeButton(buttonTxt,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        gtmUtils.pushCustomEvent("oc_nc_suggest_click_no", context);
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Offline calling is switched off first when the stored current_location differs from the
     * device country code. If it is still enabled, opens the confirmation screen with the number
     * as the "number" extra. Otherwise asks the user to enable it and opens OfflineCalling on yes.
     * A SuggestOfflineCalling context is finished on every path that leaves it.
     */
    public void suggestOfflineCallingSetup(String number, final Context context) {

        SharedPreferences offlineCallingPrefs = context.getSharedPreferences("offline_calling", Context.MODE_PRIVATE);
        String currentCountry = offlineCallingPrefs.getString("current_location", "");

        // This check runs before isEnabled, so a country mismatch always leads to the enable
        // prompt rather than the confirmation screen.
        if (!currentCountry.equals(countriesManager.getDeviceCountryCode(context))) {
            changeStatus(false, context);
        }

        if (isEnabled(context)) {

            Intent i = new Intent(context, OfflineCallingConfirmation.class);

            i.putExtra("number", number);

            if (context instanceof SuggestOfflineCalling) {
                ((Activity)context).finish();
            }

            context.startActivity(i);

        } else {

            gtmUtils.pushCustomEvent("oc_ask_enable", context);

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setMessage(context.getString(R.string.call_offline_sett_up_suggestion));

            alertDialogBuilder.setPositiveButton(context.getString(R.string.enable_offline_calling),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            gtmUtils.pushCustomEvent("oc_ask_enable_choose_yes", context);
                            dialog.cancel();

                            if (context instanceof SuggestOfflineCalling) {
                                ((Activity)context).finish();
                            }

                            Intent i = new Intent(context, OfflineCalling.class);
                            context.startActivity(i);
                        }
                    });

            alertDialogBuilder.setNegativeButton(context.getString(R.string.no),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            gtmUtils.pushCustomEvent("oc_ask_enable_choose_no", context);

                            dialog.cancel();

                            if (context instanceof SuggestOfflineCalling) {
                                ((Activity) context).finish();
                            }
                        }
                    });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    /**
     * Returns the available entry whose code matches the residential country, with its server
     * data, or null when none matches; reading the residential country may save a default one.
     */
    public OfflineCallingCountry getCurrentSelectedCountry(Context context) {

        OfflineCallingCountry[] availableCountries = getAvailableCountries(context);
        OfflineCallingCountry residentialCountry = getResidentialCountry(context);

        for (OfflineCallingCountry availableCountry : availableCountries) {

            if (availableCountry.getCode().equals(residentialCountry.getCode())) {
                return availableCountry;
            }
        }

        return null;
    }

    public Map<String, OfflineCallingCountrySpeedDialNumber> getCurrentSelectedCountrySpeedDialAccessNumbers(Context context) {

        OfflineCallingCountry country = getCurrentSelectedCountry(context);

        if (country == null) {
            return null;
        }

        return  country.getSpeed_dial_numbers();
    }

    /**
     * Speed-dial keys are the string form of the position, e.g. position 3 looks up key "3".
     * Returns null when no current country exists or the key is absent.
     */
    public String getSpeedDialAccessNumber(Context context, Integer speed_dial_position) {

        Map<String, OfflineCallingCountrySpeedDialNumber> countrySpeedDialNumbers;

        countrySpeedDialNumbers = getCurrentSelectedCountrySpeedDialAccessNumbers(context);

        if (countrySpeedDialNumbers == null) {
             return null;
        }

        if (countrySpeedDialNumbers.containsKey(speed_dial_position.toString())) {
            return countrySpeedDialNumbers.get(speed_dial_position.toString()).getAccess_number();
        }

        return null;
    }
}
