package unnamed;

public final class WindowBoundsFactory {
    public static final String TAG = "WindowBounds";
    // Reads the hidden windowConfiguration and falls back to ValueOptions.FALLBACK on failure.
    private static final MultiKindHelper INSTANCE = new MultiKindHelper(MultiKindHelper.DEFAULT_KIND);

    private WindowBoundsFactory() {
    }

    public static Measurer getInstance() {
        return INSTANCE;
    }
}
