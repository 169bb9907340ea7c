// Stand-in for org.pjsip.pjsua2.SipTxOption (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): extra SIP headers and target of an outgoing request (CallOpParam).
package org.pjsip.pjsua2;

public class SipTxOption {
}
