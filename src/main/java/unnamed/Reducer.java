/*
 * Declares one method that combines two long values into a single long.
 */
package unnamed;

public interface Reducer {
    long maxScaleRatio(long a, long b);
}
