package unnamed;

/**
 * Owners subclass this to carry their data.
 */
public class OwnerData {
}
