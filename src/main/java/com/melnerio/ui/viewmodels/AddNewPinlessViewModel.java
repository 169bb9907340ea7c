/*
 * Holds the collaborators and observable state for adding a pinless entry. The constructor only
 * stores the injected API, repository, number, offline-call, store, UI and logger objects. Five
 * MutableLiveData holders carry the result, status, error, loading and message values to
 * observers. No work starts here: code outside this class reads the public fields and posts to the
 * holders.
 */
package com.melnerio.ui.viewmodels;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melnerio.managers.ManageNumbers;
import com.melnerio.managers.ManageOfflineCalls;
import com.melnerio.managers.ManageUI;
import com.melnerio.retrofit.ApiCallsRef;

import data.Repository;

import storage.Preferences;
import storage.Store;

import logging.AppLogger;

public final class AddNewPinlessViewModel extends ViewModel {

    public final ApiCallsRef apiCalls;
    public final Repository repository;
    public final ManageNumbers manageNumbers;
    /**
     * settingsStore and sessionStore share the Store type, so the constructor's fifth and seventh
     * arguments are told apart only by position, and swapping them still compiles.
     */
    public final Store settingsStore;
    public final ManageOfflineCalls manageOfflineCalls;
    public final Store sessionStore;
    public final ManageUI manageUi;
    public final AppLogger dispatcher;
    public final MutableLiveData pinlessResult = new MutableLiveData();
    public final MutableLiveData pinlessStatus = new MutableLiveData();
    public final MutableLiveData pinlessError = new MutableLiveData();
    public final MutableLiveData pinlessLoading = new MutableLiveData();
    public final MutableLiveData pinlessMessage = new MutableLiveData();

    public AddNewPinlessViewModel(Application app, ApiCallsRef apiCalls, Repository repository, ManageNumbers manageNumbers, Store settingsStore, ManageOfflineCalls manageOfflineCalls, Store sessionStore, Preferences pref, ManageUI manageUi, AppLogger dispatcher) {
        super();
        this.apiCalls = apiCalls;
        this.repository = repository;
        this.manageNumbers = manageNumbers;
        this.settingsStore = settingsStore;
        this.manageOfflineCalls = manageOfflineCalls;
        this.sessionStore = sessionStore;
        this.manageUi = manageUi;
        this.dispatcher = dispatcher;
    }

}
