/*
 * Holds the in-call screen's hold state as LiveData. Callers set the state from any thread and
 * observers read it on the main thread.
 */
package com.melnerio.ui.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class InCallScreenViewModel extends AndroidViewModel {

    /**
     * Starts with no value, so observers receive nothing until the first setCallHold.
     */
    private final MutableLiveData<Boolean> callHold = new MutableLiveData<>();

    public InCallScreenViewModel(@NonNull Application application) {
        super(application);
    }

    public void setCallHold(boolean hold) {
        // postValue hands the value to the main thread; if several posts happen before it runs,
        // observers see only the last one.
        callHold.postValue(hold);
    }

    public LiveData<Boolean> isCallHold() {
        return callHold;
    }
}
