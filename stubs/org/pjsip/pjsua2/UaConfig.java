// Stand-in for org.pjsip.pjsua2.UaConfig (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): the user-agent settings of EpConfig.
package org.pjsip.pjsua2;

public class UaConfig {
    private String userAgent = "";

    public void setUserAgent(String value) {
        userAgent = value == null ? "" : value;
    }

    public String getUserAgent() {
        return userAgent;
    }
}
