// Stand-in for com.google.firebase.database.DatabaseReference (firebase-database, which no registry
// here serves). Only the members the app calls, plus getValueInMemory for readers and tests: a
// path into the in-memory tree kept by the FirebaseDatabase stand-in.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = Collections.unmodifiableList(path);
    }

    /** A child path; "a/b" goes two levels down. Keys may not contain . # $ [ ] as in Firebase. */
    public DatabaseReference child(String pathString) {
        if (pathString == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        }
        List<String> childPath = new ArrayList<>(path);
        for (String key : pathString.split("/")) {
            if (key.isEmpty()) {
                continue;
            }
            if (key.matches(".*[.#$\\[\\]].*")) {
                throw new IllegalArgumentException("Invalid Firebase Database path: " + pathString
                        + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
            }
            childPath.add(key);
        }
        return new DatabaseReference(database, childPath);
    }

    /** Replaces what is stored here (null removes it); the returned task is already complete. */
    public Task<Void> setValue(Object value) {
        database.write(path, value);
        return Tasks.forResult(null);
    }

    /** The last key of this path, null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /**
     * Stand-in only: what is stored at this path now. A written value as it was given, a List for
     * children keyed 0..n-1 (as a written list is kept), a Map for other children, or null.
     */
    public Object getValueInMemory() {
        return database.read(path);
    }

    @Override
    public String toString() {
        return "/" + String.join("/", path);
    }
}
