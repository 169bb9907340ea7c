// Stand-in for org.pjsip.pjsua2.MediaConfig (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): the media settings of EpConfig (voice activity detection, echo canceller). Kept as set;
// this stand-in carries no audio, so they change nothing it does.
package org.pjsip.pjsua2;

public class MediaConfig {
    private boolean noVad;
    private long ecOptions;
    private long ecTailLen = 200;

    public void setNoVad(boolean value) {
        noVad = value;
    }

    public boolean getNoVad() {
        return noVad;
    }

    public void setEcOptions(long value) {
        ecOptions = value;
    }

    public long getEcOptions() {
        return ecOptions;
    }

    public void setEcTailLen(long value) {
        ecTailLen = value;
    }

    public long getEcTailLen() {
        return ecTailLen;
    }
}
