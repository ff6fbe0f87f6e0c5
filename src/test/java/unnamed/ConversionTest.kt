/*
 * Exercises MultiKindHelper's conversions under Robolectric, so Android types such as Uri and
 * Bundle work on the JVM. Each test feeds plain Kotlin or Android values through either a helper
 * of one kind or the static converters. It then checks the output by value, by class or by
 * identity, and the identity checks pin down where an object is passed through rather than copied.
 * Values that come back as Doubles show where longs get widened for the bridge.
 */
package unnamed

import android.net.Uri
import android.os.Bundle

import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap

import expo.modules.kotlin.records.Record

import java.io.File
import java.io.InputStream

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The defaults make Rec() a fixed input: b5 expects a to stay an Int, b to be unchanged and the
 * Long c to become 7.0.
 */
private class Rec(val a: Int = 1, val b: String = "x", val c: Long = 7L) : Record

@RunWith(RobolectricTestRunner::class)
class ConversionTest {
	/**
	 * The DEFAULT options, passed to every toReactValue call in b5.
	 */
	private val o = ValueOptions.DEFAULT

	/**
	 * Unwraps a WritableArray into a plain list for comparison. Any other value fails with
	 * ClassCastException.
	 */
	private fun list(v: Any?) = (v as WritableArray).toArrayList()

	/**
	 * The same for a WritableMap, giving a HashMap.
	 */
	private fun map(v: Any?) = (v as WritableMap).toHashMap()

	@Test
	fun b1NeverEqual() {
		val p = MultiKindHelper.KIND_10
		val x = Any()
		// Both the same-instance case and the two-nulls case give false, so the policy marks
		// neither as unequal.
		assertFalse(p.neverEqual(x, x))
		assertEquals("NeverEqualPolicy", p.toString())
		assertFalse(p.neverEqual(null, null))
	}

	@Test
	fun b2WrapStateHolder() {
		// A kind 0 helper. Its wrapStateHolder reads Keys.FLAG from the scope, and with the flag
		// set to true every state comes back enabled.
		val h = MultiKindHelper(0)
		val flag = Scope(mapOf(Keys.FLAG to true))
		// Order matters here: the list index is the tag each ComputableState must carry, so Simple
		// is 0, Sequence 1, Group 2 and Proxy 3.
		val kinds = listOf(SimpleHolder() to SimpleHolderState::class.java, SequenceHolder() to SequenceHolderState::class.java,
			GroupHolder() to GroupHolderState::class.java, ProxyHolder() to ProxyHolderState::class.java)
		kinds.forEachIndexed { tag, (holder, type) ->
			val s = h.wrapStateHolder({ holder }, flag) as ComputableState
			val st = s.get() as HolderState
			assertEquals(tag, s.tag)
			assertEquals(type, st.javaClass)
			assertSame(holder, st.holder)
			assertTrue(st.enabled)
			// A fresh state starts enabled but not yet cached.
			assertFalse(st.cached)
		}
		// A Holder of none of the four kinds gives null instead of a state.
		assertNull(h.wrapStateHolder({ object : Holder {} }, flag))
		// With an empty scope, where FLAG reads as null, the call throws NullPointerException.
		assertThrows(NullPointerException::class.java) { h.wrapStateHolder({ object : Holder {} }, Scope(emptyMap())) }
	}

	@Test
	fun b3Convert() {
		// Kind 3 turns a Long into a Double but reports LONG. Kind 6 turns bytes into a token
		// string with a fixed prefix and reports STRING.
		val k3 = MultiKindHelper(3)
		val k6 = MultiKindHelper(6)
		assertEquals(5.0, k3.convert(5L))
		assertEquals(ValueType.LONG, k3.returnType)
		val token = k6.convert(byteArrayOf(1)) as String
		assertTrue(token.startsWith("__folly_extension__#"))
		assertEquals(ValueType.STRING, k6.returnType)
		// streamType does not vary with kind: 3, 6 and 18 all give InputStream.
		listOf(k3, k6, MultiKindHelper(18)).forEach { assertEquals(InputStream::class.java, it.streamType) }
		// Null passes through as null for both kinds. A non-number given to kind 3 fails with
		// ClassCastException.
		assertNull(k3.convert(null))
		assertNull(k6.convert(null))
		assertThrows(ClassCastException::class.java) { k3.convert("x") }
	}

