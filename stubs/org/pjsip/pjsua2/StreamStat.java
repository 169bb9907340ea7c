// Stand-in for org.pjsip.pjsua2.StreamStat (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): the statistics of a call's media stream (Call.getStreamStat). No
// packets flow here, so every count is 0.
package org.pjsip.pjsua2;

public class StreamStat {
    StreamStat() {
    }

    public RtcpStat getRtcp() {
        return new RtcpStat();
    }
}
