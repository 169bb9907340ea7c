/*
 * Handles sign-in. authenticate picks the live or sandbox API name from the "api_preferences" file
 * and starts an AuthenticateCoroutine with the login values, this ViewModel and a fresh r_2
 * object. The static saveAuthenticationInfo writes an AuthenticationInfo's store, session,
 * customer and PIN details into the "settings" preferences file. loginResult is the holder that
 * observers watch.
 */
package com.melnerio.ui.viewmodels;

import A8.r_2;

import K8.A_2;
import K8.I_2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melnerio.managers.ManageUI;
import com.melnerio.model.AuthenticationInfo;
import com.melnerio.model.SocialAccountInfo;
import com.melnerio.retrofit.ApiCallsRef;
import com.melnerio.tools.BaseClass;

import storage.Preferences;
import storage.Store;

import tasks.AuthenticateCoroutine;

import logging.AppLogger;

public final class LoginViewModel extends ViewModel {
    public final ApiCallsRef apiCalls;
    public final Preferences preferences;
    public final ManageUI manageUi;
    public final Store settingsStore;
    public final BaseClass baseClass;
    public final AppLogger dispatcher;
    public final MutableLiveData loginResult = new MutableLiveData<>();

    public LoginViewModel(Application app, ApiCallsRef apiCalls, Preferences pref, ManageUI manageUi, Store settingsStore, BaseClass baseClass, AppLogger dispatcher) {
        super();
        this.apiCalls = apiCalls;
        this.preferences = pref;
        this.manageUi = manageUi;
        this.settingsStore = settingsStore;
        this.baseClass = baseClass;
        this.dispatcher = dispatcher;
    }

    public static final void saveAuthenticationInfo(LoginViewModel model, Context context, AuthenticationInfo info) {
        // Mode 0 is Context.MODE_PRIVATE. All puts go into one editor, so apply() commits them
        // together, asynchronously, and reports no result.
        SharedPreferences.Editor editor = context.getSharedPreferences("settings", 0).edit();
        editor.putString("store_name", info.getStoreName());
        editor.putString("session_token", info.getSessionToken());
        editor.putString("customer_id", info.getCustomerId());
        editor.putString("store_id", info.getStoreId());
        Log.d("LoginViewModel", "saveAuthenticationInfo: CUSTOMER ID saved - " + info.getCustomerId() + " and StoreId - " + info.getStoreId());
        Boolean hasPin = info.hasPin;
        // A null hasPin writes neither has_pin nor pending_order, so values from an earlier login
        // stay in the file; false writes has_pin and also records the pending order.
        if (hasPin != null) {
            boolean z = hasPin;
            editor.putBoolean("has_pin", z);

            // Without a PIN the order is still pending
            if (!z) {
                editor.putString("pending_order", info.getPendingOrder());
            }
        }
        editor.apply();
    }

    public final void authenticate(Context context, String storeName, String token, String customerId, SocialAccountInfo accountInfo, String sessionToken) {
        SharedPreferences apiPreferences = context.getSharedPreferences("api_preferences", 0);

        // The sandbox flag defaults to false, so with no stored flag the name is "mobile_api";
        // only a stored true selects "mobile_api_sandbox".
        String apiName = apiPreferences.getBoolean("sandbox", false) ? "mobile_api_sandbox" : "mobile_api";
        Log.d("LoginViewModel", "authenticate: ACTUAL API = " + apiName);
        r_2 result = new r_2();
        // token and sessionToken are forwarded as separate values, along with customerId,
        // storeName and accountInfo, and the method itself returns nothing.
        A_2.r(A_2.b(I_2.b), null, new AuthenticateCoroutine(result, customerId, this, context, storeName, token, apiName, accountInfo, sessionToken, null), 3);
    }
}
