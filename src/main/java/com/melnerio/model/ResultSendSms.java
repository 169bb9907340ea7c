package com.melnerio.model;

import com.google.gson.annotations.SerializedName;

/**
 * The state of one SMS on the server: the sendSms reply, and each element of the checkSmsStatus
 * reply. id is the server's id for the message.
 */
public class ResultSendSms {
    @SerializedName("status")
    private String status = "";
    @SerializedName("id")
    private long id;
    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    public long getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }
}
