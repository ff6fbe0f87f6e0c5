package unnamed;

import java.util.Map;

/**
 * A read-only set of keyed settings; a key that is not there reads as null.
 */
public final class Scope {
    private final Map<Keys, Object> values;

    public Scope(Map<Keys, Object> values) {
        this.values = values;
    }

    public Object get(Keys key) {
        return values.get(key);
    }
}
