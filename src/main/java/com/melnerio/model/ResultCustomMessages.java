/*
 * Wraps an array of CustomMessageClass under the JSON key "customMessages"; the no-argument
 * constructor leaves the array null until it is set.
 */
package com.melnerio.model;

import com.google.gson.annotations.SerializedName;

public class ResultCustomMessages {
    @SerializedName("customMessages")
    private CustomMessageClass[] customMessages;

    public ResultCustomMessages() {
    }

    /**
     * Keeps the passed array itself rather than a copy.
     */
    public ResultCustomMessages(CustomMessageClass[] customMessages) {
        this.setCustomMessages(customMessages);
    }

    public CustomMessageClass[] getCustomMessages() {
        return customMessages;
    }

    public void setCustomMessages(CustomMessageClass[] customMessages) {
        this.customMessages = customMessages;
    }
}
