package unnamed;

import android.text.TextPaint;

public final class TextPaintUtils {
    private TextPaintUtils() {
    }

    // An invalid string throws IllegalArgumentException; null clears the settings.
    public static void setVariation(TextPaint paint, String settings) {
        paint.setFontVariationSettings(settings);
    }

    public static void resetVariation(TextPaint paint) {
        paint.setFontVariationSettings(null);
    }
}
