// Stand-in for org.pjsip.pjsua2.UaConfig (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): the user-agent settings of EpConfig; no request leaves this stand-in, so
// it keeps none of them.
package org.pjsip.pjsua2;

public class UaConfig {
    public void setUserAgent(String value) {
    }
}
