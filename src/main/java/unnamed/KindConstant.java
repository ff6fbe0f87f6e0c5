/*
 * An immutable wrapper holding one int kind, fixed at construction.
 */
package unnamed;

public final class KindConstant {
    public final int kind;

    public KindConstant(int kind) {
        this.kind = kind;
    }
}
