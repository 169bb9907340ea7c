package com.melnerio.model;

import com.google.gson.annotations.SerializedName;

/**
 * The reply to the notification-token calls. status is "successful", "unsubscribe" or "failed".
 */
public class ResultNotificationToken {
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
