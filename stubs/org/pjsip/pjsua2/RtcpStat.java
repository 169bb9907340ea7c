// Stand-in for org.pjsip.pjsua2.RtcpStat (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): the RTCP statistics of a stream: what was received and what was sent.
package org.pjsip.pjsua2;

public class RtcpStat {
    private final RtcpStreamStat rx;
    private final RtcpStreamStat tx;

    RtcpStat(RtcpStreamStat rx, RtcpStreamStat tx) {
        this.rx = rx;
        this.tx = tx;
    }

    public RtcpStreamStat getRxStat() {
        return rx;
    }

    public RtcpStreamStat getTxStat() {
        return tx;
    }
}
