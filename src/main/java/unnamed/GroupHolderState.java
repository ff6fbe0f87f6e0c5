/*
 * A HolderState for a GroupHolder, which is passed once to the superclass constructor.
 */
package unnamed;

public final class GroupHolderState extends HolderState {
    public GroupHolderState(GroupHolder holder) {
        super(holder);
    }
}
