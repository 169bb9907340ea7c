/*
 * Request body for setting a speed dial entry: a token, the digit, the phone number and a name,
 * all as strings.
 */
package com.melnerio.model;

import com.google.gson.annotations.SerializedName;

public class RequestSetSpeedDial {
    @SerializedName("token")
    private String token;
    /**
     * digit and phone lack annotations, so Gson keys them by field name; token and name are
     * annotated with their own names, so every key here matches its field.
     */
    private String digit;
    private String phone;
    @SerializedName("name")
    private String name;

    public RequestSetSpeedDial(String token, String digit, String phone, String name) {
        this.setToken(token);
        this.setDigit(digit);
        this.setPhone(phone);
        this.setName(name);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDigit() {
        return digit;
    }

    public void setDigit(String digit) {
        this.digit = digit;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
