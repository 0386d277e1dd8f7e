package com.google.firebase.database;

/**
 * Stand-in for the Realtime Database's value listener, not the Firebase SDK.
 */
public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
