/*
 * Supplies an OwnerData; RequestSpec keeps one of these in its owner field.
 */
package unnamed;

public interface OwnerRef {
    OwnerData data();
}
