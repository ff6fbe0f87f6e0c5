/*
 * A Holder kind with no members of its own, which SimpleHolderState wraps.
 */
package unnamed;

public final class SimpleHolder implements Holder {
}
