/*
 * Keeps the repository and two observable holders, one for the billing result and one for a
 * message, for a billing-information screen; the constructor does nothing more with its arguments
 * than store the repository.
 */
package com.melnerio.ui.viewmodels;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melnerio.managers.ManageCountries;

import data.Repository;

public final class BillingInfoViewModel extends ViewModel {

    public final Repository repository;
    public final MutableLiveData billingResult = new MutableLiveData();
    public final MutableLiveData billingMessage = new MutableLiveData();

    public BillingInfoViewModel(Application app, Repository repo, ManageCountries manageCountries) {
        super();
        this.repository = repo;
        // Extra instances are created but not kept
        new MutableLiveData();
        new MutableLiveData();
    }

}
