/*
 * Runs SpaceEvenly layout and the toString builder under Robolectric, printing the results rather
 * than asserting them.
 */
package unnamed

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The README's example: run with `mvn -B -q test -Dtest=Example`.
@RunWith(RobolectricTestRunner::class)
class Example {
	@Test
	fun run() {
		val positions = IntArray(3)
		// The sizes total 60 of 100, leaving 40 for four gaps of 10, so the positions are 10, 30
		// and 60.
		MultiKindHelper(17).arrangeHorizontal(null, 100, intArrayOf(10, 20, 30), LayoutDirection.Ltr, positions)
		println("SpaceEvenly of [10, 20, 30] in 100: " + positions.contentToString())
		val point = MultiTaskHolder("Point")
		point.appendInt(3, "x")
		point.appendBoolean("visible", true)
		println("toString builder: $point")
	}
}
