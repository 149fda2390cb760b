package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database client, a server this project can't have. Each value
 * comes from the system property "firebase." + its path (for example firebase.lt holds the site
 * link); a path with no such property reports onCancelled.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /** Nothing stays connected in this stand-in, so there is nothing to close. */
    public void goOffline() {
    }
}
