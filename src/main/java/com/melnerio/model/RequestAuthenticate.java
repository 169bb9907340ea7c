/*
 * Request body for authentication, serialized by Gson. One constructor builds a login request,
 * fixing language to "en" and platform to "android". The other carries only a session token for
 * re-authentication, leaving every other field null. Null fields are left out of the JSON under
 * Gson's default settings.
 */
package com.melnerio.model;

import com.google.gson.annotations.SerializedName;

public class RequestAuthenticate {
    @SerializedName("sessionToken")
    private String sessionToken;

    private String email;
    @SerializedName("pin")
    private String pin;
    @SerializedName("language")
    private String language;
    private AuthenticateInfo info;
    private String store_id;
    @SerializedName("login_type")
    private String login_type;
    @SerializedName("login_client_id")
    private String login_client_id;
    @SerializedName("login_token")
    private String login_token;

    public RequestAuthenticate(String email, String pin, String appName, String appVersion, String store_id, String type, String login_id, String login_token) {
        this.email = email;
        this.pin = pin;
        // Always "en" here; only setLanguage changes it.
        this.language = "en";
        // Platform is fixed to "android"; setInfo is the only way to send another value.
        this.info = new AuthenticateInfo(appName, appVersion, "android");
        this.store_id = store_id;
        this.login_type = type;
        this.login_client_id = login_id;
        this.login_token = login_token;
    }

    /**
     * Token-only form: email, pin, language, info and the login fields stay null.
     */
    public RequestAuthenticate(String token) {
        sessionToken = token;
    }

    public String getEmail() {
        return email;
    }

    public String getPin() {
        return pin;
    }

    public String getLanguage() {
        return language;
    }

    public AuthenticateInfo getInfo() {
        return info;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Builds a new AuthenticateInfo rather than changing the existing one, so any earlier info
     * reference is left untouched.
     */
    public void setInfo(String appName, String appVersion, String platform) {
        this.info = new AuthenticateInfo(appName, appVersion, platform);
    }

    public void setStoreId(String id) {
        this.store_id = id;
    }

    public String getStoreId() {
        return store_id;
    }

    public String getLogin_type() {
        return login_type;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public String getLogin_client_id() {
        return login_client_id;
    }

    public void setLogin_client_id(String login_client_id) {
        this.login_client_id = login_client_id;
    }

    public String getLogin_token() {
        return login_token;
    }

    public void setLogin_token(String login_token) {
        this.login_token = login_token;
    }

    /**
     * Writes the same field the token constructor sets, which is sent under key sessionToken.
     */
    public void setSession_token(String session_token) {
        this.sessionToken = session_token;
    }

    public String getSession_token() {
        return sessionToken;
    }
}
