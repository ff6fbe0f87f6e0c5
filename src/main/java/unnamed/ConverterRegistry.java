package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ConverterRegistry {
    // Element key to its entries, filled by whoever registers them.
    public static final Map<ElementKey, Iterable<?>> MAP = new HashMap<>();
}
