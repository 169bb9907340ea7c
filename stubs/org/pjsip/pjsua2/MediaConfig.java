// Stand-in for org.pjsip.pjsua2.MediaConfig (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): the media settings of EpConfig (voice activity detection, echo
// canceller). This stand-in carries no audio, so it keeps none of them.
package org.pjsip.pjsua2;

public class MediaConfig {
    public void setNoVad(boolean value) {
    }

    public void setEcOptions(long value) {
    }

    public void setEcTailLen(long value) {
    }
}
