package unnamed;

import android.graphics.Rect;

// A copy of a Rect's edges, so later changes to the Rect do not show.
public final class ScreenBounds {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public ScreenBounds(Rect rect) {
        left = rect.left;
        top = rect.top;
        right = rect.right;
        bottom = rect.bottom;
    }
}
