// Stand-in for org.pjsip.pjsua2.CallInfo (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): a snapshot of a call taken by Call.getInfo: who it is with, its state
// and last SIP status, its media, and how long it has been connected and has existed in all.
package org.pjsip.pjsua2;

public class CallInfo {
    int id;
    pjsip_role_e role;
    int accId;
    String localUri;
    String localContact;
    String remoteUri;
    String remoteContact;
    String callIdString;
    CallSetting setting;
    pjsip_inv_state state;
    String stateText;
    pjsip_status_code lastStatusCode;
    String lastReason;
    CallMediaInfoVector media;
    TimeVal connectDuration;
    TimeVal totalDuration;

    CallInfo() {
    }

    public int getId() {
        return id;
    }

    public pjsip_role_e getRole() {
        return role;
    }

    public int getAccId() {
        return accId;
    }

    public String getLocalUri() {
        return localUri;
    }

    public String getLocalContact() {
        return localContact;
    }

    public String getRemoteUri() {
        return remoteUri;
    }

    public String getRemoteContact() {
        return remoteContact;
    }

    public String getCallIdString() {
        return callIdString;
    }

    public CallSetting getSetting() {
        return setting;
    }

    public pjsip_inv_state getState() {
        return state;
    }

    public String getStateText() {
        return stateText;
    }

    public pjsip_status_code getLastStatusCode() {
        return lastStatusCode;
    }

    public String getLastReason() {
        return lastReason;
    }

    public CallMediaInfoVector getMedia() {
        return media;
    }

    public TimeVal getConnectDuration() {
        return connectDuration;
    }

    public TimeVal getTotalDuration() {
        return totalDuration;
    }
}
