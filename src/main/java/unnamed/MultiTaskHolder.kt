/*
 * A single class plays many unrelated roles, chosen by the integer kind given at construction, and
 * keeps each role's state in three untyped slots: primary, secondary and tertiary. Each
 * constructor fills the slots for one role. Examples are a filtered key iterator, a LogBox dialog
 * surface, an object pool wrapper, OkHttp upload and fetch callbacks, image header sniffing and
 * bitmap decoding, upload job scheduling, Java-to-Kotlin type conversion, pager snapping and a
 * linked name/value printer. Methods cast the slots back to the types their role expects, so a
 * method called on a holder built for another role fails at the first cast. A few methods also
 * branch on kind, because several roles share a method signature but use different slot layouts.
 */
package unnamed

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ClipDescription
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.os.PersistableBundle
import android.os.SystemClock
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import com.facebook.react.bridge.ReadableMapKeySetIterator
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService

import expo.modules.filesystem.FileSystemUploadTask
import expo.modules.filesystem.UploadTaskResult
import expo.modules.image.Image
import expo.modules.image.records.ImageLoadOptions
import expo.modules.image.records.SourceMap

import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.Adler32

import kotlin.coroutines.Continuation
import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * kind never changes after construction. Only onFailure, onResponse, getImageType, hasParserMatch,
 * decodeBitmap and toString branch on it; every other method depends only on what its constructor
 * put in the slots.
 */
