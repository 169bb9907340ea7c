/*
 * Connection settings received in the authentication reply: domain, proxy, transport, username,
 * password and a debug level. Gson maps each field from the snake_case or lower-case JSON key
 * named in its annotation. The Java accessors for debug_level use camelCase names.
 */
package com.melnerio.model;

import com.google.gson.annotations.SerializedName;

public class ProvisioningInfo {
    @SerializedName("domain")
    private String domain;
    @SerializedName("proxy")
    private String proxy;
    @SerializedName("transport")
    private String transport;
    @SerializedName("username")
    private String username;
    @SerializedName("password")
    private String password;
    /**
     * Filled from JSON key debug_level and read through getDebugLevel/setDebugLevel; the value is
     * stored as given, with no range check.
     */
    @SerializedName("debug_level")
    private int debug_level;

    /**
     * Stores every argument unchanged, including null strings.
     */
    public ProvisioningInfo(String domain, String proxy, String transport, String username, String password, int debugLevel) {
        this.domain = domain;
        this.proxy = proxy;
        this.transport = transport;
        this.username = username;
        this.password = password;
        this.debug_level = debugLevel;
    }

    public String getDomain() {
        return domain;
    }

    public String getProxy() {
        return proxy;
    }

    public String getTransport() {
        return transport;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Returns the password exactly as received, as a plain String.
     */
    public String getPassword() {
        return password;
    }

    public int getDebugLevel() {
        return debug_level;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setProxy(String proxy) {
        this.proxy = proxy;
    }

    public void setTransport(String transport) {
        this.transport = transport;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setDebugLevel(int debugLevel) {
        this.debug_level = debugLevel;
    }
}
