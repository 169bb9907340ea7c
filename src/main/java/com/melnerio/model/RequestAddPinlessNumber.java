/*
 * Request body that Gson sends with keys token and number. The constructor's session_token
 * argument ends up under key token.
 */
package com.melnerio.model;

import com.google.gson.annotations.SerializedName;

public class RequestAddPinlessNumber {
    @SerializedName("token")
    private String token;
    @SerializedName("number")
    private String number;

    public RequestAddPinlessNumber(String session_token, String number) {
        setToken(session_token);
        setNumber(number);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
