package unnamed;

// A marker for the caller's own object; MultiKindHelper ignores it, so null is fine.
public interface Releasable {
}
