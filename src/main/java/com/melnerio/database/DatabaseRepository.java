/*
 * Wraps the KcDao Room queries so callers get plain results from ordinary synchronous methods,
 * while the database work runs on other threads. Reads create a fresh single-thread executor, run
 * the query through invokeAny, wait for it, then shut that executor down. Writes go to the shared
 * single-thread mExecutor. Methods that need a generated id or a row count submit to mExecutor and
 * block on the Future. Because mExecutor runs tasks one at a time in submission order, such a
 * blocking call also waits for every write queued before it. Failures are reported to Crashlytics
 * or logcat and replaced by a default of -1, 0, null or an empty list, and the LiveData methods
 * pass straight through to the DAO.
 */
package com.melnerio.database;

import android.util.Log;

import androidx.lifecycle.LiveData;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melnerio.model.CallLog;
import com.melnerio.model.CallLogsAndRecentCalls;
import com.melnerio.model.CountryCodeClass;
import com.melnerio.model.RatesClass;
import com.melnerio.model.RecentCall;
import com.melnerio.model.SmsClass;
import com.melnerio.model.SmsThread;
import com.melnerio.model.SpeedDialClass;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.inject.Inject;

public class DatabaseRepository {
    private static final String TAG = "DatabaseRepository";

    private final KcDao kcDao;
    /**
     * Serial queue for every write and for the blocking id and count calls. Its single thread
     * gives first-in, first-out order, which checkCountriesRows and getRatesByNumber rely on to
     * see earlier writes. A task already running on this thread must not call those blocking
     * methods, because they would then wait on the thread they occupy.
     */
    private final ExecutorService mExecutor;
    private LiveData<List<CountryCodeClass>> mAllCountryCodes;
    /**
     * Milliseconds. getRatesByNumber subtracts this from the current time to get the oldest
     * insertTime it still accepts.
     */
    private static final int CACHE_LENGTH = 43200000; // 12 hours


    /**
     * Each instance creates its own write thread, so writes made through two different instances
     * are not ordered against each other.
     */
    @Inject
    public DatabaseRepository(KcDao kcDao) {
        this.kcDao = kcDao;
        this.mExecutor = Executors.newSingleThreadExecutor();
    }


