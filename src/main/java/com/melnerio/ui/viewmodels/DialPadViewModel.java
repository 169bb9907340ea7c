/*
 * Holds the repository, country manager and one result holder for the dial pad; the constructor
 * only stores the two collaborators and starts no work.
 */
package com.melnerio.ui.viewmodels;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melnerio.managers.ManageCountries;

import data.Repository;

public final class DialPadViewModel extends ViewModel {

    public final Repository repository;
    public final ManageCountries manageCountries;
    public final MutableLiveData dialPadResult = new MutableLiveData();

    public DialPadViewModel(Application app, Repository repo, ManageCountries manageCountries) {
        super();
        this.repository = repo;
        this.manageCountries = manageCountries;
    }
}
