/*
 * Request body holding a token and a list of SMS ids; Gson writes the token under "token" and the
 * list under its field name, sms_ids.
 */
package com.melnerio.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestCheckSmsStatus {
    @SerializedName("token")
    private String token;
    private List<Integer> sms_ids;

    public RequestCheckSmsStatus(String token, List<Integer> sms_ids) {
        this.setToken(token);
        this.setSmsIds(sms_ids);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<Integer> getSmsIds() {
        return sms_ids;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up when the request is
     * serialized.
     */
    public void setSmsIds(List<Integer> sms_ids) {
        this.sms_ids = sms_ids;
    }
}
