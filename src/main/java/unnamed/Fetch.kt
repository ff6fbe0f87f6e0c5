package unnamed

import java.io.InputStream

import okhttp3.Call

/** The failure an upload continuation resumes with. Code 16 means cancelled, 11 a network or read failure. */
class UploadException(message: String?, @JvmField val code: Int) : Exception(message) {
	constructor(code: Int) : this(null, code)
}

class OkHttpFetcher {
	companion object {
		/** A cancelled call reports a cancellation; any other failure goes to the callback unchanged. */
		@JvmStatic
		fun handleException(fetcher: OkHttpFetcher, call: Call, e: Exception, callback: FetchCallback) {
			if (call.isCanceled()) callback.onCancellation() else callback.onFailure(e)
		}
	}
}

/** The image pipeline's listener. onResponse must read the stream before it returns, because the body is closed then. */
interface FetchCallback {
	fun onResponse(stream: InputStream, length: Int)
	fun onFailure(t: Throwable)
	fun onCancellation()
}

class FetchState {
	@JvmField var fetchCompleteTime: Long = 0L
	@JvmField var responseBytesRange: ByteRange? = null
	// 8 marks a partial result.
	@JvmField var statusFlags: Int = 0
}

/** Marks a response-level failure (bad HTTP code, missing body). */
class FetchFailureCause(@JvmField val reason: Int) : Exception("Fetch failed, reason $reason")

data class ByteRange(@JvmField val from: Int, @JvmField val to: Int)

object RangeParsing {
	private val pattern = Regex("""\s*bytes\s*(\d+)\s*-\s*(\d+)\s*/\s*(\d+|\*)\s*""")

	/** Null means a whole response; "bytes <from>-<to>/<total|*>" gives the range; anything else throws. */
	@JvmStatic
	fun parseContentRange(header: String?): ByteRange? {
		if (header == null) return null
		val match = pattern.matchEntire(header)
			?: throw IllegalArgumentException("Invalid Content-Range header value: \"$header\"")
		return ByteRange(match.groupValues[1].toInt(), match.groupValues[2].toInt())
	}
}
