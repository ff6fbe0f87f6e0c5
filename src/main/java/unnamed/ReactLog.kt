package unnamed

import android.util.Log

/** Logs errors at ERROR level under a tag, as React Native's FLog.e does. */
object ReactLog {
	@JvmStatic
	fun error(tag: String, message: String) {
		Log.e(tag, message)
	}

	@JvmStatic
	fun error(throwable: Throwable, tag: String, message: String) {
		Log.e(tag, message, throwable)
	}
}
