/*
 * Answers each listener once from a system property; a missing value calls onCancelled, where
 * Firebase would call onDataChange with a null snapshot.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in (see FirebaseDatabase): a path whose listeners get the value of the system property
 * "firebase." + path, once, on the main thread.
 */
public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path.isEmpty() ? name : path + "/" + name);
    }

    public FirebaseDatabase getDatabase() {
        return database;
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        final String value = System.getProperty("firebase." + path);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (value != null) {
                    listener.onDataChange(new DataSnapshot(value));
                } else {
                    listener.onCancelled(new DatabaseError("No value set for " + path));
                }
            }
        });
        return listener;
    }
}
