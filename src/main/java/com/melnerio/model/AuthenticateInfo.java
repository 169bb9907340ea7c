package com.melnerio.model;

import com.google.gson.annotations.SerializedName;

/**
 * Identifies the client at login. Sent as RequestAuthenticate's info and as the fourth param of
 * authenticateWithPass.
 */
public class AuthenticateInfo {
    @SerializedName("app_name")
    private String appName;
    @SerializedName("app_version")
    private String appVersion;
    @SerializedName("platform")
    private String platform;

    public AuthenticateInfo(String appName, String appVersion, String platform) {
        this.appName = appName;
        this.appVersion = appVersion;
        this.platform = platform;
    }
}
