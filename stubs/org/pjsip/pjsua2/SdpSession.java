// Stand-in for org.pjsip.pjsua2.SdpSession (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): an SDP body to send instead of the library's own (CallOpParam).
package org.pjsip.pjsua2;

public class SdpSession {
}
