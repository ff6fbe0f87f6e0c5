/*
 * Tests MultiTaskHolder as a field-numbered binary encoder that looks up encoders by class, and as
 * an upload scheduler that books JobScheduler jobs. The scheduler holder comes from a factory
 * holder whose get() pulls a context, an event store and shared settings from providers.
 * Scheduling reads per-priority settings and the event store's database, which the test writes
 * with SQL to change what the scheduler sees.
 */
package unnamed

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.util.Log
import com.google.android.datatransport.Priority.*
import java.io.ByteArrayOutputStream
import java.util.zip.Adler32
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class UploadSchedulingTest {
	private val ctx = RuntimeEnvironment.getApplication()

	class Fields(vararg val values: Any?)
	class FieldsEncoder : DefaultObjectEncoder() {
		// Writes each value under field number index plus one.
		override fun encode(obj: Any, context: StreamEncoderContext) {
			(obj as Fields).values.forEachIndexed { i, v -> context.add(i + 1, v) }
		}
	}
	enum class Color { RED, GREEN }

	@Test
	fun protobufEncoding() {
		// Value encoder turning Color into its ordinal plus one, so GREEN becomes 2.
		val values = hashMapOf<Any, Any>(Color::class.java to { c: Any -> (c as Color).ordinal + 1 })
		// Object encoders for Fields, plus a default encoder.
		val h = MultiTaskHolder(0, hashMapOf(Fields::class.java to FieldsEncoder()), values, DefaultObjectEncoder(), false)
		fun enc(o: Any) = ByteArrayOutputStream().also { h.encode(o, it) }.toByteArray().joinToString("") { "%02x".format(it) }
		assertEquals("089601120261621a01781a02797a22020803", enc(Fields(150, "ab", listOf("x", "yz"), Fields(3))))
		assertEquals("080211000000000000f03f20ffffffffffffffffff01", enc(Fields(Color.GREEN, 1.0, 0f, -1)))
		assertEquals("0a00", enc(Fields(Fields())))
		// A top-level object without an encoder and a nested value without one fail with different
		// messages.
		assertEquals("No encoder for class java.lang.String", assertThrows(EncodingException::class.java) { enc("str") }.message)
		assertEquals("Couldn't find encoder for type java.lang.StringBuilder",
			assertThrows(EncodingException::class.java) { enc(Fields(StringBuilder())) }.message)
	}

	@Test
	fun uploadJobScheduling() {
		// Each priority has its delay, its maximum delay and its job conditions.
		val settings = SchedulerSettings(mapOf(DEFAULT to PriorityConfig(30000, 86400000, setOf()),
			VERY_LOW to PriorityConfig(86400000, 86400000, setOf(SchedulingFlag.DEVICE_IDLE)),
			HIGHEST to PriorityConfig(1000, 86400000, setOf(SchedulingFlag.NETWORK_UNMETERED, SchedulingFlag.DEVICE_CHARGING))))
		val store = EventStore(ctx, null)
		val h = MultiTaskHolder(12, ComponentProvider { ctx }, ComponentProvider { store }, SingletonProvider { settings }, false)
			.get() as MultiTaskHolder
		assertEquals(11, h.kind)
		val scheduler = ctx.getSystemService(JobScheduler::class.java)!!
		fun job(priority: Int) = scheduler.allPendingJobs.single { it.extras.getInt("priority") == priority }
		val cct = UploadContext("cct", DEFAULT, null)
		h.scheduleUpload(cct, 1, false)
		val job = scheduler.allPendingJobs.single()
		// Expected job id: Adler32 over the package name, the backend name and the four bytes fed
		// here.
		val id = Adler32().apply { update(ctx.packageName.toByteArray()); update("cct".toByteArray()); update(ByteArray(4)) }
		// With no stored events, the job waits the DEFAULT delay of 30000 ms on any network.
		assertEquals(listOf(id.value.toInt(), 30000L, JobInfo.NETWORK_TYPE_ANY, 1, "cct", 0), listOf(job.id, job.minLatencyMillis,
			job.networkType, job.extras.getInt("attemptNumber"), job.extras.getString("backendName"), job.extras.getInt("priority")))
		// One context row and one event make the store report pending work for this backend.
		store.getDatabase().execSQL("INSERT INTO transport_contexts VALUES (7, 'cct', 0, 0, NULL)")
		store.getDatabase().execSQL("INSERT INTO events VALUES (1, 7)")
		// Forcing replaces the pending job with attempt 2 and a latency of 39 ms.
		h.scheduleUpload(cct, 2, true)
		assertEquals(39L, job(0).minLatencyMillis)
		// The already-scheduled message is logged at DEBUG, which Robolectric records only once
		// the tag is made loggable.
		ShadowLog.setLoggable("TRuntime.JobInfoScheduler", Log.DEBUG)
		// Without force, the pending job is kept unchanged.
		h.scheduleUpload(cct, 1, false)
		assertEquals(2 to 39L, job(0).let { it.extras.getInt("attemptNumber") to it.minLatencyMillis })
		assertTrue(ShadowLog.getLogsForTag("TRuntime.JobInfoScheduler").any { it.msg.endsWith("is already scheduled. Returning...") })
		// A next request time an hour ahead makes a forced reschedule wait about an hour, allowing
		// for the time that passes during the test.
		store.getDatabase().execSQL("UPDATE transport_contexts SET next_request_ms = ${System.currentTimeMillis() + 3600000}")
		h.scheduleUpload(cct, 1, true)
		assertTrue(job(0).minLatencyMillis in 3590000L..3600000L)
		// HIGHEST gets its own job with an unmetered network, charging required and the extras
		// stored as a string.
		h.scheduleUpload(UploadContext("cct", HIGHEST, byteArrayOf(1, 2)), 1, false)
		assertEquals(listOf(JobInfo.NETWORK_TYPE_UNMETERED, true, "AQI=\n"),
			job(2).let { listOf(it.networkType, it.isRequireCharging, it.extras.getString("extras")) })
		h.scheduleUpload(UploadContext("cct", VERY_LOW, null), 1, false)
		// VERY_LOW requires device idle and waits its full 86400000 ms.
		assertEquals(true to 86400000L, job(1).let { it.isRequireDeviceIdle to it.minLatencyMillis })
	}

	@Test
	fun providerWiring() {
		var asked = 0
		var made = 0
		val factory = MultiTaskHolder(12, ComponentProvider { asked++; ctx }, ComponentProvider { EventStore(ctx, null) },
			SingletonProvider { made++; SchedulerSettings(mapOf()) }, false)
		// Each get builds a new scheduler with a new store, while the singleton settings are
		// shared by both.
		val (a, b) = List(2) { factory.get() as MultiTaskHolder }
		assertNotSame(a, b)
		assertNotSame(a.secondary, b.secondary)
		assertSame(a.tertiary, b.tertiary)
		// The context provider runs once per get, the settings factory only once.
		assertEquals(2 to 1, asked to made)
		// A context provider that yields a non-Context fails when get runs.
		assertThrows(ClassCastException::class.java) { MultiTaskHolder(12, ComponentProvider { 1 }, null, null, false).get() }
	}
}
