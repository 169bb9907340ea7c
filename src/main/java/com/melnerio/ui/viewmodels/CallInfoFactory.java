/*
 * Gives ViewModelProvider a CallInfoViewModel built from a call id and Application that are fixed
 * when the factory is constructed; each create call passes those same two values to a new model.
 */
package com.melnerio.ui.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds a CallInfoViewModel for one recent call id.
 */
public class CallInfoFactory implements ViewModelProvider.Factory {

    /**
     * Held unchanged and passed to every model this factory creates.
     */
    private final long callId;
    private final Application application;

    public CallInfoFactory(long callId, @NonNull Application application) {
        this.callId = callId;
        this.application = application;
    }

    /**
     * Throws IllegalArgumentException for any class other than CallInfoViewModel.
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom passes CallInfoViewModel and any supertype of it, such as ViewModel
        // itself, but rejects a subclass of CallInfoViewModel.
        if (modelClass.isAssignableFrom(CallInfoViewModel.class)) {
            return (T) new CallInfoViewModel(callId, application);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
