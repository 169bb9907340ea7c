/*
 * Gives the offline-calling suggestion screen the repository and one result holder; the
 * constructor only stores the repository and starts no work.
 */
package com.melnerio.ui.viewmodels;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import data.Repository;

public final class SuggestOfflineCallingViewModel extends ViewModel {

    public final Repository repository;
    public final MutableLiveData suggestResult = new MutableLiveData();

    public SuggestOfflineCallingViewModel(Application app, Repository repository) {
        super();
        this.repository = repository;
    }

}
