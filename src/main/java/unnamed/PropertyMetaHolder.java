package unnamed;

/** Shared constants of record descriptors. */
public class PropertyMetaHolder {
    public static final FieldSlot[] EMPTY_TYPE_PARAMETERS = new FieldSlot[0];
}
