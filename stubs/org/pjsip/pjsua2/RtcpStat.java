// Stand-in for org.pjsip.pjsua2.RtcpStat (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): the RTCP statistics of a stream: what was received and what was sent.
package org.pjsip.pjsua2;

public class RtcpStat {
    private final RtcpStreamStat rxStat;
    private final RtcpStreamStat txStat;

    RtcpStat(RtcpStreamStat rxStat, RtcpStreamStat txStat) {
        this.rxStat = rxStat;
        this.txStat = txStat;
    }

    public RtcpStreamStat getRxStat() {
        return rxStat;
    }

    public RtcpStreamStat getTxStat() {
        return txStat;
    }
}
