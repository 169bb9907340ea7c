/*
 * Wraps a pjsua2 call and reacts to its native callbacks. State changes go to the static
 * MyApp.observer, and a disconnected call is dumped to the pjsip log and deleted. Media changes
 * connect each active audio stream to the capture and playback devices. Mute runs on a separate
 * registered thread, and speaker routing goes through Android's AudioManager.
 */
package com.melnerio.ui;

import android.content.Context;
import android.media.AudioManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.pjsip.pjsua2.AudDevManager;
import org.pjsip.pjsua2.AudioMedia;
import org.pjsip.pjsua2.Call;
import org.pjsip.pjsua2.CallInfo;
import org.pjsip.pjsua2.CallMediaInfo;
import org.pjsip.pjsua2.CallMediaInfoVector;
import org.pjsip.pjsua2.Media;
import org.pjsip.pjsua2.OnCallMediaStateParam;
import org.pjsip.pjsua2.OnCallStateParam;
import org.pjsip.pjsua2.pjmedia_type;
import org.pjsip.pjsua2.pjsip_inv_state;
import org.pjsip.pjsua2.pjsua_call_media_status;

public class MyCall extends Call {
    MyCall(MyAccount acc, int call_id) {
        super(acc, call_id);
    }

    @Override
    public void onCallState(OnCallStateParam prm) {

        // The observer is notified before the deletion below, so it sees the final state while the
        // native call still exists.
        MyApp.observer.notifyCallState(this);
        try {
            CallInfo ci = getInfo();
            if (ci.getState() == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
                /* Delete the call */
                MyApp.ep.utilLogWrite(3, "MyCall", this.dump(true, ""));
                // Frees the native call; this object must not be used afterwards.
                delete();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Error on deleting call: "+e));
        }
    }

    @Override
    public void onCallMediaState(OnCallMediaStateParam prm) {
        CallInfo ci;
        try {
            ci = getInfo();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("onCallMediaState getInfo(): "+e));
            return;
        }

        // Keeps the reason for the last failure. With an empty media vector the loop never runs
        // and this default is logged.
        String errorCause = "CallMediaInfoVector is empty";
        boolean audioIsConnected = false;
        // Only the loop below is timed; durations over 2000 ms are logged.
        long now = System.currentTimeMillis();
        CallMediaInfoVector cmiv = ci.getMedia();
        for (long i = 0; i < cmiv.size(); i++) {
            Media m = getMedia(i);
            CallMediaInfo cmi = cmiv.get((int) i);

            if (m == null) {
                errorCause = "Media is null";
                break;
            }

            // A null, non-audio or inactive stream ends the whole loop, so later streams are not
            // connected either.
            if (cmi.getType() != pjmedia_type.PJMEDIA_TYPE_AUDIO) {
                errorCause = "Other media type: " + cmi.getType();
                break;
            }

            // A locally held stream counts as connected, so no error is logged, but it still ends
            // the loop at the next check. For one held audio stream this gives audioIsConnected
            // true and errorCause "Media not active".
            if (cmi.getStatus() == pjsua_call_media_status.PJSUA_CALL_MEDIA_LOCAL_HOLD) {
                audioIsConnected = true;
            }
            if (cmi.getStatus() != pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE) {
                errorCause = "Media not active";
                break;
            }

            AudioMedia aud_med = AudioMedia.typecastFromMedia(m);

            if (aud_med == null) {
                errorCause = "Media is null";
                break;
            }

            // Both directions are scaled by 1.5. A failure here is reported, but the stream is
            // still connected below.
            try {
                // higher level
                aud_med.adjustRxLevel(1.5f);
                aud_med.adjustTxLevel(1.5f);

            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(new Exception("Error while adjusting levels: " + e));
            }

            try {
                // Connect the call audio media to sound device
                AudDevManager mgr = MyApp.ep.audDevManager();
                // The capture device feeds the call, and the call feeds the playback device. On
                // failure, continue leaves audioIsConnected unset for this stream.
                mgr.getCaptureDevMedia().startTransmit(aud_med);
                aud_med.startTransmit(mgr.getPlaybackDevMedia());
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(new Exception("Error while connecting audio media to sound device: " + e));
                continue;
            }

            audioIsConnected = true;

        }
        long callDur = System.currentTimeMillis() - now;
        if (callDur > 2000) {
            FirebaseCrashlytics.getInstance().log("Call delayed. Connecting ports duration: " + callDur);
        }

        // Uses log rather than recordException, so the message is attached to later reports
        // instead of creating one.
        if (!audioIsConnected) {
            FirebaseCrashlytics.getInstance().log("Error on starting audio: " + errorCause);
        }
    }

    public void setCallMute(boolean mute) {

        final boolean finalMute = mute;

        new Thread(new Runnable() {
            public void run() {
                // The new thread must be registered with pjsip before getInfo touches the library.
                MainActivity.app.registerThread(Thread.currentThread().getName());

                CallInfo ci;
                try {
                    ci = getInfo();
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(new Exception("setCallMute getInfo(): " +e));
                    return;
                }

                // Mute sets the receive level to 0; unmute sets 1.0, not the 1.5 applied in
                // onCallMediaState.
                float level = 1.0f;
                if (finalMute) {
                    level = 0f;
                }

                CallMediaInfoVector cmiv = ci.getMedia();
                for (int i = 0; i < cmiv.size(); i++) {
                    CallMediaInfo cmi = cmiv.get(i);
                    // Unlike onCallMediaState, this also adjusts remotely held audio, and it skips
                    // non-matching streams instead of stopping.
                    if (cmi.getType() == pjmedia_type.PJMEDIA_TYPE_AUDIO && (cmi.getStatus() == pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE || cmi.getStatus() == pjsua_call_media_status.PJSUA_CALL_MEDIA_REMOTE_HOLD)) {
                        AudioMedia am = AudioMedia.typecastFromMedia(getMedia(i));

                        if (am != null) {
                            try {
                                am.adjustRxLevel(level);
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(new Exception("setCallMute adjustRxLevel(): " +e));
                            }
                        }
                    }
                }
            }

        }).start();
    }

    public void setCallSpeaker(boolean speakers, Context context) {
        // Switches Android's device-wide speakerphone route, not the pjsip audio devices.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setSpeakerphoneOn(speakers);
    }
}
