// Stand-in for com.google.firebase.database.DatabaseReference (firebase-database, which no registry
// here serves). Only the members the app calls, plus getValueInMemory for readers and tests: a
// path in the FirebaseDatabase stand-in.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** A child path; "a/b" goes two levels down. */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path + "/" + pathString);
    }

    /** Stores the value at this path; the returned task is already complete. */
    public Task<Void> setValue(Object value) {
        database.write(path, value);
        return Tasks.forResult(null);
    }

    /** Stand-in only: the values written at this path or below it, or null when there are none. */
    public Object getValueInMemory() {
        return database.read(path);
    }
}
