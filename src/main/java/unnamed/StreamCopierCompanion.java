package unnamed;

// The companion StreamCopier.COMPANION holds; it has no members of its own.
public final class StreamCopierCompanion {
    StreamCopierCompanion() {
    }
}
