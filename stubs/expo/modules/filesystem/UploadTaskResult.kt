// Stand-in for Expo FileSystem's upload result: a plain record read after the upload resumes.
package expo.modules.filesystem

class UploadTaskResult {
	var body: String = ""
	var status: Int = 0
	var headers: Map<String, String> = emptyMap()
}
