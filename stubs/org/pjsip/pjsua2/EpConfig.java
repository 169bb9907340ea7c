// Stand-in for org.pjsip.pjsua2.EpConfig (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): the endpoint's settings: logging (which Endpoint.libInit reads), media
// and user agent.
package org.pjsip.pjsua2;

public class EpConfig {
    private final UaConfig uaConfig = new UaConfig();
    private final LogConfig logConfig = new LogConfig();
    private final MediaConfig medConfig = new MediaConfig();

    public UaConfig getUaConfig() {
        return uaConfig;
    }

    public LogConfig getLogConfig() {
        return logConfig;
    }

    public MediaConfig getMedConfig() {
        return medConfig;
    }
}
