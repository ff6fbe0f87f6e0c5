/*
 * Window edges plus density. The Rect constructor copies the edges into ScreenBounds, so later
 * changes to that Rect don't show here.
 */
package unnamed;

import android.graphics.Rect;

public final class WindowMetrics {
    public final ScreenBounds bounds;
    public final float density;

    public WindowMetrics(ScreenBounds bounds, float density) {
        this.bounds = bounds;
        this.density = density;
    }

    public WindowMetrics(Rect bounds, float density) {
        this(new ScreenBounds(bounds), density);
    }
}
