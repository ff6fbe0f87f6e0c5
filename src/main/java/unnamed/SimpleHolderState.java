/*
 * HolderState for a SimpleHolder, which hands the holder to the HolderState constructor.
 */
package unnamed;

public final class SimpleHolderState extends HolderState {
    public SimpleHolderState(SimpleHolder holder) {
        super(holder);
    }
}
