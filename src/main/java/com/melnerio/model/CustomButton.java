package com.melnerio.model;

import com.google.gson.annotations.SerializedName;

/**
 * A server-defined button, shown on the Welcome screen and in custom messages. type is
 * "open_url_browser", "open_url_webview", "cancel" or "force_close".
 */
public class CustomButton {
    @SerializedName("text")
    private String text = "";
    @SerializedName("type")
    private String type = "";
    @SerializedName("url")
    private String url;

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
