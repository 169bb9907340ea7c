// Stand-in for org.pjsip.pjsua2.AuthCredInfoVector (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): an account's list of credentials.
package org.pjsip.pjsua2;

public class AuthCredInfoVector extends java.util.ArrayList<AuthCredInfo> {
}
