package unnamed;

/**
 * The tag tells the holder kind: 0 Simple, 1 Sequence, 2 Group, 3 Proxy.
 */
public final class ComputableState implements StateHolder {
    public final HolderState value;
    public final HolderState owner;
    public final int tag;

    public ComputableState(HolderState value, HolderState owner, int tag) {
        this.value = value;
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public Object get() {
        return value;
    }
}
