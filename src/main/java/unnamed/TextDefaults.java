package unnamed;

public final class TextDefaults {
    // The "not given" value of applyFontSettings' style, weight and final-style arguments.
    public static final int UNSET = -1;
}
