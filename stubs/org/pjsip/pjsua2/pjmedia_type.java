// Stand-in for org.pjsip.pjsua2.pjmedia_type (pjsua2, the Java binding of the native PJSIP stack,
// which no registry here serves): the type of a call's medium.
package org.pjsip.pjsua2;

public enum pjmedia_type {
    PJMEDIA_TYPE_AUDIO
}
