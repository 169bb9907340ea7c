// Stand-in for org.pjsip.pjsua2.pjsip_status_code (pjsua2, the Java binding of the native PJSIP
// stack, which no registry here serves): SIP status codes. A Java enum, so the app's ==
// comparisons work, with swigValue() giving the code's number (200, 401, ...); reasonPhrase() is
// this stand-in's own, the standard phrase it reports with a code.
package org.pjsip.pjsua2;

public enum pjsip_status_code {
    PJSIP_SC_NULL(0, ""),
    PJSIP_SC_TRYING(100, "Trying"),
    PJSIP_SC_RINGING(180, "Ringing"),
    PJSIP_SC_CALL_BEING_FORWARDED(181, "Call Is Being Forwarded"),
    PJSIP_SC_QUEUED(182, "Queued"),
    PJSIP_SC_PROGRESS(183, "Session Progress"),
    PJSIP_SC_OK(200, "OK"),
    PJSIP_SC_ACCEPTED(202, "Accepted"),
    PJSIP_SC_MULTIPLE_CHOICES(300, "Multiple Choices"),
    PJSIP_SC_MOVED_PERMANENTLY(301, "Moved Permanently"),
    PJSIP_SC_MOVED_TEMPORARILY(302, "Moved Temporarily"),
    PJSIP_SC_USE_PROXY(305, "Use Proxy"),
    PJSIP_SC_ALTERNATIVE_SERVICE(380, "Alternative Service"),
    PJSIP_SC_BAD_REQUEST(400, "Bad Request"),
    PJSIP_SC_UNAUTHORIZED(401, "Unauthorized"),
    PJSIP_SC_PAYMENT_REQUIRED(402, "Payment Required"),
    PJSIP_SC_FORBIDDEN(403, "Forbidden"),
    PJSIP_SC_NOT_FOUND(404, "Not Found"),
    PJSIP_SC_METHOD_NOT_ALLOWED(405, "Method Not Allowed"),
    PJSIP_SC_NOT_ACCEPTABLE(406, "Not Acceptable"),
    PJSIP_SC_PROXY_AUTHENTICATION_REQUIRED(407, "Proxy Authentication Required"),
    PJSIP_SC_REQUEST_TIMEOUT(408, "Request Timeout"),
    PJSIP_SC_GONE(410, "Gone"),
    PJSIP_SC_REQUEST_ENTITY_TOO_LARGE(413, "Request Entity Too Large"),
    PJSIP_SC_REQUEST_URI_TOO_LONG(414, "Request-URI Too Long"),
    PJSIP_SC_UNSUPPORTED_MEDIA_TYPE(415, "Unsupported Media Type"),
    PJSIP_SC_UNSUPPORTED_URI_SCHEME(416, "Unsupported URI Scheme"),
    PJSIP_SC_BAD_EXTENSION(420, "Bad Extension"),
    PJSIP_SC_EXTENSION_REQUIRED(421, "Extension Required"),
    PJSIP_SC_INTERVAL_TOO_BRIEF(423, "Interval Too Brief"),
    PJSIP_SC_TEMPORARILY_UNAVAILABLE(480, "Temporarily Unavailable"),
    PJSIP_SC_CALL_TSX_DOES_NOT_EXIST(481, "Call/Transaction Does Not Exist"),
    PJSIP_SC_LOOP_DETECTED(482, "Loop Detected"),
    PJSIP_SC_TOO_MANY_HOPS(483, "Too Many Hops"),
    PJSIP_SC_ADDRESS_INCOMPLETE(484, "Address Incomplete"),
    PJSIP_SC_AMBIGUOUS(485, "Ambiguous"),
    PJSIP_SC_BUSY_HERE(486, "Busy Here"),
    PJSIP_SC_REQUEST_TERMINATED(487, "Request Terminated"),
    PJSIP_SC_NOT_ACCEPTABLE_HERE(488, "Not Acceptable Here"),
    PJSIP_SC_REQUEST_PENDING(491, "Request Pending"),
    PJSIP_SC_UNDECIPHERABLE(493, "Undecipherable"),
    PJSIP_SC_INTERNAL_SERVER_ERROR(500, "Server Internal Error"),
    PJSIP_SC_NOT_IMPLEMENTED(501, "Not Implemented"),
    PJSIP_SC_BAD_GATEWAY(502, "Bad Gateway"),
    PJSIP_SC_SERVICE_UNAVAILABLE(503, "Service Unavailable"),
    PJSIP_SC_SERVER_TIMEOUT(504, "Server Time-out"),
    PJSIP_SC_VERSION_NOT_SUPPORTED(505, "Version Not Supported"),
    PJSIP_SC_MESSAGE_TOO_LARGE(513, "Message Too Large"),
    PJSIP_SC_BUSY_EVERYWHERE(600, "Busy Everywhere"),
    PJSIP_SC_DECLINE(603, "Decline"),
    PJSIP_SC_DOES_NOT_EXIST_ANYWHERE(604, "Does Not Exist Anywhere"),
    PJSIP_SC_NOT_ACCEPTABLE_ANYWHERE(606, "Not Acceptable");

    private final int swigValue;
    private final String reasonPhrase;

    pjsip_status_code(int swigValue, String reasonPhrase) {
        this.swigValue = swigValue;
        this.reasonPhrase = reasonPhrase;
    }

    public final int swigValue() {
        return swigValue;
    }

    /** Stand-in only: the standard reason phrase of the code. */
    public String reasonPhrase() {
        return reasonPhrase;
    }

    public static pjsip_status_code swigToEnum(int swigValue) {
        for (pjsip_status_code value : values()) {
            if (value.swigValue == swigValue) {
                return value;
            }
        }
        throw new IllegalArgumentException("No enum " + pjsip_status_code.class + " with value " + swigValue);
    }
}
