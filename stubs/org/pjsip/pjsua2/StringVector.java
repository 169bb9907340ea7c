// Stand-in for org.pjsip.pjsua2.StringVector (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): a list of strings (an account's proxies).
package org.pjsip.pjsua2;

public class StringVector extends java.util.ArrayList<String> {
}
