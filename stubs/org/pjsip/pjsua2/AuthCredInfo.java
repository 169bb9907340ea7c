// Stand-in for org.pjsip.pjsua2.AuthCredInfo (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): one credential of an account: scheme, realm ("*" for any), user name,
// data type (0: plain password) and the password.
package org.pjsip.pjsua2;

public class AuthCredInfo {
    private String scheme;
    private String realm;
    private String username;
    private int dataType;
    private String data;

    public AuthCredInfo() {
        this("", "", "", 0, "");
    }

    public AuthCredInfo(String scheme, String realm, String username, int dataType, String data) {
        this.scheme = scheme == null ? "" : scheme;
        this.realm = realm == null ? "" : realm;
        this.username = username == null ? "" : username;
        this.dataType = dataType;
        this.data = data == null ? "" : data;
    }

    public String getScheme() {
        return scheme;
    }

    public String getRealm() {
        return realm;
    }

    public String getUsername() {
        return username;
    }

    public int getDataType() {
        return dataType;
    }

    public String getData() {
        return data;
    }
}
