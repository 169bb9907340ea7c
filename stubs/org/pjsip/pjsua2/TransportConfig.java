// Stand-in for org.pjsip.pjsua2.TransportConfig (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): the settings of a SIP transport made by Endpoint.transportCreate. The
// port is kept; 0 lets the library choose.
package org.pjsip.pjsua2;

public class TransportConfig {
    private long port;

    public void setPort(long value) {
        port = value;
    }

    public long getPort() {
        return port;
    }
}
