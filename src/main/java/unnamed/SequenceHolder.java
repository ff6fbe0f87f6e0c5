/*
 * A Holder kind with no members of its own, which SequenceHolderState wraps.
 */
package unnamed;

public final class SequenceHolder implements Holder {
}
