/*
 * Holds one value, and create() is the only way in because the constructor is private.
 */
package unnamed;

public final class TypedValue {
    public final Object value;

    private TypedValue(Object value) {
        this.value = value;
    }

    public static TypedValue create(Object value) {
        return new TypedValue(value);
    }
}
