/*
 * Gson model of the one-time-password reply. status starts as "", so a reply without that key
 * leaves it empty rather than null.
 */
package com.melnerio.model;

import com.google.gson.annotations.SerializedName;

public class ResultGenerateOneTimePassword {
    /**
     * "successful" or a failure status.
     */
    @SerializedName("status")
    private String status = "";
    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
