// Stand-in for expo-image's SourceMap record: an image source given by its URI.
package expo.modules.image.records

import android.content.Context
import android.net.Uri

import expo.modules.image.GlideModelProvider

class SourceMap(val uri: String?) {
	/** No URI gives no provider; otherwise the model is the parsed URI. */
	fun createGlideModelProvider(context: Context): GlideModelProvider? {
		val source = uri ?: return null
		return GlideModelProvider { Uri.parse(source) }
	}
}
