/*
 * Runs settings actions in the background. setDialPadSound logs the new switch state and starts a
 * SetDialPadSoundCoroutine with the Settings view, this ViewModel and that state.
 * unsubscribeNotifications starts a ClearNotificationsCoroutine and an
 * UnsubscribeNotificationCoroutine. The result, status and error holders are for observers.
 */
package com.melnerio.ui.viewmodels;

import K8.A_2;
import K8.I_2;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

import com.melnerio.managers.ManageNotifications;
import com.melnerio.retrofit.ApiCallsRef;
import com.melnerio.ui.Settings;

import data.Repository;

import tasks.ClearNotificationsCoroutine;
import tasks.SetDialPadSoundCoroutine;
import tasks.UnsubscribeNotificationCoroutine;

import logging.AppLogger;

public final class SettingsViewModel extends ViewModel {

    public final Repository repository;
    public final ManageNotifications manageNotifications;
    public final ApiCallsRef apiCalls;
    public final AppLogger dispatcher;
    public final MutableLiveData settingsResult = new MutableLiveData();
    public final MutableLiveData settingsStatus = new MutableLiveData();
    public final MutableLiveData settingsError = new MutableLiveData();

    public SettingsViewModel(Application app, Repository repository, ManageNotifications manageNotifications, ApiCallsRef apiCalls, AppLogger dispatcher) {
        super();
        this.repository = repository;
        this.manageNotifications = manageNotifications;
        this.apiCalls = apiCalls;
        this.dispatcher = dispatcher;
    }

    public final void setDialPadSound(Settings view, boolean switchCheckedState) {
        // The log line is written on every call, for true and false alike, before the coroutine is
        // started.
        Log.d("DEBUG_LOG", "setDialPadSound:" + switchCheckedState);
        A_2.r(A_2.b(I_2.b), null, new SetDialPadSoundCoroutine(view, this, null, switchCheckedState), 3);
    }

    public final void unsubscribeNotifications(Context context, boolean value) {
        // The two coroutines get different first arguments to A_2.r, c0_2.i(this) and
        // A_2.b(I_2.b). Only the second receives the context, the fixed string
        // "unsubscribeNotificationToken" and the value flag.
        A_2.r(c0_2.i(this), null, new ClearNotificationsCoroutine(this, null), 3);
        A_2.r(A_2.b(I_2.b), null, new UnsubscribeNotificationCoroutine(context, this, "unsubscribeNotificationToken", null, value), 3);
    }

}
