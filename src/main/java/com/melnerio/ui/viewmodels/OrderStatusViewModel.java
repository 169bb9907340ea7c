/*
 * Checks the state of an order: checkOrderStatus starts a CheckOrderStatusCoroutine with the
 * context, this ViewModel and the voucher string, and observers watch orderStatusResult.
 */
package com.melnerio.ui.viewmodels;

import K8.A_2;
import K8.I_2;

import P8.n_2;

import R8.e_2;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melnerio.retrofit.ApiCallsRef;

import storage.Preferences;

import tasks.CheckOrderStatusCoroutine;

import logging.AppLogger;

public final class OrderStatusViewModel extends ViewModel {

    public final ApiCallsRef apiCalls;
    public final Preferences preferences;
    public final AppLogger dispatcher;
    public final MutableLiveData orderStatusResult = new MutableLiveData();

    public OrderStatusViewModel(Application app, ApiCallsRef apiCalls, Preferences pref, AppLogger dispatcher) {
        super();
        this.apiCalls = apiCalls;
        this.preferences = pref;
        this.dispatcher = dispatcher;
    }

    public final void checkOrderStatus(Context context, String mtVoucher) {
        e_2 defaultDispatcher = I_2.a;
        // Unlike the other launches in these ViewModels, this scope is built from n_2.a rather
        // than I_2.b. mtVoucher is passed through unchecked, null included.
        A_2.r(A_2.b(n_2.a), null, new CheckOrderStatusCoroutine(context, this, mtVoucher, null), 3);
    }

}
