package unnamed;

import android.graphics.Rect;

/**
 * DEFAULT holds no settings and is passed down unchanged to nested values.
 */
public final class ValueOptions {
    public static final ValueOptions DEFAULT = new ValueOptions();

    // Used when the hidden windowConfiguration cannot be read, so it goes through the public
    // display API instead.
    public static final Measurer FALLBACK = activity -> {
        Rect rect = new Rect();
        activity.getWindowManager().getDefaultDisplay().getRectSize(rect);
        return rect;
    };

    private ValueOptions() {
    }
}
