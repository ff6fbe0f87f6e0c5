package unnamed;

/** One type-parameter slot of a record descriptor. */
public class FieldSlot {
    public final int value;

    public FieldSlot(int value) {
        this.value = value;
    }
}
