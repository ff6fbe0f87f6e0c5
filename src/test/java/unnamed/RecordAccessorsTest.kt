/*
 * Checks the index-based accessors of two color records: each descriptor property sits at its own
 * index, reads and writes through the property and through the accessor reach the same field, and
 * out-of-range indices are logged.
 */
package unnamed

import android.graphics.Color
import android.util.Log
import expo.modules.ui.DateTimePickerColorOverrides
import expo.modules.ui.textfield.TextFieldColorsRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class RecordAccessorsTest {
	// Property i of d is `name`, backed by field(); unknown indices and non-Color values change nothing.
	private fun check(d: RecordDescriptor, r: Any, i: Int, name: String, field: () -> Color?) {
		// Descriptor order and property index agree for every property.
		d.properties.forEachIndexed { k, p -> assertEquals(k, p.index) }
		val p = d.properties[i]
		val a = p.accessor
		assertEquals(name, p.name)
		val c = Color.valueOf(0f, 0.5f, 1f)
		p.set(r, c)
		assertSame(c, field())
		assertSame(c, a.`__pika$PropertyGet`(r, i))
		val c2 = Color.valueOf(1f, 0f, 0f)
		a.`__pika$PropertySet`(r, i, c2)
		assertSame(c2, p.get(r))
		val before = d.properties.map { it.get(r) }
		for (bad in intArrayOf(42, -1)) {
			assertNull(a.`__pika$PropertyGet`(r, bad))
			a.`__pika$PropertySet`(r, bad, c)
			// The getter and the setter each log the bad index as an error, so each index appears
			// twice.
			assertEquals(2, ShadowLog.getLogs().count { it.type == Log.ERROR && it.msg == "$bad" })
		}
		assertThrows(ClassCastException::class.java) { p.set(r, "red") }
		assertEquals(before, d.properties.map { it.get(r) })
	}

	@Test
	fun a1DateTimePickerColorsByIndex() {
		val r = DateTimePickerColorOverrides()
		// Index 23 of the picker record is dividerColor.
		check(DateTimePickerColorOverridesAccessor.DESCRIPTOR, r, 23, "dividerColor") { r.dividerColor }
	}

	@Test
	fun a2TextFieldColorsByIndex() {
		val r = TextFieldColorsRecord()
		val d = TextFieldColorsAccessors.descriptor
		// errorCursorColor at 9 shows that cursorColor at 8 is not shifted by one.
		assertEquals("errorCursorColor", d.properties[9].name)
		check(d, r, 8, "cursorColor") { r.cursorColor }
	}
}
