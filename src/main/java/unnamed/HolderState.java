package unnamed;

/**
 * The state kept for one holder. Both flags start false.
 */
public abstract class HolderState {
    public final Holder holder;
    public boolean cached;
    public boolean enabled;

    protected HolderState(Holder holder) {
        this.holder = holder;
    }
}
