/*
 * Holds the API calls, preferences and logger used when sending a one-time password, with a single
 * result holder. The constructor only stores the three collaborators, so nothing is sent until
 * outside code acts.
 */
package com.melnerio.ui.viewmodels;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melnerio.retrofit.ApiCallsRef;

import storage.Preferences;

import logging.AppLogger;

public final class SendOneTimePasswordViewModel extends ViewModel {

    public final ApiCallsRef apiCalls;
    public final Preferences preferences;
    public final AppLogger dispatcher;
    public final MutableLiveData oneTimePasswordResult = new MutableLiveData();

    public SendOneTimePasswordViewModel(Application app, ApiCallsRef apiCalls, Preferences pref, AppLogger dispatcher) {
        super();
        this.apiCalls = apiCalls;
        this.preferences = pref;
        this.dispatcher = dispatcher;
    }
}
