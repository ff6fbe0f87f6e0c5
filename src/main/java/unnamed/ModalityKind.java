/*
 * The same four constants as Modality; ModalityMap numbers them 1 to 4.
 */
package unnamed;

public enum ModalityKind {
    FINAL, OPEN, ABSTRACT, SEALED
}
