/*
 * Supplies account-creation screens with the API calls, currency manager, logger and preferences,
 * plus seven observable holders for result, status, error, loading, message, chosen country and
 * chosen currency. Nothing is loaded in the constructor; outside code posts to the holders.
 */
package com.melnerio.ui.viewmodels;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melnerio.managers.ManageCurrencies;
import com.melnerio.retrofit.ApiCallsRef;

import storage.Preferences;

import logging.AppLogger;

public final class CreateAccountViewModel extends ViewModel {

    public final ApiCallsRef apiCalls;
    public final ManageCurrencies manageCurrencies;
    public final AppLogger dispatcher;
    public final Preferences preferences;
    /**
     * The holders are final raw MutableLiveData, so each keeps one instance for the ViewModel's
     * whole life and the compiler checks no value type; observers receive plain Objects and must
     * cast them.
     */
    public final MutableLiveData accountResult = new MutableLiveData();
    public final MutableLiveData accountStatus = new MutableLiveData();
    public final MutableLiveData accountError = new MutableLiveData();
    public final MutableLiveData accountLoading = new MutableLiveData();
    public final MutableLiveData accountMessage = new MutableLiveData();
    public final MutableLiveData accountCountry = new MutableLiveData();
    public final MutableLiveData accountCurrency = new MutableLiveData();

    public CreateAccountViewModel(Application app, ApiCallsRef apiCalls, ManageCurrencies manageCurrencies, AppLogger dispatcher, Preferences preferences) {
        super();
        this.apiCalls = apiCalls;
        this.manageCurrencies = manageCurrencies;
        this.dispatcher = dispatcher;
        this.preferences = preferences;
    }
}
