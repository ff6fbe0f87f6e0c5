/*
 * Drives MultiTaskHolder in its network and image modes: as an OkHttp callback that completes an
 * upload continuation or feeds a fetch callback, as an image header reader and bitmap decoder over
 * a byte buffer, a stream and a file descriptor, and as an image loader. Native graphics mode
 * makes Bitmap encoding and decoding real, so a generated 4×3 PNG survives the round trip. The
 * shared call is never executed; tests invoke the callback methods directly with hand-built
 * responses. JUnit makes a fresh instance per test, so cancelling the call in one test leaves the
 * others alone.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import expo.modules.filesystem.FileSystemUploadTask
import expo.modules.filesystem.UploadTaskResult
import expo.modules.image.records.ImageLoadOptions
import expo.modules.image.records.SourceMap
import expo.modules.kotlin.AppContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import okhttp3.*
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NetworkAndImagesTest {
	private val request = Request.Builder().url("http://127.0.0.1/").build()
	private val call = OkHttpClient().newCall(request)
	/**
	 * 4 shl 20 is 4,194,304 bytes.
	 */
	private val pool = ByteArrayPool(4 shl 20)
	private val parsers = arrayListOf(HeaderParser())
	private fun response(code: Int, body: ResponseBody?) =
		Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("m").body(body)
	/**
	 * Turns each pair of hex digits into one byte.
	 */
	private fun hex(s: String) = s.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
	private fun png() = ByteArrayOutputStream().also {
		// Fills a 4×3 bitmap with one colour and compresses it losslessly.
		Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).apply { eraseColor(-65536) }.compress(Bitmap.CompressFormat.PNG, 100, it)
	}.toByteArray()
	/**
	 * The temporary file is removed when the JVM exits.
	 */
	private fun file(bytes: ByteArray) = File.createTempFile("img", ".png").apply { writeBytes(bytes); deleteOnExit() }
	private fun fd(bytes: ByteArray) = ParcelFileDescriptor.open(file(bytes), ParcelFileDescriptor.MODE_READ_ONLY)
	/**
	 * Wraps the same bytes in each of the three input forms, so every check runs against all of
	 * them.
	 */
	private fun holders(b: ByteArray) = listOf(
		MultiTaskHolder(pool, ByteBuffer.wrap(b), parsers, 5), MultiTaskHolder(StreamInput(b.inputStream()), parsers, pool),
		MultiTaskHolder(fd(b), parsers, pool))

	@Test
	fun uploadCompletion() {
		var r: Result<Any?>? = null
		fun holder(task: FileSystemUploadTask = FileSystemUploadTask()) =
			MultiTaskHolder(1, task, AtomicBoolean(false), Continuation<Any?>(EmptyCoroutineContext) { r = it }, false)
		val h = holder()
		// A 404 still completes normally; header names come back lower-cased, and only the first
		// value of a repeated header is kept.
		h.onResponse(call, response(404, "hello".toResponseBody()).addHeader("X-A", "1").addHeader("X-A", "2").build())
		val res = r!!.getOrThrow() as UploadTaskResult
		assertEquals(listOf("hello", 404, mapOf("x-a" to "1")), listOf(res.body, res.status, res.headers))
		r = null
		// A second callback on an already completed holder does not resume the continuation again.
		h.onFailure(call, IOException("late"))
		assertNull(r)
		fun failure(): UploadException = r!!.exceptionOrNull() as UploadException
		holder().onFailure(call, IOException())
		// A plain network failure maps to code 11, while a cancelled task maps to 16 with no
		// message.
		assertEquals(11 to "Upload failed", failure().let { it.code to it.message })
		holder(FileSystemUploadTask().apply { cancelled = true }).onFailure(call, IOException("net"))
		assertEquals(16 to null, failure().let { it.code to it.message })
		val broken = object : ResponseBody() {
			override fun contentType() = null
			override fun contentLength() = -1L
			override fun source() = throw IOException()
		}
		// A body whose source throws on read yields code 11 with its own message.
		holder().onResponse(call, response(200, broken).build())
		assertEquals(11 to "Failed to read response", failure().let { it.code to it.message })
	}

	@Test
	fun httpFetch() {
		val events = ArrayList<Any>()
		val callback = object : FetchCallback {
			override fun onResponse(stream: InputStream, length: Int) { events += stream.readBytes().decodeToString() to length }
			override fun onFailure(t: Throwable) { events += t }
			override fun onCancellation() { events += "cancelled" }
		}
		val state = FetchState()
		val h = MultiTaskHolder(0, state, OkHttpFetcher(), callback, false)
		// A 206 with Content-Range records bytes 10 to 14, sets status flag 8 and stamps the
		// completion time with elapsedRealtime.
		h.onResponse(call, response(206, "hello".toResponseBody()).header("Content-Range", "bytes 10-14/100").build())
		assertEquals(listOf("hello" to 5, ByteRange(10, 14), 8, SystemClock.elapsedRealtime()),
			listOf(events.removeAt(0), state.responseBytesRange, state.statusFlags, state.fetchCompleteTime))
		val whole = FetchState()
		MultiTaskHolder(0, whole, OkHttpFetcher(), callback, false).onResponse(call, response(200, "hi".toResponseBody()).build())
		// A 200 without Content-Range leaves the range unset and the flags at 0.
		assertEquals(listOf("hi" to 2, null, 0), listOf(events.removeAt(0), whole.responseBytesRange, whole.statusFlags))
		h.onResponse(call, response(500, "x".toResponseBody()).build())
		h.onResponse(call, response(200, null).build())
		h.onResponse(call, response(200, "x".toResponseBody()).header("Content-Range", "bogus").build())
		// The error status, the missing body and the malformed range each reach onFailure, in that
		// order.
		val (bad, empty, range) = events.map { it as Exception }
		assertTrue(bad.message!!.startsWith("Unexpected HTTP code Response{protocol=http/1.1, code=500"))
		assertTrue(empty.message!!.startsWith("Response body null: Response{"))
		// The first two failures carry a FetchFailureCause with reason 5.
		assertEquals(listOf(5, 5), listOf(bad, empty).map { (it.cause as FetchFailureCause).reason })
		assertTrue(range is IllegalArgumentException)
		events.clear()
		call.cancel()
		// Once the call is cancelled, a failure is reported as a cancellation.
		h.onFailure(call, IOException())
		assertEquals(listOf("cancelled"), events)
	}

	@Test
	fun imageHeaders() {
		val jpeg = hex("ffd8ffe100040000")
		// Reading the type twice from one holder gives the same answer, so the read does not use
		// up the source.
		for (h in holders(png())) repeat(2) { assertEquals(ImageType.PNG, h.getImageType()) }
		// The longer JPEG byte sequence gives a parser match and the shorter one below does not.
		for (h in holders(jpeg + hex("ffe200084d5046000000ffda0002"))) {
			assertEquals(ImageType.JPEG, h.getImageType())
			assertTrue(h.hasParserMatch())
		}
		for (h in holders(jpeg + hex("ffda0002"))) assertFalse(h.hasParserMatch())
		// Bytes that match no known header give UNKNOWN.
		for (h in holders(hex("010203"))) assertEquals(ImageType.UNKNOWN, h.getImageType())
		// A null pool for the stream form or null parsers for the descriptor form fails in the
		// constructor.
		for (make in listOf({ MultiTaskHolder(StreamInput(jpeg.inputStream()), parsers, null) }, { MultiTaskHolder(fd(jpeg), null, pool) }))
			assertEquals("Argument must not be null", assertThrows(NullPointerException::class.java) { make() }.message)
	}

	@Test
	fun bitmapDecoding() {
		// Each source decodes twice to the full 4×3 size, so decoding also leaves the source
		// readable again.
		for (h in holders(png())) repeat(2) {
			val bitmap = h.decodeBitmap(BitmapFactory.Options())!!
			assertEquals(4 to 3, bitmap.width to bitmap.height)
		}
		val broken = MultiTaskHolder(null as StreamInput?, parsers, pool)
		// BitmapFactory reports the read failure and gives null; the header read throws it.
		assertNull(broken.decodeBitmap(BitmapFactory.Options()))
		assertEquals("Stream closed", assertThrows(IOException::class.java) { broken.getImageType() }.message)
	}

	@Test
	fun imageLoad() {
		val ctx = RuntimeEnvironment.getApplication()
		fun load(app: AppContext, uri: String?) =
			runBlocking { MultiTaskHolder(ImageLoadHost(app), SourceMap(uri), ImageLoadOptions(0xFF00FF00.toInt())).loadImage() }
		val drawable = load(AppContext(ctx), "file://" + file(png()).absolutePath)!!.ref as BitmapDrawable
		assertEquals(4 to 3, drawable.bitmap.width to drawable.bitmap.height)
		val out = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888)
		drawable.setBounds(0, 0, 4, 3)
		drawable.draw(Canvas(out))
		// The drawn pixel shows the colour given in the options rather than the source's own.
		assertEquals(0xFF00FF00.toInt(), out.getPixel(1, 1))
		// A null URI fails inside loading and is wrapped, while a lost context fails first with
		// its own error.
		assertEquals("Failed to load the image: java.lang.IllegalArgumentException: Received null model",
			assertThrows(ImageLoadException::class.java) { load(AppContext(ctx), null) }.message)
		assertEquals("The react context has been lost",
			assertThrows(IllegalStateException::class.java) { load(AppContext(null), null) }.message)
	}
}
