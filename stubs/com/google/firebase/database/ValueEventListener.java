package com.google.firebase.database;

/** Stand-in (see FirebaseDatabase): receives the value at a path or the reason it failed. */
public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
