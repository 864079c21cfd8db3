// Stand-in for the Firebase Realtime Database SDK (com.google.firebase:firebase-database), which no registry here serves.
// Keeps one tree of values in memory for this process and tells the listeners of a location, on the main
// thread, its value when they start listening and after each write that touches it.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final Map<String, Object> root = new LinkedHashMap<>();
    private final Map<List<String>, List<ValueEventListener>> listeners = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean persistenceEnabled;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    /** Values live only in memory here; the flag is kept but nothing is written to disk. */
    public synchronized void setPersistenceEnabled(boolean enabled) {
        // The library throws a DatabaseException if this is called after the instance is first
        // used; the stub accepts it at any time.
        persistenceEnabled = enabled;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.emptyList());
    }

    public DatabaseReference getReference(String path) {
        // Path segments are not validated here, whereas the SDK throws for keys with characters
        // such as '.', '#', '$', '[' or ']'.
        return new DatabaseReference(this, Values.segments(path));
    }

    synchronized void write(List<String> path, Object value) {
        if (path.isEmpty()) {
            root.clear();
            if (value instanceof Map) root.putAll(Values.asMap(value));
        } else {
            set(root, path, 0, value);
        }
        // Every listener at, above or below the written path is told again even if its value did
        // not change, while the SDK raises value events only when the data actually changes;
        // onCancelled is never called here.
        for (Map.Entry<List<String>, List<ValueEventListener>> entry : listeners.entrySet()) {
            List<String> listened = entry.getKey();
            if (startsWith(listened, path) || startsWith(path, listened)) {
                dispatch(listened, new ArrayList<>(entry.getValue()));
            }
        }
    }

    synchronized void listen(List<String> path, ValueEventListener listener) {
        List<ValueEventListener> list = listeners.get(path);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(path, list);
        }
        list.add(listener);
        dispatch(path, Collections.singletonList(listener));
    }

    synchronized void unlisten(List<String> path, ValueEventListener listener) {
        List<ValueEventListener> list = listeners.get(path);
        if (list != null) {
            list.remove(listener);
            if (list.isEmpty()) listeners.remove(path);
        }
    }

    private void dispatch(List<String> path, final List<ValueEventListener> targets) {
        final DataSnapshot snapshot = new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1),
                Values.copy(read(path)));
        mainHandler.post(() -> {
            for (ValueEventListener listener : targets) {
                synchronized (this) {
                    List<ValueEventListener> current = listeners.get(path);
                    if (current == null || !current.contains(listener)) continue;
                }
                listener.onDataChange(snapshot);
            }
        });
    }

    private Object read(List<String> path) {
        Object current = root;
        for (String segment : path) {
            if (!(current instanceof Map)) return null;
            current = ((Map<?, ?>) current).get(segment);
        }
        return current;
    }

    /** Sets value under node at path[index..]; empty maps left behind are removed, as a null value removes. */
    private static void set(Map<String, Object> node, List<String> path, int index, Object value) {
        String key = path.get(index);
        if (index == path.size() - 1) {
            if (value == null || (value instanceof Map && ((Map<?, ?>) value).isEmpty())) {
                node.remove(key);
            } else {
                node.put(key, value);
            }
            return;
        }
        Object child = node.get(key);
        if (!(child instanceof Map)) {
            if (value == null) return;
            child = new LinkedHashMap<String, Object>();
            node.put(key, child);
        }
        Map<String, Object> childMap = Values.asMap(child);
        set(childMap, path, index + 1, value);
        if (childMap.isEmpty()) node.remove(key);
    }

    private static boolean startsWith(List<String> path, List<String> prefix) {
        return path.size() >= prefix.size() && path.subList(0, prefix.size()).equals(prefix);
    }
}
