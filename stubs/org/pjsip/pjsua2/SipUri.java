// Part of the pjsua2 stand-in (pjsua2 is the Java binding of the native PJSIP stack, which no
// registry here serves); not a pjsua2 class. Reads a SIP URI such as
// "sip:user@host;transport=tcp" or "Name <sips:host>" far enough to check it and to know which
// transport it asks for; anything else is an invalid URI.
package org.pjsip.pjsua2;

import java.util.Locale;

final class SipUri {
    final String scheme;
    final String user;
    final String host;
    final String transport; // "udp", "tcp", "tls" or what the URI's transport parameter names

    private SipUri(String scheme, String user, String host, String transport) {
        this.scheme = scheme;
        this.user = user;
        this.host = host;
        this.transport = transport;
    }

    static SipUri parse(String text) {
        if (text == null) {
            return null;
        }
        String s = text.trim();
        int lt = s.indexOf('<');
        if (lt >= 0) {
            int gt = s.indexOf('>', lt);
            if (gt < 0) {
                return null;
            }
            s = s.substring(lt + 1, gt).trim();
        }
        String lower = s.toLowerCase(Locale.US);
        String scheme;
        if (lower.startsWith("sip:")) {
            scheme = "sip";
        } else if (lower.startsWith("sips:")) {
            scheme = "sips";
        } else {
            return null;
        }
        String rest = s.substring(scheme.length() + 1);
        int q = rest.indexOf('?');
        if (q >= 0) {
            rest = rest.substring(0, q);
        }
        String[] parts = rest.split(";", -1);
        String userHost = parts[0];
        String user = "";
        String hostPort = userHost;
        int at = userHost.lastIndexOf('@');
        if (at >= 0) {
            user = userHost.substring(0, at);
            hostPort = userHost.substring(at + 1);
            if (user.isEmpty()) {
                return null;
            }
        }
        if (!hostPort.matches("(\\[[0-9A-Fa-f:.]+\\]|[A-Za-z0-9.\\-]+)(:[0-9]{1,5})?")) {
            return null;
        }
        String host = hostPort.startsWith("[") ? hostPort.substring(0, hostPort.indexOf(']') + 1)
                : hostPort.replaceFirst(":[0-9]+$", "");
        String transport = scheme.equals("sips") ? "tls" : "udp";
        for (int i = 1; i < parts.length; i++) {
            String param = parts[i].trim();
            if (param.toLowerCase(Locale.US).startsWith("transport=")) {
                transport = param.substring("transport=".length()).toLowerCase(Locale.US);
            }
        }
        return new SipUri(scheme, user, host, transport);
    }
}
