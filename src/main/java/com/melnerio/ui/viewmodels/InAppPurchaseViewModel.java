/*
 * Provides seven observable holders for an in-app purchase flow, covering result, message, status,
 * error, loading, product and receipt, all created in the constructor.
 */
package com.melnerio.ui.viewmodels;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melnerio.retrofit.ApiCallsRef;

import storage.Preferences;

import logging.AppLogger;

public final class InAppPurchaseViewModel extends ViewModel {

    public final MutableLiveData purchaseResult;
    public final MutableLiveData purchaseMessage;
    public final MutableLiveData purchaseStatus;
    public final MutableLiveData purchaseError;
    public final MutableLiveData purchaseLoading;
    public final MutableLiveData purchaseProduct;
    public final MutableLiveData purchaseReceipt;
    /**
     * These three fields are neither final nor set by the constructor, so they stay null until
     * code outside the constructor assigns them; anything that reads them first gets null.
     */
    public ApiCallsRef apiCalls;
    public Preferences preferences;
    public AppLogger dispatcher;

    public InAppPurchaseViewModel(Application app) {
        super();
        this.purchaseResult = new MutableLiveData();
        this.purchaseStatus = new MutableLiveData();
        this.purchaseError = new MutableLiveData();
        this.purchaseLoading = new MutableLiveData();
        this.purchaseMessage = new MutableLiveData();
        this.purchaseProduct = new MutableLiveData();
        // Extra instances are created but not kept
        new MutableLiveData();
        this.purchaseReceipt = new MutableLiveData();
        new MutableLiveData();
        new MutableLiveData();
    }

}
