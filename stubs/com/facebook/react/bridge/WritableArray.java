// Stand-in for React Native's WritableArray: an ordered list of boxed bridge values, kept in an
// ArrayList instead of native memory.
package com.facebook.react.bridge;

import java.util.ArrayList;

public class WritableArray {
    private final ArrayList<Object> values = new ArrayList<>();

    public void pushNull() {
        values.add(null);
    }

    public void pushBoolean(boolean value) {
        values.add(value);
    }

    public void pushInt(int value) {
        values.add(value);
    }

    public void pushLong(long value) {
        values.add(value);
    }

    public void pushDouble(double value) {
        values.add(value);
    }

    public void pushString(String value) {
        values.add(value);
    }

    public void pushArray(WritableArray array) {
        values.add(array);
    }

    public void pushMap(WritableMap map) {
        values.add(map);
    }

    public int size() {
        return values.size();
    }

    public ArrayList<Object> toArrayList() {
        return new ArrayList<>(values);
    }
}
