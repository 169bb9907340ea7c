// Stand-in for org.pjsip.pjsua2.AudDevManager (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): the sound device, whose capture and playback ports a call's audio
// is connected to and from; this stand-in plays and records nothing.
package org.pjsip.pjsua2;

public class AudDevManager {
    private final AudioMedia deviceMedia = new AudioMedia();

    AudDevManager() {
    }

    public AudioMedia getCaptureDevMedia() throws Exception {
        return deviceMedia;
    }

    public AudioMedia getPlaybackDevMedia() throws Exception {
        return deviceMedia;
    }
}
