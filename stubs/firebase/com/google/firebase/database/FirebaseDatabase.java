package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database, not the Firebase SDK: its tree is the object under
 * "database" in the stand-in's data.
 */
public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("database");
    }
}
