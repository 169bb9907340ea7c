// Stand-in for org.pjsip.pjsua2.pjsua_call_media_status (pjsua2, the Java binding of the native PJSIP stack,
// which no registry here serves): the status of one of a call's media.
package org.pjsip.pjsua2;

public enum pjsua_call_media_status {
    PJSUA_CALL_MEDIA_NONE,
    PJSUA_CALL_MEDIA_ACTIVE,
    PJSUA_CALL_MEDIA_LOCAL_HOLD,
    PJSUA_CALL_MEDIA_REMOTE_HOLD
}
