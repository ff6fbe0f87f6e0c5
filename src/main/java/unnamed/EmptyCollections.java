package unnamed;

import java.util.Collections;
import java.util.List;

public final class EmptyCollections {
    // One shared immutable empty list.
    public static final List<Object> EMPTY = Collections.emptyList();
}
