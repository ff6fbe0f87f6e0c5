/*
 * Declares one method that produces a Collection from an ItemScope and an ItemQuery.
 */
package unnamed;

import java.util.Collection;

public interface ItemFactory {
    Collection<?> emptyItemsWith(ItemScope scope, ItemQuery query);
}
