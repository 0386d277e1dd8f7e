package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's user, not the Firebase SDK.
 */
public class FirebaseUser {

    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
