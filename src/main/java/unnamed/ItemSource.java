/*
 * Declares three methods, each producing a Collection from one ItemQuery.
 */
package unnamed;

import java.util.Collection;

public interface ItemSource {
    Collection<?> emptyItems(ItemQuery q);
    Collection<?> emptyItemsFor(ItemQuery q);
    Collection<?> emptyItemsOf(ItemQuery q);
}
