// Replaces the Firebase Realtime Database client, which no registry here serves, and its server,
// which can't be had: one in-memory tree for the process, addressed by paths of child names.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** The whole tree: a value, or a Map of child names to subtrees. Never changed in place. */
    private Object root;
    private final List<Map.Entry<DatabaseReference, ValueEventListener>> listens = new ArrayList<>();

    /**
     * Needs no FirebaseApp setup, unlike the real getInstance, which throws while the default app
     * is uninitialised.
     */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    synchronized void addListener(DatabaseReference ref, ValueEventListener listener) {
        listens.add(new AbstractMap.SimpleEntry<>(ref, listener));
        post(ref, listener);
    }

    synchronized void removeListener(ValueEventListener listener) {
        listens.removeIf(listen -> listen.getValue() == listener);
    }

    /** Writes value at path (null removes it) and tells each listener at, above or below it. */
    synchronized void write(DatabaseReference ref, Object value) {
        root = put(root, ref.path, 0, value);
        for (Map.Entry<DatabaseReference, ValueEventListener> listen : listens) {
            List<String> listened = listen.getKey().path;
            int common = Math.min(listened.size(), ref.path.size());
            // Posts whenever the two paths are related, even if the listened value stays the same,
            // whereas the real client reports only changed data.
            if (listened.subList(0, common).equals(ref.path.subList(0, common))) {
                post(listen.getKey(), listen.getValue());
            }
        }
    }

    private void post(DatabaseReference ref, ValueEventListener listener) {
        DataSnapshot snapshot = read(ref.path);
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    private DataSnapshot read(List<String> path) {
        DataSnapshot snapshot = new DataSnapshot(root);
        for (String name : path) {
            snapshot = snapshot.child(name);
        }
        return snapshot;
    }

    /** Returns a copy of node with value at path; an emptied map becomes null. */
    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) {
            return value;
        }
        Map<String, Object> copy = node instanceof Map
                ? new HashMap<>((Map<String, Object>) node) : new HashMap<>();
        String name = path.get(depth);
        Object child = put(copy.get(name), path, depth + 1, value);
        if (child == null) {
            copy.remove(name);
        } else {
            copy.put(name, child);
        }
        return copy.isEmpty() ? null : copy;
    }
}
