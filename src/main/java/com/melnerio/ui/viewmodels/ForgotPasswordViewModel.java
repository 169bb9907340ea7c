/*
 * Bundles the API calls, logger, settings store and preferences with one result holder for the
 * forgot-password flow; the constructor stores them and runs nothing.
 */
package com.melnerio.ui.viewmodels;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melnerio.retrofit.ApiCallsRef;

import storage.Preferences;
import storage.Store;

import logging.AppLogger;

public final class ForgotPasswordViewModel extends ViewModel {

    public final ApiCallsRef apiCalls;
    public final AppLogger dispatcher;
    public final Store settingsStore;
    public final Preferences preferences;
    public final MutableLiveData forgotPasswordResult = new MutableLiveData();

    /**
     * The argument order here (apiCalls, dispatcher, settingsStore, preferences) differs from the
     * sibling ViewModels, so whatever creates this class must follow this exact order.
     */
    public ForgotPasswordViewModel(Application app, ApiCallsRef apiCalls, AppLogger dispatcher, Store settingsStore, Preferences preferences) {
        super();
        this.apiCalls = apiCalls;
        this.dispatcher = dispatcher;
        this.settingsStore = settingsStore;
        this.preferences = preferences;
    }

}
