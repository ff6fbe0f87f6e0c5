// Stand-in for expo-image's GlideModelProvider: gives the model Glide loads.
package expo.modules.image

fun interface GlideModelProvider {
	fun getGlideModel(): Any?
}
