/*
 * Room data-access definitions for seven tables: country codes, speed dials, recent calls, call
 * logs, SMS messages, SMS threads and rates. Room implements the abstract methods. The one
 * concrete method, deleteAndInsertCountries, chains two of them in a transaction. Methods
 * returning plain values run synchronously on the calling thread, which is why DatabaseRepository
 * wraps them in executors. Room re-queries the LiveData methods whenever their tables change.
 */
package com.melnerio.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.melnerio.model.CallLog;
import com.melnerio.model.CallLogsAndRecentCalls;
import com.melnerio.model.CountryCodeClass;
import com.melnerio.model.RatesClass;
import com.melnerio.model.RecentCall;
import com.melnerio.model.SmsClass;
import com.melnerio.model.SmsThread;
import com.melnerio.model.SpeedDialClass;

import java.util.List;

@Dao
public abstract class KcDao {


    /**
     * IGNORE: when the key already exists, the stored row is kept and the new one is dropped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract void insertCountryCodeClass(CountryCodeClass countryCodeClass);

    /**
     * REPLACE: conflicting rows are deleted and the new ones are written in their place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertAllCountries(List<CountryCodeClass> countries);

    @Delete
    abstract void deleteSpeedDial(SpeedDialClass speedDialClass);

    @Query("SELECT * FROM country_codes ORDER BY prefix ASC")
    abstract LiveData<List<CountryCodeClass>> getCountries();

    @Query("SELECT COUNT(_id) FROM country_codes")
    abstract int getRowCountForCountries();

    @Query("SELECT * FROM country_codes WHERE isoCode =:isoCode")
    abstract CountryCodeClass getCountryDetailsByCode(String isoCode);

    /**
     * The subquery keeps the prefixes that the number starts with. Each such prefix is a leading
     * part of the number, so in descending string order the longest comes first. Example: for
     * 12645550100, with prefixes 1 and 1264 stored, 1264 wins. The outer query returns one row
     * with that prefix, or null if nothing matches.
     */
    @Query("SELECT * FROM country_codes WHERE prefix = (SELECT distinct(prefix) FROM country_codes WHERE :phoneNumber LIKE prefix || '%'  ORDER BY prefix DESC LIMIT 1)" +
            " ORDER BY prefix desc limit 1")
    abstract CountryCodeClass getCountryByNumber(String phoneNumber);

    /**
     * DISTINCT spans four columns, so two rows sharing a prefix but differing in name stay
     * separate; the repository's getDistinctCountries collapses those.
     */
    @Query("SELECT distinct prefix, isoCode, countryName, flag FROM country_codes ORDER BY prefix ASC")
    abstract List<CountryCodeClass> getSimpleCountries();

    /**
     * digit is stored as text. The CAST orders it numerically, so 10 comes after 9 rather than
     * after 1.
     */
    @Query("SELECT * FROM SpeedDials WHERE digit != '-1' ORDER BY CAST(digit as integer)")
    abstract List<SpeedDialClass> getSpeedDials();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertSpeedDial(SpeedDialClass sd);

    /**
     * Returns the rowid of the inserted row.
     */
    @Insert
    abstract long insertRecentCall(RecentCall rc);

    @Insert
    abstract long insertCallLog(CallLog callLog);

    /**
     * Returns the row with the largest id; null when the table is empty.
     */
    @Query("SELECT * FROM recentCalls WHERE id = (SELECT MAX(id) FROM recentCalls)")
    abstract RecentCall getLastRecentCall();
    /**
     * Returns the 50 rows with the highest rowid, newest first.
     */
    @Query("SELECT * FROM recentCalls ORDER BY rowid DESC limit 50")
    abstract LiveData<List<RecentCall>> liveRecentCallList();

    @Query("SELECT * FROM recentCalls ORDER BY rowid DESC limit 50")
    abstract List<RecentCall> recentCallList();

    @Query("SELECT * FROM callLogs ORDER BY id DESC")
    abstract List<CallLog> callLogList();

    @Query("SELECT * FROM callLogs WHERE recentCallId = :recentCallId ORDER BY id DESC")
    abstract List<CallLog> getCallLogsByCallId(long recentCallId);

    @Query("SELECT * FROM callLogs WHERE recentCallId = :recentCallId ORDER BY id DESC")
    abstract LiveData<List<CallLog>> getCallLogsByCallIdLive(long recentCallId);

    @Transaction
    @Query("SELECT * FROM callLogs GROUP BY recentCallId")
    abstract LiveData<List<CallLogsAndRecentCalls>> liveCallLogsAndRecentCalls();

    /**
     * The name argument is written to displayedNumber, and every row with this number is updated.
     */
    @Query("UPDATE recentCalls SET contactId = :contactId, displayedNumber = :name WHERE number = :number")
    abstract void updateRecentCall(String number, String contactId, String name);

    @Update
    abstract void updateRecentCallById(RecentCall recentCall);

    @Query("UPDATE callLogs SET recentCallId = :recentCallId WHERE id = :callLogId")
    abstract void updateCallLogById(long recentCallId, long callLogId);

    @Query("UPDATE callLogs SET contactId = :contactId, displayedNumber = :name WHERE number = :number")
    abstract void updateCallLogByNumber(String number, String contactId, String name);

