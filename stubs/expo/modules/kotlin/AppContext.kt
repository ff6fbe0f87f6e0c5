// Stand-in for Expo's AppContext: holds the React context weakly, as the real one does.
package expo.modules.kotlin

import android.content.Context

import java.lang.ref.WeakReference

class AppContext(reactContext: Context?) {
	private val reactContextRef = WeakReference(reactContext)

	/** The React context, or null once it is gone. */
	fun getReactContext(): Context? = reactContextRef.get()
}
