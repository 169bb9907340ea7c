package com.melnerio.model;

import com.google.gson.annotations.SerializedName;

/**
 * The resetPassword reply. message is shown as it is, on success and on failure.
 */
public class ResultForgotPassword {
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
