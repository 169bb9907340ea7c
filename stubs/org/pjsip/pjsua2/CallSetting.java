// Stand-in for org.pjsip.pjsua2.CallSetting (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): the call settings carried by a CallOpParam: how many audio and video
// streams, and pjsua_call_flag flags (their OR).
package org.pjsip.pjsua2;

public class CallSetting {
    private long flag;
    private long audioCount = 1;
    private long videoCount = 1;

    public CallSetting() {
    }

    public CallSetting(boolean useDefaultValues) {
        if (!useDefaultValues) {
            audioCount = 0;
            videoCount = 0;
        }
    }

    public void setFlag(long value) {
        flag = value;
    }

    public long getFlag() {
        return flag;
    }

    public void setAudioCount(long value) {
        audioCount = value;
    }

    public long getAudioCount() {
        return audioCount;
    }

    public void setVideoCount(long value) {
        videoCount = value;
    }

    public long getVideoCount() {
        return videoCount;
    }

    @Override
    public String toString() {
        return "CallSetting{flag=" + flag + ", audioCount=" + audioCount + ", videoCount=" + videoCount + "}";
    }
}
