/*
 * Lists a collection's documents from local JSON as an already finished task, unlike Firestore,
 * which fetches them asynchronously.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseStandIn;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for a Firestore collection, not the Firebase SDK: its documents in the data's order.
 */
public class CollectionReference {

    private final String name;

    CollectionReference(String name) {
        this.name = name;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(name, documentPath);
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        Object collection = FirebaseStandIn.at("firestore", name);
        if (collection instanceof JSONObject) {
            for (Iterator<String> ids = ((JSONObject) collection).keys(); ids.hasNext(); ) {
                documents.add(new QueryDocumentSnapshot(((JSONObject) collection).optJSONObject(ids.next())));
            }
        }
        return Tasks.forResult(new QuerySnapshot(documents));
    }
}
