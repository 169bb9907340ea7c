// Stand-in for org.pjsip.pjsua2.CallMediaInfoVector (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): the media of a call, as CallInfo.getMedia gives them.
package org.pjsip.pjsua2;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

public class CallMediaInfoVector extends AbstractList<CallMediaInfo> implements RandomAccess {
    private final ArrayList<CallMediaInfo> items = new ArrayList<>();

    public CallMediaInfoVector() {
    }

    @Override
    public CallMediaInfo get(int index) {
        return items.get(index);
    }

    @Override
    public CallMediaInfo set(int index, CallMediaInfo element) {
        return items.set(index, element);
    }

    @Override
    public void add(int index, CallMediaInfo element) {
        items.add(index, element);
    }

    @Override
    public CallMediaInfo remove(int index) {
        return items.remove(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
