// Stand-in for org.pjsip.pjsua2.CallMediaInfoVector (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): the media of a call, as CallInfo.getMedia gives them.
package org.pjsip.pjsua2;

public class CallMediaInfoVector extends java.util.ArrayList<CallMediaInfo> {
}
