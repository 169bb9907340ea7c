package com.melnerio.model;

import com.google.gson.annotations.SerializedName;

/**
 * A server pop-up message from the "messages" array. id also names the preferences file that
 * holds when the message may be shown again, expire seconds after it was shown.
 */
public class CustomMessageClass {
    @SerializedName("id")
    private String id;
    @SerializedName("text")
    private String text = "";
    @SerializedName("expire")
    private long expire;
    @SerializedName("buttons")
    private CustomButton[] buttons = new CustomButton[0];

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public long getExpire() {
        return expire;
    }

    public CustomButton[] getButtons() {
        return buttons;
    }
}
