/*
 * A HolderState for a ProxyHolder, which is passed once to the superclass constructor.
 */
package unnamed;

public final class ProxyHolderState extends HolderState {
    public ProxyHolderState(ProxyHolder holder) {
        super(holder);
    }
}
