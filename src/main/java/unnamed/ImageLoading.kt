package unnamed

import expo.modules.kotlin.AppContext

/** The Expo-side host of an image load, carrying the AppContext whose React context Glide loads with. */
class ImageLoadHost(val appContext: AppContext)

/** The single failure type of loadImage. */
class ImageLoadException(message: String, cause: Throwable?) : Exception(message, cause)