    /**
     * Blocks until the DAO returns the row whose isoCode equals code. With a single task,
     * invokeAny simply returns that task's result or throws its failure. Returns null when no row
     * matches or the query fails.
     */
    public CountryCodeClass getCountryByCode(String code) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Callable<CountryCodeClass> callableQuery = () -> kcDao.getCountryDetailsByCode(code);
        CountryCodeClass ccc = null;
        Collection<Callable<CountryCodeClass>> tasks = new ArrayList<>();
        tasks.add(callableQuery);
        try {
            ccc = executor.invokeAny(tasks);
        } catch (ExecutionException | InterruptedException e) {
            FirebaseCrashlytics.getInstance().recordException(new Throwable("Exception when get country by code: " + e));
        }
        // Reached on both the success and the failure path, because the catch block does not
        // return; this lets the temporary thread end.
        executor.shutdown();
        return ccc;
    }

    /**
     * Loads the countries sorted by prefix and keeps one entry per prefix. A row is kept only when
     * the next row has a different prefix, so in each run of equal prefixes only the last row
     * survives. Example: prefixes 1, 1, 44 give the second 1 and then 44. An empty list or a
     * failed query yields an empty list.
     */
    public List<CountryCodeClass> getDistinctCountries() {
        List<CountryCodeClass> countries = new ArrayList<>();
        List<CountryCodeClass> filteredCountries = new ArrayList<>();

        ExecutorService executor = Executors.newSingleThreadExecutor();
        Callable<List<CountryCodeClass>> task = kcDao::getSimpleCountries;
        List<Callable<List<CountryCodeClass>>> tasks = new ArrayList<>();
        tasks.add(task);

        try {
            countries = executor.invokeAny(tasks);
        } catch (ExecutionException | InterruptedException e) {
            FirebaseCrashlytics.getInstance().recordException(new Throwable("Error when query countries: " + e));
        }

        // Depends on getSimpleCountries sorting by prefix, which puts equal prefixes next to each
        // other.
        for (int i = 0; i < countries.size(); i++) {
            CountryCodeClass countryCodeClass = countries.get(i);

            if (i < countries.size() - 1) {
                CountryCodeClass countryCodeClassInner = countries.get(i + 1);

                // Precondition: every row has a non-null prefix, since equals is called on it.
                if (!countryCodeClass.getPrefix().equals(countryCodeClassInner.getPrefix())) {
                    filteredCountries.add(countryCodeClass);
                }
            } else {
                // The final row has no successor to compare against, so it is always kept.
                filteredCountries.add(countryCodeClass);
            }
        }
        executor.shutdown();
        return filteredCountries;
    }

    /**
     * Same query as getDistinctCountries, but returns every row unfiltered; gives an empty list on
     * failure.
     */
    public List<CountryCodeClass> getCountries() {
        List<CountryCodeClass> countryCodeClassList = new ArrayList<>();

        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Callable<List<CountryCodeClass>> task = kcDao::getSimpleCountries;
        List<Callable<List<CountryCodeClass>>> tasks = new ArrayList<>();
        tasks.add(task);

        try {
            countryCodeClassList = executorService.invokeAny(tasks);
        } catch (ExecutionException | InterruptedException e) {
            FirebaseCrashlytics.getInstance().recordException(new Throwable("Error when query countries: " + e));
        }
        executorService.shutdown();

        return countryCodeClassList;
    }

    /**
     * Returns the country whose prefix is the longest match at the start of number (see
     * KcDao.getCountryByNumber). Returns null when nothing matches or the query fails.
     */
    public CountryCodeClass getCountryByNumber(String number) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Callable<CountryCodeClass> callableQuery = () -> kcDao.getCountryByNumber(number);
        List<Callable<CountryCodeClass>> tasks = new ArrayList<>();
        CountryCodeClass result = null;

        tasks.add(callableQuery);

        try {
            result = executor.invokeAny(tasks);
        } catch (ExecutionException | InterruptedException e) {
            FirebaseCrashlytics.getInstance().recordException(new Throwable("Exception thrown when query country by number: " + e));
        }
        executor.shutdown();
        return result;
    }

    /**
     * Queued and returns immediately. The DAO's IGNORE strategy keeps an existing row when the new
     * one conflicts with it.
     */
    public void insertCountry(CountryCodeClass countryCodeClass) {
        mExecutor.execute(() -> kcDao.insertCountryCodeClass(countryCodeClass));
    }

    /**
     * Counts on mExecutor and waits, so country writes queued before this call are included.
     * Returns 0 on failure, which looks the same as an empty table.
     */
    public int checkCountriesRows() {
        int countryRows = 0;
        try {
            Future<Integer> result = mExecutor.submit(kcDao::getRowCountForCountries);
            countryRows = result.get();
        } catch (InterruptedException | ExecutionException e) {
            FirebaseCrashlytics.getInstance().recordException(new Throwable("Error when check countries rows: " + e));
        }
        return countryRows;
    }

    /**
     * Fire-and-forget. The DAO performs the delete and the insert in one transaction, so a failure
     * during the insert also rolls back the delete.
     */
    public void deleteAndInsertCountries(List<CountryCodeClass> countries) {
        mExecutor.execute(() -> kcDao.deleteAndInsertCountries(countries));
    }

    /**
     * Returns assigned speed dials, meaning those whose digit is not '-1', in numeric digit order.
     * Gives an empty list on failure.
     */
    public List<SpeedDialClass> getAllSpeedDials() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        List<SpeedDialClass> speedDialClassList = new ArrayList<>();
        Callable<List<SpeedDialClass>> task = kcDao::getSpeedDials;
        List<Callable<List<SpeedDialClass>>> tasks = new ArrayList<>();

        tasks.add(task);

        try {
            speedDialClassList = executor.invokeAny(tasks);
        } catch (ExecutionException | InterruptedException e) {
            FirebaseCrashlytics.getInstance().recordException(new Throwable("Error when query SpeedDials: " + e));
        }
        executor.shutdown();
        return speedDialClassList;
    }

    /**
     * Fetches the speed-dial rows whose digit is '-1' and returns each row's digit parsed to an
     * int.
     */
    public List<Integer> getAvailableSpeedDials() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        List<SpeedDialClass> speedDials = new ArrayList<>();
        List<Integer> availableSpeedDials = new ArrayList<>();
        Callable<List<SpeedDialClass>> task = kcDao::getAvailableSpeedDials;
        List<Callable<List<SpeedDialClass>>> tasks = new ArrayList<>();
        tasks.add(task);
        int digitInt;
        String digitString;

        try {
            speedDials = executor.invokeAny(tasks);
        } catch (ExecutionException | InterruptedException e) {
            FirebaseCrashlytics.getInstance().recordException(new Throwable("Error when get available SpeedDials: " + e));
        }

        for (SpeedDialClass speedDialClass : speedDials) {
            digitString = speedDialClass.getDigit();
            // This runs outside the try, so digit text that is not a base-10 integer throws
            // NumberFormatException to the caller.
            digitInt = Integer.parseInt(digitString);
            availableSpeedDials.add(digitInt);
        }
        executor.shutdown();
        return availableSpeedDials;
    }

    public void deleteSpeedDials() {
        mExecutor.execute(kcDao::deleteAllSpeedDials);
    }

    /**
     * The DAO uses REPLACE, so a row with the same key is overwritten rather than rejected.
     */
    public void insertSpeedDial(SpeedDialClass sd) {
        mExecutor.execute(() -> kcDao.insertSpeedDial(sd));
    }

    /**
     * Blocks until mExecutor has run this insert and everything queued ahead of it. Returns the
     * new row id from Room, or -1 if the task fails or the wait is interrupted.
     */
    public long insertRecentCall(RecentCall rc) {
        long rcId = -1;

        try {
            Callable<Long> callable = () -> kcDao.insertRecentCall(rc);
            Future<Long> result = mExecutor.submit(callable);
            rcId = result.get();
        } catch (ExecutionException | InterruptedException e) {
            FirebaseCrashlytics.getInstance().recordException(new Throwable("Error when inserting recent call:  " + e));
        }
        return rcId;
    }

    /**
     * Same contract as insertRecentCall. A failure is also written to logcat under TAG.
     */
    public long insertCallLog(CallLog callLog) {
        long callLogId = -1;

        try {
            Callable<Long> callable = () -> kcDao.insertCallLog(callLog);
            Future<Long> result = mExecutor.submit(callable);
            callLogId = result.get();
        } catch (ExecutionException | InterruptedException e) {
            FirebaseCrashlytics.getInstance().recordException(new Throwable("Error when inserting callLog:  " + e));
            Log.e(TAG, "Error " + e);
        }

        return callLogId;
    }

    /**
     * Returns the row with the highest id; null when the table is empty or the query fails.
     */
    public RecentCall getLastRecentCall() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Callable<RecentCall> task = kcDao::getLastRecentCall;
        RecentCall recentCall;
        List<Callable<RecentCall>> tasks = new ArrayList<>();
        tasks.add(task);

        try {
            recentCall = executor.invokeAny(tasks);
        } catch (ExecutionException | InterruptedException e) {
            FirebaseCrashlytics.getInstance().recordException(new Throwable("Error when get last recentCall:  " + e));
            recentCall = null;
        }
        executor.shutdown();
        return recentCall;
    }

    /**
     * Reads the newest 50 recent calls by rowid and copies each one into a CallLog, so callers get
     * a single list type. Each CallLog's id is the recent call's id, not the id of a callLogs row.
     */
    public List<CallLog> getRecentCalls() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        List<RecentCall> recentCalls = new ArrayList<>();
        List<CallLog> callList = new ArrayList<>();
        Callable<List<RecentCall>> task = kcDao::recentCallList;
        List<Callable<List<RecentCall>>> tasks = new ArrayList<>();
        tasks.add(task);

        try {
            recentCalls = executor.invokeAny(tasks);
        } catch (ExecutionException | InterruptedException e) {
            FirebaseCrashlytics.getInstance().recordException(new Throwable("Error when get recentCalls: " + e));
        }

        for (RecentCall recentCall : recentCalls) {
            CallLog callLog = new CallLog();

            callLog.setId(recentCall.getRecentCallId());
            callLog.setNumber(recentCall.getNumber());
            callLog.setDisplayedNumber(recentCall.getDisplayedNumber());
            callLog.setName(recentCall.getName());
            callLog.setContactId(recentCall.getContactId());
            callLog.setCountry(recentCall.getCountry());
            callLog.setFlag(recentCall.getFlag());
            callLog.setCallType(recentCall.getCallType());
            callLog.setStartDate(recentCall.getStartDate());
            callLog.setCount(recentCall.getCount());
            callList.add(callLog);
        }
        executor.shutdown();


        return callList;
    }

    /**
     * Room re-runs the same 50-row query and posts a new list whenever the recentCalls table
     * changes.
     */
    public LiveData<List<RecentCall>> liveRecentCalls() {
        return kcDao.liveRecentCallList();
    }

    /**
     * Returns all call logs with the highest id first; empty list on failure.
     */
    public List<CallLog> getAllCallLogs() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        List<CallLog> callLogs = new ArrayList<>();
        Callable<List<CallLog>> callableTask = kcDao::callLogList;

        List<Callable<List<CallLog>>> tasks = new ArrayList<>();
        tasks.add(callableTask);

        try {
            callLogs = executor.invokeAny(tasks);
        } catch (ExecutionException | InterruptedException e) {
            FirebaseCrashlytics.getInstance().recordException(new Throwable("Error when get all callLogs: " + e));
        }
        executor.shutdown();
        return callLogs;
    }

    /**
     * Observable list of the call logs linked to one recent call, newest id first.
     */
    public LiveData<List<CallLog>> getCallLogsByCallIdLive(long recentCallId) {
        return kcDao.getCallLogsByCallIdLive(recentCallId);
    }

    public LiveData<List<CallLogsAndRecentCalls>> getLiveCallLogsAndRecentCalls() {
        return kcDao.liveCallLogsAndRecentCalls();
    }

    /**
     * The parameter order differs from the DAO's (number, contactId, name). The name ends up in
     * the displayedNumber column of every recentCalls row with this number.
     */
    public void updateRecentCallByNumber(String number, String name, String contactId) {
        mExecutor.execute(() -> kcDao.updateRecentCall(number, contactId, name));
    }

    public void updateRecentCallById(RecentCall recentCall) {
        mExecutor.execute(() -> kcDao.updateRecentCallById(recentCall));
    }

    /**
     * Links call log callLogId to recent call recentCallId by setting that log's recentCallId
     * column.
     */
    public void updateCallLogById(long recentCallId, long callLogId) {
        mExecutor.execute(() -> kcDao.updateCallLogById(recentCallId, callLogId));
    }

    /**
     * Same mapping as updateRecentCallByNumber, applied to every callLogs row with this number.
     */
    public void updateCallLogByNumber(String number, String name, String contactId) {
        mExecutor.execute(() -> kcDao.updateCallLogByNumber(number, contactId, name));
    }

    public void deleteRecentCall(RecentCall call) {
        mExecutor.execute(() -> kcDao.deleteRecentCall(call));
    }

    /**
     * Here id is a recentCallId, so this removes every call log belonging to that recent call, not
     * a single log.
     */
    public void deleteCallLogsById(long id) {
        mExecutor.execute(() -> kcDao.deleteCallLogsById(id));
    }

    public void deleteRecentCallsById(long id) {
        mExecutor.execute(() -> kcDao.deleteRecentCallsById(id));
    }

    public void deleteCallLog(CallLog callLog) {
        mExecutor.execute(() -> kcDao.deleteCallLog(callLog));
    }

    public void deleteAllCallLogs() {
        mExecutor.execute(kcDao::deleteCallLogs);
    }

    public void deleteAllRecentCalls() {
        mExecutor.execute(kcDao::deleteRecentCalls);
    }

    /**
     * Returns the new row id. Returns -1 when the DAO's IGNORE strategy skips a conflicting row or
     * when the task fails. Failures are reported only to logcat.
     */
    public long insertSms(SmsClass smsClass) {
        long smsId = -1;

        try {
            Callable<Long> callable = () -> kcDao.insertSms(smsClass);
            Future<Long> result = mExecutor.submit(callable);
            smsId = result.get();
        } catch (ExecutionException | InterruptedException e) {
            Log.e(TAG, "Error " + e);
        }

        return smsId;
    }

    /**
     * Same contract as insertSms: -1 on conflict or failure.
     */
    public long insertSmsThread(SmsThread smsThread) {
        long threadId = -1;

        try {
            Callable<Long> callable = () -> kcDao.insertSmsThread(smsThread);
            Future<Long> result = mExecutor.submit(callable);
            threadId = result.get();
        } catch (ExecutionException | InterruptedException e) {
            Log.e(TAG, "Error " + e);
        }

        return threadId;
    }

    public void updateSms(SmsClass smsClass) {
        mExecutor.execute(() -> kcDao.updateSms(smsClass));
    }

    /**
     * Sets the status, status message and platformId on the row whose id is smsId. The debug line
     * logs right away, possibly before the queued update has been applied.
     */
    public void updateSmsById(long smsId, String smsStatus, String statusMessage, long platformId) {
        mExecutor.execute(() -> kcDao.updateSmsById(smsStatus, statusMessage, platformId, smsId));

        Log.d("SMS_LOG", "Values when update SMS: status= " + smsStatus + " platformId= " + platformId);
    }

    /**
     * Returns the number of rows Room updated, matched by primary key. Returns 0 when no row
     * matched or the task failed.
     */
    public int updateSmsThread(SmsThread smsThread) {
        int rows = 0;

        try {
            Callable<Integer> callable = () -> kcDao.updateSmsThread(smsThread);
            Future<Integer> result = mExecutor.submit(callable);
            rows = result.get();
        } catch (ExecutionException | InterruptedException e) {
            Log.e(TAG, "Error " + e);
        }

        return rows;
    }

    /**
     * Returns the messages for one number in ascending id order. The query runs on mExecutor, so
     * it waits behind any SMS writes already queued.
     */
    public List<SmsClass> getSmsByNumber(String number) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        List<SmsClass> smsList = new ArrayList<>();
        Callable<List<SmsClass>> callable = () -> kcDao.getSmsByNumber(number);
        List<Callable<List<SmsClass>>> tasks = new ArrayList<>();
        tasks.add(callable);

        try {
            smsList = mExecutor.invokeAny(tasks);
        } catch (ExecutionException | InterruptedException e) {
            FirebaseCrashlytics.getInstance().recordException(new Throwable("Error when query sms: " + e));
        }
        executor.shutdown();

        return smsList;
    }

    public LiveData<List<SmsClass>> getLiveSmsByNumber(String number) {
        return kcDao.getLiveSmsByNumber(number);
    }

    /**
     * Returns rows with the given smsStatus whose inbox column is '0'; empty list on failure.
     */
    public List<SmsClass> getAllPendingSms(String status) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        List<SmsClass> smsClasses = new ArrayList<>();
        Callable<List<SmsClass>> callable = () -> kcDao.getPendingSms(status);
        List<Callable<List<SmsClass>>> tasks = new ArrayList<>();
        tasks.add(callable);

        try {
            smsClasses = executor.invokeAny(tasks);
        } catch (ExecutionException | InterruptedException e) {
            FirebaseCrashlytics.getInstance().recordException(new Throwable("Error when query pending sms: " + e));
        }

        executor.shutdown();
        return smsClasses;
    }

    /**
     * Overwrites the thread's last-message fields and returns how many rows changed. Returns 0 if
     * no row has this id or the task failed.
     */
    public int updateThreadFields(long id, String lastMessage, String lastMessageStatus, long lastMessageTime) {
        int rows = 0;

        try {
            Callable<Integer> callable = () -> kcDao.updateThread(lastMessageStatus, lastMessage, lastMessageTime, id);
            Future<Integer> result = mExecutor.submit(callable);
            rows = result.get();
        } catch (ExecutionException | InterruptedException e) {
            Log.e(TAG, "Error " + e);
        }

        return rows;
    }

    /**
     * Returns how many thread rows with this number were removed; 0 on failure.
     */
    public int deleteThreadByNumber(String number) {
        int rows = 0;

        try {
            Callable<Integer> callable = () -> kcDao.deleteThreadByNumber(number);
            Future<Integer> result = mExecutor.submit(callable);
            rows = result.get();
        } catch (ExecutionException | InterruptedException e) {
            Log.e(TAG, "Error " + e);
        }

        return rows;
    }

    /**
     * Matches on platformId rather than the row id, so every message sharing that platformId gets
     * the new status.
     */
    public void updateSmsByPlatformId(String status, String message, long platformId) {
        mExecutor.execute(() -> kcDao.updateSmsByPlatformId(status, message, platformId));
    }

    /**
     * Returns threads with the latest lastMessageTime first. Failures reach only logcat and give
     * an empty list.
     */
    public List<SmsThread> getAllSmsThreads() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        List<SmsThread> smsThreads = new ArrayList<>();
        Callable<List<SmsThread>> callable = kcDao::getAllSmsThreads;
        List<Callable<List<SmsThread>>> tasks = new ArrayList<>();
        tasks.add(callable);

        try {
            smsThreads = executor.invokeAny(tasks);
        } catch (ExecutionException | InterruptedException e) {
            Log.e(TAG, "Error when query all sms threads: " + e);
        }

        executor.shutdown();
        return smsThreads;
    }

    public LiveData<List<SmsThread>> getLiveAllSmsThreads() {
        return kcDao.getLiveAllSmsThreads();
    }

    /**
     * Returns null when the number has no thread or the query fails.
     */
    public SmsThread getSmsThreadByNumber(String number) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Callable<SmsThread> callable = () -> kcDao.getSmsThreadByNumber(number);
        List<Callable<SmsThread>> tasks = new ArrayList<>();
        SmsThread smsThread = null;

        tasks.add(callable);

        try {
            smsThread = executor.invokeAny(tasks);
        } catch (ExecutionException | InterruptedException e) {
            FirebaseCrashlytics.getInstance().recordException(new Throwable("Error when querying for SmsThread!" + e));
        }

        executor.shutdown();

        return smsThread;
    }

    /**
     * Returns the rows deleted by primary key. 0 means nothing matched or the task failed.
     */
    public int deleteSms(SmsClass smsClass) {
        int rowsDeleted = 0;

        try {
            Callable<Integer> callable = () -> kcDao.deleteSms(smsClass);
            Future<Integer> result = mExecutor.submit(callable);
            rowsDeleted = result.get();
        } catch (ExecutionException | InterruptedException e) {
            Log.e(TAG, "Error " + e);
        }

        return rowsDeleted;
    }

    public void deleteThread(SmsThread smsThread) {
        mExecutor.execute(() -> kcDao.deleteThread(smsThread));
    }

    /**
     * Returns the count of messages removed for this number; 0 on failure.
     */
    public int deleteAllSmsByNumber(String number) {
        int allSmsDeleted = 0;

        try {
            Callable<Integer> callable = () -> kcDao.deleteAllSmsByNumber(number);
            Future<Integer> result = mExecutor.submit(callable);
            allSmsDeleted = result.get();
        } catch (ExecutionException | InterruptedException e) {
            Log.e(TAG, "Error " + e);
        }
        return allSmsDeleted;
    }

    public void deleteAllSms() {
        mExecutor.execute(kcDao::deleteAllSms);
    }

    public void deleteAllThreads() {
        mExecutor.execute(kcDao::deleteAllThreads);
    }

    /**
     * Inserts every message and then every thread, one at a time. Each insert waits for its id,
     * which is then discarded, so rows the DAO ignores on conflict are skipped without notice.
     */
    public void transferAllSmsAndThreads(List<SmsClass> sms, List<SmsThread> threads) {

        for (SmsClass smsClass : sms) {
            insertSms(smsClass);
        }

        for (SmsThread smsThread : threads) {
            insertSmsThread(smsThread);
        }
    }

    /**
     * Returns all cached rates in rowid order, with no expiry filter, unlike getRatesByNumber.
     */
    public List<RatesClass> getAllRates() {
        List<RatesClass> rates = new ArrayList<>();
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Callable<List<RatesClass>> task = kcDao::getRateList;
        List<Callable<List<RatesClass>>> tasks = new ArrayList<>();
        tasks.add(task);

        try {
            rates = executorService.invokeAny(tasks);
        } catch (ExecutionException | InterruptedException e) {
            FirebaseCrashlytics.getInstance().recordException(new Throwable("Error when query for rates!" + e));
        }
        executorService.shutdown();

        return rates;
    }

    /**
     * Looks up a cached rate for prefix that was inserted within the last CACHE_LENGTH ms.
     * Example: at time 100000000 the cutoff is 100000000 - 43200000 = 56800000, so only rows with
     * insertTime above 56800000 qualify. Returns null when no fresh row matches or on failure.
     */
    public RatesClass getRatesByNumber(String prefix) {
        RatesClass rate = null;
        long expirationTime = System.currentTimeMillis() - CACHE_LENGTH;

        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Callable<RatesClass> callable = () -> kcDao.getRatesByNumber(prefix, expirationTime);
        List<Callable<RatesClass>> tasks = new ArrayList<>();
        tasks.add(callable);

        try {
            // Rates saved just before (insertRate) are written first.
            mExecutor.submit(() -> { }).get();
            // The lookup runs on a separate thread. Without the wait on mExecutor's empty task, it
            // could read the table before a queued insertRate has landed.
            rate = executorService.invokeAny(tasks);
        } catch (ExecutionException | InterruptedException e) {
            FirebaseCrashlytics.getInstance().recordException(new Throwable("Error when query rate by number!" + e));
        }
        executorService.shutdown();

        return rate;
    }

    /**
     * Queued on mExecutor, so a later getRatesByNumber waits for it through that method's
     * empty-task barrier.
     */
    public void insertRate(RatesClass rate) {
        mExecutor.execute(() -> kcDao.insertRates(rate));
    }

    public void deleteAllRates() {
        mExecutor.execute(()-> kcDao.deleteAllRates());
    }
}
