/*
 * Room entity for outgoing messages. App code builds one through the five-argument constructor,
 * while Room loads rows through the no-argument constructor and the setters. Three fields are
 * stored under column names that differ from their field names, so SQL on this table must use
 * smsStatus, statusMessage and platformId.
 */
package com.melnerio.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One outgoing SMS, stored in the smsMessages table. platform_id is the server's id for the
 * message, 0 until sendSms answers.
 */
@Entity(tableName = "smsMessages")
public class SmsClass {
    /**
     * The local row key, 0 until Room inserts the row. It is separate from platform_id.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String number;
    private String sms_text;
    private long date;
    /**
     * "pending", "failed" or the lower-cased status the server reports.
     */
    @ColumnInfo(name = "smsStatus")
    private String status;
    /**
     * The server's text explaining the status. It is null for a message built with the
     * five-argument constructor.
     */
    @ColumnInfo(name = "statusMessage")
    private String message;
    @ColumnInfo(name = "platformId")
    private long platform_id;
    /**
     * 0 for messages sent from the app, the only kind stored. getPendingSms reads only these.
     */
    private int inbox;

    public SmsClass() {
    }

    /**
     * Room ignores this constructor. It leaves id at 0 for auto-generation, message null and inbox
     * 0, and inbox 0 marks the message as sent from the app.
     */
    @Ignore
    public SmsClass(String number, String sms_text, long date, String status, long platform_id) {
        this.number = number;
        this.sms_text = sms_text;
        this.date = date;
        this.status = status;
        this.platform_id = platform_id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSms_text() {
        return sms_text;
    }

    public void setSms_text(String sms_text) {
        this.sms_text = sms_text;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getPlatform_id() {
        return platform_id;
    }

    public void setPlatform_id(long platform_id) {
        this.platform_id = platform_id;
    }

    public int getInbox() {
        return inbox;
    }

    public void setInbox(int inbox) {
        this.inbox = inbox;
    }
}
