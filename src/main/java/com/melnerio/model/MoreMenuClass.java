/*
 * Gson fills these fields by their serialized names through the no-argument constructor, and the
 * other two constructors build entries locally. Only getters are declared, so an entry keeps its
 * values once built.
 */
package com.melnerio.model;

import com.google.gson.annotations.SerializedName;

/**
 * An entry of the more menu from the getMorePage reply, or a group header built locally. type is
 * "header", "settings", "browser", "app" or "log_out". show_divider is set locally.
 */
public class MoreMenuClass {
    @SerializedName("text")
    private String text;
    @SerializedName("url")
    private String url;
    @SerializedName("type")
    private String type;
    @SerializedName("notification")
    private int notification;
    @SerializedName("group_id")
    private int group_id;
    @SerializedName("group_title")
    private String group_title;
    @SerializedName("popup")
    private String popup;
    @SerializedName("show_divider")
    private boolean show_divider;

    /**
     * When Gson parses with this constructor, missing keys keep Java defaults: null strings, 0 for
     * notification and group_id, false for show_divider.
     */
    public MoreMenuClass() {
    }

    /**
     * A group header row.
     */
    public MoreMenuClass(int group_id, String group_title) {
        // A header gets no text or url, so both stay null, notification stays 0 and show_divider
        // false.
        this.type = "header";
        this.group_id = group_id;
        this.group_title = group_title;
    }

    /**
     * group_title and popup stay null for entries built here.
     */
    public MoreMenuClass(String text, String url, String type, int notification, int group_id, boolean show_divider) {
        this.text = text;
        this.url = url;
        this.type = type;
        this.notification = notification;
        this.group_id = group_id;
        this.show_divider = show_divider;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public int getNotification() {
        return notification;
    }

    public int getGroup_id() {
        return group_id;
    }

    public String getGroup_title() {
        return group_title;
    }

    public String getPopup() {
        return popup;
    }

    public boolean isShow_divider() {
        return show_divider;
    }
}
