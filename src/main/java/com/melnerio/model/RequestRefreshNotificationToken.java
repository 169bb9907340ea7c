/*
 * Request body that replaces an old notification token with a new one for a store and session,
 * also naming the app. Only app_name carries an annotation; the other keys come from the field
 * names, so def_store_id, new_token, old_token and session_token appear as written in the JSON.
 */
package com.melnerio.model;

import com.google.gson.annotations.SerializedName;

public class RequestRefreshNotificationToken {
    private String def_store_id;
    private String new_token;
    private String old_token;
    private String session_token;
    @SerializedName("app_name")
    private String app_name;

    /**
     * The two notification tokens are adjacent Strings, new before old; passing them the other way
     * round compiles but swaps them.
     */
    public RequestRefreshNotificationToken(String def_store_id, String new_token, String old_token, String session_token,
    String app_name) {
        this.setDef_store_id(def_store_id);
        this.setNew_token(new_token);
        this.setOld_token(old_token);
        this.setSession_token(session_token);
        this.setApp_name(app_name);
    }

    public String getDef_store_id() {
        return def_store_id;
    }

    public void setDef_store_id(String def_store_id) {
        this.def_store_id = def_store_id;
    }

    public String getNew_token() {
        return new_token;
    }

    public void setNew_token(String new_token) {
        this.new_token = new_token;
    }

    public String getOld_token() {
        return old_token;
    }

    public void setOld_token(String old_token) {
        this.old_token = old_token;
    }

    public String getSession_token() {
        return session_token;
    }

    public void setSession_token(String session_token) {
        this.session_token = session_token;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }
}
