package com.google.firebase.database;

import com.google.firebase.FirebaseStandIn;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for a Realtime Database snapshot, not the Firebase SDK: children keep the data's order.
 */
public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                children.add(new DataSnapshot(((JSONObject) value).opt(keys.next())));
            }
        }
        return children;
    }

    /**
     * A scalar of the wrong type comes back uncast here; the SDK's getValue throws a
     * DatabaseException instead.
     */
    public <T> T getValue(Class<T> valueType) {
        return FirebaseStandIn.toObject(value, valueType);
    }
}
