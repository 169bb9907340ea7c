/*
 * Holds what an offline-calling screen needs: the offline-call manager, repository, logger, API
 * calls and number manager, plus one result holder. The constructor stores them in that order and
 * starts nothing.
 */
package com.melnerio.ui.viewmodels;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melnerio.managers.ManageNumbers;
import com.melnerio.managers.ManageOfflineCalls;
import com.melnerio.retrofit.ApiCallsRef;

import data.Repository;

import logging.AppLogger;

public final class OfflineCallingViewModel extends ViewModel {

    public final ManageOfflineCalls manageOfflineCalls;
    public final Repository repository;
    public final AppLogger dispatcher;
    public final ApiCallsRef apiCalls;
    public final ManageNumbers manageNumbers;
    public final MutableLiveData offlineCallingResult = new MutableLiveData();

    /**
     * This parameter order differs from AddNewPinlessViewModel, even though both take
     * ManageOfflineCalls, Repository, AppLogger, ApiCallsRef and ManageNumbers, so factories for
     * the two cannot share an argument list.
     */
    public OfflineCallingViewModel(Application app, ManageOfflineCalls manageOfflineCalls, Repository repository, AppLogger dispatcher, ApiCallsRef apiCalls, ManageNumbers manageNumbers) {
        super();
        this.manageOfflineCalls = manageOfflineCalls;
        this.repository = repository;
        this.dispatcher = dispatcher;
        this.apiCalls = apiCalls;
        this.manageNumbers = manageNumbers;
        // Extra instance is created but not kept
        new MutableLiveData();
    }

}
