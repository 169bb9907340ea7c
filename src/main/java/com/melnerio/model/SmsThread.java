package com.melnerio.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One SMS conversation per number, stored in the smsThreads table with its last text and time.
 */
@Entity(tableName = "smsThreads")
public class SmsThread {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String number;
    /**
     * The conversation's display name. DatabaseRepository.updateThreadFields writes it through its
     * lastMessageStatus argument, and every caller passes the thread name there, so the name lives
     * in that column.
     */
    @ColumnInfo(name = "lastMessageStatus")
    private String name;
    @ColumnInfo(name = "lastMessage")
    private String last_sms_text;
    @ColumnInfo(name = "lastMessageTime")
    private long last_date;

    public SmsThread() {
    }

    @Ignore
    public SmsThread(String number, String name, String last_sms_text, long last_date) {
        this.number = number;
        this.name = name;
        this.last_sms_text = last_sms_text;
        this.last_date = last_date;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLast_sms_text() {
        return last_sms_text;
    }

    public void setLast_sms_text(String last_sms_text) {
        this.last_sms_text = last_sms_text;
    }

    public long getLast_date() {
        return last_date;
    }

    public void setLast_date(long last_date) {
        this.last_date = last_date;
    }
}
