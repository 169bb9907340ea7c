/*
 * Caches call and SMS rates per number in DatabaseRepository and fills them into contact numbers.
 * addRatesToNumbers uses cached rows where it can, tells ContactInfo when any were found, and
 * hands the rest to ApiCalls. saveRates stamps each row with the current time before inserting it.
 */
package com.melnerio.managers;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.database.DatabaseRepository;
import com.melnerio.model.ContactNumberClass;
import com.melnerio.model.RatesClass;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.ui.ContactInfo;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ManageRates {

    /**
     * 12 * 60 * 60 * 1000 = 43,200,000 milliseconds, i.e. twelve hours.
     */
    private static final int CACHE_LENGTH = 12 * 60 * 60 * 1000;

    @Inject
    DatabaseRepository mRepository;

    @Inject
    ManageNumbers numbersManager;

    @Inject
    Lazy<ApiCalls> apiCalls;

    /**
     * Injection runs first, then apiCalls is replaced by the caller's Lazy, so the argument wins.
     */
    public ManageRates(Context context, Lazy<ApiCalls> apiCallsVar) {
        DaggerBuilder.getDaggerComponent(context).inject(this);
        this.apiCalls = apiCallsVar;
    }

    public void saveRates(RatesClass[] ratesToSave, Context context) {

        for (RatesClass element : ratesToSave) {
            element.setLast_update(System.currentTimeMillis());
            mRepository.insertRate(element);
        }
    }

    /**
     * Updates the elements of the passed list in place, looking each one up by its cleaned number.
     * Example: three numbers with one cached fills that one, sends all three to ContactInfo, and
     * asks the API for the other two when makeApiCall is true. A number that appears twice without
     * a cached rate is queued twice.
     */
    public void addRatesToNumbers(ArrayList<ContactNumberClass> numbers, boolean makeApiCall, Activity activity) {

        List<String> numbersNoCachedRates = new ArrayList<>();

        for (ContactNumberClass element: numbers) {

            String number = numbersManager.cleanNumber(element.getFormattedNumber());
            RatesClass rates = mRepository.getRatesByNumber(number);
            if (rates == null) {
                numbersNoCachedRates.add(number);
            } else {
                element.setCall_rate(rates.getCall_rate());
                element.setSms_rate(rates.getSms_rate());
            }
        }

        // The list is larger than the uncached list exactly when at least one rate came from the
        // cache.
        if (numbers.size() > numbersNoCachedRates.size()) {
            if (ContactInfo.handler != null) {
                Message msg = Message.obtain(ContactInfo.handler, ManageContacts.UPDATE_RATES, numbers);
                msg.sendToTarget();
            }
        }

        if (numbersNoCachedRates.size() > 0 && makeApiCall) {

            // Receives both the full list and the uncached numbers.
            apiCalls.get().getRatesForNumbers(numbers, numbersNoCachedRates, activity);
        }
    }

    public List<RatesClass> getAllRates(Context context) {
        return mRepository.getAllRates();
    }

    public void clearRates(Context context) {
        mRepository.deleteAllRates();
    }
}
