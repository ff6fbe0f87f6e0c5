/*
 * Tests MultiKindHelper's asset copying and lookup, font settings, window metrics, SpaceEvenly
 * layout, packed scale ratios, streams, registry lookup and fixed answers under Robolectric,
 * mostly through a kind 0 helper. ShadowLog captures Android logs, and the tests match them by
 * tag, level and exact message, so message wording is part of what they pin down. Files go in a
 * TemporaryFolder, and assets and resources come from the Robolectric application.
 */
package unnamed

import android.app.Activity
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.Log
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import okhttp3.RequestBody.Companion.asRequestBody
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MultiKindHelperTest {
	/**
	 * The Robolectric application, which supplies the assets, resources and contexts.
	 */
	private val app = RuntimeEnvironment.getApplication()
	private val h = MultiKindHelper(0)
	@get:Rule val tmp = TemporaryFolder()

	/**
	 * True if any captured log under this tag has this level and exactly this message.
	 */
	private fun logged(tag: String, type: Int, msg: String) =
		ShadowLog.getLogsForTag(tag).any { it.type == type && it.msg == msg }

	/**
	 * Flattens metrics into a list so that the edges and the density compare in one assert.
	 */
	private fun edges(m: WindowMetrics) = listOf(m.bounds.left, m.bounds.top, m.bounds.right, m.bounds.bottom, m.density)

	@Test
	fun b6CopyEmbeddedAsset() {
		val dest = File(tmp.root, "out")
		// Each call builds a fresh AssetSpec and writes to the same dest, overwriting it. The
		// returned bytes must equal what ends up in the file.
		fun copy(set: AssetSpec.() -> Unit) = MultiKindHelper.copyEmbeddedAsset(AssetSpec().apply(set), dest, app)
		val logo = app.assets.open("images/android-logo-mask.png").use { it.readBytes() }
		assertArrayEquals(logo, copy { assetPath = "images/android-logo-mask.png" })
		assertArrayEquals(logo, dest.readBytes())
		// A resource is found by its type and name, and its raw bytes are the expected output.
		val layout = app.resources.openRawResource(R.layout.dialog_host).use { it.readBytes() }
		assertArrayEquals(layout, copy { resourceType = "layout"; resourceName = "dialog_host" })
		assertArrayEquals(layout, dest.readBytes())
		// A missing asset or resource throws after an error log that names it.
		assertThrows(FileNotFoundException::class.java) { copy { assetPath = "none.bin" } }
		assertTrue(logged(Logger.TAG, Log.ERROR, "Failed to copy asset none.bin"))
		assertThrows(Resources.NotFoundException::class.java) { copy { resourceType = "raw"; resourceName = "nope" } }
		assertTrue(logged(Logger.TAG, Log.ERROR, "Failed to copy resource asset raw/nope"))
		// With only a name there is nothing to look up, so the call gives null and a warning
		// rather than an exception.
		assertNull(copy { name = "n" })
		assertTrue(logged(Logger.TAG, Log.WARN, "Failed to copy embedded asset n from APK assets or resources because not enough information was provided."))
	}

	@Test
	fun b7HasAsset() {
		// hasAsset finds app assets, app resources under res/ and files under the given directory.
		// A null path is false, and so is a file missing from all three.
		File(tmp.root, "fonts").mkdir()
		File(tmp.root, "fonts/a.ttf").writeText("x")
		assertTrue(MultiKindHelper.hasAsset(app, tmp.root, "images/android-logo-mask.png"))
		assertTrue(MultiKindHelper.hasAsset(app, tmp.root, "res/layout/dialog_host.xml"))
		assertTrue(MultiKindHelper.hasAsset(app, tmp.root, "fonts/a.ttf"))
		assertFalse(MultiKindHelper.hasAsset(app, tmp.root, null))
		assertFalse(MultiKindHelper.hasAsset(app, tmp.root, "fonts/b.ttf"))
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	fun b10ApplyFontSettings() {
		val u = TextDefaults.UNSET
		val p = TextPaint()
		// With everything UNSET and no family, the typeface stays null, yet subpixel and linear
		// text are still turned on and no feature settings are set.
		MultiKindHelper.applyFontSettings(p, u, u, null, null, null, app.assets, u)
		assertNull(p.typeface)
		assertTrue(p.isSubpixelText && p.isLinearText)
		assertNull(p.fontFeatureSettings)
		// ITALIC with weight 700 gives BOLD_ITALIC, the weight of 700 is kept, and the feature
		// settings string is applied.
		MultiKindHelper.applyFontSettings(p, Typeface.ITALIC, 700, "'liga' 0", null, null, app.assets, u)
		assertEquals(Typeface.BOLD_ITALIC, p.typeface.style)
		assertEquals(700, p.typeface.weight)
		assertEquals("'liga' 0", p.fontFeatureSettings)
		val q = TextPaint()
		// The last argument, a typeface style, takes effect even when every other setting is
		// UNSET.
		MultiKindHelper.applyFontSettings(q, u, u, null, null, null, app.assets, Typeface.BOLD)
		assertTrue(q.typeface.isBold)
		val r = TextPaint()
		// Valid variation settings land on the paint. An invalid string clears them and logs the
		// IllegalArgumentException instead of throwing it.
		MultiKindHelper.applyFontSettings(r, u, u, null, "'wght' 700", null, app.assets, u)
		assertEquals("'wght' 700", r.fontVariationSettings)
		MultiKindHelper.applyFontSettings(r, u, u, null, "bogus", null, app.assets, u)
		assertNull(r.fontVariationSettings)
		assertTrue(ShadowLog.getLogsForTag("ReactNative").any {
			it.type == Log.ERROR && it.msg == "Invalid fontVariationSettings: bogus" && it.throwable is IllegalArgumentException
		})
	}

	@Test
	fun b11WindowMetrics() {
		// Builds a new activity, taken through setup, on each call.
		fun activity() = Robolectric.buildActivity(Activity::class.java).setup().get()
		val act = activity()
		// The default Robolectric screen is 320 by 470 at density 1.
		val full = listOf(0, 0, 320, 470, 1f)
		// The helper passes itself as the MetricsSource.
		assertEquals(full, edges(h.createMetrics(act, h)))
		assertEquals(Rect(0, 0, 320, 470), h.getWindowBounds(act))
		// FALLBACK, which goes through the public display API, agrees with the helper's bounds
		// here.
		assertEquals(Rect(0, 0, 320, 470), ValueOptions.FALLBACK.getWindowBounds(act))
		assertEquals(full, edges(h.createMetrics(app, h)))
		// A wrapper with no base, the app's base context and a wrapper around the app are all
		// refused: each gives null and an error log.
		for (c in listOf(ContextWrapper(null), app.baseContext, ContextWrapper(app))) {
			// The log is cleared so that each check sees only the log for its own context.
			ShadowLog.clear()
			assertNull(h.createMetrics(c, h))
			assertTrue(logged(Logger.TAG, Log.ERROR, "Must provide a UiContext or Application Context"))
		}
		// The qualifier holds for the rest of the test, so both a new activity and the app report
		// the doubled size of 640 by 940 at density 2.
		RuntimeEnvironment.setQualifiers("+xhdpi")
		for (c in listOf(activity(), app)) assertEquals(listOf(0, 0, 640, 940, 2f), edges(h.createMetrics(c, h)))
	}

	@Test
	fun b12SpaceEvenly() {
		// Kind 17 is SpaceEvenly, with a default spacing of 0.
		val s = MultiKindHelper(17)
		assertEquals(0f, s.defaultSpacing, 0f)
		assertEquals("Arrangement#SpaceEvenly", s.toString())
		val sizes = intArrayOf(10, 20, 30)
		val p = IntArray(3)
		s.arrangeHorizontal(null, 100, sizes, LayoutDirection.Ltr, p)
		assertArrayEquals(intArrayOf(10, 30, 60), p)
		// Rtl walks from the last child: 30 starts at 10, 20 at 50 and 10 at 80, each stored at
		// its child's index.
		s.arrangeHorizontal(null, 100, sizes, LayoutDirection.Rtl, p)
		assertArrayEquals(intArrayOf(80, 50, 10), p)
		// Vertical takes no direction and gives the same result as Ltr.
		s.arrangeVertical(null, 100, sizes, p)
		assertArrayEquals(intArrayOf(10, 30, 60), p)
		val q = IntArray(2)
		// 10 minus 6 leaves 4 for three gaps of 1.33, so the starts round to 1 and, from 1.33 + 3
		// + 1.33 = 5.67, to 6.
		s.arrangeVertical(null, 10, intArrayOf(3, 3), q)
		assertArrayEquals(intArrayOf(1, 6), q)
		// Overflow makes the gap negative: (50 − 60) / 3 = −3.33, so the starts are −3 and, from
		// −3.33 + 30 − 3.33 = 23.33, 23.
		s.arrangeVertical(null, 50, intArrayOf(30, 30), q)
		assertArrayEquals(intArrayOf(-3, 23), q)
	}

	@Test
	fun b13MaxScaleRatio() {
		// Packs two floats into a Long, with x in the high 32 bits and y in the low 32 bits.
		fun pack(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
		assertEquals(0x4040000040400000L, h.maxScaleRatio(pack(2f, 4f), pack(6f, 6f)))
		assertEquals(0x7f8000007f800000L, h.maxScaleRatio(pack(0f, 4f), pack(6f, 6f)))
		// With a zero x in both arguments, NaN shows in both halves of the packed result, not only
		// in one.
		val nan = h.maxScaleRatio(pack(0f, 4f), pack(0f, 6f))
		assertTrue(Float.fromBits((nan shr 32).toInt()).isNaN() && Float.fromBits(nan.toInt()).isNaN())
	}

	@Test
	fun b14Streams() {
		val f = File(tmp.root, "f").apply { writeBytes(byteArrayOf(1, 2)) }
		// After closeStream, reading fails with IOException, which shows the stream really was
		// closed.
		val fin = h.openFileStream(f) as FileInputStream
		assertArrayEquals(byteArrayOf(1, 2), fin.readBytes())
		h.closeStream(fin)
		assertThrows(IOException::class.java) { fin.read() }
		val bin = h.openByteStream(byteArrayOf(3)) as ByteArrayInputStream
		assertArrayEquals(byteArrayOf(3), bin.readBytes())
		h.closeStream(bin)
		assertEquals(InputStream::class.java, h.streamType)
		// A missing file throws as it is opened, and a non-stream passed to closeStream fails with
		// ClassCastException.
		assertThrows(FileNotFoundException::class.java) { h.openFileStream(File(tmp.root, "missing")) }
		assertThrows(ClassCastException::class.java) { h.closeStream("x") }
	}

	@Test
	fun b15Registry() {
		val k = ElementKey()
		// The key registered in ConverterRegistry.MAP gives its list, a fresh ElementKey gives
		// null, and a non-key argument gives ClassCastException.
		ConverterRegistry.MAP[k] = listOf("c1")
		assertEquals(listOf("c1"), h.toIterable(k))
		assertNull(h.toIterable(ElementKey()))
		assertThrows(ClassCastException::class.java) { h.toIterable("k") }
	}

	@Test
	fun b16WrapBody() {
		val body = File(tmp.root, "b").apply { writeText("x") }.asRequestBody(null)
		// wrapBody returns the same RequestBody instance, and returns null for null.
		assertSame(body, h.wrapBody(body))
		assertNull(h.wrapBody(null))
	}

	@Test
	fun b17FixedAnswers() {
		// These give fixed answers whatever the arguments: zeros, Boolean.TRUE, and a release that
		// does nothing visible.
		assertEquals(0f, h.defaultFloat, 0f)
		assertEquals(0f, h.zeroSpacing(1f, 2f, 3L), 0f)
		assertEquals(0f, h.zeroWidth(1f, 2f), 0f)
		assertEquals(0f, h.zeroHeight(1L, 2f), 0f)
		assertEquals(0L, h.zeroFromFloat(1f))
		assertSame(java.lang.Boolean.TRUE, h.getTrue())
		h.release(null)
		val e = h.emptyItems(null)
		assertTrue(e.isEmpty())
		// All four empty-item methods return one shared empty collection, and that collection
		// refuses add.
		listOf(h.emptyItemsFor(null), h.emptyItemsOf(null), h.emptyItemsWith(null, null)).forEach { assertSame(e, it) }
		assertThrows(UnsupportedOperationException::class.java) { (e as MutableCollection<Any?>).add(1) }
	}
}
