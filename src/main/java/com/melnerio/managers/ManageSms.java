/*
 * Coordinates outgoing SMS messages and the conversation threads that group them by number, using
 * the injected repository for storage and ApiCalls for the network. sendSms cleans the number,
 * resolves a display name, creates or refreshes the thread, stores the message as pending and then
 * passes its local row id to the send request. Results come back through updatePendingSms or
 * updateSmsByID, and checkPendingSmsStatus polls the platform for every message still stored as
 * pending. The delete methods keep threads in step with their messages, either removing a thread
 * that has no messages left or pointing it at its last remaining message.
 */
package com.melnerio.managers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melnerio.DBHelpers.Sms_DBHelper;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.database.DatabaseRepository;
import com.melnerio.model.ResultSendSms;
import com.melnerio.model.SmsClass;
import com.melnerio.model.SmsThread;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.tools.WriteLog;
import com.melnerio.ui.CustomSmsList;
import com.melnerio.ui.MainSmsList;
import com.melnerio.ui.NewSms;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

public class ManageSms {

    @Inject
    Sms_DBHelper myDB;
    @Inject
    DatabaseRepository mRepository;
    @Inject
    ApiCalls apiCalls;
    @Inject
    ManageContacts contactsManager;
    @Inject
    ManageNumbers numbersManager;
    @Inject
    WriteLog writeLog;
    /**
     * Set to true by the background name-update task when at least one thread's name is rewritten.
     */
    private boolean sFound;
    public static final int SMS_THREADS_LIST_UPDATED = 12;
    public static final int CUSTOM_SMS_LIST_UPDATED = 13;

    public ManageSms(Context context) {
        DaggerBuilder.getDaggerComponent(context).inject(this);
    }

    /**
     * The thread is keyed by the cleaned number, while a name that is not found in contacts falls
     * back to the formatted form of the number as the caller typed it.
     */
    public void sendSms(String number, String content, Activity activity) {

        String rawNumber = number;
        number = numbersManager.cleanNumber(number);
        String name = contactsManager.getContactName(number, activity);
        if (name == null) {
            name = numbersManager.formatNumber(rawNumber);
        }

        long creationTime = System.currentTimeMillis();

        // A new message starts with status "pending" and platform id 0; getAllPendingSms later
        // finds it by that same literal status.
        SmsClass sc = new SmsClass(number, content, creationTime, "pending", 0L);

        SmsThread t = mRepository.getSmsThreadByNumber(number);
        // A missing thread and a thread row without a number are both treated as a new
        // conversation.
        if (t == null || t.getNumber() == null) {
            mRepository.insertSmsThread(new SmsThread(number, name, content, creationTime));
        } else {
            // An existing thread keeps its stored name; only its last text and time move to this
            // message.
            mRepository.updateThreadFields(t.getId(), content, t.getName(), creationTime);
        }

        // The insert must come before the send call because the request carries the row id that
        // the insert returns.
        long rowId = mRepository.insertSms(sc);
        apiCalls.sendSms(number, content, rowId, activity);
    }

    /**
     * Statuses are lowercased before the check, so "PENDING" is skipped just like "pending"; every
     * other result updates the row whose platform id matches the result's id.
     */
    public void updatePendingSms(ResultSendSms[] resultSendSms) {
        for (ResultSendSms sms : resultSendSms) {
            String status = sms.getStatus().toLowerCase();
            if (!status.equals("pending")) {
                mRepository.updateSmsByPlatformId(status, sms.getMessage(), sms.getId());
            }
        }

    }

    public void updateSmsByID(long id, String status, String message, long platform_id) {
        mRepository.updateSmsById(id, status, message, platform_id);
    }

    /**
     * Collects the platform id of each pending message and sends them in a single status request,
     * which is skipped when nothing is pending.
     */
    public void checkPendingSmsStatus(Activity activity) {

        List<SmsClass> listSms = getAllPendingSms();
        List<Long> l = new ArrayList<>();
        for (SmsClass sms : listSms) {
            if (sms.getPlatform_id() < 0) {
                // Stored ids that overflowed to negative are shifted back into the unsigned 32-bit range
                long id = sms.getPlatform_id() + 0x100000000L;
                // Saves the corrected id so the row is stored with its positive value from now on.
                mRepository.updateSmsById(sms.getId(), sms.getStatus(), sms.getMessage(), id);
            }
            // The in-memory sms object still holds the negative id, so the same shift is repeated
            // here; for example -1 becomes 4294967295.
            l.add(sms.getPlatform_id() < 0 ? sms.getPlatform_id() + 0x100000000L : sms.getPlatform_id());
        }
        if (l.size() > 0) {
            apiCalls.checkSmsStatus(l, activity);
        }
    }

    public List<SmsClass> getAllPendingSms() {
        return mRepository.getAllPendingSms("pending");
    }

    public List<SmsThread> getAllThreads() {
        return mRepository.getAllSmsThreads();
    }

