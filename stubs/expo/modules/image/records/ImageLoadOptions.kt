// Stand-in for expo-image's ImageLoadOptions record: an optional ARGB tint for bitmap drawables.
package expo.modules.image.records

class ImageLoadOptions(val tintColor: Int? = null)