	@Test
	fun b4ConvertForBridge() {
		// Kind 0 gives plain collections, while kind 4 gives a WritableMap in place of the
		// LinkedHashMap.
		fun c(v: Any?) = MultiKindHelper.convertForBridge(0, v)
		val plain = c(mapOf("a" to 1L))
		// Key order is kept in a LinkedHashMap, and the Long 1 becomes the Double 1.0.
		assertEquals(LinkedHashMap::class.java, plain!!.javaClass)
		assertEquals(mapOf("a" to 1.0), plain)
		assertEquals(mapOf("a" to 1.0), map(MultiKindHelper.convertForBridge(4, mapOf("a" to 1L))))
		val ints = intArrayOf(1)
		// Inside a list, longs become doubles, but a primitive int array is passed through as the
		// same instance, and the same holds at top level.
		val l = c(listOf(1L, ints)) as ArrayList<*>
		assertEquals(1.0, l[0])
		assertSame(ints, l[1])
		assertSame(ints, c(ints))
		// An Object array becomes a WritableArray. In it the Int 1 stays an Int, and the nested
		// int array becomes a list, unlike inside a List.
		val arr = list(c(arrayOf<Any>(1, intArrayOf(2))))
		assertEquals(1, arr[0])
		assertEquals(listOf(2), list(arr[1]))
		// A relative File becomes its absolute path, and a Uri becomes its string form.
		assertEquals(File("rel").absolutePath, c(File("rel")))
		assertEquals("content://a/b", c(Uri.parse("content://a/b")))
		val tv = TypedValue.create(5)
		val tv2 = c(tv) as TypedValue
		// A TypedValue is rebuilt rather than returned: the result is a new instance holding the
		// same value.
		assertNotSame(tv, tv2)
		assertEquals(5, tv2.value)
		// A Wrapper yields its value and an enum yields its name. Unit and null both give null.
		assertEquals("w", c(Wrapper("w")))
		assertEquals("OPEN", c(Modality.OPEN))
		assertNull(c(Unit))
		assertNull(c(null))
	}

	@Test
	fun b5ToReactValue() {
		// Floats widen to double, so 0.1f reads back as the float's exact value as a double:
		// 0.10000000149011612.
		fun r(v: Any?) = MultiKindHelper.toReactValue(v, o)
		assertEquals(listOf(0.10000000149011612), list(r(floatArrayOf(0.1f))))
		// Inside a long array, longs stay Long, even 2^60.
		assertEquals(listOf(1L shl 60), list(r(longArrayOf(1L shl 60))))
		// A lone Long becomes a Double, so 2^53 + 1 rounds to 2^53 and exactness is lost above
		// 2^53.
		assertEquals(9.007199254740992E15, r(9007199254740993L))
		// In a Bundle, Int and String values are kept, the Long becomes 5.0 and the int array
		// becomes a nested array. The array is removed first so the rest can be compared as one
		// map.
		val b = Bundle().apply { putInt("i", 3); putLong("l", 5L); putString("s", "x"); putIntArray("arr", intArrayOf(1, 2)) }
		val m = map(r(b))
		assertEquals(listOf(1, 2), list(m.remove("arr")))
		assertEquals(mapOf("i" to 3, "l" to 5.0, "s" to "x"), m)
		// A Record becomes a map of its fields by the same rules: the Int is kept and the Long
		// becomes a Double.
		assertEquals(mapOf("a" to 1, "b" to "x", "c" to 7.0), map(r(Rec())))
		// A Pair becomes a two-element array, with its Long widened to a Double.
		assertEquals(listOf("a", 2.0), list(r(Pair("a", 2L))))
		// Unit maps to null, while an unknown object is returned as that same instance.
		assertNull(r(Unit))
		val any = Any()
		assertSame(any, r(any))
	}

	@Test
	fun b8RequestSnapshots() {
		// The owner ref hands back d, which buildSpecWithOwner puts into ownerData.
		val d = OwnerData()
		val owner = OwnerRef { d }
		val req = RequestSpec().apply {
			uri = Uri.parse("content://e.x/a?b=1"); headers = mapOf("A" to "1"); body = byteArrayOf(1, 2); method = "POST"; this.owner = owner
		}
		// buildSpec turns the uri into a string and keeps the very same headers map and body
		// array. It leaves both owner fields null even though an owner is set.
		val s = MultiKindHelper.buildSpec(req)
		assertEquals("content://e.x/a?b=1", s.uri)
		assertSame(req.headers, s.headers)
		assertSame(req.body, s.body)
		assertEquals("POST", s.method)
		assertNull(s.ownerData)
		assertNull(s.ownerClassName)
		// buildSpecWithOwner adds the owner's data and the owner's runtime class name, and matches
		// buildSpec in every other field.
		val w = MultiKindHelper.buildSpecWithOwner(req)
		assertEquals(listOf(s.uri, s.headers, s.body, s.method), listOf(w.uri, w.headers, w.body, w.method))
		assertSame(d, w.ownerData)
		assertEquals(owner.javaClass.name, w.ownerClassName)
		// buildUriSpec uses the uri it is given, not the request's own uri.
		assertEquals("content://x/y", MultiKindHelper.buildUriSpec(req, Uri.parse("content://x/y")).uri)
		// With no owner, both owner fields stay null and nothing throws.
		req.owner = null
		MultiKindHelper.buildSpecWithOwner(req).let {
			assertNull(it.ownerData)
			assertNull(it.ownerClassName)
		}
		// A null uri makes buildSpec throw NullPointerException.
		req.uri = null
		assertThrows(NullPointerException::class.java) { MultiKindHelper.buildSpec(req) }
	}

	@Test
	fun b9MapModifier() {
		// Each ModalityKind maps to the Modality of the same name, and null maps to FINAL.
		ModalityKind.values().forEach { assertEquals(Modality.valueOf(it.name), MultiKindHelper.mapModifier(it)) }
		assertEquals(Modality.FINAL, MultiKindHelper.mapModifier(null))
	}
}
