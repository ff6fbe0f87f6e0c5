/*
 * Declares one method that maps an Activity to a Rect.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public interface Measurer {
    Rect getWindowBounds(Activity activity);
}