    public List<SmsClass> getAllSmsByNumber(String number, Context context) {
        return mRepository.getSmsByNumber(number);
    }

    /**
     * The context must be an Activity, because the screen is finished once the last message of its
     * thread is gone.
     */
    public void deleteOneSms(SmsClass sc, Context context) {
        int result = mRepository.deleteSms(sc);

        // A zero count means no row was removed; the failure is only reported to Crashlytics and
        // the thread is left untouched.
        if (result == 0) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Sms couldn't be deleted"));
        } else {
            SmsThread t = mRepository.getSmsThreadByNumber(sc.getNumber());
            if (t != null && t.getNumber().equals(sc.getNumber())) {

                List<SmsClass> smsList = mRepository.getSmsByNumber(sc.getNumber());
                if (smsList.size() == 0) {
                    if (mRepository.deleteThreadByNumber(sc.getNumber())!=1) {
                        FirebaseCrashlytics.getInstance().recordException(new Exception("Couldn't delete sms thread"));
                    }
                    ((Activity) context).finish();
                } else {
                    // The last element of the list returned by getSmsByNumber is taken as the
                    // newest message, and its text and date become the thread preview.
                    SmsClass last_sms = smsList.get(smsList.size() - 1);
                    if (mRepository.updateThreadFields(t.getId(), last_sms.getSms_text(), t.getName(), last_sms.getDate())!=1) {
                        FirebaseCrashlytics.getInstance().recordException(new Exception("Couldn't update sms thread"));
                    }
                }

            } else {
                FirebaseCrashlytics.getInstance().recordException(new Exception("Couldn't find sms thread"));
            }

        }
    }

    /**
     * The thread row is removed only when at least one message was deleted, so a thread that has
     * no messages is left in place.
     */
    public void deleteThreadByNumber(String number) {
        if (mRepository.deleteAllSmsByNumber(number) > 0) {
            mRepository.deleteThreadByNumber(number);
        }
    }

    public void deleteAllThreads(Context context) {
        mRepository.deleteAllSms();
        mRepository.deleteAllThreads();

    }

    /**
     * Returns at once, because the lookups and updates run on a background executor.
     */
    public void updateThreadContactNames(ArrayList<SmsThread> threadsList, Context context) {
        updateSmsNamesAsync(threadsList, context);
    }

    private void updateSmsNamesAsync(ArrayList<SmsThread> threadsList, Context context) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        new Handler(Looper.myLooper());

        executor.execute(() -> {
            for (SmsThread s : threadsList) {
                try {
                    // The contact lookup uses the formatted number, and that same formatted number
                    // becomes the name when no contact matches.
                    String name = numbersManager.formatNumber(s.getNumber());
                    String newName = contactsManager.getContactName(name, context);

                    if (newName != null) {
                        name = newName;
                    }
                    // The repository is written only when the resolved name differs from the
                    // stored one.
                    if (!name.equals(s.getName())) {
                        mRepository.updateThreadFields(s.getId(), s.getLast_sms_text(), name, s.getLast_date());
                        sFound = true;
                    }
                } catch (ConcurrentModificationException e) {
                    // The exception is logged and the loop goes on with the next thread.
                    writeLog.printLog(context, "Error updating sms list: " + e, ManageSms.class);
                }
            }
        });
        // shutdown lets the queued task finish and then releases the worker thread.
        executor.shutdown();
    }

    /**
     * Produces one of three intents: MainSmsList when the number cleans to empty (this drops the
     * earlier number extra), CustomSmsList carrying the cleaned number when a thread exists, and
     * otherwise NewSms carrying the raw number.
     */
    public Intent getSmsIntentForNumber(String number, Context context) {
        Intent intent = new Intent(context, NewSms.class);
        intent.putExtra("number", number);
        String cleanedNumber = numbersManager.cleanNumber(number);
        if (cleanedNumber == null || cleanedNumber.equals("")) {

            intent = new Intent(context, MainSmsList.class);
        } else {
            SmsThread thread = mRepository.getSmsThreadByNumber(cleanedNumber);
            if (thread != null && thread.getNumber() != null) {
                intent = new Intent(context, CustomSmsList.class);
                intent.putExtra("number", cleanedNumber);
            }
        }
        intent.putExtra("content_sms", "");

        return intent;
    }

    /**
     * Moves messages and threads from the SQLite helper tables into the repository. This happens
     * only when both tables are non-empty, according to the injected helper. The source tables are
     * then cleared so that a second call does not copy the rows again.
     */
    public void transferTables(Context context) {
        Sms_DBHelper smsDbHelper= new Sms_DBHelper(context);
        if (!myDB.isSmsTableEmpty() && !myDB.isThreadsTableEmpty()) {

            List<SmsThread> threadList = smsDbHelper.getAllThreads();
            List<SmsClass> smsList = smsDbHelper.getAllSms();

            mRepository.transferAllSmsAndThreads(smsList, threadList);
            smsDbHelper.deleteAllSms();
            smsDbHelper.deleteAllThreads();
        }
    }
}
