// Stand-in for org.pjsip.pjsua2.CallOpParam (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): the parameters of a call operation (makeCall, hangup, setHold,
// reinvite): the call settings, the status code and reason to answer or end with, options, and the
// request's extra SIP options and SDP.
package org.pjsip.pjsua2;

public class CallOpParam {
    private CallSetting opt;
    private pjsip_status_code statusCode = pjsip_status_code.PJSIP_SC_NULL;
    private String reason = "";
    private long options;
    private SipTxOption txOption = new SipTxOption();
    private SdpSession sdp = new SdpSession();

    public CallOpParam() {
        this(false);
    }

    /** With true, the call settings start from the library's defaults (one audio stream). */
    public CallOpParam(boolean useDefaultCallSetting) {
        opt = new CallSetting(useDefaultCallSetting);
    }

    public CallSetting getOpt() {
        return opt;
    }

    public void setOpt(CallSetting value) {
        opt = value;
    }

    public pjsip_status_code getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(pjsip_status_code value) {
        statusCode = value == null ? pjsip_status_code.PJSIP_SC_NULL : value;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String value) {
        reason = value == null ? "" : value;
    }

    public long getOptions() {
        return options;
    }

    public void setOptions(long value) {
        options = value;
    }

    public SipTxOption getTxOption() {
        return txOption;
    }

    public void setTxOption(SipTxOption value) {
        txOption = value;
    }

    public SdpSession getSdp() {
        return sdp;
    }

    public void setSdp(SdpSession value) {
        sdp = value;
    }
}
