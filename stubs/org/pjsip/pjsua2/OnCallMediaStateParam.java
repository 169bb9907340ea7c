// Stand-in for org.pjsip.pjsua2.OnCallMediaStateParam (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): what Call.onCallMediaState is told; the media are in Call.getInfo().
package org.pjsip.pjsua2;

public class OnCallMediaStateParam {
    OnCallMediaStateParam() {
    }
}
