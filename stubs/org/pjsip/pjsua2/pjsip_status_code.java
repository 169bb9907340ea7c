// Stand-in for org.pjsip.pjsua2.pjsip_status_code (pjsua2, the Java binding of the native PJSIP
// stack, which no registry here serves): the SIP status codes the app and this stand-in use, with
// swigValue() giving the code's number (200, 401, ...); reasonPhrase() is this stand-in's own, the
// standard phrase it reports with a code.
package org.pjsip.pjsua2;

public enum pjsip_status_code {
    PJSIP_SC_NULL(0, ""),
    PJSIP_SC_RINGING(180, "Ringing"),
    PJSIP_SC_OK(200, "OK"),
    PJSIP_SC_UNAUTHORIZED(401, "Unauthorized"),
    PJSIP_SC_REQUEST_TERMINATED(487, "Request Terminated"),
    PJSIP_SC_DECLINE(603, "Decline");

    private final int swigValue;
    private final String reasonPhrase;

    pjsip_status_code(int swigValue, String reasonPhrase) {
        this.swigValue = swigValue;
        this.reasonPhrase = reasonPhrase;
    }

    public final int swigValue() {
        return swigValue;
    }

    /** Stand-in only: the standard reason phrase of the code. */
    public String reasonPhrase() {
        return reasonPhrase;
    }
}
