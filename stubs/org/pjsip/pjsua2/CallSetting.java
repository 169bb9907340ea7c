// Stand-in for org.pjsip.pjsua2.CallSetting (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): the call settings carried by a CallOpParam: how many audio and video
// streams, and pjsua_call_flag flags (their OR). This stand-in gives every call one audio stream
// and reads only the flags.
package org.pjsip.pjsua2;

public class CallSetting {
    private long flag;

    CallSetting() {
    }

    public void setFlag(long value) {
        flag = value;
    }

    public long getFlag() {
        return flag;
    }

    public void setAudioCount(long value) {
    }

    public void setVideoCount(long value) {
    }
}
