/*
 * Room entity: a plain data holder whose fields map one to one onto the callLogs columns. Room
 * builds rows through the no-argument constructor and fills them through the setters. The full
 * constructor is ignored by Room and serves callers that already have every value, such as the
 * legacy helper.
 */
package com.melnerio.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One call, stored in the callLogs table. recentCallId links it to the RecentCall row that groups
 * it. The legacy CallLogs_DBHelper also returns its recent_calls rows as CallLog objects, which is
 * why count is kept here too.
 */
@Entity(tableName = "callLogs")
public class CallLog {
    /**
     * With autoGenerate, Room treats an id of 0 as unset and assigns a new key on insert; a
     * nonzero id passed to the full constructor is kept.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private long recentCallId;
    private String number;
    private String displayedNumber;
    private String name;
    /**
     * "" when the call has no contact; "0" marks a number that was not matched to a contact.
     */
    private String contactId = "";
    /**
     * Defaults to "" like contactId, so a row built with the no-argument constructor stores an
     * empty country, while name, number and flag stay null until set.
     */
    private String country = "";
    private String flag;
    private int callType;
    /**
     * In seconds.
     */
    private int duration;
    private long startDate;
    private int count;
    private String access_number;

    /**
     * Room uses this constructor when it reads rows and then calls each setter.
     */
    public CallLog() {
    }

    @Ignore
    public CallLog(long id, long recentCallId, String number, String displayedNumber, String name, String contactId,
                   String country, String flag, int callType, int duration, long startDate, int count, String access_number) {
        this.id = id;
        this.recentCallId = recentCallId;
        this.number = number;
        this.displayedNumber = displayedNumber;
        this.name = name;
        this.contactId = contactId;
        this.country = country;
        this.flag = flag;
        this.callType = callType;
        this.duration = duration;
        this.startDate = startDate;
        this.count = count;
        this.access_number = access_number;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getRecentCallId() {
        return recentCallId;
    }

    public void setRecentCallId(long recentCallId) {
        this.recentCallId = recentCallId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDisplayedNumber() {
        return displayedNumber;
    }

    public void setDisplayedNumber(String displayedNumber) {
        this.displayedNumber = displayedNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Room finds the access_number column through this getter and the setter below, so their names
     * must keep the field's underscore spelling.
     */
    public String getAccess_number() {
        return access_number;
    }

    public void setAccess_number(String access_number) {
        this.access_number = access_number;
    }
}
