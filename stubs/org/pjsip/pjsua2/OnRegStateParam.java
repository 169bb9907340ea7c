// Stand-in for org.pjsip.pjsua2.OnRegStateParam (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): what Account.onRegState is told: the SIP status code and reason of the
// registrar's answer and the expiry it granted (0 when not registered).
package org.pjsip.pjsua2;

public class OnRegStateParam {
    private final int status;
    private final pjsip_status_code code;
    private final String reason;
    private final int expiration;

    OnRegStateParam(int status, pjsip_status_code code, String reason, int expiration) {
        this.status = status;
        this.code = code;
        this.reason = reason;
        this.expiration = expiration;
    }

    /** 0 (PJ_SUCCESS) when the request got an answer. */
    public int getStatus() {
        return status;
    }

    public pjsip_status_code getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }

    public int getExpiration() {
        return expiration;
    }
}
