package unnamed;

/**
 * The switch case of each ModalityKind, by ordinal: 1 FINAL, 2 OPEN, 3 ABSTRACT, 4 SEALED, and 0
 * for an unset slot.
 */
final class ModalityMap {
    static final int[] CASES = new int[ModalityKind.values().length];

    static {
        CASES[ModalityKind.FINAL.ordinal()] = 1;
        CASES[ModalityKind.OPEN.ordinal()] = 2;
        CASES[ModalityKind.ABSTRACT.ordinal()] = 3;
        CASES[ModalityKind.SEALED.ordinal()] = 4;
    }

    private ModalityMap() {
    }
}
