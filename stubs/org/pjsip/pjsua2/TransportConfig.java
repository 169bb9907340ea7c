// Stand-in for org.pjsip.pjsua2.TransportConfig (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): the settings of a SIP transport made by Endpoint.transportCreate.
package org.pjsip.pjsua2;

public class TransportConfig {
}
