// Stand-in for org.pjsip.pjsua2.RtcpStreamStat (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): packet counts of one direction of a stream, 0 here.
package org.pjsip.pjsua2;

public class RtcpStreamStat {
    RtcpStreamStat() {
    }

    public long getPkt() {
        return 0;
    }

    public long getLoss() {
        return 0;
    }
}
