// Stand-in for org.pjsip.pjsua2.AudioMedia (pjsua2, the Java binding of the native PJSIP stack,
// which no registry here serves): an audio port of the conference bridge, a call's audio or the
// sound device (port 0). This stand-in carries no sound: it keeps which ports transmit to which
// and the level adjustments, and refuses both once the port is gone (its call ended or the
// library was destroyed), as the real bridge does.
package org.pjsip.pjsua2;

import java.util.LinkedHashSet;
import java.util.Set;

public class AudioMedia extends Media {
    private final int portId;
    // All guarded by Endpoint.LOCK.
    boolean valid = true;
    float rxLevel = 1.0f;
    float txLevel = 1.0f;
    final Set<AudioMedia> sinks = new LinkedHashSet<>();

    AudioMedia(int portId) {
        super(pjmedia_type.PJMEDIA_TYPE_AUDIO);
        this.portId = portId;
    }

    /** The port's slot in the conference bridge. */
    public int getPortId() {
        return portId;
    }

    /** This port's audio now flows to sink. */
    public void startTransmit(AudioMedia sink) throws Exception {
        synchronized (Endpoint.LOCK) {
            requirePorts("AudioMedia.startTransmit()", sink);
            sinks.add(sink);
        }
        Endpoint.logWrite(5, "AudioMedia", "Port " + portId + " transmitting to port " + sink.portId);
    }

    public void stopTransmit(AudioMedia sink) throws Exception {
        synchronized (Endpoint.LOCK) {
            requirePorts("AudioMedia.stopTransmit()", sink);
            sinks.remove(sink);
        }
        Endpoint.logWrite(5, "AudioMedia", "Port " + portId + " stopped transmitting to port " + sink.portId);
    }

    /** Scales what the bridge receives from this port (0 mutes it, 1 leaves it). */
    public void adjustRxLevel(float level) throws Exception {
        synchronized (Endpoint.LOCK) {
            requirePorts("AudioMedia.adjustRxLevel()", null);
            rxLevel = level;
        }
        Endpoint.logWrite(4, "AudioMedia", "Port " + portId + " rx level adjusted to " + level);
    }

    /** Scales what the bridge sends to this port (0 mutes it, 1 leaves it). */
    public void adjustTxLevel(float level) throws Exception {
        synchronized (Endpoint.LOCK) {
            requirePorts("AudioMedia.adjustTxLevel()", null);
            txLevel = level;
        }
        Endpoint.logWrite(4, "AudioMedia", "Port " + portId + " tx level adjusted to " + level);
    }

    /** The media as an AudioMedia, or null when it is not an audio port. */
    public static AudioMedia typecastFromMedia(Media media) {
        return media instanceof AudioMedia ? (AudioMedia) media : null;
    }

    private void requirePorts(String title, AudioMedia sink) throws Exception {
        if (!valid || (sink != null && !sink.valid)) {
            throw Endpoint.error(title, "Invalid value or argument (PJ_EINVAL): no such conference port", Endpoint.PJ_EINVAL);
        }
    }

    /** The port is gone: it transmits nothing and nothing transmits to it. */
    void invalidate(AudioMedia device) {
        valid = false;
        sinks.clear();
        if (device != null) {
            device.sinks.remove(this);
        }
    }
}
