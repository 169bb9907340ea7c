// Stand-in for org.pjsip.pjsua2.TimeVal (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): a duration in seconds and milliseconds (CallInfo's connect and total
// durations).
package org.pjsip.pjsua2;

public class TimeVal {
    private final long sec;
    private final long msec;

    TimeVal(long millis) {
        this.sec = millis / 1000;
        this.msec = millis % 1000;
    }

    public long getSec() {
        return sec;
    }

    public long getMsec() {
        return msec;
    }

    @Override
    public String toString() {
        return sec + "." + String.format(java.util.Locale.US, "%03d", msec) + "s";
    }
}
