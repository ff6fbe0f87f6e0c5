/*
 * An empty final Holder that GroupHolderState attaches its flags to.
 */
package unnamed;

public final class GroupHolder implements Holder {
}
