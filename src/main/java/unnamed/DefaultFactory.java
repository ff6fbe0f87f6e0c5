/*
 * Supplies a default float, a boxed true, and a long from a float.
 */
package unnamed;

public interface DefaultFactory {
    float getDefaultFloat();
    Boolean getTrue();
    long zeroFromFloat(float f);
}
