// Stand-in for org.pjsip.pjsua2.AuthCredInfo (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): one credential of an account: scheme, realm ("*" for any), user name,
// data type (0: plain password) and the password. The stand-in reads the user name and password.
package org.pjsip.pjsua2;

public class AuthCredInfo {
    private final String username;
    private final String data;

    public AuthCredInfo(String scheme, String realm, String username, int dataType, String data) {
        this.username = username == null ? "" : username;
        this.data = data == null ? "" : data;
    }

    public String getUsername() {
        return username;
    }

    public String getData() {
        return data;
    }
}
