// Stand-in for com.google.android.gms.tagmanager.DataLayer (play-services-tagmanager, which no
// registry here serves). Only the members the app calls, plus get for tests: every push is merged
// into the current state and written to android.util.Log under the tag "DataLayer".
package com.google.android.gms.tagmanager;

import android.util.Log;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class DataLayer {
    static final String TAG = "DataLayer";

    private final Map<String, Object> state = new HashMap<>();

    DataLayer() {
    }

    /** A map of the alternating keys and values given. */
    public static Map<String, Object> mapOf(Object... objects) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < objects.length; i += 2) {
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
        state.putAll(update);
        Log.i(TAG, "push: " + update);
    }

    /** Pushes the update with the event's name under "event". */
    public void pushEvent(String eventName, Map<String, Object> update) {
        Map<String, Object> withEvent = new LinkedHashMap<>(update);
        withEvent.put("event", eventName);
        push(withEvent);
    }

    /** The current value of a key, merged from every push so far. */
    public synchronized Object get(String key) {
        return state.get(key);
    }
}
