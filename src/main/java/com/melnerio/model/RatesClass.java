/*
 * A Room entity stored in table "rates" that caches a number's call and SMS rates, also mapped by
 * Gson from JSON. The no-argument constructor plus the getters and setters let Room and Gson fill
 * the private fields. The three-argument constructor stamps the current time.
 */
package com.melnerio.model;

import com.google.gson.annotations.SerializedName;

@androidx.room.Entity(tableName = "rates")
public class RatesClass {
    /**
     * Room assigns the key on insert; a value of 0 is treated as unset.
     */
    @androidx.room.PrimaryKey(autoGenerate = true)
    public long id;
    @SerializedName("number")
    private String number;
    @SerializedName("call_rate")
    private String call_rate;
    @SerializedName("sms_rate")
    private String sms_rate;
    /**
     * Stored in database column insertTime but read from JSON key last_update, so the two names
     * differ for the same value.
     */
    @SerializedName("last_update")
    @androidx.room.ColumnInfo(name = "insertTime")
    private long last_update;

    /**
     * Needed by Room; leaves id 0, strings null and last_update 0.
     */
    public RatesClass() {

    }

    public RatesClass(String number, String call_rate, String sms_rate) {
        setNumber(number);
        setCall_rate(call_rate);
        setSms_rate(sms_rate);
        // Stamps wall-clock milliseconds since the epoch, so each new instance records when it was
        // created.
        setLast_update(System.currentTimeMillis());
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCall_rate() {
        return call_rate;
    }

    public void setCall_rate(String call_rate) {
        this.call_rate = call_rate;
    }

    public String getSms_rate() {
        return sms_rate;
    }

    public void setSms_rate(String sms_rate) {
        this.sms_rate = sms_rate;
    }

    public long getLast_update() {
        return last_update;
    }

    public void setLast_update(long last_update) {
        this.last_update = last_update;
    }
}
