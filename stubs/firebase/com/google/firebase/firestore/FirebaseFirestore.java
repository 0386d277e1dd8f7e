package com.google.firebase.firestore;

/**
 * Stand-in for Cloud Firestore, not the Firebase SDK: collections are the objects under
 * "firestore" in the stand-in's data.
 */
public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }
}
