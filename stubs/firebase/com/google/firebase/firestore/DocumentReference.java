package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseStandIn;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for a Firestore document reference, not the Firebase SDK.
 */
public class DocumentReference {

    private final String collection, id;

    DocumentReference(String collection, String id) {
        this.collection = collection;
        this.id = id;
    }

    public Task<DocumentSnapshot> get() {
        Object document = FirebaseStandIn.at("firestore", collection, id);
        return Tasks.forResult(new DocumentSnapshot(document instanceof JSONObject ? (JSONObject) document : null));
    }

    /** Sets one field of the document; like Firestore, fails when the document does not exist. */
    public Task<Void> update(String field, Object value) {
        Object document = FirebaseStandIn.at("firestore", collection, id);
        if (!(document instanceof JSONObject)) {
            return Tasks.forException(new IllegalStateException("No document to update: " + collection + "/" + id));
        }
        // Unlike Firestore, a dotted field name is not split into nested fields.
        try {
            ((JSONObject) document).put(field, value);
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }
}
