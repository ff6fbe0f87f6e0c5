package unnamed;

public final class TextDefaults {
    // The "not given" value of applyFontSettings' fontStyle, fontWeight and typefaceStyle arguments.
    public static final int UNSET = -1;
}
