/*
 * Exposes one call's log entries, paired with the phone numbers to show for that call, as a single
 * LiveData. The constructor injects the dependencies through the Dagger component, asks the
 * repository for the call's log entries, and registers that stream as a source of liveDataMerger.
 * Each time the entries change, the observer builds a new pair: the entry list, plus numbers
 * derived from its first entry by setFormattedNumbers. setFormattedNumbers uses the contact's
 * saved numbers when there are any, and otherwise builds one number from the log entry.
 */
package com.melnerio.ui.viewmodels;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.database.DatabaseRepository;
import com.melnerio.managers.ManageCallLogs;
import com.melnerio.managers.ManageContacts;
import com.melnerio.managers.ManageCountries;
import com.melnerio.model.CallLog;
import com.melnerio.model.CallLogsAndRecentCalls;
import com.melnerio.model.ContactClass;
import com.melnerio.model.ContactNumberClass;
import com.melnerio.model.CountryCodeClass;
import com.melnerio.ui.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CallInfoViewModel extends AndroidViewModel {

    @Inject
    DatabaseRepository mRepository;
    @Inject
    ManageCallLogs manageCallLogs;
    @Inject
    ManageContacts contactsManager;
    @Inject
    ManageCountries countriesManager;

    /**
     * First element is the call's log list; second is the numbers derived from that list's first
     * entry, or an empty list when the log list is empty.
     */
    public MediatorLiveData<Pair<List<CallLog>, List<ContactNumberClass>>> liveDataMerger;

    /**
     * Placeholder only; the constructor replaces it with the repository's stream before anything
     * can observe it.
     */
    private LiveData<List<CallLog>> _callLogs =
            new MutableLiveData<>();
    private LiveData<List<CallLogsAndRecentCalls>> callLogsAndRecentCalls;
    private Context mContext;

    public CallInfoViewModel(long callId, @NonNull Application application) {
        super(application);
        // Must run first: mRepository and the managers stay null until injection, and the next
        // lines use the repository.
        DaggerBuilder.getDaggerComponent(application.getApplicationContext()).inject(this);
        mContext = application;
        _callLogs = mRepository.getCallLogsByCallIdLive(callId);
        callLogsAndRecentCalls = mRepository.getLiveCallLogsAndRecentCalls();

        liveDataMerger = new MediatorLiveData<>();
        // MediatorLiveData only observes this source while liveDataMerger itself has an active
        // observer, so no pair is built until the UI subscribes.
        liveDataMerger.addSource(getCallLogsById(), new Observer<List<CallLog>>() {
            @Override
            public void onChanged(final List<CallLog> callLogList) {
                // Runs on the main thread, so the contact lookup and number formatting run there
                // too. The first element of the pair is the same list as callLogList.
                // An empty list (the call is gone) reaches CallInfo, which then closes.
                liveDataMerger.setValue(Pair.create(getCallLogsById().getValue(), callLogList.isEmpty()
                        ? new ArrayList<ContactNumberClass>() : setFormattedNumbers(callLogList.get(0), mContext)));
            }
        });
    }

    public LiveData<List<CallLog>> getCallLogsById() {
        return _callLogs;
    }

    /**
     * Returns the contact's formatted numbers, or a one-item fallback list built from the log
     * entry when the contact has none.
     */
    private List<ContactNumberClass> setFormattedNumbers(final CallLog callLog, Context context) {
        // An empty contact id maps to 0, and "42" parses to 42; a non-numeric id throws
        // NumberFormatException.
        long cId = callLog.getContactId().equals("") ? 0 : Long.parseLong(callLog.getContactId());
        ContactClass contact = contactsManager.getContactDetailsById(cId, context);
        ArrayList<ContactNumberClass> numbers = contact.getNumbersList();
        numbers = contactsManager.formatNumbersList(numbers, context);
        // No saved numbers for this contact: fall back to the number from the call log
        if (numbers.size() == 0) {
            CountryCodeClass countryCode = countriesManager.getCountryByNumber(callLog.getNumber(), context);
            String type = context.getString(R.string.phone_type_mobile);
            // When the displayed number equals the name (for example both are "555 0100"), the
            // label stays mobile; otherwise it becomes speed dial.
            if (!callLog.getDisplayedNumber().equals(callLog.getName())) {
                type = context.getString(R.string.phone_type_speed_dial);
            }
            ContactNumberClass record = new ContactNumberClass(callLog.getNumber(), callLog.getDisplayedNumber(), type, countryCode);
            record.setInternational(true);
            // Adds to the list returned by formatNumbersList, so that list must be mutable.
            numbers.add(record);
        }
        return numbers;
    }
}