    @Query("DELETE FROM country_codes")
    abstract void deleteCountries();

    /**
     * Both steps run in one transaction, so a failed insert restores the deleted rows.
     */
    @Transaction
    void deleteAndInsertCountries(List<CountryCodeClass> countries) {
        deleteCountries();
        insertAllCountries(countries);
    }

    /**
     * Rows whose digit is '-1'; the repository returns these as the available slots.
     */
    @Query("SELECT * FROM SpeedDials WHERE digit = '-1' ORDER BY CAST(digit as integer)")
    abstract List<SpeedDialClass> getAvailableSpeedDials();

    @Query("DELETE FROM SpeedDials")
    abstract void deleteAllSpeedDials();

    @Delete
    abstract void deleteRecentCall(RecentCall call);

    /**
     * Here id is matched against recentCallId, not against the log's own id.
     */
    @Query("DELETE FROM callLogs WHERE recentCallId = :id")
    abstract void deleteCallLogsById(long id);

    @Query("DELETE FROM recentCalls WHERE id = :id")
    abstract void deleteRecentCallsById(long id);

    @Delete
    abstract void deleteCallLog(CallLog callLog);

    @Query("DELETE FROM callLogs")
    abstract void deleteCallLogs();

    @Query("DELETE FROM recentCalls")
    abstract void deleteRecentCalls();

    /**
     * With IGNORE, Room returns -1 instead of a rowid when the row conflicts.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract long insertSms(SmsClass smsClass);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract long insertSmsThread(SmsThread smsThread);

    /**
     * Matches by primary key. REPLACE resolves a unique-constraint clash by removing the clashing
     * row.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract void updateSms(SmsClass smsClass);

    /**
     * Parameter names differ from the columns they fill: statusMessage goes to smsStatus, and
     * message goes to statusMessage.
     */
    @Query("UPDATE smsMessages SET smsStatus = :statusMessage, statusMessage = :message, platformId = :platformId WHERE id = :rowId")
    abstract void updateSmsById(String statusMessage, String message, long platformId, long rowId);

    /**
     * Returns the number of rows updated.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract int updateSmsThread(SmsThread smsClass);

    @Query("SELECT * FROM smsMessages WHERE number = :number ORDER BY id ASC")
    abstract List<SmsClass> getSmsByNumber(String number);

    @Query("SELECT * FROM smsMessages WHERE number = :number ORDER BY id ASC")
    abstract LiveData<List<SmsClass>> getLiveSmsByNumber(String number);

    @Query("SELECT * FROM smsMessages WHERE smsStatus = :status AND inbox = '0'")
    abstract List<SmsClass> getPendingSms(String status);

    @Query("UPDATE smsThreads SET lastMessageStatus = :lastMessageStatus, lastMessage = :lastMessage, lastMessageTime = :lastMessageTime WHERE id = :id")
    abstract int updateThread(String lastMessageStatus, String lastMessage, long lastMessageTime, long id);

    @Query("UPDATE smsMessages SET smsStatus = :status, statusMessage = :message WHERE platformId = :platformId")
    abstract void updateSmsByPlatformId(String status, String message, long platformId);

    /**
     * Returns the number of rows deleted.
     */
    @Delete
    abstract int deleteSms(SmsClass smsClass);

    @Query("SELECT * FROM smsThreads ORDER BY lastMessageTime desc")
    abstract List<SmsThread> getAllSmsThreads();

    @Query("SELECT * FROM smsThreads ORDER BY lastMessageTime desc")
    abstract LiveData<List<SmsThread>> getLiveAllSmsThreads();

    @Query("SELECT * FROM smsThreads WHERE number = :number")
    abstract SmsThread getSmsThreadByNumber(String number);

    @Query("DELETE FROM smsThreads WHERE number = :number")
    abstract int deleteThreadByNumber(String number);

    @Delete
    abstract int deleteThread(SmsThread smsThread);

    @Query("DELETE FROM smsMessages WHERE number = :number")
    abstract int deleteAllSmsByNumber(String number);

    @Query("DELETE FROM smsMessages")
    abstract void deleteAllSms();

    /**
     * No conflict strategy is given, so Room's default ABORT applies and a clash throws.
     */
    @Insert
    abstract long insertRates(RatesClass ratesClass);

    @Query("DELETE FROM smsThreads")
    abstract void deleteAllThreads();

    @Query("SELECT * FROM rates ORDER BY rowid")
    abstract List<RatesClass> getRateList();

    /**
     * Matches rows either way round: the stored number is a leading part of prefix, or prefix is a
     * leading part of the stored number. Only rows newer than expirationTime count. Rows of the
     * first kind sort first, then rows are ordered by rowid. Example: for 4420, with 44 and 44201
     * stored, 44 is returned.
     */
    @Query("SELECT * FROM rates where (:prefix LIKE number || '%' OR number LIKE :prefix || '%') and insertTime > :expirationTime ORDER BY CASE WHEN :prefix LIKE number || '%' THEN 0 ELSE 1 END, rowid LIMIT 1")
    abstract RatesClass getRatesByNumber(String prefix, long expirationTime);

    @Query("DELETE FROM rates")
    abstract void deleteAllRates();

}
