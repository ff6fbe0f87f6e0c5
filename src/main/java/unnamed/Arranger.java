/*
 * Fills positions for children along one axis from the total size and each child's size; only the
 * horizontal pass takes a direction.
 */
package unnamed;

public interface Arranger {
    void arrangeHorizontal(LayoutScope scope, int totalSize, int[] sizes, LayoutDirection direction, int[] positions);
    void arrangeVertical(LayoutScope scope, int totalSize, int[] sizes, int[] positions);
}
