/*
 * The return types a converter reports: either STRING or LONG.
 */
package unnamed;

public enum ValueType {
    STRING, LONG
}
