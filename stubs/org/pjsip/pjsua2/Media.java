// Stand-in for org.pjsip.pjsua2.Media (pjsua2, the Java binding of the native PJSIP stack, which
// no registry here serves): a media port; Call.getMedia gives one per usable call medium.
package org.pjsip.pjsua2;

public class Media {
    private final pjmedia_type type;

    Media(pjmedia_type type) {
        this.type = type;
    }

    public pjmedia_type getType() {
        return type;
    }
}
