package com.google.firebase.auth;

import com.google.firebase.FirebaseStandIn;

/**
 * Stand-in for Firebase Auth, not the Firebase SDK: the signed-in user is the uid under "auth" in
 * the stand-in's data.
 */
public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Null when the data names no signed-in uid. */
    public FirebaseUser getCurrentUser() {
        Object uid = FirebaseStandIn.at("auth", "uid");
        return uid instanceof String ? new FirebaseUser((String) uid) : null;
    }
}
