package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build

import com.bumptech.glide.load.ImageHeaderParser.ImageType

import java.io.BufferedInputStream
import java.io.FilterInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer

/** The kind-6 reader's source stream, passed through unchanged. */
class StreamInput(source: InputStream) : FilterInputStream(source)

/** Recycles byte arrays for stream buffers and parser scratch space, keeping at most maxBytes pooled. */
class ByteArrayPool(private val maxBytes: Int) {
	private val arrays = ArrayList<ByteArray>()
	private var pooledBytes = 0

	@Synchronized
	fun get(size: Int): ByteArray {
		val array = arrays.filter { it.size >= size }.minByOrNull { it.size } ?: return ByteArray(size)
		arrays.remove(array)
		pooledBytes -= array.size
		return array
	}

	@Synchronized
	fun put(array: ByteArray) {
		if (pooledBytes + array.size <= maxBytes) {
			arrays.add(array)
			pooledBytes += array.size
		}
	}
}

/**
 * A buffered stream whose buffer comes from the pool. It never closes its source: kind 7 builds these
 * over a shared file descriptor.
 */
class PooledBufferedInputStream(source: InputStream?, private val pool: ByteArrayPool) : BufferedInputStream(source, 1) {
	init {
		buf = pool.get(65536)
	}

	/** Gives the buffer back; later reads fail with "Stream closed". A second call does nothing. */
	@Synchronized
	fun releaseBuffer() {
		val buffer = buf ?: return
		buf = null
		pool.put(buffer)
	}
}

open class HeaderParser {
	/** Reads the first 12 bytes and leaves the stream advanced; callers rewind. */
	open fun getType(stream: InputStream): ImageType {
		val h = ByteArray(12)
		val n = readFully(stream, h, 12)
		fun at(i: Int, vararg bytes: Int) = n >= i + bytes.size && bytes.indices.all { h[i + it].toInt() and 0xFF == bytes[it] }
		return when {
			at(0, 0xFF, 0xD8, 0xFF) -> ImageType.JPEG
			at(0, 0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A) -> ImageType.PNG
			at(0, 0x47, 0x49, 0x46, 0x38) -> ImageType.GIF
			at(0, 0x52, 0x49, 0x46, 0x46) && at(8, 0x57, 0x45, 0x42, 0x50) -> ImageType.WEBP
			else -> ImageType.UNKNOWN
		}
	}

	/**
	 * True when a JPEG carries the Multi-Picture-Format marker (an APP2 segment starting "MPF\0"), as
	 * Ultra-HDR JPEGs do. The segments are walked up to the first SOS or EOI.
	 */
	open fun hasMarkerInStream(stream: InputStream, pool: ByteArrayPool): Boolean {
		if (stream.read() != 0xFF || stream.read() != 0xD8) return false
		while (true) {
			if (stream.read() != 0xFF) return false
			val marker = stream.read()
			if (marker < 0 || marker == 0xDA || marker == 0xD9) return false
			val high = stream.read()
			val low = stream.read()
			if (high < 0 || low < 0) return false
			// The length counts its own two bytes.
			var remaining = ((high shl 8) or low) - 2L
			if (marker == 0xE2 && remaining >= 4) {
				val id = pool.get(4)
				try {
					if (readFully(stream, id, 4) < 4) return false
					if (id[0] == 'M'.code.toByte() && id[1] == 'P'.code.toByte() && id[2] == 'F'.code.toByte() && id[3] == 0.toByte()) return true
				} finally {
					pool.put(id)
				}
				remaining -= 4
			}
			while (remaining > 0) {
				val skipped = stream.skip(remaining)
				if (skipped > 0) remaining -= skipped else if (stream.read() < 0) return false else remaining--
			}
		}
	}

	open fun hasMarkerInBuffer(buffer: ByteBuffer, pool: ByteArrayPool): Boolean =
		hasMarkerInStream(ByteBufferInputStream(buffer), pool)

	private fun readFully(stream: InputStream, into: ByteArray, count: Int): Int {
		var n = 0
		while (n < count) {
			val read = stream.read(into, n, count - n)
			if (read < 0) break
			n += read
		}
		return n
	}
}