class MultiTaskHolder(@JvmField val kind: Int) : ObjectPool, Callback, ReadableMapKeySetIterator, ContentInfoSource,
	SnapLayoutProvider, InstanceProvider, PermissionResultListener, LogBoxSurface, PoolComponent {
	/**
	 * The three slots have no fixed meaning of their own. The constructor that was used decides
	 * their contents, and the same slot may hold a view in one role and a byte pool in another.
	 */
	@JvmField var primary: Any? = null
	@JvmField var secondary: Any? = null
	@JvmField var tertiary: Any? = null


	/**
	 * Kind 14 stores a callback object chosen by API level in primary: API 34 and above get
	 * Api34Callbacks, API 33 gets Api33Callbacks, and lower levels leave primary null. The host
	 * goes in secondary and the view in tertiary.
	 */
	constructor(host: PlatformCallbackHost?, view: View?) : this(14) {
		val sdk = Build.VERSION.SDK_INT
		primary = if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
			Api34Callbacks()
		} else
			if (sdk >= Build.VERSION_CODES.TIRAMISU) {
				Api33Callbacks()
			} else
				null
		secondary = host
		tertiary = view
	}

	/**
	 * Fills the slots in the order given. get() uses this constructor with kind 11 to build the
	 * scheduler holder, whose context, event store and settings scheduleUpload later reads from
	 * primary, secondary and tertiary.
	 */
	constructor(kind: Int, first: Any?, second: Any?, third: Any?, unused: Boolean) : this(kind) {
		primary = first
		secondary = second
		tertiary = third
	}

	constructor(first: Any?, kind: Int) : this(kind) {
		primary = first
	}

	/**
	 * The parameter order is third, first, second, so arguments arrive rotated relative to the
	 * slot names; callers must match this order, not the slot order.
	 */
	constructor(third: Any?, first: Any?, second: Any?, kind: Int) : this(kind) {
		tertiary = third
		primary = first
		secondary = second
	}

	/**
	 * Kind 2 wraps a source iterator in primary and a filter in secondary. advance() runs
	 * immediately so that tertiary already holds the first accepted key, or null, before anyone
	 * calls hasNextKey.
	 */
	constructor(iterator: ReadableMapKeySetIterator, filter: KeyFilter?) : this(2) {
		primary = iterator
		secondary = filter
		advance()
	}

	/**
	 * Kind 4 holds the three inputs loadImage needs: the host supplying the app context, the
	 * source map that yields the Glide model, and the options whose tint is applied.
	 */
	constructor(host: ImageLoadHost, source: SourceMap, options: ImageLoadOptions?) : this(4) {
		primary = host
		secondary = source
		tertiary = options
	}

	/**
	 * Kind 20 starts tertiary as an empty ConcurrentHashMap, so concurrent readers and writers of
	 * that map need no extra locking.
	 */
	constructor(source: KeyedSource?, listener: KeyedListener?) : this(20) {
		primary = source
		secondary = listener
		tertiary = ConcurrentHashMap<Any, Any>()
	}

	/**
	 * Kind 16 passes this holder into the ChangeHandler, which therefore keeps a back-reference to
	 * the holder that owns it.
	 */
	constructor(source: StateSource?) : this(16) {
		primary = GrowableArray(0)
		secondary = IndexStore(2)
		tertiary = ChangeHandler(1, this, source)
	}

	/**
	 * Kind 10 is the type-conversion role. The resolver context is read from primary by every
	 * transform method, the type-parameter resolver from secondary by computeSimpleType, and the
	 * upper-bound eraser from tertiary when projections are computed for raw or argument-less
	 * types.
	 */
	constructor(context: ResolverContext?, resolver: TypeParameterResolver) : this(10) {
		primary = context
		secondary = resolver
		val computer = ProjectionComputer(4)
		tertiary = UpperBoundEraser(computer)
	}

	constructor(view: View?) : this(9) {
		primary = view
		// LazyThreadSafetyMode.NONE initializes the value without any locking, so the first access
		// must not race between threads.
		secondary = lazy(LazyThreadSafetyMode.NONE, LazyValueFactory(this, 16))
		tertiary = KeyboardController(view)
	}

	/**
	 * Kind 23 links to another holder through tertiary, so instances can form a chain that ends at
	 * a null next.
	 */
	constructor(owner: GroupOwner, items: List<*>, next: MultiTaskHolder?) : this(23) {
		primary = owner
		secondary = items
		tertiary = next
	}

	constructor(callback: Runnable?) : this(15) {
		secondary = CopyOnWriteArrayList<Any>()
		tertiary = HashMap<Any, Any>()
		primary = callback
	}

	/**
	 * Kind 18 is a printer. primary is the label, secondary is a kind-17 head entry with no name
	 * or value, and tertiary tracks the last entry, starting at the head. appendEntry grows the
	 * chain from tertiary, while toString walks it from the head.
	 */
	constructor(className: String?) : this(18) {
		secondary = MultiTaskHolder(17)
		tertiary = secondary
		primary = className
	}

	/**
	 * Kind 6 uses this slot layout: stream rewinder in primary, byte pool in secondary, parsers in
	 * tertiary. Both arguments are checked before anything is stored, and the rewinder shares the
	 * same pool for its buffer.
	 */
	constructor(input: StreamInput?, parsers: ArrayList<*>?, pool: ByteArrayPool?) : this(6) {
		CommonHelpers.checkNotNull(pool, "Argument must not be null")
		secondary = pool
		CommonHelpers.checkNotNull(parsers, "Argument must not be null")
		tertiary = parsers
		primary = StreamRewinder(input, pool)
	}

	/**
	 * Kind 7 uses a different layout from kind 6: pool in primary, parsers in secondary,
	 * file-descriptor rewinder in tertiary. The else branches of getImageType, hasParserMatch and
	 * decodeBitmap read the slots in this order.
	 */
	constructor(descriptor: ParcelFileDescriptor?, parsers: ArrayList<*>?, pool: ByteArrayPool?) : this(7) {
		CommonHelpers.checkNotNull(pool, "Argument must not be null")
		primary = pool
		CommonHelpers.checkNotNull(parsers, "Argument must not be null")
		secondary = parsers
		tertiary = ParcelFileDescriptorRewinder(descriptor)
	}

	/**
	 * Kind 24 sets only the multimap. removeEntry also reads a key from secondary and a value from
	 * tertiary, so those must be assigned before it is called.
	 */
	constructor() : this(24) {
		primary = MutableMultiMap()
	}


	private fun onPermissionRequested() {}

	private fun onPermissionReleased() {}


	override fun getDefault(): Any? = null

	/**
	 * Does nothing when no root view is held. Otherwise the host destroys the view, and secondary
	 * is cleared so that isAttached reports false afterwards.
	 */
	override fun detachView() {
		val rootView = secondary as View? ?: return
		(primary as DevSupportHost).destroyRootView(rootView)
		secondary = null
	}

	/**
	 * Returns the key that the previous advance placed in tertiary, then looks ahead at once. When
	 * hasNextKey is false, tertiary is null and the non-null cast throws.
	 */
	override fun nextKey(): String {
		val key = tertiary as String
		advance()
		return key
	}


	/**
	 * tertiary is the look-ahead key that advance fills, so a non-null value means an accepted key
	 * is waiting.
	 */
	override fun hasNextKey(): Boolean = tertiary != null


	/** Moves to the next key accepted by the filter, or clears the current key when none is left. */
	fun advance() {
		// tertiary is written before the filter runs, so rejected keys briefly pass through it.
		// Example: with source keys a, b, c and a filter accepting only c, the loop stops with
		// tertiary = c. The next call finds the source empty and sets tertiary to null.
		val iterator = primary as ReadableMapKeySetIterator
		while (iterator.hasNextKey()) {
			val key = iterator.nextKey()
			tertiary = key
			if ((secondary as KeyFilter).accept(key))
				return
		}
		tertiary = null
	}


	/**
	 * In the LogBox role, secondary holds the root view created by createRootView and cleared by
	 * detachView.
	 */
	override fun isAttached(): Boolean = secondary != null


	/**
	 * The steps run in this order: dismiss the dialog only if it is showing, detach the root view
	 * from its parent, drop the dialog reference, and finally let detachView have the host destroy
	 * the view and clear secondary.
	 */
	override fun dismissDialog() {
		if ((tertiary as LogBoxDialog?)?.isShowing == true) {
			(tertiary as LogBoxDialog?)?.dismiss()
		}
		val view = secondary as View?
		(view?.parent as ViewGroup?)?.removeView(view)
		tertiary = null
		detachView()
	}


	/**
	 * Stores the number as text. The key becomes the entry name and the text becomes the value,
	 * because appendEntry takes its arguments in value-then-name order.
	 */
	fun appendInt(value: Int, key: String) = appendEntry(value.toString(), key)


	fun find(): EditText? {
		val view = (primary as DialogHost).findViewById<View>(R.id.dialog_text)
		// Returns null both when the dialog has no view with that id and when the view found is
		// not an EditText.
		return view as? EditText
	}


	/**
	 * Like appendInt, this stores "true" or "false" as text under the given key.
	 */
	fun appendBoolean(key: String, value: Boolean) = appendEntry(value.toString(), key)


	/** Appends a name/value entry to the end of the linked entry chain. */
	fun appendEntry(value: Any?, entryType: String?) {

		// Each entry keeps its name in primary, its value in secondary and the next entry in
		// tertiary. The new entry is linked after the current tail, then becomes the tail.
		// Example: label "P", then appendInt(3, "n") and appendBoolean("ok", true), prints P{n=3,
		// ok=true}.
		val entry = MultiTaskHolder(17)
		(tertiary as MultiTaskHolder).tertiary = entry
		tertiary = entry
		entry.secondary = value
		entry.primary = entryType

	}


	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<String>,
		grantResults: IntArray,
	): Boolean {

		// This cast runs before the request code is checked, so a holder whose tertiary is not a
		// PermissionPrompt fails even for request codes it would otherwise ignore.
		val prompt = tertiary as PermissionPrompt

		// Only request code 1 is handled. Any other code returns false without touching the
		// prompt.
		if (requestCode != 1) return false

		// A grant counts only when the first result is PERMISSION_GRANTED. An empty result array
		// or a denial shows the message from secondary as a long toast instead, and the granted
		// string from primary is delivered only when a grant callback is set.
		if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			if (prompt.grantCallback != null)
				prompt.deliverGranted(primary as String)
		}
		else
			Toast.makeText(prompt.context, secondary as String, Toast.LENGTH_LONG).show()

		// Returns true for request code 1 whatever the outcome, including denial.
		return true
	}


	/**
	 * appKey is not read here. If the host returns null, secondary stays null, the error is
	 * logged, and isAttached remains false, which showLogBox checks next.
	 */
	override fun createRootView(appKey: String) {
		secondary = (primary as DevSupportHost).createRootView()
		if (secondary == null) {
			ReactLog.error("ReactNative", "Unable to launch logbox because react was unable to create the root view")
		}
	}

	override fun showLogBox() {
		// An already visible dialog is left as it is, so repeated calls do not stack dialogs.
		val dialog = tertiary as LogBoxDialog?
		if (dialog != null && dialog.isShowing) return
		val activity = (primary as DevSupportHost).getCurrentActivity()
		// The dialog needs a live activity. A missing or finishing activity only produces a log
		// entry.
		if (activity == null || activity.isFinishing) {
			ReactLog.error(
				"ReactNative",
				"Unable to launch logbox because react activity is not available, here is the error that logbox would've displayed: "
			)
			return
		}
		// The root view is created only when needed. isAttached is checked a second time because
		// createRootView can fail and leave secondary null.
		if (!isAttached())
			createRootView("LogBox")
		if (isAttached()) {
			val newDialog = LogBoxDialog(activity, secondary as View?)
			tertiary = newDialog
			// The dialog can be closed with back, which goes through the cancel listener given
			// this holder, but not by touching outside it.
			newDialog.setCancelable(true)
			newDialog.setCanceledOnTouchOutside(false)
			newDialog.setOnCancelListener(CancelListenerAdapter(this, 1))
			newDialog.show()
		}
	}


	/**
	 * Returns the index of the first visible page minus beyondViewportPageCount, floored at 0, or
	 * -1 when no page is visible. Long arithmetic keeps the subtraction from overflowing. Example:
	 * first index 2 with 3 extra pages gives -1, which is floored to 0.
	 */
	fun getScrollOffsetBefore(): Int {
		if (getLayoutInfo().visiblePages.isEmpty()) return -1
		val firstItem = getLayoutInfo().visiblePages.first()
		val page = firstItem.index.toLong() - getLayoutInfo().beyondViewportPageCount
		return (if (page < 0L) 0L else page).toInt()
	}

	/**
	 * secondary must have been set to the pager's measure info first; until then every
	 * layout-based method throws here.
	 */
	fun getLayoutInfo(): PagerMeasureInfo =
		secondary as PagerMeasureInfo?
			?: throw UninitializedPropertyAccessException("lateinit property layoutInfo has not been initialized")

	/**
	 * Returns the last visible index plus beyondViewportPageCount, capped at itemCount - 1, or -1
	 * when nothing is visible. Example: last index 8, 2 extra pages and 10 items gives 10, which
	 * is capped to 9.
	 */
	fun getMaxScrollOffset(): Int {
		if (getLayoutInfo().visiblePages.isEmpty()) return -1
		val page = getLayoutInfo().visiblePages.last().index.toLong() + getLayoutInfo().beyondViewportPageCount
		val lastPage = getItemCount() - 1L
		return (if (page > lastPage) lastPage else page).toInt()
	}


	/**
	 * Measures how far the end of the last visible page, including spacing, lies from the viewport
	 * end, ignoring direction. Example: offset 900, size 300, spacing 20 and viewport end 1000
	 * give |1220 - 1000| = 220. Returns 0 with no pages.
	 */
	fun getScrollRange(): Int {
		if (getLayoutInfo().visiblePages.isEmpty()) return 0
		val lastItem = getLayoutInfo().visiblePages.last()
		return abs(lastItem.offset + getLayoutInfo().pageSize + getLayoutInfo().pageSpacing - getLayoutInfo().viewportEndOffset)
	}


	fun hasVisiblePages(): Boolean = getLayoutInfo().visiblePages.isNotEmpty()


	override fun getFallbackUri(): Uri = tertiary as Uri


	/**
	 * Kind 5 sniffs a rewound byte buffer and kind 6 first resets the pooled stream to its mark.
	 * Kind 5 keeps the parsers in secondary, as kind 7 does, while kind 6 keeps them in tertiary.
	 */
	fun getImageType(): ImageHeaderParser.ImageType {
		return when (kind) {
			5 -> {
				val parsers = secondary as List<*>
				ImageTypes.typeFromBuffer(ByteBufferUtils.rewind(primary as ByteBuffer), parsers)
			}
			6 -> {
				val parsers = tertiary as List<*>
				val stream = (primary as StreamRewinder).bufferedStream as PooledBufferedInputStream
				stream.reset()
				ImageTypes.typeFromStream(parsers, stream, secondary as ByteArrayPool)
			}
			else -> {
				val parsers = secondary as List<*>
				val rewinder = tertiary as ParcelFileDescriptorRewinder
				val arrayPool = primary as ByteArrayPool
				val size = parsers.size
				// For file descriptors, each parser gets a fresh pooled stream on a descriptor
				// rewound to the start. The finally block releases the pooled buffer and rewinds
				// again, so the next parser, or a later decode, starts at offset 0 even after a
				// parser throws.
				for (i in 0 until size) {
					val parser = parsers[i] as HeaderParser
					var data: PooledBufferedInputStream? = null
					val type: ImageHeaderParser.ImageType
					try {
						data = PooledBufferedInputStream(FileInputStream(rewinder.rewindAndGet().fileDescriptor), arrayPool)
						type = parser.getType(data)
					} finally {
						data?.releaseBuffer()
						rewinder.rewindAndGet()
					}
					// The first parser that recognizes the data wins. If every parser answers
					// UNKNOWN, or the list is empty, UNKNOWN is returned.
					if (type != ImageHeaderParser.ImageType.UNKNOWN) {
						return type
					}
				}
				ImageHeaderParser.ImageType.UNKNOWN
			}
		}
	}

	override fun getUri(): Uri = primary as Uri


	/**
	 * The count comes from the function held in primary on every call, so it reflects the current
	 * item count and is never cached.
	 */
	fun getItemCount(): Int = (primary as ItemCountSource).invoke()


	/**
	 * Returns how far the first visible page starts before the viewport start, as a positive
	 * number. Example: offset -150 against start 0 gives 150. A page starting at or after the
	 * viewport start gives 0.
	 */
	fun getScrollDistanceBefore(): Int {
		if (getLayoutInfo().visiblePages.isEmpty()) return 0
		val distance = getLayoutInfo().visiblePages.first().offset - getLayoutInfo().viewportStartOffset
		return abs(if (distance <= 0) distance else 0)
	}


	override fun getDescription(): ClipDescription = secondary as ClipDescription


	override fun dismiss() {}

	/**
	 * Pooled objects are flagged as recycled before the resetter clears their state. The result is
	 * whatever the backing pool reports, so a full pool can refuse the instance.
	 */
	override fun release(instance: Any?): Boolean {
		if (instance is PooledObject) {
			instance.getVerifier().recycled = true
		}
		(secondary as PoolResetter).reset(instance)
		return (tertiary as BackingPool).release(instance)
	}

	override fun acquire(): Any? {
		// The backing pool is tried first. Only when it is empty does the factory create a new
		// object, and that creation is logged when verbose logging is enabled for the tag.
		var instance = (tertiary as BackingPool).acquire()
		if (instance == null) {
			instance = (primary as PoolFactory).create()
			if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
				Log.v("FactoryPools", "Created new " + instance!!.javaClass)
			}
		}
		// Clearing the recycled flag marks the instance as live again, whether it came from the
		// pool or was newly created.
		if (instance is PooledObject) {
			instance.getVerifier().recycled = false
		}
		return instance
	}

	override fun onFailure(call: Call, e: IOException) {
		when (kind) {
			1 -> {
				// Kind 1 is the upload role: the task in primary, a completion flag in secondary
				// and the suspended caller's continuation in tertiary. Other kinds pass the
				// failure to the fetcher's handler with the fetcher from secondary and the
				// callback from tertiary.
				val cancelled = (primary as FileSystemUploadTask).cancelled
				val completed = secondary as AtomicBoolean
				val continuation = tertiary as Continuation<Any?>
				// When the task is cancelled, the error code is 16 and the network message is
				// dropped. Otherwise the code is 11, and the message falls back to "Upload
				// failed".
				if (cancelled) {
					val exception = UploadException(16)
					// compareAndSet lets only the first completion resume the continuation. A late
					// failure after a response, or after an earlier failure, is dropped instead of
					// resuming twice.
					if (completed.compareAndSet(false, true)) {
						continuation.resumeWith(Result.failure(exception))
					}
				} else {
					val exception = UploadException(e.message ?: "Upload failed", 11)
					if (completed.compareAndSet(false, true)) {
						continuation.resumeWith(Result.failure(exception))
					}
				}
			}
			else -> OkHttpFetcher.handleException(secondary as OkHttpFetcher, call, e, tertiary as FetchCallback)
		}
	}

	@Throws(IOException::class)
	override fun onResponse(call: Call, response: Response) {
		when (kind) {
			1 -> {
				val continuation = tertiary as Continuation<Any?>
				val completed = secondary as AtomicBoolean
				try {
					val responseBody = response.body
					// A missing body becomes an empty string. Each header keeps only its first
					// value, with an empty string if the list is empty, so a header sent twice
					// loses its second value.
					val body = if (responseBody != null) responseBody.string() else ""
					val headers = response.headers.toMultimap().mapValues { it.value.firstOrNull() ?: "" }
					val result = UploadTaskResult()
					result.body = body
					result.status = response.code
					result.headers = headers
					if (completed.compareAndSet(false, true)) {
						continuation.resumeWith(Result.success(result))
					}
				} catch (e: Exception) {
					// A failure while reading the body or building the result becomes error code
					// 11, and the same one-time completion guard applies.
					val exception = UploadException(e.message ?: "Failed to read response", 11)
					if (completed.compareAndSet(false, true)) {
						continuation.resumeWith(Result.failure(exception))
					}
				}
			}
			else -> {
				val callback = tertiary as FetchCallback
				val fetchState = primary as FetchState
				// The completion time is recorded before the body is inspected, so failed and
				// null-body responses are timed as well.
				fetchState.fetchCompleteTime = SystemClock.elapsedRealtime()
				val responseBody = response.body
				val fetcher = secondary as OkHttpFetcher
				if (responseBody != null) {
					// use closes the body when the block ends. The callback therefore has to
					// consume the byte stream before it returns, and error paths close the body
					// too.
					responseBody.use {
						try {
							// A non-2xx status is reported as an IOException carrying failure
							// cause 5 instead of being passed to the callback.
							if (!response.isSuccessful) {
								OkHttpFetcher.handleException(
									fetcher, call,
									IOException("Unexpected HTTP code $response", FetchFailureCause(5)),
									callback
								)
							} else {
								val contentRange = response.headers["Content-Range"]
								val byteRange = RangeParsing.parseContentRange(contentRange)
								// A range is stored only when it is not the full 0 to
								// Int.MAX_VALUE span. A missing or unparsable Content-Range header
								// leaves fetchState unchanged.
								if (byteRange != null && (byteRange.from != 0 || byteRange.to != Int.MAX_VALUE)) {
									fetchState.responseBytesRange = byteRange
									// marks the result as partial
									fetchState.statusFlags = 8
								}
								// contentLength() returns -1 when the length is unknown, which is
								// passed on as 0.
								val contentLength = if (responseBody.contentLength() >= 0L) responseBody.contentLength().toInt() else 0
								callback.onResponse(responseBody.byteStream(), contentLength)
							}
						} catch (e: Exception) {
							OkHttpFetcher.handleException(fetcher, call, e, callback)
						}
					}
				} else {
					// A response without a body is reported through the same handler with failure
					// cause 5.
					OkHttpFetcher.handleException(
						fetcher, call,
						IOException("Response body null: $response", FetchFailureCause(5)),
						callback
					)
				}
			}
		}
	}

	/** Returns true when any of the header parsers reports a match for the image data. */
	fun hasParserMatch(): Boolean {
		when (kind) {
			5 -> {
				val parsers = secondary as List<*>
				val buffer = ByteBufferUtils.rewind(primary as ByteBuffer)
				val arrayPool = tertiary as ByteArrayPool
				// Kind 5 reports no match when the buffer is null. After each parser, the buffer
				// position is set back to 0 in a finally block, so every parser reads from the
				// start.
				if (buffer != null) {
					val size = parsers.size
					for (i in 0 until size) {
						val parser = parsers[i] as HeaderParser
						val matched = try {
							parser.hasMarkerInBuffer(buffer, arrayPool)
						} finally {
							(buffer as Buffer).position(0)
						}
						if (matched) {
							return true
						}
					}
				}
				return false
			}
			6 -> {
				val parsers = tertiary as List<*>
				val stream = (primary as StreamRewinder).bufferedStream as PooledBufferedInputStream
				stream.reset()
				val arrayPool = secondary as ByteArrayPool
				// The mark read limit of 5242880 bytes is how far a parser may read before reset
				// returns the stream to the marked start. Each parser is followed by a reset, even
				// when it throws.
				stream.mark(5242880)
				val size = parsers.size
				for (i in 0 until size) {
					val parser = parsers[i] as HeaderParser
					val matched = try {
						parser.hasMarkerInStream(stream, arrayPool)
					} finally {
						stream.reset()
					}
					if (matched) {
						return true
					}
				}
				return false
			}
			else -> {
				val parsers = secondary as List<*>
				val rewinder = tertiary as ParcelFileDescriptorRewinder
				val arrayPool = primary as ByteArrayPool
				val size = parsers.size
				// Like getImageType, each parser gets a fresh stream over a rewound descriptor,
				// and the finally block rewinds again for the next reader. The loop stops at the
				// first match.
				for (i in 0 until size) {
					val parser = parsers[i] as HeaderParser
					var data: PooledBufferedInputStream? = null
					val matched: Boolean
					try {
						data = PooledBufferedInputStream(FileInputStream(rewinder.rewindAndGet().fileDescriptor), arrayPool)
						matched = parser.hasMarkerInStream(data, arrayPool)
					} finally {
						data?.releaseBuffer()
						rewinder.rewindAndGet()
					}
					if (matched) {
						return true
					}
				}
				return false
			}
		}
	}

	/**
	 * The holder must be built as kind 11: context in primary, event store in secondary and
	 * scheduler settings in tertiary.
	 */
	fun scheduleUpload(ctx: UploadContext, attemptNumber: Int, force: Boolean) {
		val store = secondary as EventStore
		val appContext = primary as Context
		val serviceComponent = ComponentName(appContext, JobInfoSchedulerService::class.java)
		val jobScheduler = appContext.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

		// The job id is a checksum of the package, backend, priority and extras
		val checksum = Adler32()
		checksum.update(appContext.packageName.toByteArray(Charset.forName("UTF-8")))
		val backendName = ctx.backendName
		checksum.update(backendName.toByteArray(Charset.forName("UTF-8")))
		// The priority code is written as 4 big-endian bytes, which is ByteBuffer's default order.
		// The same code also goes into the query and the bundle below.
		val buffer = ByteBuffer.allocate(4)
		val priority = ctx.priority
		checksum.update(buffer.putInt(UploadPriorities.toCode(priority)).array())
		val extras = ctx.extras
		if (extras != null) {
			checksum.update(extras)
		}
		// Adler32's value is an unsigned 32-bit number held in a Long, and toInt keeps those 32
		// bits as the job id. Equal inputs therefore always give the same id, and scheduling again
		// replaces the earlier job under that id.
		val jobId = checksum.value.toInt()

		// Unless force is set, a pending job with the same id and an attempt number at least as
		// high causes a return without scheduling. Example: pending attempt 2 and requested 1
		// means skip; requested 3 means the loop breaks and the job is rescheduled with the higher
		// attempt.
		if (!force) {
			for (info in jobScheduler.allPendingJobs) {
				val scheduledAttempt = info.extras.getInt("attemptNumber")
				if (info.id == jobId) {
					if (scheduledAttempt >= attemptNumber) {
						TransportLog.debug(ctx, "JobInfoScheduler", "Upload for context %s is already scheduled. Returning...")
						return
					}
					break
				}
			}
		}

		val cursor = store.getDatabase().rawQuery(
			"SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?",
			arrayOf(backendName, UploadPriorities.toCode(priority).toString())
		)
		val nextRequest: Long
		try {
			// When no row exists for this backend and priority, the next request time is 0. The
			// cursor is closed even if reading it throws.
			nextRequest = if (cursor.moveToNext()) cursor.getLong(0) else 0L
		} finally {
			cursor.close()
		}
		// The pending-events query runs inside a store transaction, and only when force is set,
		// because && stops evaluation when force is false.
		val hasPendingEvents = force && (store.inTransaction(EventStoreQuery(store, ctx, 0)) as Boolean)
		val settings = tertiary as SchedulerSettings
		val builder = JobInfo.Builder(jobId, serviceComponent)
		val jobPriority = ctx.priority
		// The minimum latency comes from the settings, using the priority, the backend's next
		// request time, the attempt number and whether events are pending.
		builder.setMinimumLatency(settings.computeDelay(jobPriority, nextRequest, attemptNumber, hasPendingEvents))
		// Each scheduling flag in the priority's config adds a constraint. Without the unmetered
		// flag, any network type is accepted.
		val flags = (settings.configs[jobPriority] as PriorityConfig).flags
		if (flags.contains(SchedulingFlag.NETWORK_UNMETERED)) {
			builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED)
		} else {
			builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
		}
		if (flags.contains(SchedulingFlag.DEVICE_CHARGING)) {
			builder.setRequiresCharging(true)
		}
		if (flags.contains(SchedulingFlag.DEVICE_IDLE)) {
			builder.setRequiresDeviceIdle(true)
		}
		// The bundle carries attempt, backend, priority code and Base64 extras. The pending-job
		// check above reads attemptNumber back from these extras.
		val bundle = PersistableBundle()
		bundle.putInt("attemptNumber", attemptNumber)
		bundle.putString("backendName", backendName)
		bundle.putInt("priority", UploadPriorities.toCode(priority))
		if (extras != null) {
			bundle.putString("extras", Base64.encodeToString(extras, Base64.DEFAULT))
		}
		builder.setExtras(bundle)
		// The delay is computed a second time here, with the same inputs, for the debug message.
		val formatArgs = arrayOf<Any?>(
			ctx,
			jobId,
			(tertiary as SchedulerSettings).computeDelay(ctx.priority, nextRequest, attemptNumber, hasPendingEvents),
			nextRequest,
			attemptNumber
		)
		val tag = TransportLog.tag("JobInfoScheduler")
		if (Log.isLoggable(tag, Log.DEBUG)) {
			Log.d(
				tag,
				String.format(
					"Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d",
					*formatArgs
				)
			)
		}
		jobScheduler.schedule(builder.build())
	}

	/**
	 * A non-void primitive component maps to the built-in primitive array type, with the array's
	 * own annotations merged in. Annotation parameters get a plain type; elsewhere the type is
	 * flexible, from non-null to nullable.
	 */
	fun transformArrayType(arrayType: JavaArrayTypeRef, attributes: TypeAttributes, isVararg: Boolean): UnwrappedTypeRef? {
		val context = primary as ResolverContext
		val components = context.components as ResolverComponents
		val forAnnotation = attributes.isForAnnotationParameter
		val componentType = arrayType.componentType
		val primitiveType = componentType as? JavaPrimitiveTypeRef
		val primitiveKind = if (primitiveType != null && primitiveType.reflectClass != Void.TYPE) {
			JvmPrimitiveKind.byClassName(primitiveType.reflectClass.name).toPrimitiveKind()
		} else {
			null
		}
		val annotations = LazyAnnotations(context, arrayType, true)
		if (primitiveKind != null) {
			val primitiveArray = components.module.getBuiltIns().primitiveArrayType(primitiveKind)
			val replaced = TypeHelpers.replaceAnnotations(
				primitiveArray,
				CompositeAnnotations(arrayOf<AnnotationsRef>(primitiveArray.getAnnotations(), annotations))
			)
			val simpleType = replaced as SimpleTypeRef
			if (forAnnotation) {
				return simpleType
			}
			return TypeFactory.flexibleType(simpleType, simpleType.makeNullable(true))
		}
		// Non-primitive components are converted first, with COMMON usage and the annotation flag
		// carried over.
		val componentKotlinType = transformJavaType(componentType, CommonHelpers.toTypeAttributes(TypeUsageKind.COMMON, forAnnotation, null, 6))
		if (forAnnotation) {
			// In annotation parameters, a vararg array becomes an out-projected array, otherwise
			// an invariant one. Outside annotations, the result spans from an invariant array to a
			// nullable out-projected array.
			val variance = if (isVararg) TypeVariance.OUT_VARIANCE else TypeVariance.INVARIANT
			return components.module.getBuiltIns().arrayType(variance, componentKotlinType, annotations)
		}
		return TypeFactory.flexibleType(
			components.module.getBuiltIns().arrayType(TypeVariance.INVARIANT, componentKotlinType, annotations),
			components.module.getBuiltIns().arrayType(TypeVariance.OUT_VARIANCE, componentKotlinType, annotations).makeNullable(true)
		)
	}

	/**
	 * Dispatches on the kind of Java type: primitives become built-in primitive types, with void
	 * becoming unit; classifiers go through computeSimpleType; arrays go through
	 * transformArrayType; wildcards and null use their bound or the default bound. Any other kind
	 * reports a failure and returns null.
	 */
	fun transformJavaType(type: JavaTypeRef?, attributes: TypeAttributes): KotlinTypeRef? {
		val components = (primary as ResolverContext).components as ResolverComponents
		if (type is JavaPrimitiveTypeRef) {
			val reflectClass = type.reflectClass
			val primitiveKind = if (reflectClass != Void.TYPE) {
				JvmPrimitiveKind.byClassName(reflectClass.name).toPrimitiveKind()
			} else {
				null
			}
			if (primitiveKind != null) {
				return components.module.getBuiltIns().primitiveType(primitiveKind)
			}
			return components.module.getBuiltIns().unitType()
		}
		if (type is JavaClassifierTypeRef) {
			val reflectType = type.reflectType
			// Annotation parameters and supertypes are not flexible. A non-raw type in those
			// positions becomes a single simple type, or an unresolved-class error type.
			val allowFlexible = !attributes.isForAnnotationParameter && attributes.usage != TypeUsageKind.SUPERTYPE
			val raw = type.isRaw()
			if (!raw && !allowFlexible) {
				return computeSimpleType(type, attributes, null)
					?: ErrorTypes.create(ErrorKind.UNRESOLVED_JAVA_CLASS, reflectType.toString())
			}
			// The lower bound is computed first and then passed in when the upper bound is
			// computed, so computeSimpleType can reuse it. If either bound cannot be resolved, the
			// result is an error type naming the Java type.
			val lower = computeSimpleType(
				type,
				TypeAttributes.copyWith(attributes, TypeFlexibility.FLEXIBLE_LOWER_BOUND, false, null, null, 61),
				null
			) ?: return ErrorTypes.create(ErrorKind.UNRESOLVED_JAVA_CLASS, reflectType.toString())
			val upper = computeSimpleType(
				type,
				TypeAttributes.copyWith(attributes, TypeFlexibility.FLEXIBLE_UPPER_BOUND, false, null, null, 61),
				lower
			) ?: return ErrorTypes.create(ErrorKind.UNRESOLVED_JAVA_CLASS, reflectType.toString())
			// Raw types become a raw flexible type. Others become an ordinary flexible type
			// between the two bounds.
			if (raw) {
				val rawType = RawFlexibleType(lower, upper, 0)
				SubtypeChecker.DEFAULT.isSubtype(lower, upper)
				return rawType
			}
			return TypeFactory.flexibleType(lower, upper)
		}
		if (type is JavaArrayTypeRef) {
			return transformArrayType(type, attributes, false)
		}
		if (type is JavaWildcardRef) {
			val bound = type.getBound()
			if (bound != null) {
				return transformJavaType(bound, attributes)
			}
			return components.module.getBuiltIns().defaultBound()
		}
		if (type == null) {
			return components.module.getBuiltIns().defaultBound()
		}
		Failures.failWithValue(type, "Unsupported type: ")
		return null
	}

	fun computeSimpleType(type: JavaClassifierTypeRef, attributes: TypeAttributes, lowerBound: SimpleTypeRef?): SimpleTypeRef? {
		val usage = attributes.usage
		val flexibility = attributes.flexibility
		val forAnnotation = attributes.isForAnnotationParameter
		val context = primary as ResolverContext
		val components = context.components as ResolverComponents
		// Type attributes come from the lower bound when one is given, so both bounds share them.
		// Otherwise they are read lazily from the Java type's annotations.
		val typeAttributes = lowerBound?.getTypeAttributes()
			?: DefaultAttributes.fromAnnotations(LazyAnnotations(context, type, false))
		val classifier = type.classifier
		val reflectType = type.reflectType
		if (classifier == null) {
			Failures.failWithValue(reflectType, "Type not found: ")
			return null
		}
		val constructor: TypeConstructorRef?
		if (classifier is JavaClassRef) {
			val fqName = classifier.getFqName()
				?: throw AssertionError("Class type should have a FQ name: $classifier")
			var descriptor: ClassDescriptorRef?
			if (forAnnotation && fqName == KnownNames.javaLangClass) {
				val reflectionTypes = components.reflectionTypes
				val property = ReflectTypes.properties[0]
				val name = NameRef.identifier(TextHelpers.capitalizeFirst(property.getName()))
				val found = reflectionTypes.memberScope.value.findClassifier(name, LookupSource.FROM_REFLECTION)
				descriptor = found as? ClassDescriptorRef
				if (descriptor == null) {
					descriptor = reflectionTypes.context.findClass(ClassIdRef(StandardNamesRef.reflectPackage, name), listOf(1))
				}
			} else {
				val builtIns = components.module.getBuiltIns()
				// Other Java names are mapped to a built-in Kotlin class where a mapping exists;
				// for anything unmapped the descriptor stays null.
				val classId = JavaToKotlinMap.mapJavaToKotlin(fqName)
				descriptor = if (classId != null) builtIns.classByFqName(classId.asFqName()) else null
				if (descriptor != null) {
					if (JavaToKotlinMap.readOnlyClasses.containsKey(DescriptorNames.fqNameUnsafe(descriptor))) {
						// A read-only built-in collection is switched to its mutable counterpart
						// whenever it is a lower bound or a supertype. Otherwise it is switched
						// only when the last argument is a wildcard whose first upper bound is
						// Object and the mutable class's last parameter is not out-variant. So an
						// unannotated flexible collection gets a mutable lower bound and a
						// read-only upper bound.
						if (flexibility != TypeFlexibility.FLEXIBLE_LOWER_BOUND && usage != TypeUsageKind.SUPERTYPE) {
							// a wildcard over Object in the last argument only makes sense for a mutable collection
							val wildcard = type.getTypeArguments().lastOrNull() as? JavaWildcardRef
							if (wildcard != null && wildcard.getBound() != null) {
								val upperBounds = wildcard.reflectType.upperBounds
								if (upperBounds.firstOrNull() == Any::class.java) {
									val mutableName = JavaToKotlinMap.readOnlyToMutable(DescriptorNames.fqNameUnsafe(descriptor))
									if (mutableName == null) {
										CollectionFailures.failWithMessage(descriptor, " is not a read-only collection", "Given class ")
										return null
									}
									val parameters = DescriptorHelpers.builtInsOf(descriptor).classByFqName(mutableName)
										.getTypeConstructor().getParameters()
									val lastParameter = parameters.lastOrNull()
									if (lastParameter != null) {
										val variance = lastParameter.getVariance()
										if (variance != TypeVariance.OUT_VARIANCE) {
											descriptor = Mutability.toMutable(descriptor)
										}
									}
								}
							}
						} else {
							descriptor = Mutability.toMutable(descriptor)
						}
					}
				}
			}
			// Classes that match no built-in mapping are resolved through the class finder's
			// resolver, which must already have been set.
			if (descriptor == null) {
				val resolver = components.classFinder.resolver as StreamRewinder?
					?: throw UninitializedPropertyAccessException("lateinit property resolver has not been initialized")
				descriptor = resolver.resolveClass(classifier)
			}
			constructor = descriptor?.getTypeConstructor()
			if (constructor == null) {
				Failures.failWithValue(reflectType, "Type not found: ")
				return null
			}
		} else {
			if (classifier !is JavaTypeParameterRef) {
				ClassifierFailures.failWithValue(classifier, "Unknown classifier kind: ")
				return null
			}
			// Type parameters are resolved by the resolver in secondary. If that returns null, the
			// method returns null.
			val parameter = (secondary as TypeParameterResolver).resolve(classifier)
			constructor = parameter?.getTypeConstructor()
		}
		if (constructor == null) {
			return null
		}
		// Lower bounds, annotation parameters and supertypes are non-null; all other positions are
		// nullable.
		val nullable = !(flexibility == TypeFlexibility.FLEXIBLE_LOWER_BOUND || forAnnotation || usage == TypeUsageKind.SUPERTYPE)
		// When the upper bound has the same constructor as the lower bound and the type is not
		// raw, the lower bound is reused and made nullable, and the arguments are not rebuilt.
		if (lowerBound != null && lowerBound.getConstructor() == constructor && !type.isRaw() && nullable) {
			return lowerBound.makeNullable(true)
		}
		// Raw types and types without arguments take their projections from the declared parameters
		val useParameters = type.isRaw() ||
			(type.getTypeArguments().isEmpty() && constructor.getParameters().isNotEmpty())
		val parameters = constructor.getParameters()
		val arguments: List<*>
		if (useParameters) {
			// A parameter with recursive bounds gets a star projection. Any other parameter gets a
			// projection over its lazily computed upper bound, with the eraser from tertiary; the
			// raw flag is carried in the attributes.
			arguments = parameters.map { parameter ->
				if (TypeHelpers.hasRecursiveBounds(parameter, null, attributes.visitedTypeParameters)) {
					Projections.starProjection(parameter, attributes)
				} else {
					val lazyType = LazyWrappedTypeRef(
						components.storageManager,
						UpperBoundComputation(this, parameter, attributes, constructor, type)
					)
					ProjectionComputer.computeProjection(
						parameter,
						TypeAttributes.copyWith(attributes, null, type.isRaw(), null, null, 59),
						tertiary as UpperBoundEraser,
						lazyType
					)
				}
			}
		} else if (parameters.size == type.getTypeArguments().size) {
			val projections = ArrayList<Any?>()
			for ((index, argument) in type.getTypeArguments().withIndex()) {
				val parameter = parameters[index]
				val argumentAttributes = CommonHelpers.toTypeAttributes(TypeUsageKind.COMMON, false, null, 7)
				// A wildcard whose first reflected upper bound is not Object (an extends bound) is
				// out-variant; an Object upper bound means in-variance. A bounded wildcard is kept
				// only if the parameter is invariant or has the same variance; otherwise, or when
				// it has no bound, the argument becomes a star projection.
				val projection = if (argument is JavaWildcardRef) {
					val bound = argument.getBound()
					val upperBounds = argument.reflectType.upperBounds
					val boundVariance = if (upperBounds.firstOrNull() != Any::class.java) {
						TypeVariance.OUT_VARIANCE
					} else {
						TypeVariance.IN_VARIANCE
					}
					if (bound != null && (parameter.getVariance() == TypeVariance.INVARIANT || boundVariance == parameter.getVariance())) {
						if (argument.getBound() == null) {
							ReactFailures.fail("Nullability annotations on unbounded wildcards aren't supported")
							return null
						}
						var nullabilityAnnotation: AnnotationRef? = null
						// The first nullability annotation found on the wildcard is copied onto
						// the converted bound type, together with the annotations the bound
						// already has.
						for (annotation in LazyAnnotations(context, argument, false)) {
							if (NullabilityNames.annotationNames.any { annotation.getFqName() == it }) {
								nullabilityAnnotation = annotation
								break
							}
						}
						var boundType = transformJavaType(bound, CommonHelpers.toTypeAttributes(TypeUsageKind.COMMON, false, null, 7))
						if (nullabilityAnnotation != null) {
							val annotations = boundType!!.getAnnotations() + nullabilityAnnotation
							boundType = TypeHelpers.replaceAnnotations(
								boundType,
								if (annotations.isEmpty()) EmptyAnnotations.instance else CompositeAnnotations(0, annotations)
							)
						}
						TypeHelpers.createProjection(boundType, boundVariance, parameter)
					} else {
						Projections.starProjection(parameter, argumentAttributes)
					}
				} else {
					// A non-wildcard argument is converted with COMMON usage and used as an
					// invariant projection.
					SimpleProjection(transformJavaType(argument, argumentAttributes), TypeVariance.INVARIANT)
				}
				projections.add(projection)
			}
			arguments = projections.toList()
		} else {
			// When the argument count does not match the parameter count, each parameter receives
			// an error type naming it, so the type keeps its arity.
			arguments = parameters.map { parameter ->
				val error = ErrorTypes.create(ErrorKind.MISSED_TYPE_ARGUMENT_FOR_TYPE_PARAMETER, parameter.getName().asString())
				SimpleProjection(error)
			}.toList()
		}
		return TypeFactory.simpleType(typeAttributes, constructor, arguments, nullable)
	}

	override fun computeFlingOffset(velocity: Float, decayOffset: Float): Float {
		val state = primary as PagerScrollState

		val pageSize = state.getPageSize()
		val layoutInfoState = state.layoutInfoState
		val pageSizeWithSpacing = layoutInfoState.value.pageSpacing + pageSize
		// A zero page step would make the division below meaningless, so the fling offset is 0.
		if (pageSizeWithSpacing == 0) {
			return 0.0f
		}

		var startPage = state.firstVisiblePage
		// A backward fling counts from the page after the first visible one.
		if (velocity < 0.0f) {
			startPage++
		}
		// The projected page is limited first to 0 through the page count, then to one page on
		// either side of the start, and then to the page count again. A fling therefore moves at
		// most one page from where it started.
		val originalProjectedPage = (decayOffset / pageSizeWithSpacing).toInt() + startPage
		val coerceInPage = CommonHelpers.clamp(originalProjectedPage, 0, state.getPageCount())

		val start = startPage.toLong()
		val lowerPage = start - 1L
		val upperPage = start + 1L
		val clampedProjectedPage = CommonHelpers.clamp(
			CommonHelpers.clamp(
				coerceInPage,
				(if (lowerPage < 0L) 0L else lowerPage).toInt(),
				(if (upperPage > Int.MAX_VALUE) Int.MAX_VALUE.toLong() else upperPage).toInt()
			),
			0,
			state.getPageCount()
		)

		// Example: step 500, start 3, decayOffset 1600 gives page 6, which is limited to 4. That
		// is |1 * 500| - 500 = 0, so nothing beyond the first page is added.
		val distance = abs((clampedProjectedPage - startPage) * pageSizeWithSpacing) - pageSizeWithSpacing
		val totalDistance = if (distance >= 0) distance else 0
		if (totalDistance == 0) {
			return totalDistance.toFloat()
		}
		// The magnitude gets the sign of the velocity, so backward flings give negative offsets.
		return Math.signum(velocity) * totalDistance
	}

	override fun computeSnapOffset(velocity: Float): Float {
		val state = primary as PagerScrollState
		val snapAnchor = state.getLayoutInfo().snapAnchor
		val pages = state.getLayoutInfo().visiblePages
		val size = pages.size
		var leastPositiveDistance = Float.POSITIVE_INFINITY
		var greatestNegativeDistance = Float.NEGATIVE_INFINITY
		// For each visible page, the distance is its offset minus the snap anchor position for
		// that page. The loop keeps the closest distance at or below zero and the closest at or
		// above zero. Example: distances -120, 80 and 380 give -120 and 80.
		for (i in 0 until size) {
			val page = pages[i]
			val viewportSize = LayoutInfoHelpers.mainAxisViewportSize(state.getLayoutInfo())
			val beforeContentPadding = -state.getLayoutInfo().viewportStartOffset
			val afterContentPadding = state.getLayoutInfo().afterContentPadding
			val itemSize = state.getLayoutInfo().pageSize
			val distance = page.offset.toFloat() - snapAnchor.positionOf(
				viewportSize,
				itemSize,
				beforeContentPadding,
				afterContentPadding,
				page.index,
				state.getPageCount()
			)
			if (distance <= 0.0f && distance > greatestNegativeDistance) {
				greatestNegativeDistance = distance
			}
			if (distance >= 0.0f && distance < leastPositiveDistance) {
				leastPositiveDistance = distance
			}
		}
		// When all pages are on one side of the anchor, the missing side takes the other side's
		// value. With no visible pages both stay infinite.
		if (greatestNegativeDistance == Float.NEGATIVE_INFINITY) {
			greatestNegativeDistance = leastPositiveDistance
		}
		if (leastPositiveDistance == Float.POSITIVE_INFINITY) {
			leastPositiveDistance = greatestNegativeDistance
		}

		// At the forward end, a forward fling snaps nowhere, so both candidates become 0;
		// otherwise only the forward candidate is zeroed.
		if (!state.canScrollForward()) {
			if (FlingDirection.isForward(state, velocity)) {
				greatestNegativeDistance = 0.0f
				leastPositiveDistance = 0.0f
			} else {
				leastPositiveDistance = 0.0f
			}
		}

		// At the backward end, the backward candidate is always zeroed, and the forward one is
		// zeroed as well unless the fling is forward.
		if (!state.canScrollBackward()) {
			val forward = FlingDirection.isForward(state, velocity)
			greatestNegativeDistance = 0.0f
			if (!forward) {
				leastPositiveDistance = 0.0f
			}
		}

		// The chooser picks one of the two candidates or 0 based on velocity. An infinite pick,
		// which is possible when no pages are visible, is turned into 0 below.
		val offset = (secondary as SnapOffsetChooser).choose(velocity, greatestNegativeDistance, leastPositiveDistance)
		if (offset != greatestNegativeDistance && offset != leastPositiveDistance && offset != 0.0f) {
			SnapFailures.fail("Final Snapping Offset Should Be one of " + greatestNegativeDistance + ", " + leastPositiveDistance + " or 0.0")
		}
		if (offset == Float.POSITIVE_INFINITY || offset == Float.NEGATIVE_INFINITY) {
			return 0.0f
		}
		return offset
	}


	@Throws(IOException::class)
	fun encode(value: Any, byteArrayOutputStream: ByteArrayOutputStream) {
		// primary and secondary are the two encoder maps and tertiary is the default encoder; all
		// three are handed to the stream context, so nested values can find their encoders.
		val encoders = primary as HashMap<*, *>
		val context = StreamEncoderContext(
			byteArrayOutputStream,
			encoders,
			secondary as HashMap<*, *>,
			tertiary as DefaultObjectEncoder
		)
		// Encoders are looked up by the exact runtime class, so a subclass does not match an
		// encoder registered for its superclass, and the lookup throws when nothing matches.
		val encoder: ObjectEncoder? = encoders[value.javaClass] as DefaultObjectEncoder?
		if (encoder == null) {
			throw EncodingException("No encoder for " + value.javaClass)
		}
		encoder.encode(value, context)
	}


	/**
	 * Removes a specific entry from the map
	 * This will ensure that if there are no more entries under the key, the key will also be removed
	 */
	fun removeEntry() {
		val map = primary as MutableMultiMap

		// The list is detached from the map first and then edited. It goes back under the key only
		// if values remain, and nothing happens when the key is absent.
		val localValues = map.remove(secondary as String) as MutableList<*>?

		localValues?.remove(tertiary as EntryValue?)

		if (!localValues.isNullOrEmpty())
			map.put(secondary as String, localValues)

	}


	fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
		when (kind) {
			// Kind 5 decodes from the rewound byte buffer and kind 6 from the pooled stream reset
			// to its mark. Both pass this holder to the decoder helper.
			5 -> {
				val decoder = ByteBufferInputStream(ByteBufferUtils.rewind(primary as ByteBuffer))
				return BitmapDecoding.decodeStream(decoder, options, this)
			}
			6 -> {
				val stream = (primary as StreamRewinder).bufferedStream as PooledBufferedInputStream
				stream.reset()
				return BitmapDecoding.decodeStream(stream, options, this)
			}
		}
		val fd = (tertiary as ParcelFileDescriptorRewinder).rewindAndGet().fileDescriptor
		var bitmap: Bitmap? = null
		// On API 34, when the options ask for a hardware bitmap and the helper says to decode in
		// software, the image is decoded as ARGB_8888 and then copied to a hardware bitmap. The
		// software bitmap is recycled both after a successful copy and when the copy throws.
		if (Build.VERSION.SDK_INT == 34 && BitmapOptionsHelpers.requestsHardware(options)
			&& BitmapDecoding.shouldDecodeInSoftware(this)
		) {
			CommonHelpers.requireCondition(
				"",
				options.inPreferredConfig == Bitmap.Config.HARDWARE
			)
			// Decode in software first, then copy the result into a hardware bitmap
			options.inPreferredConfig = Bitmap.Config.ARGB_8888
			try {
				val swBitmap = BitmapFactory.decodeFileDescriptor(
					fd,
					null /* outPadding */, options
				)
				if (swBitmap != null) {
					try {
						bitmap = BitmapDecoding.copyToHardware(swBitmap)
					} catch (t: Throwable) {
						swBitmap.recycle()
						throw t
					}
					swBitmap.recycle()
				}
			} finally {
				// The finally block restores HARDWARE, so the caller's options are unchanged after
				// the temporary switch. A null decode returns null.
				options.inPreferredConfig = Bitmap.Config.HARDWARE
			}
			return bitmap
		}
		bitmap = BitmapFactory.decodeFileDescriptor(
			fd,
			null /* outPadding */, options
		)
		return bitmap
	}


	override fun toString(): String {
		return when (kind) {

			18 -> {
				val builder = StringBuilder(32)
				builder.append(primary as String?)
				builder.append('{')
				var separator = ""
				// Printing starts from the head entry's next entry, because the head has no name
				// or value.
				var entry: MultiTaskHolder? = (secondary as MultiTaskHolder).tertiary as MultiTaskHolder?
				while (entry != null) {
					val value = entry.secondary
					builder.append(separator)
					val name = entry.primary as String?
					if (name != null) {
						builder.append(name)
						builder.append('=')
					}
					// Arrays are printed through deepToString of a one-element wrapper array, and
					// the outer brackets are then cut off. Example: intArrayOf(1, 2) gives "[[1,
					// 2]]", which is printed as [1, 2]. An entry with a null name prints only its
					// value.
					if (value != null && value.javaClass.isArray) {
						val objectString: String =
							Arrays.deepToString(arrayOf(value))
						builder.append(objectString, 1, objectString.length - 1)
					} else {
						builder.append(value)
					}
					separator = ", "
					entry = entry.tertiary as MultiTaskHolder?
				}
				builder.append('}')
				builder.toString()
			}
			else -> super.toString()

		}
	}


	suspend fun loadImage(): Image? {
		val opts = tertiary as ImageLoadOptions
		val context = (primary as ImageLoadHost).appContext.getReactContext()
		// Without a React context, the loss is reported and null is returned without loading
		// anything.
		if (context == null) {
			ReactFailures.reactContextLost()
			return null
		}

		val provider = (secondary as SourceMap).createGlideModelProvider(context)
		val model = provider?.getGlideModel()

		try {
			// Glide's blocking get runs on the IO dispatcher, so the suspending caller's thread is
			// not blocked.
			val drawable = withContext(Dispatchers.IO) {
				Glide.with(context).asDrawable().load(model).submit().get()
			} as Drawable?

			if (drawable is BitmapDrawable && opts.tintColor != null)
				drawable.setTint(opts.tintColor!!)

			// A null drawable makes requireNonNull throw. Like every other exception in this
			// block, it is rethrown as an ImageLoadException carrying the original message.
			return Image(Objects.requireNonNull(drawable))
		} catch (e: Exception) {
			throw ImageLoadException(
				"Failed to load the image: " + e.message,
				null
			)
		}
	}

	override fun get(): Any {

		// The three providers are read on every call, so each call builds a new kind-11 holder for
		// scheduleUpload from their current values.
		val context = (primary as ComponentProvider).get() as Context?
		val eventStore = (secondary as ComponentProvider).get() as EventStore?
		val settings = (tertiary as SingletonProvider).get() as SchedulerSettings?


		return MultiTaskHolder(11, context, eventStore, settings, false)

	}
}
