/*
 * Answers, for two values, whether they count as never equal to each other.
 */
package unnamed;

public interface ValuePolicy {
    boolean neverEqual(Object a, Object b);
}
