// Stand-in for org.pjsip.pjsua2.Call (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves). An outgoing call of an Account. There is no network or far end here, so
// this stand-in plays the far end as a SIP peer would answer: after makeCall the call is CALLING,
// then EARLY with 180 Ringing, then the far end answers (its audio medium becomes active, then the
// call is CONFIRMED). hangup ends it (487 Request Terminated before the answer; after it, the code
// the app gives) and the state goes DISCONNECTED. setHold and reinvite (with PJSUA_CALL_UNHOLD)
// put the audio on hold and back, dialDtmf sends digits. Each change reaches onCallState /
// onCallMediaState on the library's worker thread. The audio stream counts one 20 ms packet each
// way for each 20 ms that its audio is active, on SystemClock.elapsedRealtime (the clock of the
// call's duration); the system property pjsua2.loss (a percentage, 0 when unset) is the share of
// received packets counted as lost. dump shows the audio's levels and the digits sent.
package org.pjsip.pjsua2;

import android.os.SystemClock;

import java.util.UUID;

public class Call {
    private static final long PACKET_MS = 20L;

    // All guarded by this.
    private int id;
    private String remoteUri = "";
    private String callIdString = "";
    private pjsip_inv_state state;
    private String lastReason = "";
    private boolean ending;
    private boolean deleted;
    private AudioMedia audio;
    private pjsua_call_media_status audioStatus = pjsua_call_media_status.PJSUA_CALL_MEDIA_NONE;
    private final StringBuilder dtmfSent = new StringBuilder();
    private long audioMs;
    private long activeSince = -1;

    /** call_id -1 for a call yet to be made. */
    public Call(Account acc, int call_id) {
        this.id = call_id;
    }

    public synchronized int getId() {
        return id;
    }

    /** Made and not yet disconnected. */
    public synchronized boolean isActive() {
        return state != null && state != pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED;
    }

    public synchronized CallInfo getInfo() throws Exception {
        CallInfo info = new CallInfo();
        info.remoteUri = remoteUri;
        info.callIdString = callIdString;
        info.state = state;
        info.lastReason = lastReason;
        info.media = new CallMediaInfoVector();
        if (audio != null) {
            info.media.add(new CallMediaInfo(pjmedia_type.PJMEDIA_TYPE_AUDIO, audioStatus));
        }
        return info;
    }

    /** Calls dst_uri (a SIP URI). */
    public void makeCall(String dst_uri, CallOpParam prm) throws Exception {
        Endpoint ep = Endpoint.current();
        synchronized (this) {
            id = ep.newCallId();
            remoteUri = dst_uri;
            callIdString = UUID.randomUUID().toString();
            state = pjsip_inv_state.PJSIP_INV_STATE_CALLING;
        }
        ep.log(3, "Call", "Call " + id + ": making call to " + dst_uri);
        ep.post(0, this::fireState);
        ep.post(Endpoint.RING_DELAY_MS, () -> ringing(ep));
        ep.post(Endpoint.ANSWER_DELAY_MS, () -> answered(ep));
    }

    /** Ends the call: 487 from the far end before it is answered, prm's status code after. */
    public void hangup(CallOpParam prm) throws Exception {
        Endpoint ep = Endpoint.current();
        pjsip_status_code code;
        synchronized (this) {
            ending = true;
            code = state == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED ? prm.getStatusCode()
                    : pjsip_status_code.PJSIP_SC_REQUEST_TERMINATED;
        }
        ep.log(3, "Call", "Call " + id + ": hanging up (" + code.swigValue() + ")");
        ep.post(Endpoint.REPLY_DELAY_MS, () -> disconnected(ep, code));
    }

    /** Puts the call's audio on hold. */
    public void setHold(CallOpParam prm) throws Exception {
        Endpoint ep = Endpoint.current();
        ep.log(3, "Call", "Call " + id + ": putting call on hold");
        ep.post(Endpoint.REPLY_DELAY_MS, () -> audioUpdate(pjsua_call_media_status.PJSUA_CALL_MEDIA_LOCAL_HOLD));
    }

    /** Sends a re-INVITE; with PJSUA_CALL_UNHOLD in the flags it takes the audio off hold. */
    public void reinvite(CallOpParam prm) throws Exception {
        Endpoint ep = Endpoint.current();
        boolean unhold = (prm.getOpt().getFlag() & pjsua_call_flag.PJSUA_CALL_UNHOLD.swigValue()) != 0;
        ep.log(3, "Call", "Call " + id + ": sending re-INVITE" + (unhold ? " (unhold)" : ""));
        if (unhold) {
            ep.post(Endpoint.REPLY_DELAY_MS, () -> audioUpdate(pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE));
        }
    }

