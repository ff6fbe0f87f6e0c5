/*
 * Converts Android and Kotlin values for the React Native bridge. Each map function walks its
 * input and converts every element through MultiKindHelper. Then put or push stores the result
 * with the setter that matches its runtime type, and a WritableArray or WritableMap result is
 * nested whole. mapRecord reads fields by reflection, and closeFinally closes a resource while an
 * earlier failure is still pending.
 */
package unnamed;

import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import expo.modules.kotlin.records.Record;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * The options-based mappings build bridge containers and send every element through
 * MultiKindHelper.toReactValue; the plain ones build Java collections and send every element
 * through MultiKindHelper.convertForBridge with mask 0, so the whole tree stays plain.
 */
public final class BridgeConversions {
    private BridgeConversions() {
    }

    public static WritableMap mapBundle(Bundle bundle, ValueOptions options) {
        WritableMap map = Arguments.createMap();
        for (String key : bundle.keySet()) {
            // A value that MultiKindHelper turns into null is stored with putNull under its key.
            put(map, key, MultiKindHelper.toReactValue(bundle.get(key), options));
        }
        return map;
    }

    public static WritableArray mapObjectArray(Object[] array, ValueOptions options) {
        WritableArray result = Arguments.createArray();
        for (Object element : array) {
            push(result, MultiKindHelper.toReactValue(element, options));
        }
        return result;
    }

    public static WritableMap mapMap(Map<?, ?> map, ValueOptions options) {
        WritableMap result = Arguments.createMap();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            // Keys become strings, so a null key becomes "null", and keys such as 1 and "1" land
            // on the same key.
            put(result, String.valueOf(entry.getKey()), MultiKindHelper.toReactValue(entry.getValue(), options));
        }
        return result;
    }

    public static Map<String, Object> mapMapPlain(Map<?, ?> map) {
        // Insertion order follows the source map's iteration. When two keys share a string form,
        // the later value replaces the earlier one at the earlier one's position.
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            result.put(String.valueOf(entry.getKey()), MultiKindHelper.convertForBridge(0, entry.getValue()));
        }
        return result;
    }

    public static WritableArray mapCollection(Collection<?> c, ValueOptions options) {
        WritableArray result = Arguments.createArray();
        for (Object element : c) {
            push(result, MultiKindHelper.toReactValue(element, options));
        }
        return result;
    }

    public static List<Object> mapCollectionPlain(Collection<?> c) {
        List<Object> result = new ArrayList<>();
        for (Object element : c) {
            result.add(MultiKindHelper.convertForBridge(0, element));
        }
        return result;
    }

    public static String mapEnum(Enum<?> e) {
        // name() ignores any toString override: a constant RED always maps to "RED".
        return e.name();
    }

    public static WritableArray mapPair(Pair<?, ?> pair, ValueOptions options) {
        // A pair becomes a two-element array, first then second.
        WritableArray result = Arguments.createArray();
        push(result, MultiKindHelper.toReactValue(pair.getFirst(), options));
        push(result, MultiKindHelper.toReactValue(pair.getSecond(), options));
        return result;
    }

    /**
     * Maps every declared instance field of the record's class, by name.
     */
    public static WritableMap mapRecord(Record record, ValueOptions options) {
        WritableMap result = Arguments.createMap();
        // getDeclaredFields lists only the record class's own fields, so fields inherited from a
        // superclass are not mapped.
        for (Field field : record.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            // Needed for private fields; without it field.get would throw IllegalAccessException.
            field.setAccessible(true);
            try {
                put(result, field.getName(), MultiKindHelper.toReactValue(field.get(record), options));
            } catch (IllegalAccessException e) {
                // Rethrown unchecked, so the method needs no throws clause.
                throw new IllegalStateException(e);
            }
        }
        return result;
    }

    /**
     * Closes after a failure: a failure of close itself is added to cause, which the caller
     * rethrows.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            // The close failure is suppressed on cause, so cause stays the primary failure and the
            // close failure is kept beside it.
            cause.addSuppressed(closeFailure);
        }
    }

    /**
     * Integer and Long are checked before Number, so they keep their integral setters. Every other
     * Number is stored as a double, so a Short 3 becomes 3.0. Anything unmatched, such as a
     * Character or a String, is stored as its String.valueOf text.
     */
    private static void push(WritableArray array, Object value) {
        if (value == null) {
            array.pushNull();
        } else if (value instanceof Boolean) {
            array.pushBoolean((Boolean) value);
        } else if (value instanceof Integer) {
            array.pushInt((Integer) value);
        } else if (value instanceof Long) {
            array.pushLong((Long) value);
        } else if (value instanceof Number) {
            array.pushDouble(((Number) value).doubleValue());
        } else if (value instanceof WritableArray) {
            array.pushArray((WritableArray) value);
        } else if (value instanceof WritableMap) {
            array.pushMap((WritableMap) value);
        } else {
            array.pushString(String.valueOf(value));
        }
    }

    /**
     * Same dispatch order as push, with the value stored under the key.
     */
    private static void put(WritableMap map, String key, Object value) {
        if (value == null) {
            map.putNull(key);
        } else if (value instanceof Boolean) {
            map.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            map.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            map.putLong(key, (Long) value);
        } else if (value instanceof Number) {
            map.putDouble(key, ((Number) value).doubleValue());
        } else if (value instanceof WritableArray) {
            map.putArray(key, (WritableArray) value);
        } else if (value instanceof WritableMap) {
            map.putMap(key, (WritableMap) value);
        } else {
            map.putString(key, String.valueOf(value));
        }
    }
}
