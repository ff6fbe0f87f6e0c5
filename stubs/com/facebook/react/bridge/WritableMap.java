// Stand-in for React Native's WritableMap: a key to boxed bridge value map, kept in a
// LinkedHashMap instead of native memory. A second put under a key replaces the first.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class WritableMap {
    private final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    public void putNull(String key) {
        values.put(key, null);
    }

    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void putLong(String key, long value) {
        values.put(key, value);
    }

    public void putDouble(String key, double value) {
        values.put(key, value);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void putArray(String key, WritableArray value) {
        values.put(key, value);
    }

    public void putMap(String key, WritableMap value) {
        values.put(key, value);
    }

    public HashMap<String, Object> toHashMap() {
        return new LinkedHashMap<>(values);
    }
}
