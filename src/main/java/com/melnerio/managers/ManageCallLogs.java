/*
 * Records calls in a DatabaseRepository using two linked tables: a call log row for each call, and
 * a recent-call row that groups repeated calls. saveNewCallLog cleans the number and looks up its
 * country and flag, then inserts the call log. It then either bumps the count of the latest recent
 * call, when number, type and day match, or inserts a new recent call, and finally links the call
 * log to that recent call's id. transferCallLogsTables copies rows from the older SQLite helper
 * into the repository and then drops the helper's tables. The remaining methods read or delete
 * those rows, or map call-type codes to icons and labels.
 */
package com.melnerio.managers;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.melnerio.DBHelpers.CallLogs_DBHelper;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.database.DatabaseRepository;
import com.melnerio.model.CallLog;
import com.melnerio.model.CountryCodeClass;
import com.melnerio.model.RecentCall;
import com.pingo.ui.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

public class ManageCallLogs {

    private static final String TAG = "ManageCallLogs";
    public static final int RECENT_CALLS_LIST_UPDATED           = 11;

    /**
     * Call-type codes stored in each CallLog and RecentCall; getCallTypeDrawable and
     * getCallTypeText map them to UI resources.
     */
    public static final int CALL_DISCONNECTED = 1;
    public static final int CALL_CONNECTED    = 2;
    public static final int CALL_BUSY         = 3;
    /**
     * Has no case of its own below, so it reaches the default branches, which give the
     * disconnected icon and the failed label.
     */
    public static final int CALL_FAILED       = 4;
    public static final int CALL_CANCELED     = 5;
    public static final int CALL_OFFLINE      = 6;
    public static final int ADD_NEW_CONTACT      = 1;

    @Inject
    ManageNumbers numbersManager;

    @Inject
    ManageSpeedDials speedDialsManager;

    @Inject
    ManageDates datesManager;

    @Inject
    ManageCountries countriesManager;

    @Inject
    ManageContacts contactsManager;

    @Inject
    DatabaseRepository mRepository;

    /**
     * Injection runs here, so every manager and the repository are set once construction returns.
     */
    public ManageCallLogs(Context context) {
        DaggerBuilder.getDaggerComponent(context).inject(this);
    }

    public void saveNewCallLog(String number, String name, String contactId, int callType, Long date, int duration, Context context, String access_number ){
         // The number is cleaned first so that the stored number, the display form, the country
         // lookup and the later match against the last recent call all use the same value.
         number = numbersManager.cleanNumber(number);

        String displayedNumber = numbersManager.formatNumber(number);

        CountryCodeClass countryCode = countriesManager.getCountryByNumber(number, context);

        // Without a matching country both stay as empty strings; a flag named blank is stored as
        // unknown_flag instead.
        String country = "" ;
        String flag = "" ;
        if (countryCode !=null) {
            country = countryCode.getName();
            flag = countryCode.getFlag();
            if (flag.equals("blank"))
                flag = "unknown_flag";
        }

        CallLog newCallLog = new CallLog();
        newCallLog.setNumber(number);
        newCallLog.setDisplayedNumber(displayedNumber);
        newCallLog.setName(name);
        newCallLog.setContactId(contactId);
        newCallLog.setCountry(country);
        newCallLog.setFlag(flag);
        newCallLog.setCallType(callType);
        newCallLog.setStartDate(date);
        newCallLog.setDuration(duration);
        // Each call log counts as one call, and a recent call created from it starts at this
        // count.
        newCallLog.setCount(1);
        newCallLog.setAccess_number(access_number);

        // The new id is kept so this row can be linked to its recent call at the end.
        long idCallLog = mRepository.insertCallLog(newCallLog);

        RecentCall lastRecentCall = mRepository.getLastRecentCall();

        if (lastRecentCall!=null) {
            long idRecentCall = lastRecentCall.getRecentCallId();
            // Merges only with the latest recent call, and only on the same number, the same call
            // type and the same day. For example, two busy calls to one number on one day give a
            // single recent call with count 2, but a connected call in between starts a new group.
            if (lastRecentCall.getNumber()!= null && lastRecentCall.getNumber().equals(newCallLog.getNumber())  && lastRecentCall.getCallType() == newCallLog.getCallType()
                    && datesManager.isSameDay(lastRecentCall.getStartDate(), newCallLog.getStartDate())) //the same Day
            {
                //update lastRecentCall
                lastRecentCall.setCount(lastRecentCall.getCount() + 1);
                // The group's start date moves forward to the newest call.
                lastRecentCall.setStartDate(date);
                mRepository.updateRecentCallById(lastRecentCall);
            }
            else //create new RecentCall
                idRecentCall = insertRecentCall( newCallLog);

            // Either way, the call log now points to the id of the recent call it belongs to.
            mRepository.updateCallLogById(idRecentCall, idCallLog);
        }
        else {
            // When no recent call exists, a new group is always started.
            long idRecentCall = insertRecentCall( newCallLog);
            mRepository.updateCallLogById(idRecentCall, idCallLog);
        }
    }

    /**
     * Copies the display fields, type, start date and count from the call log and returns the id
     * the repository assigns.
     */
    private long insertRecentCall(CallLog newCallLog ) {
        RecentCall newRecentCall = new RecentCall();

        newRecentCall.setNumber(newCallLog.getNumber());
        newRecentCall.setDisplayedNumber(newCallLog.getDisplayedNumber());
        newRecentCall.setName(newCallLog.getName());
        newRecentCall.setContactId(newCallLog.getContactId());
        newRecentCall.setCountry(newCallLog.getCountry());
        newRecentCall.setFlag(newCallLog.getFlag());

        newRecentCall.setCallType(newCallLog.getCallType());
        newRecentCall.setStartDate(newCallLog.getStartDate());
        newRecentCall.setCount(newCallLog.getCount());

        return mRepository.insertRecentCall(newRecentCall);
    }

