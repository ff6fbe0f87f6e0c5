package unnamed;

/** A property's visibility. */
public enum Visibility {
    PUBLIC
}
