// Stand-in for org.pjsip.pjsua2.AudioMedia (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): an audio port of the conference bridge, a call's audio or the
// sound device. This stand-in carries no sound: it keeps the port's level adjustments, which
// Call.dump shows.
package org.pjsip.pjsua2;

public class AudioMedia extends Media {
    volatile float rxLevel = 1.0f;
    volatile float txLevel = 1.0f;

    AudioMedia() {
    }

    /** This port's audio would now flow to sink. */
    public void startTransmit(AudioMedia sink) throws Exception {
    }

    /** Scales what the bridge receives from this port (0 mutes it, 1 leaves it). */
    public void adjustRxLevel(float level) throws Exception {
        rxLevel = level;
    }

    /** Scales what the bridge sends to this port (0 mutes it, 1 leaves it). */
    public void adjustTxLevel(float level) throws Exception {
        txLevel = level;
    }

    /** The media as an AudioMedia, or null when it is not an audio port. */
    public static AudioMedia typecastFromMedia(Media media) {
        return media instanceof AudioMedia ? (AudioMedia) media : null;
    }
}
