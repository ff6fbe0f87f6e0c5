package unnamed

/** Hands out instances and takes them back; release says whether the pool kept the instance. */
interface ObjectPool {
	fun acquire(): Any?
	fun release(instance: Any?): Boolean
}

/** A component that can be let go of. */
interface PoolComponent {
	fun dismiss()
}

/** An object a factory pool can flag as recycled. */
interface PooledObject {
	fun getVerifier(): StateVerifier
}

/** Whether its object currently sits in the pool. */
class StateVerifier {
	@JvmField var recycled: Boolean = false
}

fun interface PoolResetter {
	fun reset(instance: Any?)
}

/** Makes a new instance when the backing pool is empty. */
fun interface PoolFactory {
	fun create(): Any
}

/** A bounded last-in-first-out store of released instances. */
class BackingPool(maxPoolSize: Int) {
	private val pool = arrayOfNulls<Any>(maxPoolSize)
	private var poolSize = 0

	/** The last released instance, or null when the pool is empty. */
	fun acquire(): Any? {
		if (poolSize == 0) return null
		poolSize--
		val instance = pool[poolSize]
		pool[poolSize] = null
		return instance
	}

	/** Keeps the instance and returns true, or returns false when the pool is full. */
	fun release(instance: Any?): Boolean {
		if (poolSize == pool.size) return false
		pool[poolSize++] = instance
		return true
	}
}
