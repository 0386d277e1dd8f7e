package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseStandIn;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for a Realtime Database reference, not the Firebase SDK.
 */
public class DatabaseReference {

    private static final Set<ValueEventListener> listening = new HashSet<>();
    private final String[] path;

    DatabaseReference(String... path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        String[] childPath = Arrays.copyOf(path, path.length + 1);
        childPath[path.length] = pathString;
        return new DatabaseReference(childPath);
    }

    public void keepSynced(boolean keepSynced) {
        // The stand-in's data is always held locally, so there is nothing to keep synced.
    }

    /** Hands the node's snapshot to the listener on the main thread unless it is removed first. */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        listening.add(listener);
        final DataSnapshot snapshot = new DataSnapshot(FirebaseStandIn.at(path));
        // Delivers one snapshot only; Firebase calls onDataChange again on every later change.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listening.contains(listener)) {
                    listener.onDataChange(snapshot);
                }
            }
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listening.remove(listener);
    }
}
