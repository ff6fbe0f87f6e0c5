/*
 * Exercises the modes of MultiTaskHolder that its different constructors select, under Robolectric
 * so views, dialogs, logs and toasts behave as on a device. Small nested helpers feed it keys,
 * pooled objects and a root-view host that records every view it creates and destroys. Each test
 * builds its own holders and reads results from return values or from the holder's primary,
 * secondary and tertiary fields, which hold different objects in each mode. Robolectric shadows
 * capture log lines and toasts, so checks on the newest entry depend on the order of the calls
 * before them.
 */
package unnamed

import android.app.Activity
import android.content.ClipDescription
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import com.facebook.react.bridge.ReadableMapKeySetIterator
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MultiTaskHolderTest {
	/**
	 * Application context shared by every test; activities are built separately on each call to
	 * activity().
	 */
	private val ctx = RuntimeEnvironment.getApplication()
	/**
	 * setup() drives the activity through create, start and resume, so each call returns a fresh
	 * live activity; a finished one is made by calling finish() on it.
	 */
	private fun activity() = Robolectric.buildActivity(Activity::class.java).setup().get()

	class Keys(vararg k: String) : ReadableMapKeySetIterator {
		private val it = k.iterator()
		override fun hasNextKey() = it.hasNext()
		override fun nextKey() = it.next()
	}

	/**
	 * Pooled object whose StateVerifier exposes the recycled flag, so the test can see release set
	 * it and acquire clear it.
	 */
	class Obj : PooledObject {
		val v = StateVerifier()
		override fun getVerifier() = v
	}

	/**
	 * With make false createRootView yields null, and act may be null or a finished activity;
	 * together these drive the failure paths of showLogBox.
	 */
	inner class Host(val act: Activity?, val make: Boolean = true) : DevSupportHost {
		val made = mutableListOf<View>()
		val destroyed = mutableListOf<View>()
		override fun createRootView(): View? = if (make) FrameLayout(ctx).also { made += it } else null
		override fun destroyRootView(view: View) { destroyed += view }
		override fun getCurrentActivity() = act
	}

	/**
	 * Builds layout info from (page index, offset) pairs with page size 300 and spacing 20, so
	 * page offsets in these tests step by 320, as 200 then 520; the snap anchor lambda always
	 * yields 0f.
	 */
	private fun info(vararg p: Pair<Int, Int>, end: Int = 1000, size: Int = 300, spacing: Int = 20) =
		PagerMeasureInfo(p.map { VisiblePage(it.first, it.second) }, size, spacing, 0, end, 0, 2, SnapAnchor { _, _, _, _, _, _ -> 0f })

	@Test
	fun filteredKeyIteration() {
		fun keys(h: MultiTaskHolder) = buildList { while (h.hasNextKey()) add(h.nextKey()) }
		val two = KeyFilter { it.length == 2 }
		// Only keys the filter accepts come out, in source order, so "a" and "c" are skipped.
		assertEquals(listOf("bb", "dd"), keys(MultiTaskHolder(Keys("a", "bb", "c", "dd"), two)))
		val h = MultiTaskHolder(Keys("zz", "x"), two)
		assertEquals(listOf("zz"), keys(h))
		// Once the matches run out, a further nextKey fails with a NullPointerException from
		// casting null to String.
		assertEquals("null cannot be cast to non-null type kotlin.String",
			assertThrows(NullPointerException::class.java) { h.nextKey() }.message)
		// The null filter is already hit at construction when the source has a key to test; with
		// an empty source it is never called and hasNextKey is simply false.
		assertThrows(NullPointerException::class.java) { MultiTaskHolder(Keys("a"), null) }
		assertFalse(MultiTaskHolder(Keys(), null).hasNextKey())
	}

	@Test
	fun factoryObjectPool() {
		var made = 0
		val resets = mutableListOf<Any?>()
		// BackingPool(1) holds one object; the factory counts creations and the resetter records
		// every object handed to release.
		val h = MultiTaskHolder(0, PoolFactory { made++; Obj() }, PoolResetter { resets += it }, BackingPool(1), false)
		val o = h.acquire() as Obj
		assertEquals(1, made)
		assertFalse(o.v.recycled)
		// release flags the object recycled, passes it to the resetter and reports whether the
		// pool kept it.
		assertTrue(h.release(o))
		assertTrue(o.v.recycled)
		assertEquals(listOf<Any?>(o), resets)
		// acquire returns the pooled instance without calling the factory again and clears its
		// recycled flag.
		assertSame(o, h.acquire())
		assertFalse(o.v.recycled)
		assertEquals(1, made)
		val plain = StringBuilder()
		// Objects that are not PooledObject are pooled too, just without a verifier to flag.
		assertTrue(h.release(plain))
		assertSame(plain, h.acquire())
		// A full pool refuses, but the object is still flagged and reset.
		assertTrue(h.release(o))
		val o2 = Obj()
		assertFalse(h.release(o2))
		assertTrue(o2.v.recycled)
		assertSame(o2, resets.last())
	}

	@Test
	fun logBoxSurface() {
		// Collects error messages logged under the ReactNative tag in log order, so last() is the
		// most recent.
		fun errors() = ShadowLog.getLogsForTag("ReactNative").filter { it.type == Log.ERROR }.map { it.msg }
		val host = Host(activity())
		val h = MultiTaskHolder(host, 0)
		// The first call asks the host for one root view, attaches it and shows a LogBoxDialog
		// kept in tertiary.
		h.showLogBox()
		val d = h.tertiary as LogBoxDialog
		val root = host.made.single()
		assertTrue(d.isShowing && h.isAttached() && root.parent is ViewGroup)
		// Showing again while the dialog is up reuses it and creates no second root view.
		h.showLogBox()
		assertSame(d, h.tertiary)
		assertEquals(1, host.made.size)
		// Dismissal hides the dialog, clears tertiary and secondary, detaches the root view and
		// passes it to destroyRootView.
		h.dismissDialog()
		assertFalse(d.isShowing)
		assertTrue(h.tertiary == null && h.secondary == null && root.parent == null)
		assertEquals(listOf(root), host.destroyed)
		h.showLogBox()
		val d2 = h.tertiary as LogBoxDialog
		// Back press dismisses through the dialog; its effects are checked only after idling the
		// main looper, which runs the work queued there.
		d2.onBackPressed()
		shadowOf(Looper.getMainLooper()).idle()
		assertFalse(d2.isShowing || h.isAttached())
		assertNull(h.tertiary)
		// Across both show cycles every created root view was destroyed, in the same order.
		assertEquals(host.made, host.destroyed)

		// Nothing follows the colon, as no error text was supplied to these holders.
		val noActivity = "Unable to launch logbox because react activity is not available, here is the error that logbox would've displayed: "
		// A missing activity and a finished one are both treated as unavailable and log the same
		// line.
		for (act in listOf(null, activity().apply { finish() })) {
			val none = MultiTaskHolder(Host(act), 0)
			none.showLogBox()
			assertNull(none.tertiary)
			assertEquals(noActivity, errors().last())
		}
		// The host returns no root view, so no dialog is stored and a different error is logged.
		val noView = MultiTaskHolder(Host(activity(), false), 0)
		noView.showLogBox()
		assertNull(noView.tertiary)
		assertEquals("Unable to launch logbox because react was unable to create the root view", errors().last())
		val idle = Host(activity())
		// Detaching when nothing was shown destroys nothing.
		MultiTaskHolder(idle, 0).detachView()
		assertTrue(idle.destroyed.isEmpty())
	}

	@Test
	fun permissionResult() {
		val got = mutableListOf<String>()
		// The prompt's callback receives the first message when permission is granted, and the
		// second message is shown as a toast on denial; request code 1 is the one this holder
		// answers.
		val h = MultiTaskHolder(0, "Downloading", "Permission denied", PermissionPrompt(ctx) { got += it }, false)
		val perms = arrayOf("android.permission.CAMERA")
		assertTrue(h.onRequestPermissionsResult(1, perms, intArrayOf(PERMISSION_GRANTED)))
		assertEquals(listOf("Downloading"), got)
		assertEquals(0, ShadowToast.shownToastCount())
		// An empty grant array counts as a denial.
		assertTrue(h.onRequestPermissionsResult(1, perms, intArrayOf()))
		assertEquals("Permission denied", ShadowToast.getTextOfLatestToast())
		assertTrue(h.onRequestPermissionsResult(1, perms, intArrayOf(PERMISSION_DENIED)))
		assertEquals(2, ShadowToast.shownToastCount())
		// With no callback a grant is still reported as handled.
		val silent = MultiTaskHolder(0, "Downloading", "Permission denied", PermissionPrompt(ctx, null), false)
		assertTrue(silent.onRequestPermissionsResult(1, perms, intArrayOf(PERMISSION_GRANTED)))
		// Another request code is not handled: false, no callback and no new toast.
		assertFalse(h.onRequestPermissionsResult(2, perms, intArrayOf(PERMISSION_DENIED)))
		assertEquals(listOf("Downloading"), got)
		assertEquals(2, ShadowToast.shownToastCount())
	}

	@Test
	fun contentInfo() {
		val uri = Uri.parse("content://x/1")
		val link = Uri.parse("content://x/link")
		val desc = ClipDescription("img", arrayOf("image/png"))
		val h = MultiTaskHolder(0, uri, desc, link, false)
		// Each getter returns the very object passed in, and there is no default value.
		assertSame(uri, h.getUri())
		assertSame(desc, h.getDescription())
		assertSame(link, h.getFallbackUri())
		assertNull(h.getDefault())
		// Construction accepts a null fallback Uri, but reading it throws.
		assertThrows(NullPointerException::class.java) { MultiTaskHolder(0, uri, desc, null, false).getFallbackUri() }
	}

	@Test
	fun dialogTextFieldLookup() {
		val act = activity()
		val dialog = DialogHost(act).apply { show() }
		// find returns the view with this id from DialogHost's own content.
		assertEquals(0x7f0901e9, MultiTaskHolder(dialog, 0).find()!!.id)
		dialog.setContentView(FrameLayout(act))
		// Once the content is replaced, neither an empty layout nor a bare View carrying the same
		// id as the root is found.
		assertNull(MultiTaskHolder(dialog, 0).find())
		dialog.setContentView(View(act).apply { id = 0x7f0901e9 })
		assertNull(MultiTaskHolder(dialog, 0).find())
	}

	@Test
	fun toStringBuilder() {
		// Built from a name, the holder renders as that name followed by braced, comma-separated
		// entries.
		val h = MultiTaskHolder("Point")
		assertEquals("Point{}", h.toString())
		// appendInt takes the value first, appendBoolean the name first.
		h.appendInt(1, "x")
		h.appendBoolean("ok", true)
		// appendEntry takes the value then the name; arrays print their contents, nested arrays
		// included, a null name appends only the value as with "b", and a null value prints null.
		h.appendEntry(intArrayOf(1, 2), "c")
		h.appendEntry("b", null)
		h.appendEntry(null, "n")
		h.appendEntry(arrayOf("p", arrayOf(1)), "nested")
		assertEquals("Point{x=1, ok=true, c=[1, 2], b, n=null, nested=[p, [1]]}", h.toString())
		// A null name prints as null; a holder built from an int falls back to Object's default
		// toString.
		assertEquals("null{}", MultiTaskHolder(null as String?).toString())
		assertTrue(MultiTaskHolder(0).toString().startsWith("unnamed.MultiTaskHolder@"))
	}

	@Test
	fun pagerLayoutMetrics() {
		// The layout info passed here lands in secondary and backs every metric below; the item
		// count of 10 comes from the source.
		val h = MultiTaskHolder(0, ItemCountSource { 10 }, info(3 to -120, 4 to 200, 5 to 520, 8 to 900), null, false)
		assertEquals(listOf(1, 9, 220, 120, 10),
			listOf(h.getScrollOffsetBefore(), h.getMaxScrollOffset(), h.getScrollRange(), h.getScrollDistanceBefore(), h.getItemCount()))
		assertTrue(h.hasVisiblePages())
		h.secondary = info()
		// With no visible pages the offsets fall back to -1, and range and distance to 0.
		assertEquals(listOf(-1, -1, 0, 0), listOf(h.getScrollOffsetBefore(), h.getMaxScrollOffset(), h.getScrollRange(), h.getScrollDistanceBefore()))
		assertFalse(h.hasVisiblePages())
		h.secondary = null
		// Clearing secondary leaves the lateinit layoutInfo behind getLayoutInfo unset.
		assertEquals("lateinit property layoutInfo has not been initialized",
			assertThrows(UninitializedPropertyAccessException::class.java) { h.getLayoutInfo() }.message)
	}

	@Test
	fun pagerSnapping() {
		val state = PagerScrollState(ItemCountSource { 10 }, info(3 to -120, 4 to 200, 5 to 520, 6 to 840))
		// The chooser returns its high bound for positive velocity and its low one otherwise, so
		// the bounds it receives come back unchanged.
		val h = MultiTaskHolder(0, state, SnapOffsetChooser { v, lo, hi -> if (v > 0) hi else lo }, null, false)
		// Page 3 at -120 is the nearest start before the anchor at 0 and page 4 at 200 the nearest
		// after, so a forward snap lands on 200 and a backward one on -120.
		assertEquals(200f, h.computeSnapOffset(500f))
		assertEquals(-120f, h.computeSnapOffset(-500f))
		assertEquals(0f, h.computeFlingOffset(1f, 1600f))
		assertEquals(0f, h.computeFlingOffset(-1f, -1600f))
		// Any value other than the two bounds or 0 is rejected, with the candidates listed.
		val bad = MultiTaskHolder(0, state, SnapOffsetChooser { _, _, _ -> 50f }, null, false)
		assertEquals("Final Snapping Offset Should Be one of -120.0, 200.0 or 0.0",
			assertThrows(IllegalStateException::class.java) { bad.computeSnapOffset(1f) }.message)
		// With the last item, index 9, among the visible pages, a forward snap yields 0 while a
		// backward one still goes to -120.
		state.layoutInfoState.value = info(8 to -120, 9 to 200, end = 500)
		assertEquals(0f, h.computeSnapOffset(500f))
		assertEquals(-120f, h.computeSnapOffset(-500f))
		// No visible pages means no bounds, and the snap is 0.
		state.layoutInfoState.value = info()
		assertEquals(0f, h.computeSnapOffset(500f))
		// A zero page size with no spacing still gives a fling offset of 0 without failing.
		state.layoutInfoState.value = info(3 to 0, size = 0, spacing = 0)
		assertEquals(0f, h.computeFlingOffset(1f, 1600f))
	}

	@Test
	fun multimapEntryRemoval() {
		val e1 = object : EntryValue {}
		val e2 = object : EntryValue {}
		val h = MultiTaskHolder()
		// The no-argument constructor creates the multimap in primary; secondary names the key and
		// tertiary the value that removeEntry takes out.
		val map = h.primary as MutableMultiMap
		map["k"] = mutableListOf(e1, e2)
		h.secondary = "k"
		h.tertiary = e1
		h.removeEntry()
		assertEquals(listOf(e2), map["k"])
		// Removing a value that is no longer present changes nothing.
		h.removeEntry()
		assertEquals(listOf(e2), map["k"])
		h.tertiary = e2
		h.removeEntry()
		// Removing the last value drops the key itself.
		assertFalse(map.containsKey("k"))
		map["j"] = mutableListOf(e1)
		h.secondary = "absent"
		// An absent key leaves the map untouched.
		h.removeEntry()
		assertEquals(mapOf("j" to listOf(e1)), map)
	}

	@Test
	fun constructorSetUps() {
		val view = View(ctx)
		val host = object : PlatformCallbackHost {}
		val k14 = MultiTaskHolder(host, view)
		// A host and a view give Api34Callbacks in primary, with the host and the view kept as
		// given.
		assertTrue(k14.primary is Api34Callbacks)
		assertTrue(k14.secondary === host && k14.tertiary === view)
		assertEquals(emptyMap<Any, Any>(), MultiTaskHolder(null as KeyedSource?, null).tertiary as ConcurrentHashMap<*, *>)
		val k16 = MultiTaskHolder(null as StateSource?)
		// A null state source gives an empty GrowableArray, an IndexStore of two indices and a
		// ChangeHandler of kind 1 that points back at the holder.
		assertEquals(0, (k16.primary as GrowableArray).items.size)
		assertEquals(2, (k16.secondary as IndexStore).indices.size)
		val handler = k16.tertiary as ChangeHandler
		assertTrue(handler.kind == 1 && handler.owner === k16)
		val k9 = MultiTaskHolder(view)
		// A View gives a lazily created InputMethodManager and a KeyboardController for that view.
		assertTrue((k9.secondary as Lazy<*>).value is InputMethodManager)
		assertSame(view, (k9.tertiary as KeyboardController).view)
		assertEquals(23, MultiTaskHolder(object : GroupOwner {}, listOf(1), null).kind)
		val r = Runnable {}
		// A Runnable is kept as it is, with an empty CopyOnWriteArrayList and an empty HashMap
		// beside it.
		val k15 = MultiTaskHolder(r)
		assertSame(r, k15.primary)
		assertEquals(emptyList<Any>(), k15.secondary as CopyOnWriteArrayList<*>)
		assertEquals(emptyMap<Any, Any>(), k15.tertiary as HashMap<*, *>)
		val k10 = MultiTaskHolder(null as ResolverContext?, TypeParameterResolver { null })
		// The resolver form wraps an UpperBoundEraser whose computer has kind 4.
		assertEquals(4, (k10.tertiary as UpperBoundEraser).computer.kind)
		val pool = ByteArrayPool(1024)
		for (make in listOf<() -> Any>({ MultiTaskHolder(null as StreamInput?, arrayListOf<Any>(), null) },
			{ MultiTaskHolder(null as StreamInput?, null, pool) },
			{ MultiTaskHolder(null as ParcelFileDescriptor?, arrayListOf<Any>(), null) },
			{ MultiTaskHolder(null as ParcelFileDescriptor?, null, pool) }))
			// Each stream or descriptor form with a null input and a null list or pool fails in
			// the constructor with the same message.
			assertEquals("Argument must not be null", assertThrows(NullPointerException::class.java) { make() }.message)
	}
}
