/*
 * Room entity backing the recentCalls table. Room loads and saves each field through its getter
 * and setter pair, and it stores the key in the column "id" rather than under its field name. A
 * new row keeps recentCallId at 0 until Room inserts it and assigns the generated key.
 */
package com.melnerio.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the recent calls list: consecutive calls to the same number, of the same type and on
 * the same day, counted together. Its id is the recentCallId of the CallLog rows it groups.
 */
@Entity(tableName = "recentCalls")
public class RecentCall {
    /**
     * This must stay equal to the recentCallId of the CallLog rows this entry groups, so a change
     * to one needs the same change to the other.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private long recentCallId;
    private String number;
    private String displayedNumber;
    private String name;
    /**
     * This starts as "" rather than null, like country, so a row saved without a contact or a
     * country stores an empty string.
     */
    private String contactId = "";
    private String country = "";
    private String flag;
    private int callType;
    private long startDate;
    /**
     * The number of calls grouped in this row, which stays 0 until setCount writes it.
     */
    private int count;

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
}
