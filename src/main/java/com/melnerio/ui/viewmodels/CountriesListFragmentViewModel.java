/*
 * Gives a countries list screen the repository and a single MutableLiveData for its result; the
 * constructor only stores the repository and starts no loading.
 */
package com.melnerio.ui.viewmodels;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import data.Repository;

public final class CountriesListFragmentViewModel extends ViewModel {

    public final Repository repository;
    public final MutableLiveData countriesResult = new MutableLiveData();

    public CountriesListFragmentViewModel(Application app, Repository repository) {
        super();
        this.repository = repository;
    }


}
