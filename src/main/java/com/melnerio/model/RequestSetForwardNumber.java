/*
 * Request body pairing an access number with a destination number, plus a token.
 */
package com.melnerio.model;

import com.google.gson.annotations.SerializedName;

public class RequestSetForwardNumber {
    /**
     * The field is named token but is written to JSON as "session_token", so the getter and setter
     * names do not match the key sent.
     */
    @SerializedName("session_token")
    private String token;
    @SerializedName("access_number")
    private String accessNumber;
    @SerializedName("destination")
    private String destination;

    /**
     * Arguments are stored as given, with no check or formatting of the numbers.
     */
    public RequestSetForwardNumber(String token, String accessNumber, String destination) {
        this.setToken(token);
        this.setAccessNumber(accessNumber);
        this.setDestination(destination);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccessNumber() {
        return accessNumber;
    }

    public void setAccessNumber(String accessNumber) {
        this.accessNumber = accessNumber;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }
}
