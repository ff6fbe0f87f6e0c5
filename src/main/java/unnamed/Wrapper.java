/*
 * Holds one value and returns it from get(). convertForBridge unwraps it to that value.
 */
package unnamed;

public final class Wrapper {
    private final Object value;

    public Wrapper(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
