/*
 * Refreshes the currency list in the background when allowed. loadCurrencies checks that the Store
 * is configured and that the "currencies" entry in Preferences is stale, and only then starts a
 * LoadCurrenciesCoroutine that receives this ViewModel and the context. Observers use the result,
 * status and error holders kept here.
 */
package com.melnerio.ui.viewmodels;

import K8.A_2;
import K8.I_2;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melnerio.managers.ManageCurrencies;
import com.melnerio.retrofit.ApiCallsRef;

import storage.Preferences;
import storage.Store;

import tasks.LoadCurrenciesCoroutine;

import logging.AppLogger;

public final class CurrenciesListViewModel extends ViewModel {

    public final ApiCallsRef apiCalls;
    public final Store settingsStore;
    public final Preferences preferences;
    public final ManageCurrencies manageCurrencies;
    public final AppLogger dispatcher;
    public final MutableLiveData currenciesResult = new MutableLiveData();
    public final MutableLiveData currenciesStatus = new MutableLiveData();
    public final MutableLiveData currenciesError = new MutableLiveData();

    public CurrenciesListViewModel(Application app, ApiCallsRef apiCalls, Store settingsStore, Preferences pref, ManageCurrencies manageCurrencies, AppLogger dispatcher) {
        super();
        this.apiCalls = apiCalls;
        this.settingsStore = settingsStore;
        this.preferences = pref;
        this.manageCurrencies = manageCurrencies;
        this.dispatcher = dispatcher;
    }

    public final void loadCurrencies(Context context) {
        // Both checks must pass. Because of &&, isStale is not even called when the Store is not
        // configured, and if either check fails the method returns without touching any holder.
        if (Store.isConfigured(context) && preferences.isStale(context, "currencies")) {
            // Load the currencies in a background coroutine
            A_2.r(A_2.b(I_2.b), null, new LoadCurrenciesCoroutine(this, context, null), 3);
        }
    }

}
