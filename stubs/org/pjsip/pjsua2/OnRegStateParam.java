// Stand-in for org.pjsip.pjsua2.OnRegStateParam (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): what Account.onRegState is told: the SIP status code and reason of the
// registrar's answer and the expiry it granted (0 when not registered).
package org.pjsip.pjsua2;

public class OnRegStateParam {
    private final pjsip_status_code code;
    private final int expiration;

    OnRegStateParam(pjsip_status_code code, int expiration) {
        this.code = code;
        this.expiration = expiration;
    }

    public pjsip_status_code getCode() {
        return code;
    }

    public String getReason() {
        return code.reasonPhrase();
    }

    public int getExpiration() {
        return expiration;
    }
}
