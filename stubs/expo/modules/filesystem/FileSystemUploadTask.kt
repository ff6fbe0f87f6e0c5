// Stand-in for Expo FileSystem's upload task: only its cancelled flag.
package expo.modules.filesystem

class FileSystemUploadTask {
	// Set by whoever cancels and read on OkHttp's callback thread.
	@JvmField @Volatile var cancelled: Boolean = false
}
