// Stand-in for com.google.firebase.database.FirebaseDatabase (firebase-database, which no registry
// here serves). Only the members the app calls. Instead of a Realtime Database server it keeps what
// the app writes through a DatabaseReference in memory, by path, for the rest of the process, where
// a reader or a test can see it (DatabaseReference.getValueInMemory, a member of this stand-in only).
package com.google.firebase.database;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    static final String TAG = "FirebaseDatabase";
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private final Map<String, Object> values = new TreeMap<>();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    synchronized void write(String path, Object value) {
        values.put(path, value);
        Log.i(TAG, "setValue " + path + ": " + value);
    }

    synchronized Object read(String path) {
        List<Object> found = new ArrayList<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            if (entry.getKey().equals(path) || entry.getKey().startsWith(path + "/")) {
                found.add(entry.getValue());
            }
        }
        return found.isEmpty() ? null : found;
    }
}
