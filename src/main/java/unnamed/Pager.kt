package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The approach distance of a fling (velocity, decayed offset) and the final snap distance (velocity). */
interface SnapLayoutProvider {
	fun computeFlingOffset(velocity: Float, decayOffset: Float): Float
	fun computeSnapOffset(velocity: Float): Float
}

/**
 * A pager's last measure. 0 is the content start, the viewport starts at viewportStartOffset
 * (-beforeContentPadding) and the content ends at viewportEndOffset - afterContentPadding.
 */
class PagerMeasureInfo(
	val visiblePages: List<VisiblePage>,
	val pageSize: Int,
	val pageSpacing: Int,
	val viewportStartOffset: Int,
	val viewportEndOffset: Int,
	val afterContentPadding: Int,
	val beyondViewportPageCount: Int,
	val snapAnchor: SnapAnchor,
)

/** A page on screen and its main-axis offset in pixels. */
class VisiblePage(val index: Int, val offset: Int)

/** The viewport position where a page should rest (0 for the start). */
fun interface SnapAnchor {
	fun positionOf(layoutSize: Int, itemSize: Int, beforeContentPadding: Int, afterContentPadding: Int, itemIndex: Int, itemCount: Int): Float
}

fun interface ItemCountSource {
	fun invoke(): Int
}

/** A pager's scroll state; the pager updates layoutInfoState after each measure. */
class PagerScrollState(private val pageCount: ItemCountSource, layoutInfo: PagerMeasureInfo) {
	val layoutInfoState: MutableStateFlow<PagerMeasureInfo> = MutableStateFlow(layoutInfo)

	val firstVisiblePage: Int
		get() = getLayoutInfo().visiblePages.firstOrNull()?.index ?: 0

	fun getLayoutInfo(): PagerMeasureInfo = layoutInfoState.value

	fun getPageSize(): Int = getLayoutInfo().pageSize

	fun getPageCount(): Int = pageCount.invoke()

	/** True while the first visible page is not page 0 or starts before 0. */
	fun canScrollBackward(): Boolean {
		val first = getLayoutInfo().visiblePages.firstOrNull() ?: return false
		return first.index > 0 || first.offset < 0
	}

	/** True while the last visible page is not the last one or ends past the content end. */
	fun canScrollForward(): Boolean {
		val info = getLayoutInfo()
		val last = info.visiblePages.lastOrNull() ?: return false
		return last.index < getPageCount() - 1 || last.offset + info.pageSize > info.viewportEndOffset - info.afterContentPadding
	}
}

object LayoutInfoHelpers {
	/** The viewport's length along the scroll axis, padding included. */
	fun mainAxisViewportSize(info: PagerMeasureInfo): Int = info.viewportEndOffset - info.viewportStartOffset
}

object FlingDirection {
	fun isForward(state: PagerScrollState, velocity: Float): Boolean = velocity > 0f
}

/** Picks the final snap distance: the lower bound, the upper bound or 0. */
fun interface SnapOffsetChooser {
	fun choose(velocity: Float, lowerBound: Float, upperBound: Float): Float
}

object SnapFailures {
	fun fail(message: String): Nothing = throw IllegalStateException(message)
}
