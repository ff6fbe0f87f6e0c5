/*
 * Anything that hands out its current value through get().
 */
package unnamed;

public interface StateHolder {
    Object get();
}
