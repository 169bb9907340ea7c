// Stand-in for com.google.android.gms.tagmanager.DataLayer (play-services-tagmanager, which no
// registry here serves). Only the members the app calls, plus get and getPushes for readers and
// tests: every push is kept in order and merged into the current state (a null value clears a key),
// and each is written to android.util.Log under the tag "DataLayer".
package com.google.android.gms.tagmanager;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataLayer {
    static final String TAG = "DataLayer";
    public static final String EVENT_KEY = "event";

    private final Map<String, Object> state = new HashMap<>();
    private final List<Map<String, Object>> pushes = new ArrayList<>();

    DataLayer() {
    }

    /** A map of the alternating keys and values given; keys must be Strings. */
    public static Map<String, Object> mapOf(Object... objects) {
        if (objects.length % 2 != 0) {
            throw new IllegalArgumentException("expected an even number of arguments, got " + objects.length);
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < objects.length; i += 2) {
            if (!(objects[i] instanceof String)) {
                throw new IllegalArgumentException("key is not a string: " + objects[i]);
            }
            map.put((String) objects[i], objects[i + 1]);
        }
        return map;
    }

    public void push(String key, Object value) {
        Map<String, Object> update = new LinkedHashMap<>();
        update.put(key, value);
        push(update);
    }

    public synchronized void push(Map<String, Object> update) {
        Map<String, Object> copy = Collections.unmodifiableMap(new LinkedHashMap<>(update));
        pushes.add(copy);
        state.putAll(copy);
        Log.i(TAG, "push: " + copy);
    }

    /** Pushes the update with the event's name under "event". */
    public void pushEvent(String eventName, Map<String, Object> update) {
        Map<String, Object> withEvent = new LinkedHashMap<>(update);
        withEvent.put(EVENT_KEY, eventName);
        push(withEvent);
    }

    /** The current value of a key, merged from every push so far. */
    public synchronized Object get(String key) {
        return state.get(key);
    }

    /** Stand-in only: every push so far, in order. */
    public synchronized List<Map<String, Object>> getPushes() {
        return new ArrayList<>(pushes);
    }
}
