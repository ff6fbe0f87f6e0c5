/*
 * Declares one conversion from a key object to an Iterable.
 */
package unnamed;

public interface Flattener {
    Iterable<?> toIterable(Object key);
}
