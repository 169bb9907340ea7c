package com.melnerio.model;

import com.google.gson.annotations.SerializedName;

/**
 * The createAccount reply. On "successful" it carries the session and the welcome buttons;
 * otherwise first_name, last_name, login, password and referral_code hold the error text for
 * that form field, or are absent.
 */
public class ResultCreateAccount {
    @SerializedName("status")
    private String status;
    @SerializedName("store_name")
    private String store_name;
    @SerializedName("session_token")
    private String session_token;
    @SerializedName("buttons")
    private CustomButton[] buttons;
    @SerializedName("next_screen")
    private String next_screen;
    @SerializedName("first_name")
    private String first_name;
    @SerializedName("last_name")
    private String last_name;
    @SerializedName("login")
    private String login;
    @SerializedName("password")
    private String password;
    @SerializedName("referral_code")
    private String referral_code;

    public String getStatus() {
        return status;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getSession_token() {
        return session_token;
    }

    public CustomButton[] getButtons() {
        return buttons;
    }

    public String getNext_screen() {
        return next_screen;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    public String getReferral_code() {
        return referral_code;
    }
}
