/*
 * Declares one method, with no parameters, that returns a ValueType.
 */
package unnamed;

public interface KindProvider {
    ValueType getReturnType();
}
