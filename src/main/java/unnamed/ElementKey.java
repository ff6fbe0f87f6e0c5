package unnamed;

// An identity key: equal only to itself.
public final class ElementKey {
}
