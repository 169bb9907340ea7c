/*
 * Wraps PowerManager queries in enums and uses them to open the system prompt that excludes an app
 * from battery optimizations. Both query methods return a marker value on older API levels and
 * report to Crashlytics when the power service is unavailable.
 * prepareIntentForWhiteListingOfBatteryOptimization combines the two results and starts the prompt
 * only when the app is not excluded and power saving is on.
 */
package com.melnerio.tools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class PowerSaverHelper {
    public PowerSaveState getPowerSaveState(Context context){
        // Below API 24 (N) no power-save reading is taken.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return PowerSaveState.IRRELEVANT_OLD_ANDROID_API;
        }

        PowerManager powerManager = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
        if (powerManager == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Can't get power save state"));
            return PowerSaveState.ERROR_GETTING_STATE;
        }

        return powerManager.isPowerSaveMode()?PowerSaveState.ON: PowerSaveState.OFF;
    }

    public WhiteListedInBatteryOptimizations getIfAppIsWhiteListedFromBatteryOptimizations(Context context,String packageName) {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return WhiteListedInBatteryOptimizations.UNKNOWN_TOO_OLD_ANDROID_API_FOR_CHECKING;
        }
        PowerManager powerManager = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
        if (powerManager == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Can't get white list apps"));
            return WhiteListedInBatteryOptimizations.ERROR_GETTING_STATE;
        }
        // isIgnoringBatteryOptimizations tells whether the package is already excluded from
        // battery optimizations.
        return powerManager.isIgnoringBatteryOptimizations(packageName)
                ? WhiteListedInBatteryOptimizations.WHITE_LISTED:
                    WhiteListedInBatteryOptimizations.NOT_WHITE_LISTED;


    }

    /**
     * This is for opening popup window in which the user can allow battery optimization white list
     * for our app
     */
    @SuppressLint("BatteryLife")
    public boolean prepareIntentForWhiteListingOfBatteryOptimization(Context context,String packageName) {
        boolean isActivityStarted = false;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without the REQUEST_IGNORE_BATTERY_OPTIMIZATIONS permission the method returns false
            // before making any query.
            int hasManageIgnoreBatteryPermission = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            if (hasManageIgnoreBatteryPermission == PackageManager.PERMISSION_DENIED) {
                return false;
            }

            WhiteListedInBatteryOptimizations ifWhiteListed =
                    getIfAppIsWhiteListedFromBatteryOptimizations(context,packageName);
            Intent batteryOptimizationWhiteListingIntent = null;
            // Any other result, including ERROR_GETTING_STATE, leaves the intent null so nothing
            // is started; the data URI has the form package:<packageName>.
            if (ifWhiteListed == WhiteListedInBatteryOptimizations.NOT_WHITE_LISTED) {
                batteryOptimizationWhiteListingIntent =
                        new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                                .setData(Uri.parse("package:" + packageName));
            }
            // getPowerSaveState answers IRRELEVANT_OLD_ANDROID_API below API 24, so on API 23 the
            // prompt is not shown even for an app that is not excluded; it also stays closed
            // whenever power saving is off.
            PowerSaveState state = getPowerSaveState(context);
            if (state == PowerSaveState.ON && batteryOptimizationWhiteListingIntent != null) {
                isActivityStarted = true;
                context.startActivity(batteryOptimizationWhiteListingIntent);
            }
        }
        // True only when startActivity was called; always false below API 23.
        return isActivityStarted;
    }

    /**
     * ON and OFF come from isPowerSaveMode; the remaining values mark cases where no reading was
     * taken.
     */
    public enum PowerSaveState {
        ON,
        OFF,
        ERROR_GETTING_STATE,
        IRRELEVANT_OLD_ANDROID_API,
        IRRELEVANT_NEW_ANDROID_API
    }

    public enum WhiteListedInBatteryOptimizations {
        WHITE_LISTED,
        NOT_WHITE_LISTED,
        ERROR_GETTING_STATE,
        UNKNOWN_TOO_OLD_ANDROID_API_FOR_CHECKING,
        IRRELEVANT_OLD_ANDROID_API
    }
}
