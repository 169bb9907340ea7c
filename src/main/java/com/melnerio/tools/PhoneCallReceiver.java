/*
 * Turns phone-state broadcasts into call lifecycle hooks: onReceive maps the state extra to a
 * TelephonyManager call-state int, and onCallStateChanged compares it with the static lastState to
 * pick a hook. For example IDLE, RINGING, OFFHOOK, IDLE fires started, then answered, then ended,
 * while IDLE to OFFHOOK fires no hook but still updates lastState. The three hooks are empty here,
 * and a subclass can override them.
 */
package com.melnerio.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.melnerio.ui.InCallScreen;

public class PhoneCallReceiver extends BroadcastReceiver {
    //The receiver will be recreated whenever android feels like it.  We need a static variable to remember data between instantiations
    private static int lastState = TelephonyManager.CALL_STATE_IDLE;
    private static final String TAG = "PhoneCallReceiver";

    @Override
    public void onReceive(Context mContext, Intent intent) {
        Log.d(TAG, "onReceive: " + intent.getAction());
        // Stays empty for other actions or when the extras bundle is missing; a bundle without
        // EXTRA_STATE yields null and ends the method below.
        String state = "";

        if (intent.getAction().equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
            Log.d(TAG, "onReceive: action is- " + intent.getAction());
            if(intent.getExtras() != null)
                state = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);

        }

        if(state == null) {
            return;
        }
        // 0 is the value of CALL_STATE_IDLE, so an empty or unrecognised state string is handled
        // as idle.
        int stateInt = 0;
        if ((state.equals(TelephonyManager.EXTRA_STATE_IDLE))) {
            stateInt = TelephonyManager.CALL_STATE_IDLE;
        } else if ((state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK))) {
            stateInt = TelephonyManager.CALL_STATE_OFFHOOK;
        } else if ((state.equals(TelephonyManager.EXTRA_STATE_RINGING))) {
            stateInt = TelephonyManager.CALL_STATE_RINGING;
        }

        onCallStateChanged(mContext, stateInt);
    }

    public void onCallStateChanged(Context ctx, int state) {
        if (lastState == state) {
            //No change, debounce extras
            return;
        }
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                // The ring message (what 3, obj "Ring") is sent only when handler_ is set, but
                // onIncomingCallStarted runs either way.
                if (InCallScreen.handler_ != null) {

                    Log.d(TAG, "CALL_STATE_RINGING");
                    Message message = Message.obtain(InCallScreen.handler_, 3,"Ring");
                    message.sendToTarget();

                }
                onIncomingCallStarted(ctx);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                Log.d(TAG, "CALL_STATE_OFFHOOK");
                if (lastState == TelephonyManager.CALL_STATE_RINGING) {
                    //Ringing, then off hook - the call was answered
                    onIncomingCallAnswered(ctx);
                }
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                Log.d(TAG, "CALL_STATE_IDLE");
                if ((lastState == TelephonyManager.CALL_STATE_RINGING) || (lastState == TelephonyManager.CALL_STATE_OFFHOOK)) {
                    //Back to idle after ringing or a call - the call ended
                    onIncomingCallEnded(ctx);
                }
                break;
        }
        // Updated only after the switch so the cases above still compare against the previous
        // state.
        lastState = state;
    }


    protected void onIncomingCallStarted(Context ctx) {

    }

    protected void onIncomingCallAnswered(Context ctx) {

    }

    protected void onIncomingCallEnded(Context ctx) {

    }


}
