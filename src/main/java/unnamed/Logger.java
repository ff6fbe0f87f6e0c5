/*
 * Static helpers that write messages to the Android log under the fixed tag Logger, at warning or
 * error level.
 */
package unnamed;

import android.util.Log;

public final class Logger {
    public static final String TAG = "Logger";

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
