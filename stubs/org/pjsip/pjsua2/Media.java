// Stand-in for org.pjsip.pjsua2.Media (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): a media port; Call.getMedia gives the call's audio as one.
package org.pjsip.pjsua2;

public class Media {
    Media() {
    }
}
