/*
 * Speed dial entry that is both a Room row in the SpeedDials table and a Gson JSON object.
 * Identity for equals and hashCode is the digit alone, so two entries with the same digit but
 * different names or numbers compare equal, and the database id is ignored.
 */
package com.melnerio.model;

import com.google.gson.annotations.SerializedName;

@androidx.room.Entity(tableName = "SpeedDials")
public class SpeedDialClass {
    /**
     * With autoGenerate on an int key, Room treats 0 as unset and assigns a new id on insert;
     * every constructor here leaves it 0.
     */
    @androidx.room.PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    private int id;
    @SerializedName("digit")
    private String digit;
    @SerializedName("name")
    private String name;
    /**
     * The JSON key is "phone" while the field, and so the Room column, is named number.
     */
    @SerializedName("phone")
    private String number;
    @SerializedName("displayedNumber")
    private String displayedNumber;
    @SerializedName("call_rate")
    private String callRate;
    @SerializedName("sms_rate")
    private String smsRate;
    @SerializedName("flag")
    private String flag;

    public SpeedDialClass() {
    }

    public SpeedDialClass(String digit, String name, String number) {
        this.digit = digit;
        this.name = name;
        this.number = number;
    }

    /**
     * Leaves id at 0 and displayedNumber and flag null.
     */
    public SpeedDialClass(String digit, String name, String number, String callRate, String smsRate) {
        this.digit = digit;
        this.number = number;
        this.name = name;
        this.callRate = callRate;
        this.smsRate = smsRate;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SpeedDialClass) {
            SpeedDialClass sdc = (SpeedDialClass) obj;
            return digit.equals(sdc.digit);
        } else
            return false;
    }

    @Override
    public int hashCode() {
        // Uses digit only, matching equals; for digit "3" the hash is 119 + 51 = 170, and a null
        // digit gives 119.
        return 119 + (this.digit != null ? this.digit.hashCode() : 0);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDigit() {
        return digit;
    }

    public void setDigit(String digit) {
        this.digit = digit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getCallRate() {
        return callRate;
    }

    public void setCallRate(String callRate) {
        this.callRate = callRate;
    }

    public String getSmsRate() {
        return smsRate;
    }

    public void setSmsRate(String smsRate) {
        this.smsRate = smsRate;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
