package unnamed

import java.io.ByteArrayOutputStream
import java.io.OutputStream

class EncodingException(message: String) : RuntimeException(message)

interface ObjectEncoder {
	fun encode(obj: Any, context: StreamEncoderContext)
}

/** Message encoders subclass this and call context.add; as the fallback it rejects values with no encoder. */
open class DefaultObjectEncoder : ObjectEncoder {
	override fun encode(obj: Any, context: StreamEncoderContext) {
		throw EncodingException("Couldn't find encoder for type " + obj.javaClass.canonicalName)
	}
}

/**
 * Writes protobuf wire format straight to the output; the top-level message has no length prefix.
 * Proto3 defaults (null, zero, false, empty string or bytes) are skipped.
 */
class StreamEncoderContext(
	private val output: OutputStream,
	private val objectEncoders: Map<*, *>,
	private val valueEncoders: Map<*, *>,
	private val fallback: DefaultObjectEncoder
) {
	@Suppress("UNCHECKED_CAST")
	fun add(tag: Int, value: Any?): StreamEncoderContext {
		when (value) {
			null -> {}
			is Int -> if (value != 0) {
				key(tag, 0)
				// A negative Int is sign-extended to 10 bytes.
				varint(value.toLong())
			}
			is Long -> if (value != 0L) {
				key(tag, 0)
				varint(value)
			}
			is Boolean -> if (value) {
				key(tag, 0)
				varint(1)
			}
			is Float -> if (value != 0f) {
				key(tag, 5)
				littleEndian(value.toRawBits().toLong(), 4)
			}
			is Double -> if (value != 0.0) {
				key(tag, 1)
				littleEndian(value.toRawBits(), 8)
			}
			is String -> if (value.isNotEmpty()) bytes(tag, value.toByteArray(Charsets.UTF_8))
			is ByteArray -> if (value.isNotEmpty()) bytes(tag, value)
			// Repeated field: each element under the same tag.
			is Collection<*> -> for (element in value) add(tag, element)
			else -> {
				val encoder = objectEncoders[value.javaClass] as ObjectEncoder?
				val valueEncoder = valueEncoders[value.javaClass]
				if (encoder != null) {
					// A nested message is written even when it is empty.
					val child = ByteArrayOutputStream()
					encoder.encode(value, StreamEncoderContext(child, objectEncoders, valueEncoders, fallback))
					bytes(tag, child.toByteArray())
				} else if (valueEncoder is Function1<*, *>) {
					add(tag, (valueEncoder as (Any) -> Any?).invoke(value))
				} else {
					fallback.encode(value, this)
				}
			}
		}
		return this
	}

	private fun key(tag: Int, wireType: Int) = varint(((tag shl 3) or wireType).toLong())

	private fun varint(value: Long) {
		var v = value
		while (v and 0x7FL.inv() != 0L) {
			output.write(((v and 0x7F) or 0x80).toInt())
			v = v ushr 7
		}
		output.write(v.toInt())
	}

	private fun littleEndian(bits: Long, count: Int) {
		for (i in 0 until count) output.write((bits ushr (8 * i)).toInt() and 0xFF)
	}

	private fun bytes(tag: Int, data: ByteArray) {
		key(tag, 2)
		varint(data.size.toLong())
		output.write(data)
	}
}
