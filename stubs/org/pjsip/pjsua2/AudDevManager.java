// Stand-in for org.pjsip.pjsua2.AudDevManager (pjsua2, the Java binding of the native PJSIP stack,
// which no registry here serves): the sound device. Its capture and playback are the bridge's port
// 0, which a call's audio is connected to and from; this stand-in plays and records nothing.
package org.pjsip.pjsua2;

public class AudDevManager {
    final AudioMedia deviceMedia = new AudioMedia(0);

    AudDevManager() {
    }

    /** The microphone's port: transmit it to a call's audio to send the user's voice. */
    public AudioMedia getCaptureDevMedia() throws Exception {
        return deviceMedia;
    }

    /** The speaker's port: a call's audio transmits to it to be heard. */
    public AudioMedia getPlaybackDevMedia() throws Exception {
        return deviceMedia;
    }
}
