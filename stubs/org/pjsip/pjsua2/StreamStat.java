// Stand-in for org.pjsip.pjsua2.StreamStat (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): the statistics of a call's media stream (Call.getStreamStat).
package org.pjsip.pjsua2;

public class StreamStat {
    private final RtcpStat rtcp;

    StreamStat(RtcpStat rtcp) {
        this.rtcp = rtcp;
    }

    public RtcpStat getRtcp() {
        return rtcp;
    }
}
