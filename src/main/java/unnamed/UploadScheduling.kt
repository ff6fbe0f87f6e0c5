package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import android.util.Base64
import android.util.Log

import com.google.android.datatransport.Priority

import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

/** One upload destination: backend, priority and optional extras. */
class UploadContext(@JvmField val backendName: String, @JvmField val priority: Priority, @JvmField val extras: ByteArray?)

object UploadPriorities {
	/** transport-runtime's codes, as transport_contexts.priority stores them. */
	@JvmStatic
	fun toCode(priority: Priority): Int = when (priority) {
		Priority.DEFAULT -> 0
		Priority.VERY_LOW -> 1
		Priority.HIGHEST -> 2
	}
}

enum class SchedulingFlag { NETWORK_UNMETERED, DEVICE_IDLE, DEVICE_CHARGING }

/** One priority's policy: delta and maxAllowedDelay feed computeDelay, flags set job constraints. */
class PriorityConfig(@JvmField val delta: Long, @JvmField val maxAllowedDelay: Long, @JvmField val flags: Set<SchedulingFlag>)

class SchedulerSettings(@JvmField val configs: Map<Priority, PriorityConfig>) {
	/**
	 * transport-runtime's backoff: the base step grows by 3 per attempt, scaled up for small steps;
	 * pending events drop the step to 1 ms. minTimestamp is wall-clock time.
	 */
	fun computeDelay(priority: Priority, minTimestamp: Long, attemptNumber: Int, hasPendingEvents: Boolean): Long {
		val config = configs[priority]!!
		val timeDiff = minTimestamp - System.currentTimeMillis()
		val delta = if (hasPendingEvents) 1L else config.delta
		val k = attemptNumber - 1
		val d2 = if (delta > 1) delta else 2L
		val backoff = (3.0.pow(k) * delta * max(1.0, ln(10000.0) / ln((d2 * k).toDouble()))).toLong()
		return min(max(backoff, timeDiff), config.maxAllowedDelay)
	}
}

/** The upload bookkeeping database; a null name keeps it in memory. */
class EventStore(context: Context, name: String?) : SQLiteOpenHelper(context, name, null, 1) {
	override fun onCreate(db: SQLiteDatabase) {
		// extras holds Base64.DEFAULT text or NULL; events.context_id is a transport_contexts._id.
		db.execSQL(
			"CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, " +
				"priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL DEFAULT 0, extras TEXT)"
		)
		db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL)")
	}

	// Only version 1 exists, so this is never reached.
	override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

	fun getDatabase(): SQLiteDatabase = writableDatabase

	fun inTransaction(function: (SQLiteDatabase) -> Any?): Any? {
		val db = getDatabase()
		db.beginTransaction()
		try {
			val result = function(db)
			db.setTransactionSuccessful()
			return result
		} finally {
			db.endTransaction()
		}
	}
}

/** Kind 0 answers whether the context has pending events; it only needs the given db. */
class EventStoreQuery(@JvmField val store: EventStore, @JvmField val ctx: UploadContext, @JvmField val kind: Int) :
	(SQLiteDatabase) -> Any? {
	override fun invoke(db: SQLiteDatabase): Any? {
		if (kind != 0) throw IllegalArgumentException("Unknown query kind $kind")
		val args = arrayListOf(ctx.backendName, UploadPriorities.toCode(ctx.priority).toString())
		val extras = ctx.extras
		val extrasClause = if (extras != null) "extras = ?" else "extras is null"
		if (extras != null) args.add(Base64.encodeToString(extras, Base64.DEFAULT))
		val id = db.query(
			"transport_contexts", arrayOf("_id"), "backend_name = ? and priority = ? and $extrasClause",
			args.toTypedArray(), null, null, null
		).use { if (it.moveToNext()) it.getLong(0) else return false }
		return db.rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", arrayOf(id.toString())).use { it.moveToNext() }
	}
}

object TransportLog {
	@JvmStatic
	fun tag(name: String): String {
		val tag = "TRuntime.$name"
		// Below SDK 26 isLoggable throws for tags longer than 23 characters.
		return if (Build.VERSION.SDK_INT < 26 && tag.length > 23) tag.substring(0, 23) else tag
	}

	/** Note the order: the format argument comes first. */
	@JvmStatic
	fun debug(arg: Any?, tag: String, format: String) {
		val t = tag(tag)
		if (Log.isLoggable(t, Log.DEBUG)) Log.d(t, String.format(format, arg))
	}
}

fun interface ComponentProvider {
	fun get(): Any?
}

/** Calls the delegate once, on the first get, and returns that value (null included) ever after. */
class SingletonProvider(private val delegate: ComponentProvider) : ComponentProvider {
	@Volatile private var created = false
	private var value: Any? = null

	override fun get(): Any? {
		if (!created) {
			synchronized(this) {
				if (!created) {
					value = delegate.get()
					created = true
				}
			}
		}
		return value
	}
}
