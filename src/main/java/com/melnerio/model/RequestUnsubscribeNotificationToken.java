/*
 * Request body unsubscribing a notification token for a store and session; token is annotated with
 * its own name, and def_store_id and session_token are keyed by field name, so every JSON key
 * matches its field.
 */
package com.melnerio.model;

import com.google.gson.annotations.SerializedName;

public class RequestUnsubscribeNotificationToken {
    private String def_store_id;
    @SerializedName("token")
    private String token;
    private String session_token;

    /**
     * Three adjacent Strings in this order: store id, notification token, then session token.
     */
    public RequestUnsubscribeNotificationToken(String def_store_id, String token, String session_token) {
        this.setDef_store_id(def_store_id);
        this.setToken(token);
        this.setSession_token(session_token);
    }

    public String getDef_store_id() {
        return def_store_id;
    }

    public void setDef_store_id(String def_store_id) {
        this.def_store_id = def_store_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSession_token() {
        return session_token;
    }

    public void setSession_token(String session_token) {
        this.session_token = session_token;
    }
}
