/*
 * Maps two inputs to a float width or height; the height takes a long first.
 */
package unnamed;

public interface ExpansionPolicy {
    float zeroWidth(float a, float b);
    float zeroHeight(long a, float b);
}
