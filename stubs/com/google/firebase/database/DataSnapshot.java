package com.google.firebase.database;

/** Stand-in (see FirebaseDatabase): the value read at a path. */
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
