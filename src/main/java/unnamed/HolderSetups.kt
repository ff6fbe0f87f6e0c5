package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** The handler platform callbacks belong to; only stored. */
interface PlatformCallbackHost

/** The platform callbacks of API 34 and up. */
class Api34Callbacks

/** The platform callbacks of API 33. */
class Api33Callbacks

/** True for keys the iteration keeps. */
fun interface KeyFilter {
	fun accept(key: String): Boolean
}

interface KeyedSource

interface KeyedListener

interface StateSource

class GrowableArray(initialCapacity: Int) {
	@JvmField var items: Array<Any?> = arrayOfNulls(initialCapacity)
}

class IndexStore(initialCapacity: Int) {
	@JvmField var indices: IntArray = IntArray(initialCapacity)
}

class ChangeHandler(@JvmField val kind: Int, @JvmField val owner: MultiTaskHolder, @JvmField val source: StateSource?)

/** Fetches the input method manager of the owner's view (primary) when the lazy value is first read. */
class LazyValueFactory(@JvmField val owner: MultiTaskHolder, @JvmField val kind: Int) : () -> InputMethodManager {
	override fun invoke(): InputMethodManager =
		(owner.primary as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}

/** The view's soft-keyboard controller. */
class KeyboardController(@JvmField val view: View?)

interface GroupOwner

/** A key to the list of entries filed under it. */
class MutableMultiMap : HashMap<String, MutableList<*>>()

/** An entry of a MutableMultiMap list, matched by equals. */
interface EntryValue
