package unnamed;

import android.util.Log;

/** Reports an accessor's unknown property index; neither method throws, so the caller goes on. */
public class ErrorReporter {
    public static void fail(String message) {
        report(message);
    }

    public static void report(String message) {
        Log.e("ErrorReporter", message);
    }
}
