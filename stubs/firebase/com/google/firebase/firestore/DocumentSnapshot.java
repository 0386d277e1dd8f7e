package com.google.firebase.firestore;

import com.google.firebase.FirebaseStandIn;

import org.json.JSONObject;

/**
 * Stand-in for a Firestore document snapshot, not the Firebase SDK: a missing document has no data.
 */
public class DocumentSnapshot {

    private final JSONObject data;

    DocumentSnapshot(JSONObject data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : FirebaseStandIn.toObject(data, valueType);
    }
}
