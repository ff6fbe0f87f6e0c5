/*
 * Builds WindowMetrics from an activity or from a context, reading through a given MetricsSource.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface ScreenMetricsProvider {
    WindowMetrics computeWindowMetrics(Activity activity, MetricsSource source);
    WindowMetrics createMetrics(Context context, MetricsSource source);
}
