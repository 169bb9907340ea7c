// Stand-in for org.pjsip.pjsua2.CallMediaInfo (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): one media of a call: its index, type, status and the conference slot of
// its audio (-1 when it has none).
package org.pjsip.pjsua2;

public class CallMediaInfo {
    private final long index;
    private final pjmedia_type type;
    private final pjsua_call_media_status status;
    private final int audioConfSlot;

    CallMediaInfo(long index, pjmedia_type type, pjsua_call_media_status status, int audioConfSlot) {
        this.index = index;
        this.type = type;
        this.status = status;
        this.audioConfSlot = audioConfSlot;
    }

    public long getIndex() {
        return index;
    }

    public pjmedia_type getType() {
        return type;
    }

    public pjsua_call_media_status getStatus() {
        return status;
    }

    public int getAudioConfSlot() {
        return audioConfSlot;
    }
}
