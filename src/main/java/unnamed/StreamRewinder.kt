package unnamed

/**
 * Two roles share this class: an image reader's rewindable stream (kind 6), and the Java class
 * resolver of kind 10. Each constructor fills its own role's fields and leaves the others null.
 */
class StreamRewinder {
	val bufferedStream: PooledBufferedInputStream?
	private val resolverContext: ResolverContext?
	private val typeParameters: ReflectTypeParameterResolver?
	private val classes = HashMap<Class<*>, ClassDescriptorRef>()

	constructor(input: StreamInput?, pool: ByteArrayPool?) {
		val stream = PooledBufferedInputStream(input, pool!!)
		// Readers call reset() before reading, which needs a mark.
		stream.mark(5242880)
		bufferedStream = stream
		resolverContext = null
		typeParameters = null
	}

	constructor(context: ResolverContext) {
		bufferedStream = null
		resolverContext = context
		typeParameters = ReflectTypeParameterResolver(context)
	}

	/**
	 * One descriptor per class, so type constructors compare by identity. A local class has no
	 * FQ name and falls back to its binary name.
	 */
	fun resolveClass(classifier: JavaClassRef): ClassDescriptorRef? {
		val context = resolverContext ?: return null
		val reflectClass = classifier.reflectClass
		return synchronized(classes) {
			classes.getOrPut(reflectClass) {
				val parameters = reflectClass.typeParameters.map { typeParameters!!.create(it) }
				ClassDescriptorRef(classifier.getFqName() ?: reflectClass.name, context.components.module.getBuiltIns(), parameters)
			}
		}
	}
}