/** Parsers are tried in list order and the first result that is not UNKNOWN wins. */
object ImageTypes {
	@JvmStatic
	fun typeFromBuffer(buffer: ByteBuffer?, parsers: List<*>): ImageType {
		if (buffer == null) return ImageType.UNKNOWN
		for (parser in parsers) {
			val type = try {
				(parser as HeaderParser).getType(ByteBufferInputStream(buffer))
			} finally {
				ByteBufferUtils.rewind(buffer)
			}
			if (type != ImageType.UNKNOWN) return type
		}
		return ImageType.UNKNOWN
	}

	@JvmStatic
	fun typeFromStream(parsers: List<*>, stream: InputStream?, pool: ByteArrayPool): ImageType {
		if (stream == null) return ImageType.UNKNOWN
		val marked = if (stream.markSupported()) stream else PooledBufferedInputStream(stream, pool)
		try {
			marked.mark(5242880)
			for (parser in parsers) {
				val type = try {
					(parser as HeaderParser).getType(marked)
				} finally {
					marked.reset()
				}
				if (type != ImageType.UNKNOWN) return type
			}
			return ImageType.UNKNOWN
		} finally {
			if (marked !== stream) (marked as PooledBufferedInputStream).releaseBuffer()
		}
	}
}

object ByteBufferUtils {
	@JvmStatic
	fun rewind(buffer: ByteBuffer): ByteBuffer {
		(buffer as Buffer).position(0)
		return buffer
	}
}

/** Reads the buffer in place from its position, advancing it. */
class ByteBufferInputStream(private val buffer: ByteBuffer) : InputStream() {
	private var markPosition = -1

	override fun read(): Int = if (buffer.hasRemaining()) buffer.get().toInt() and 0xFF else -1

	override fun read(b: ByteArray, off: Int, len: Int): Int {
		if (len == 0) return 0
		if (!buffer.hasRemaining()) return -1
		val n = minOf(len, buffer.remaining())
		buffer.get(b, off, n)
		return n
	}

	override fun available(): Int = buffer.remaining()

	override fun skip(n: Long): Long {
		val count = n.coerceIn(0L, buffer.remaining().toLong()).toInt()
		(buffer as Buffer).position(buffer.position() + count)
		return count.toLong()
	}

	override fun markSupported(): Boolean = true

	@Synchronized
	override fun mark(readlimit: Int) {
		markPosition = buffer.position()
	}

	@Synchronized
	override fun reset() {
		if (markPosition < 0) throw IOException("Cannot reset to unset mark position")
		(buffer as Buffer).position(markPosition)
	}
}

object BitmapDecoding {
	/**
	 * The stream form of kind 7's decode: on SDK 34 a hardware request for an image with the marker is
	 * decoded in ARGB_8888 and copied, and the options get HARDWARE back.
	 */
	@JvmStatic
	fun decodeStream(stream: InputStream, options: BitmapFactory.Options, reader: MultiTaskHolder): Bitmap? {
		if (Build.VERSION.SDK_INT == 34 && BitmapOptionsHelpers.requestsHardware(options) && shouldDecodeInSoftware(reader)) {
			options.inPreferredConfig = Bitmap.Config.ARGB_8888
			try {
				val swBitmap = BitmapFactory.decodeStream(stream, null, options) ?: return null
				try {
					return copyToHardware(swBitmap)
				} finally {
					swBitmap.recycle()
				}
			} finally {
				options.inPreferredConfig = Bitmap.Config.HARDWARE
			}
		}
		return BitmapFactory.decodeStream(stream, null, options)
	}

	/** An image carrying the marker must not be decoded straight to HARDWARE on SDK 34. */
	@JvmStatic
	fun shouldDecodeInSoftware(reader: MultiTaskHolder): Boolean = reader.hasParserMatch()

	@JvmStatic
	fun copyToHardware(bitmap: Bitmap): Bitmap? = bitmap.copy(Bitmap.Config.HARDWARE, false)
}

object BitmapOptionsHelpers {
	@JvmStatic
	fun requestsHardware(options: BitmapFactory.Options): Boolean = options.inPreferredConfig == Bitmap.Config.HARDWARE
}
