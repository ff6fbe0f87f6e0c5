package unnamed;

/**
 * The switch map javac would make for ModalityKind: 1 FINAL, 2 OPEN, 3 ABSTRACT, 4 SEALED, and 0
 * for an unset slot.
 */
final class ModalityMap {
    static final int[] $SwitchMap$unnamed$ModalityKind = new int[ModalityKind.values().length];

    static {
        $SwitchMap$unnamed$ModalityKind[ModalityKind.FINAL.ordinal()] = 1;
        $SwitchMap$unnamed$ModalityKind[ModalityKind.OPEN.ordinal()] = 2;
        $SwitchMap$unnamed$ModalityKind[ModalityKind.ABSTRACT.ordinal()] = 3;
        $SwitchMap$unnamed$ModalityKind[ModalityKind.SEALED.ordinal()] = 4;
    }

    private ModalityMap() {
    }
}
