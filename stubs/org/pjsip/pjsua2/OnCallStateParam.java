// Stand-in for org.pjsip.pjsua2.OnCallStateParam (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): what Call.onCallState is told; the new state is in Call.getInfo().
package org.pjsip.pjsua2;

public class OnCallStateParam {
    OnCallStateParam() {
    }
}
