/*
 * Gives SMS screens LiveData streams of all SMS threads and of the messages for one number. It
 * reads them from the injected repository. Nothing is cached here, so each getter call goes back
 * to the repository.
 */
package com.melnerio.ui.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.database.DatabaseRepository;
import com.melnerio.model.SmsClass;
import com.melnerio.model.SmsThread;

import java.util.List;

import javax.inject.Inject;

public class CustomSMSViewModel extends AndroidViewModel {

    @Inject
    DatabaseRepository mRepository;

    public CustomSMSViewModel(@NonNull Application application) {
        super(application);
        // Injection must finish before either getter runs, since both dereference mRepository.
        DaggerBuilder.getDaggerComponent(application.getApplicationContext()).inject(this);
    }

    public LiveData<List<SmsThread>> getLiveSmsThread() {
        return mRepository.getLiveAllSmsThreads();
    }

    /**
     * The number is passed to the repository unchanged; this class does no formatting or null
     * check.
     */
    public LiveData<List<SmsClass>> getLiveSmsByNumber(String number) {
        return mRepository.getLiveSmsByNumber(number);
    }
}
