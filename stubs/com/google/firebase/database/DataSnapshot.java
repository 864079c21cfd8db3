// Stand-in for the Firebase Realtime Database SDK (com.google.firebase:firebase-database), which no registry here serves.
// An immutable copy of the value at one location: maps, lists, strings, numbers and booleans.
package com.google.firebase.database;

import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    public Object getValue() {
        return value;
    }

    public <T> T getValue(Class<T> valueType) {
        return Values.toObject(value, valueType);
    }

    public DataSnapshot child(String path) {
        Object current = value;
        String last = key;
        for (String segment : Values.segments(path)) {
            current = current instanceof Map ? ((Map<?, ?>) current).get(segment) : null;
            last = segment;
        }
        return new DataSnapshot(last, current);
    }
}
