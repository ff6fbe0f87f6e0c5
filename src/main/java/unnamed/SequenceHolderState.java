/*
 * HolderState for a SequenceHolder, which hands the holder to the HolderState constructor.
 */
package unnamed;

public final class SequenceHolderState extends HolderState {
    public SequenceHolderState(SequenceHolder holder) {
        super(holder);
    }
}
