package com.google.firebase.firestore;

import org.json.JSONObject;

/**
 * Stand-in for a document of a Firestore query result, not the Firebase SDK.
 */
public class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(JSONObject data) {
        super(data);
    }
}
