// Stand-in for org.pjsip.pjsua2.StringVector (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): a list of strings (an account's proxies).
package org.pjsip.pjsua2;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

public class StringVector extends AbstractList<String> implements RandomAccess {
    private final ArrayList<String> items = new ArrayList<>();

    public StringVector() {
    }

    @Override
    public String get(int index) {
        return items.get(index);
    }

    @Override
    public String set(int index, String element) {
        return items.set(index, element);
    }

    @Override
    public void add(int index, String element) {
        items.add(index, element);
    }

    @Override
    public String remove(int index) {
        return items.remove(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
