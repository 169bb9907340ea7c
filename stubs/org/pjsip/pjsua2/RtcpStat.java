// Stand-in for org.pjsip.pjsua2.RtcpStat (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): the RTCP statistics of a stream: what was received and what was sent.
package org.pjsip.pjsua2;

public class RtcpStat {
    RtcpStat() {
    }

    public RtcpStreamStat getRxStat() {
        return new RtcpStreamStat();
    }

    public RtcpStreamStat getTxStat() {
        return new RtcpStreamStat();
    }
}
