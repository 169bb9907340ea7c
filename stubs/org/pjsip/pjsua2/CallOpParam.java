// Stand-in for org.pjsip.pjsua2.CallOpParam (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): the parameters of a call operation (makeCall, hangup, setHold,
// reinvite): the call settings and the status code to end with. The reason, options, SIP options
// and SDP are the library's defaults; the app only logs them.
package org.pjsip.pjsua2;

public class CallOpParam {
    private final CallSetting opt;
    private pjsip_status_code statusCode = pjsip_status_code.PJSIP_SC_NULL;
    private final SipTxOption txOption = new SipTxOption();
    private final SdpSession sdp = new SdpSession();

    public CallOpParam() {
        this(false);
    }

    /** With true, the call settings start from the library's defaults. */
    public CallOpParam(boolean useDefaultCallSetting) {
        opt = new CallSetting();
    }

    public CallSetting getOpt() {
        return opt;
    }

    public pjsip_status_code getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(pjsip_status_code value) {
        statusCode = value;
    }

    public String getReason() {
        return "";
    }

    public long getOptions() {
        return 0;
    }

    public SipTxOption getTxOption() {
        return txOption;
    }

    public SdpSession getSdp() {
        return sdp;
    }
}
