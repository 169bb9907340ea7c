// Stand-in for org.pjsip.pjsua2.Call (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves). An outgoing call of an Account. There is no network or far end here, so
// this stand-in plays the far end as a SIP peer would answer: after makeCall the call is CALLING,
// then EARLY with 180 Ringing, then the far end answers with 200 OK (CONNECTING, its audio medium
// becomes active, then CONFIRMED). hangup ends it (CANCEL, 487 Request Terminated, before the
// answer; BYE after it, with the code the app gives, else 200) and the state goes DISCONNECTED.
// setHold and reinvite (with PJSUA_CALL_UNHOLD) put the audio on hold and back, dialDtmf sends
// digits on the active audio. Each change reaches onCallState / onCallMediaState on the library's
// worker thread. getInfo's durations and getStreamStat's packet counts (one 20 ms packet each way
// while the audio is active) follow real elapsed time. No audio is carried.
package org.pjsip.pjsua2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class Call {
    private static final String[] STATE_TEXT = {"NULL", "CALLING", "INCOMING", "EARLY", "CONNECTING", "CONFIRMED", "DISCONNCTD"};

    private final Account account;

    // All guarded by Endpoint.LOCK.
    private int id;
    private boolean made;
    private boolean deleted;
    private boolean ending;
    private String localUri = "";
    private String remoteUri = "";
    private String remoteContact = "";
    private String callIdString = "";
    private CallSetting setting = new CallSetting();
    private pjsip_inv_state state = pjsip_inv_state.PJSIP_INV_STATE_NULL;
    private pjsip_status_code lastStatusCode = pjsip_status_code.PJSIP_SC_NULL;
    private String lastReason = "";
    private long startNanos;
    private long confirmedNanos = -1;
    private long endNanos = -1;
    private String codec = "";
    private final List<MediaSlot> media = new ArrayList<>();
    private final StringBuilder dtmfSent = new StringBuilder();

    /** One medium of the call; guarded by Endpoint.LOCK. */
    private static final class MediaSlot {
        final pjmedia_type type;
        pjsua_call_media_status status = pjsua_call_media_status.PJSUA_CALL_MEDIA_NONE;
        AudioMedia port;
        long activeSince = -1;
        long activeNanos;

        MediaSlot(pjmedia_type type) {
            this.type = type;
        }

        void setStatus(pjsua_call_media_status newStatus, long now) {
            if (status == pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE && activeSince >= 0) {
                activeNanos += now - activeSince;
                activeSince = -1;
            }
            status = newStatus;
            if (newStatus == pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE) {
                activeSince = now;
            }
        }

        long activeMillis(long now) {
            return (activeNanos + (activeSince >= 0 ? now - activeSince : 0)) / 1_000_000L;
        }
    }

    public Call(Account acc) {
        this(acc, -1);
    }

    /** call_id -1 for a call yet to be made. */
    public Call(Account acc, int call_id) {
        this.account = acc;
        this.id = call_id;
    }

    public int getId() {
        synchronized (Endpoint.LOCK) {
            return id;
        }
    }

    /** Made and not yet disconnected. */
    public boolean isActive() {
        synchronized (Endpoint.LOCK) {
            return made && !deleted && state != pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED;
        }
    }

    public CallInfo getInfo() throws Exception {
        synchronized (Endpoint.LOCK) {
            requireMade("Call.getInfo()");
            long now = System.nanoTime();
            long end = endNanos >= 0 ? endNanos : now;
            CallInfo info = new CallInfo();
            info.id = id;
            info.role = pjsip_role_e.PJSIP_ROLE_UAC;
            info.accId = account == null ? -1 : account.getIdLocked();
            info.localUri = localUri;
            info.localContact = "<" + localUri + ">";
            info.remoteUri = remoteUri;
            info.remoteContact = remoteContact;
            info.callIdString = callIdString;
            CallSetting copy = new CallSetting();
            copy.setFlag(setting.getFlag());
            copy.setAudioCount(setting.getAudioCount());
            copy.setVideoCount(setting.getVideoCount());
            info.setting = copy;
            info.state = state;
            info.stateText = STATE_TEXT[state.swigValue()];
            info.lastStatusCode = lastStatusCode;
            info.lastReason = lastReason;
            info.media = new CallMediaInfoVector();
            for (int i = 0; i < media.size(); i++) {
                MediaSlot slot = media.get(i);
                int confSlot = slot.port != null && slot.port.valid ? slot.port.getPortId() : -1;
                info.media.add(new CallMediaInfo(i, slot.type, slot.status, confSlot));
            }
            info.connectDuration = new TimeVal(confirmedNanos < 0 ? 0 : (end - confirmedNanos) / 1_000_000L);
            info.totalDuration = new TimeVal((end - startNanos) / 1_000_000L);
            return info;
        }
    }

    /** Calls dst_uri (a SIP URI) with the settings of prm.getOpt(). */
    public void makeCall(String dst_uri, CallOpParam prm) throws Exception {
        Endpoint ep;
        synchronized (Endpoint.LOCK) {
            ep = Endpoint.current();
            if (ep == null || !ep.isStarted()) {
                throw Endpoint.error("Call.makeCall()", "Invalid operation (PJ_EINVALIDOP): library not started", Endpoint.PJ_EINVALIDOP);
            }
            if (made || deleted) {
                throw Endpoint.error("Call.makeCall()", "Invalid operation (PJ_EINVALIDOP): call already made", Endpoint.PJ_EINVALIDOP);
            }
            if (account == null || !account.isValidLocked()) {
                throw Endpoint.error("Call.makeCall()", "Invalid value or argument (PJ_EINVAL): no valid account", Endpoint.PJ_EINVAL);
            }
            SipUri target = SipUri.parse(dst_uri);
            if (target == null) {
                throw Endpoint.error("Call.makeCall()", "Invalid URI (PJSIP_EINVALIDURI): " + dst_uri, Endpoint.PJSIP_EINVALIDURI);
            }
            if (!ep.hasTransportFor(account.routeTransport()) || !ep.hasTransportFor(target.transport)) {
                throw Endpoint.error("Call.makeCall()", "Unsupported transport (PJSIP_EUNSUPTRANSPORT): "
                        + target.transport.toUpperCase(Locale.US), Endpoint.PJSIP_EUNSUPTRANSPORT);
            }
            int newId = ep.addCall(this);
            if (newId < 0) {
                throw Endpoint.error("Call.makeCall()", "Too many objects of the specified type (PJ_ETOOMANY)", Endpoint.PJ_ETOOMANY);
            }
            CallSetting opt = prm == null ? new CallSetting(true) : prm.getOpt();
            setting = new CallSetting();
            setting.setFlag(opt.getFlag());
            setting.setAudioCount(opt.getAudioCount());
            setting.setVideoCount(opt.getVideoCount());
            id = newId;
            made = true;
            localUri = account.idUri();
            remoteUri = dst_uri;
            callIdString = UUID.randomUUID().toString();
            state = pjsip_inv_state.PJSIP_INV_STATE_CALLING;
            startNanos = System.nanoTime();
            codec = ep.chosenCodec() == null ? "" : ep.chosenCodec();
        }
        ep.log(3, "Call", "Call " + id + ": making call to " + dst_uri);
        ep.post(0, () -> fireState(ep));
        ep.post(Endpoint.RING_DELAY_MS, () -> ringing(ep));
        ep.post(Endpoint.ANSWER_DELAY_MS, () -> answered(ep));
    }

    /** Ends the call: CANCEL before it is answered, BYE after. */
    public void hangup(CallOpParam prm) throws Exception {
        Endpoint ep;
        final pjsip_status_code code;
        final String reason;
        synchronized (Endpoint.LOCK) {
            requireMade("Call.hangup()");
            ep = Endpoint.current();
            if (ending || state == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED || ep == null) {
                throw Endpoint.error("Call.hangup()", "INVITE session already terminated (PJSIP_ESESSIONTERMINATED)", Endpoint.PJSIP_ESESSIONTERMINATED);
            }
            ending = true;
            if (state == pjsip_inv_state.PJSIP_INV_STATE_CALLING || state == pjsip_inv_state.PJSIP_INV_STATE_EARLY) {
                // The far end answers the CANCEL's INVITE with 487.
                code = pjsip_status_code.PJSIP_SC_REQUEST_TERMINATED;
                reason = code.reasonPhrase();
            } else {
                pjsip_status_code given = prm == null ? pjsip_status_code.PJSIP_SC_NULL : prm.getStatusCode();
                code = given == pjsip_status_code.PJSIP_SC_NULL ? pjsip_status_code.PJSIP_SC_OK : given;
                String givenReason = prm == null ? "" : prm.getReason();
                reason = !givenReason.isEmpty() ? givenReason
                        : code == pjsip_status_code.PJSIP_SC_OK ? "Normal call clearing" : code.reasonPhrase();
            }
        }
        ep.log(3, "Call", "Call " + id + ": hanging up (" + code.swigValue() + " " + reason + ")");
        ep.post(Endpoint.REPLY_DELAY_MS, () -> disconnected(ep, code, reason));
    }

    /** Puts the call's audio on hold (a re-INVITE offering sendonly). */
    public void setHold(CallOpParam prm) throws Exception {
        Endpoint ep;
        synchronized (Endpoint.LOCK) {
            ep = requireConfirmed("Call.setHold()");
        }
        ep.log(3, "Call", "Call " + id + ": putting call on hold");
        ep.post(Endpoint.REPLY_DELAY_MS, () -> mediaUpdate(ep, true, false, -1));
    }

    /** Sends a re-INVITE; with PJSUA_CALL_UNHOLD in the flags it takes the audio off hold. */
    public void reinvite(CallOpParam prm) throws Exception {
        Endpoint ep;
        final boolean unhold;
        final long audioCount;
        synchronized (Endpoint.LOCK) {
            ep = requireConfirmed("Call.reinvite()");
            CallSetting opt = prm == null ? new CallSetting(true) : prm.getOpt();
            unhold = (opt.getFlag() & pjsua_call_flag.PJSUA_CALL_UNHOLD.swigValue()) != 0;
            audioCount = opt.getAudioCount();
            setting.setFlag(opt.getFlag());
            setting.setAudioCount(opt.getAudioCount());
            setting.setVideoCount(opt.getVideoCount());
        }
        ep.log(3, "Call", "Call " + id + ": sending re-INVITE" + (unhold ? " (unhold)" : ""));
        ep.post(Endpoint.REPLY_DELAY_MS, () -> mediaUpdate(ep, false, unhold, audioCount));
    }

    /** Sends DTMF digits (0-9, *, #, A-D) on the call's active audio. */
    public void dialDtmf(String digits) throws Exception {
        Endpoint ep;
        synchronized (Endpoint.LOCK) {
            ep = requireConfirmed("Call.dialDtmf()");
            boolean activeAudio = false;
            for (MediaSlot slot : media) {
                if (slot.type == pjmedia_type.PJMEDIA_TYPE_AUDIO && slot.status == pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE) {
                    activeAudio = true;
                }
            }
            if (!activeAudio) {
                throw Endpoint.error("Call.dialDtmf()", "Invalid operation (PJ_EINVALIDOP): no active audio", Endpoint.PJ_EINVALIDOP);
            }
            if (digits == null || digits.isEmpty() || !digits.matches("[0-9*#A-Da-d]+")) {
                throw Endpoint.error("Call.dialDtmf()", "Invalid DTMF digit (PJMEDIA_RTP_EINDTMF): " + digits, Endpoint.PJMEDIA_RTP_EINDTMF);
            }
            dtmfSent.append(digits);
        }
        ep.log(3, "Call", "Call " + id + ": sending DTMF " + digits);
    }

    /** The call's medium med_idx as a port: an AudioMedia for audio that has one, else null. */
    public Media getMedia(long med_idx) {
        synchronized (Endpoint.LOCK) {
            if (deleted || med_idx < 0 || med_idx >= media.size()) {
                return null;
            }
            MediaSlot slot = media.get((int) med_idx);
            return slot.port != null && slot.port.valid ? slot.port : null;
        }
    }

    /** The medium's stream counts: one 20 ms packet each way for every 20 ms of active audio. */
    public StreamStat getStreamStat(long med_idx) throws Exception {
        synchronized (Endpoint.LOCK) {
            requireMade("Call.getStreamStat()");
            if (med_idx < 0 || med_idx >= media.size() || media.get((int) med_idx).port == null) {
                throw Endpoint.error("Call.getStreamStat()", "Not found (PJ_ENOTFOUND): no stream " + med_idx, Endpoint.PJ_ENOTFOUND);
            }
            long packets = media.get((int) med_idx).activeMillis(endNanos >= 0 ? endNanos : System.nanoTime()) / 20;
            long bytes = packets * 160;
            return new StreamStat(new RtcpStat(new RtcpStreamStat(packets, bytes, 0), new RtcpStreamStat(packets, bytes, 0)));
        }
    }

    /** A text description of the call (and its media). */
    public String dump(boolean with_media, String indent) throws Exception {
        CallInfo info = getInfo();
        String pad = indent == null ? "" : indent;
        StringBuilder text = new StringBuilder();
        text.append(pad).append("Call ").append(info.getId()).append(" [").append(info.getStateText()).append("] To: ")
                .append(info.getRemoteUri()).append('\n');
        text.append(pad).append("  Call-ID: ").append(info.getCallIdString()).append('\n');
        text.append(pad).append("  Last status: ").append(info.getLastStatusCode().swigValue()).append(' ')
                .append(info.getLastReason()).append('\n');
        text.append(pad).append("  Call time: ").append(info.getConnectDuration()).append(", total ")
                .append(info.getTotalDuration()).append('\n');
        if (with_media) {
            synchronized (Endpoint.LOCK) {
                for (int i = 0; i < media.size(); i++) {
                    MediaSlot slot = media.get(i);
                    text.append(pad).append("  #").append(i).append(' ').append(slot.type.name().substring("PJMEDIA_TYPE_".length()).toLowerCase(Locale.US))
                            .append(' ').append(codec).append(", ").append(slot.status.name().substring("PJSUA_CALL_MEDIA_".length()).toLowerCase(Locale.US));
                    if (slot.port != null) {
                        text.append(", rx level ").append(slot.port.rxLevel).append(", tx level ").append(slot.port.txLevel);
                    }
                    text.append('\n');
                }
                if (dtmfSent.length() > 0) {
                    text.append(pad).append("  DTMF sent: ").append(dtmfSent).append('\n');
                }
            }
        }
        return text.toString();
    }

    /** Frees the call; one still under way is ended without further callbacks. */
    public void delete() {
        synchronized (Endpoint.LOCK) {
            if (deleted) {
                return;
            }
            Endpoint ep = Endpoint.current();
            if (ep != null) {
                detach(ep);
            } else {
                deleted = true;
            }
        }
    }

    /** A change of the call's state; overridden by the application. */
    public void onCallState(OnCallStateParam prm) {
    }

    /** A change of the call's media; overridden by the application. */
    public void onCallMediaState(OnCallMediaStateParam prm) {
    }

    // ---- the stand-in's far end, run on the worker thread ----

    private void ringing(Endpoint ep) {
        synchronized (Endpoint.LOCK) {
            if (deleted || ending || state != pjsip_inv_state.PJSIP_INV_STATE_CALLING) {
                return;
            }
            state = pjsip_inv_state.PJSIP_INV_STATE_EARLY;
            lastStatusCode = pjsip_status_code.PJSIP_SC_RINGING;
            lastReason = lastStatusCode.reasonPhrase();
        }
        ep.log(3, "Call", "Call " + id + ": 180 Ringing");
        fireState(ep);
    }

    private void answered(Endpoint ep) {
        synchronized (Endpoint.LOCK) {
            if (deleted || ending || (state != pjsip_inv_state.PJSIP_INV_STATE_CALLING && state != pjsip_inv_state.PJSIP_INV_STATE_EARLY)) {
                return;
            }
            state = pjsip_inv_state.PJSIP_INV_STATE_CONNECTING;
            lastStatusCode = pjsip_status_code.PJSIP_SC_OK;
            lastReason = lastStatusCode.reasonPhrase();
            remoteContact = "<" + remoteUri + ">";
        }
        ep.log(3, "Call", "Call " + id + ": 200 OK");
        fireState(ep);

        boolean withMedia;
        synchronized (Endpoint.LOCK) {
            if (deleted || ending || state != pjsip_inv_state.PJSIP_INV_STATE_CONNECTING) {
                return;
            }
            long now = System.nanoTime();
            for (long i = 0; i < setting.getAudioCount(); i++) {
                MediaSlot slot = new MediaSlot(pjmedia_type.PJMEDIA_TYPE_AUDIO);
                slot.port = new AudioMedia(ep.newConfSlot());
                slot.setStatus(pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE, now);
                media.add(slot);
            }
            withMedia = !media.isEmpty();
        }
        if (withMedia) {
            fireMedia(ep);
        }

        synchronized (Endpoint.LOCK) {
            if (deleted || ending || state != pjsip_inv_state.PJSIP_INV_STATE_CONNECTING) {
                return;
            }
            state = pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED;
            confirmedNanos = System.nanoTime();
        }
        ep.log(3, "Call", "Call " + id + ": confirmed");
        fireState(ep);
    }

    /** The far end's answer to a re-INVITE: hold, unhold, or a new number of audio streams. */
    private void mediaUpdate(Endpoint ep, boolean hold, boolean unhold, long audioCount) {
        synchronized (Endpoint.LOCK) {
            if (deleted || ending || state != pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) {
                return;
            }
            long now = System.nanoTime();
            AudioMedia device = ep.deviceMedia();
            int audio = 0;
            for (MediaSlot slot : media) {
                if (slot.type != pjmedia_type.PJMEDIA_TYPE_AUDIO) {
                    continue;
                }
                audio++;
                if (audioCount >= 0 && audio > audioCount) {
                    if (slot.port != null) {
                        slot.port.invalidate(device);
                        slot.port = null;
                    }
                    slot.setStatus(pjsua_call_media_status.PJSUA_CALL_MEDIA_NONE, now);
                } else if (hold && slot.status == pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE) {
                    slot.setStatus(pjsua_call_media_status.PJSUA_CALL_MEDIA_LOCAL_HOLD, now);
                } else if (slot.status == pjsua_call_media_status.PJSUA_CALL_MEDIA_NONE && audioCount > 0) {
                    slot.port = new AudioMedia(ep.newConfSlot());
                    slot.setStatus(pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE, now);
                } else if (unhold && slot.status == pjsua_call_media_status.PJSUA_CALL_MEDIA_LOCAL_HOLD) {
                    slot.setStatus(pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE, now);
                }
            }
            for (; audioCount > audio; audio++) {
                MediaSlot slot = new MediaSlot(pjmedia_type.PJMEDIA_TYPE_AUDIO);
                slot.port = new AudioMedia(ep.newConfSlot());
                slot.setStatus(pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE, now);
                media.add(slot);
            }
        }
        ep.log(3, "Call", "Call " + id + ": media updated" + (hold ? " (local hold)" : unhold ? " (unhold)" : ""));
        fireMedia(ep);
    }

    private void disconnected(Endpoint ep, pjsip_status_code code, String reason) {
        synchronized (Endpoint.LOCK) {
            if (deleted || state == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
                return;
            }
            end(ep, code, reason);
        }
        ep.log(3, "Call", "Call " + id + ": disconnected (" + code.swigValue() + " " + reason + ")");
        fireState(ep);
        synchronized (Endpoint.LOCK) {
            ep.removeCall(id, this);
        }
    }

    private void fireState(Endpoint ep) {
        synchronized (Endpoint.LOCK) {
            if (deleted) {
                return;
            }
        }
        onCallState(new OnCallStateParam());
    }

    private void fireMedia(Endpoint ep) {
        synchronized (Endpoint.LOCK) {
            if (deleted) {
                return;
            }
        }
        onCallMediaState(new OnCallMediaStateParam());
    }

    // ---- with Endpoint.LOCK held ----

    private void end(Endpoint ep, pjsip_status_code code, String reason) {
        long now = System.nanoTime();
        state = pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED;
        lastStatusCode = code;
        lastReason = reason;
        endNanos = now;
        for (MediaSlot slot : media) {
            if (slot.port != null) {
                slot.port.invalidate(ep.deviceMedia());
            }
            slot.setStatus(pjsua_call_media_status.PJSUA_CALL_MEDIA_NONE, now);
        }
    }

    /** Ends the call (if under way) without callbacks and frees it: delete() and libDestroy. */
    void detach(Endpoint ep) {
        if (made && state != pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
            end(ep, confirmedNanos >= 0 ? pjsip_status_code.PJSIP_SC_OK : pjsip_status_code.PJSIP_SC_REQUEST_TERMINATED,
                    confirmedNanos >= 0 ? "Normal call clearing" : pjsip_status_code.PJSIP_SC_REQUEST_TERMINATED.reasonPhrase());
        }
        if (made) {
            ep.removeCall(id, this);
        }
        deleted = true;
    }

    private void requireMade(String title) throws Exception {
        if (!made || deleted) {
            throw Endpoint.error(title, "Invalid value or argument (PJ_EINVAL): no such call", Endpoint.PJ_EINVAL);
        }
    }

    private Endpoint requireConfirmed(String title) throws Exception {
        requireMade(title);
        Endpoint ep = Endpoint.current();
        if (ending || state != pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED || ep == null) {
            throw Endpoint.error(title, "Invalid operation (PJ_EINVALIDOP): call is " + STATE_TEXT[state.swigValue()], Endpoint.PJ_EINVALIDOP);
        }
        return ep;
    }
}
