/*
 * Declares one method, getDensity, that maps a Context to a float.
 */
package unnamed;

import android.content.Context;

public interface MetricsSource {
    float getDensity(Context context);
}