    public List<CallLog> getAllRecentCalls() {
        return mRepository.getRecentCalls();
    }

    /**
     * Returns the latest recent call's number, or an empty string when there is none.
     */
    public String getLastRecentCall() {
        RecentCall lastRecentCall = mRepository.getLastRecentCall();
        if (lastRecentCall!=null) {
            return lastRecentCall.getNumber();
        }
        else return "";
    }

    public void deleteRecentCallRow(RecentCall recent_call){
        // Both deletes use the recent call's id.
        mRepository.deleteRecentCallsById(recent_call.getRecentCallId());

        mRepository.deleteCallLogsById(recent_call.getRecentCallId());
    }

    /** Moves call logs from the legacy SQLite helper tables into the repository. */
    public void transferCallLogsTables(Context context) {
        CallLogs_DBHelper CallLogsDb = new CallLogs_DBHelper(context);

            // Runs only when the legacy call logs table has rows; otherwise nothing is copied or
            // dropped.
            if (!CallLogsDb.isCallLogsTableEmpty()) {
                List<CallLog> recentCallsList = CallLogsDb.getAllRecentCalls();
                List<CallLog> callLogs = new ArrayList<>();
                ExecutorService executor = Executors.newSingleThreadExecutor();
                for (CallLog callLog : recentCallsList){
                    RecentCall recentCall = new RecentCall();
                    recentCall.setNumber(callLog.getNumber());
                    recentCall.setDisplayedNumber(callLog.getDisplayedNumber());
                    recentCall.setName(callLog.getName());
                    recentCall.setContactId(callLog.getContactId());
                    recentCall.setCountry(callLog.getCountry());
                    recentCall.setFlag(callLog.getFlag());
                    recentCall.setCallType(callLog.getCallType());
                    recentCall.setStartDate(callLog.getStartDate());
                    recentCall.setCount(callLog.getCount());
                    // The legacy row id becomes the recent call id, and the call logs fetched
                    // below are linked to it.
                    recentCall.setRecentCallId(callLog.getId());
                    mRepository.insertRecentCall(recentCall);
                    try {
                        // get() blocks until the lookup finishes on the single-thread executor, so
                        // each recent call's logs are read before they are inserted. A failure is
                        // only printed.
                        callLogs = executor.submit(()-> CallLogsDb.getCallLogsByRecentCallsId(callLog.getId())).get();
                    } catch (ExecutionException | InterruptedException e) {
                        e.printStackTrace();
                    }
                    for (CallLog log : callLogs) {
                        log.setRecentCallId(callLog.getId());
                        mRepository.insertCallLog(log);
                    }
                }
                // The legacy tables are dropped only after every recent call and its logs have
                // been copied.
                executor.shutdown();
                CallLogsDb.deleteCallLogsTable();
                CallLogsDb.deleteRecentCallsTable();
            }
    }



    public void deleteAllCallLogs(Context context) {
        // Call logs are cleared first, then recent calls.
        mRepository.deleteAllCallLogs();
        mRepository.deleteAllRecentCalls();
    }

    /**
     * Offline calls use the call_small drawable, and any code without a case uses the disconnected
     * icon.
     */
    public Drawable getCallTypeDrawable(int callType, Context context) {

        switch (callType){
            case(CALL_DISCONNECTED):
                return ContextCompat.getDrawable(context, R.drawable.call_disconnected);
            case(CALL_CONNECTED):
                return ContextCompat.getDrawable(context, R.drawable.call_connected);
            case(CALL_BUSY):
                return ContextCompat.getDrawable(context, R.drawable.call_busy);
            case(CALL_CANCELED):
                return ContextCompat.getDrawable(context, R.drawable.call_canceled);
            case (CALL_OFFLINE):
                return ContextCompat.getDrawable(context, R.drawable.call_small);
            default:
                return ContextCompat.getDrawable(context, R.drawable.call_disconnected);
        }
    }

    /**
     * The offline label is fixed English text, with a line break between the words when
     * small_screen is true. Other types come from string resources, and unknown codes read as
     * failed.
     */
    public String getCallTypeText(int callType, Context context, boolean small_screen) {
        String callStatus;
        switch (callType){
            case CALL_DISCONNECTED:
                callStatus = context.getString(R.string.call_status_disconnected);
                break;
            case CALL_CONNECTED:
                callStatus = context.getString(R.string.call_status_connected);
                break;
            case CALL_BUSY:
                callStatus = context.getString(R.string.call_status_busy);
                break;
            case CALL_CANCELED:
                callStatus = context.getString(R.string.call_status_canceled);
                break;
            case CALL_OFFLINE:
                if (small_screen)
                    callStatus = "Offline\ncall";
                else
                    callStatus = "Offline call";
                break;
            default:
                callStatus = context.getString(R.string.call_status_failed);
        }
        return callStatus;
    }

    /**
     * Static, so it compares the stored type against CALL_OFFLINE without needing an instance.
     */
    public static boolean isOfflineCall(CallLog callLog){
        return callLog.getCallType() == CALL_OFFLINE;
    }

    public List<CallLog> getAllCallLogs(Context context) {
        return mRepository.getAllCallLogs();
    }
}
