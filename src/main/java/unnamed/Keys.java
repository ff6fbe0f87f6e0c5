/*
 * A single-constant enum whose only value, FLAG, has ordinal zero.
 */
package unnamed;

public enum Keys {
    FLAG
}
