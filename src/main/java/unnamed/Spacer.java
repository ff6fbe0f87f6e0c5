/*
 * Spacing answers: a default spacing, and a spacing worked out from two floats and a long.
 */
package unnamed;

public interface Spacer {
    float getDefaultSpacing();
    float zeroSpacing(float a, float b, long c);
}
