package com.melnerio.tools;

import android.app.Application;

import com.melnerio.model.ProvisioningInfo;

/**
 * The Application. It keeps the in-memory session token and SIP provisioning info shared by the
 * whole app; callers persist the token in the "settings" preferences themselves.
 */
public class BaseClass extends Application {

    private static BaseClass application;

    /**
     * Written from io threads (ApiCalls) and read on the main thread, hence volatile.
     */
    private volatile String token;
    private volatile ProvisioningInfo provisioningInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    /**
     * Null until onCreate has run.
     */
    public static BaseClass getApplication() {
        return application;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public ProvisioningInfo getProvisioningInfo() {
        return provisioningInfo;
    }

    public void setProvisioningInfo(ProvisioningInfo provisioningInfo) {
        this.provisioningInfo = provisioningInfo;
    }
}
