// Stand-in for org.pjsip.pjsua2.CallInfo (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): a snapshot of a call taken by Call.getInfo: whom it calls, its state and
// last SIP reason, its Call-ID and its media.
package org.pjsip.pjsua2;

public class CallInfo {
    String remoteUri;
    String callIdString;
    pjsip_inv_state state;
    String lastReason;
    CallMediaInfoVector media;

    CallInfo() {
    }

    public String getRemoteUri() {
        return remoteUri;
    }

    public String getCallIdString() {
        return callIdString;
    }

    public pjsip_role_e getRole() {
        return pjsip_role_e.PJSIP_ROLE_UAC;
    }

    public pjsip_inv_state getState() {
        return state;
    }

    public String getLastReason() {
        return lastReason;
    }

    public CallMediaInfoVector getMedia() {
        return media;
    }
}
