// Stand-in for the Firebase Realtime Database SDK (see FirebaseDatabase): one node of the JSON tree.
package com.google.firebase.database;

import org.json.JSONObject;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** A missing child is an empty snapshot, whose value is null. */
    public DataSnapshot child(String path) {
        // A path with slashes is a single key here, while the SDK walks it as nested children. A
        // wrong type throws ClassCastException here, where the SDK converts numbers and throws
        // DatabaseException.
        return new DataSnapshot(value instanceof JSONObject ? ((JSONObject) value).opt(path) : null);
    }

    /** A value of another type than asked for throws ClassCastException. */
    public <T> T getValue(Class<T> valueType) {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        return valueType.cast(value);
    }
}