    /** Sends DTMF digits on the call's audio. */
    public void dialDtmf(String digits) throws Exception {
        synchronized (this) {
            dtmfSent.append(digits);
        }
        Endpoint.current().log(3, "Call", "Call " + id + ": sending DTMF " + digits);
    }

    /** The call's medium med_idx: its audio, once answered. */
    public synchronized Media getMedia(long med_idx) {
        return med_idx == 0 ? audio : null;
    }

    /** The audio stream's packet counts so far; received packets lose the share pjsua2.loss gives. */
    public synchronized StreamStat getStreamStat(long med_idx) throws Exception {
        long ms = audioMs + (activeSince >= 0 ? SystemClock.elapsedRealtime() - activeSince : 0);
        long packets = ms / PACKET_MS;
        long lost = (long) (packets * Double.parseDouble(System.getProperty("pjsua2.loss", "0")) / 100);
        return new StreamStat(new RtcpStat(new RtcpStreamStat(packets, lost), new RtcpStreamStat(packets, 0)));
    }

    /** A text description of the call (and its audio, with the digits sent). */
    public synchronized String dump(boolean with_media, String indent) throws Exception {
        StringBuilder text = new StringBuilder(indent).append("Call ").append(id).append(" [").append(state)
                .append("] To: ").append(remoteUri).append(", last reason: ").append(lastReason).append('\n');
        if (with_media && audio != null) {
            text.append(indent).append("  audio ").append(audioStatus).append(", rx level ").append(audio.rxLevel)
                    .append(", tx level ").append(audio.txLevel).append('\n');
        }
        if (with_media && dtmfSent.length() > 0) {
            text.append(indent).append("  DTMF sent: ").append(dtmfSent).append('\n');
        }
        return text.toString();
    }

    /** Frees the call; no further callbacks reach it. */
    public synchronized void delete() {
        deleted = true;
    }

    /** A change of the call's state; overridden by the application. */
    public void onCallState(OnCallStateParam prm) {
    }

    /** A change of the call's media; overridden by the application. */
    public void onCallMediaState(OnCallMediaStateParam prm) {
    }

    // ---- the stand-in's far end, run on the worker thread ----

    private void ringing(Endpoint ep) {
        synchronized (this) {
            if (ending || state != pjsip_inv_state.PJSIP_INV_STATE_CALLING) {
                return;
            }
            state = pjsip_inv_state.PJSIP_INV_STATE_EARLY;
            lastReason = pjsip_status_code.PJSIP_SC_RINGING.reasonPhrase();
        }
        ep.log(3, "Call", "Call " + id + ": 180 Ringing");
        fireState();
    }

    private void answered(Endpoint ep) {
        synchronized (this) {
            if (ending) {
                return;
            }
            lastReason = pjsip_status_code.PJSIP_SC_OK.reasonPhrase();
            audio = new AudioMedia();
            setAudioStatus(pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE);
        }
        ep.log(3, "Call", "Call " + id + ": 200 OK");
        fireMedia();
        synchronized (this) {
            if (ending) {
                return;
            }
            state = pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED;
        }
        fireState();
    }

    private void audioUpdate(pjsua_call_media_status status) {
        synchronized (this) {
            if (ending) {
                return;
            }
            setAudioStatus(status);
        }
        fireMedia();
    }

    private void disconnected(Endpoint ep, pjsip_status_code code) {
        synchronized (this) {
            state = pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED;
            lastReason = code.reasonPhrase();
            setAudioStatus(pjsua_call_media_status.PJSUA_CALL_MEDIA_NONE);
        }
        ep.log(3, "Call", "Call " + id + ": disconnected (" + code.swigValue() + " " + lastReason + ")");
        fireState();
    }

    /** Guarded by this. The stream counts the time its audio is active. */
    private void setAudioStatus(pjsua_call_media_status status) {
        long now = SystemClock.elapsedRealtime();
        if (activeSince >= 0) {
            audioMs += now - activeSince;
        }
        activeSince = status == pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE ? now : -1;
        audioStatus = status;
    }

    private void fireState() {
        synchronized (this) {
            if (deleted) {
                return;
            }
        }
        onCallState(new OnCallStateParam());
    }

    private void fireMedia() {
        synchronized (this) {
            if (deleted) {
                return;
            }
        }
        onCallMediaState(new OnCallMediaStateParam());
    }
}
