// Stand-in for org.pjsip.pjsua2.AuthCredInfoVector (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): an account's list of credentials.
package org.pjsip.pjsua2;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

public class AuthCredInfoVector extends AbstractList<AuthCredInfo> implements RandomAccess {
    private final ArrayList<AuthCredInfo> items = new ArrayList<>();

    public AuthCredInfoVector() {
    }

    @Override
    public AuthCredInfo get(int index) {
        return items.get(index);
    }

    @Override
    public AuthCredInfo set(int index, AuthCredInfo element) {
        return items.set(index, element);
    }

    @Override
    public void add(int index, AuthCredInfo element) {
        items.add(index, element);
    }

    @Override
    public AuthCredInfo remove(int index) {
        return items.remove(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
