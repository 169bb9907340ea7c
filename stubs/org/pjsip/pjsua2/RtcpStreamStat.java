// Stand-in for org.pjsip.pjsua2.RtcpStreamStat (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): packet counts of one direction of a stream (cumulative).
package org.pjsip.pjsua2;

public class RtcpStreamStat {
    private final long pkt;
    private final long bytes;
    private final long loss;

    RtcpStreamStat(long pkt, long bytes, long loss) {
        this.pkt = pkt;
        this.bytes = bytes;
        this.loss = loss;
    }

    public long getPkt() {
        return pkt;
    }

    public long getBytes() {
        return bytes;
    }

    public long getLoss() {
        return loss;
    }
}
