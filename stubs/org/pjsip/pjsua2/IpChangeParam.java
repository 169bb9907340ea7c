// Stand-in for org.pjsip.pjsua2.IpChangeParam (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): what Endpoint.handleIpChange is told of a network change.
package org.pjsip.pjsua2;

public class IpChangeParam {
}
