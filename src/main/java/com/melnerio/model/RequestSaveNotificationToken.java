/*
 * Request body that registers a notification token for a store and session, with an older session
 * token, a timezone and the app name. Two fields are sent under keys unlike their names:
 * notification_token goes out as "token" and session_token_old as "old_session_token".
 */
package com.melnerio.model;

import com.google.gson.annotations.SerializedName;

public class RequestSaveNotificationToken {
    private String def_store_id;
    @SerializedName("token")
    private String notification_token;
    private String session_token;
    /**
     * Serialized as "old_session_token"; the unannotated session_token beside it keeps its own
     * name, so the two keys differ only by the old_ prefix.
     */
    @SerializedName("old_session_token")
    private String session_token_old;
    private String timezone;
    @SerializedName("app_name")
    private String app_name;

    /**
     * The two session tokens are adjacent Strings, current first and old second, so swapped
     * arguments still compile.
     */
    public RequestSaveNotificationToken(String def_store_id, String notification_token, String session_token, String session_token_old, String timezone,
    String app_name) {
        this.setDef_store_id(def_store_id);
        this.setNotification_token(notification_token);
        this.setSession_token(session_token);
        this.setSession_token_old(session_token_old);
        this.setTimezone(timezone);
        this.setApp_name(app_name);
    }

    public String getDef_store_id() {
        return def_store_id;
    }

    public void setDef_store_id(String def_store_id) {
        this.def_store_id = def_store_id;
    }

    public String getNotification_token() {
        return notification_token;
    }

    public void setNotification_token(String notification_token) {
        this.notification_token = notification_token;
    }

    public String getSession_token() {
        return session_token;
    }

    public void setSession_token(String session_token) {
        this.session_token = session_token;
    }

    public String getSession_token_old() {
        return session_token_old;
    }

    public void setSession_token_old(String session_token_old) {
        this.session_token_old = session_token_old;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }
}
