// Stand-in for org.pjsip.pjsua2.RtcpStreamStat (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): packet counts of one direction of a stream, as Call.getStreamStat counts them.
package org.pjsip.pjsua2;

public class RtcpStreamStat {
    private final long pkt;
    private final long loss;

    RtcpStreamStat(long pkt, long loss) {
        this.pkt = pkt;
        this.loss = loss;
    }

    public long getPkt() {
        return pkt;
    }

    public long getLoss() {
        return loss;
    }
}
