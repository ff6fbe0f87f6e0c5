// Stand-in for Expo FileSystem's upload task: only its cancelled flag, obfuscated as `d`.
package expo.modules.filesystem

class FileSystemUploadTask {
	// Set by whoever cancels and read on OkHttp's callback thread.
	@JvmField @Volatile var d: Boolean = false
}
