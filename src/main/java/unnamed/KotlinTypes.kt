/*
 * Models Kotlin types for a resolver. A SimpleTypeRef pairs a type constructor (class descriptor,
 * type parameter or error constructor) with argument projections and a nullability flag.
 * RawFlexibleType spans two simple types, and LazyWrappedTypeRef defers building its type until
 * the first read. TypeParameterRef computes its upper bounds once under a shared lock. ErrorTypes
 * and TypeFactory build the simple and flexible forms, and toString renders text such as List<out
 * String>?.
 */
package unnamed

enum class TypeVariance(private val text: String) {
	INVARIANT(""), IN_VARIANCE("in "), OUT_VARIANCE("out ");

	/**
	 * The text ends in a space so a projection prints as "out T" with nothing added; INVARIANT
	 * prints nothing.
	 */
	override fun toString(): String = text
}

abstract class KotlinTypeRef {
	abstract fun getAnnotations(): AnnotationsRef
}

// A type that is not a lazy wrapper.
abstract class UnwrappedTypeRef : KotlinTypeRef()

class SimpleTypeRef(
	private val attributes: AnnotationsRef,
	private val constructor: TypeConstructorRef,
	val arguments: List<SimpleProjection>,
	val isNullable: Boolean
) : UnwrappedTypeRef() {
	fun getConstructor(): TypeConstructorRef = constructor

	fun getTypeAttributes(): AnnotationsRef = attributes

	override fun getAnnotations(): AnnotationsRef = attributes

	/**
	 * This avoids a copy when the flag already matches; otherwise only the nullable flag differs
	 * in the new instance.
	 */
	fun makeNullable(nullable: Boolean): SimpleTypeRef =
		if (nullable == isNullable) this else SimpleTypeRef(attributes, constructor, arguments, nullable)

	override fun toString(): String {
		// Example: fqName "kotlin.collections.List" with one OUT argument String, nullable, prints
		// "List<out String>?"; a non-descriptor constructor, such as an error type's, prints its
		// own toString.
		val name = (constructor as? ClassDescriptorRef)?.fqName?.substringAfterLast('.') ?: constructor.toString()
		val args = if (arguments.isEmpty()) "" else arguments.joinToString(", ", "<", ">")
		return name + args + if (isNullable) "?" else ""
	}
}

/**
 * A flexible type lower..upper. Kind 0 is a raw Java type, kind 1 an ordinary platform type.
 */
class RawFlexibleType(val lowerBound: SimpleTypeRef, val upperBound: SimpleTypeRef, val kind: Int) : UnwrappedTypeRef() {
	override fun getAnnotations(): AnnotationsRef = lowerBound.getAnnotations()

	/**
	 * Example: kind 0 prints "raw (A..B?)", while TypeFactory's kind 1 prints just "(A..B?)".
	 */
	override fun toString(): String = (if (kind == 0) "raw " else "") + "($lowerBound..$upperBound)"
}

// Computed on first read only, under the resolver's one lock.
class LazyWrappedTypeRef(storageManager: Any, computation: () -> KotlinTypeRef) : KotlinTypeRef() {
	/**
	 * Kotlin's lazy(lock) synchronizes on storageManager, so the computation runs at most once; if
	 * it throws, the next read tries again.
	 */
	private val value = lazy(storageManager, computation)

	fun unwrap(): KotlinTypeRef = value.value

	override fun getAnnotations(): AnnotationsRef = unwrap().getAnnotations()

	override fun toString(): String = unwrap().toString()
}

class SimpleProjection(val type: KotlinTypeRef?, val variance: TypeVariance = TypeVariance.INVARIANT, val isStar: Boolean = false) {
	override fun toString(): String = if (isStar) "*" else "$variance$type"
}

interface TypeConstructorRef {
	fun getParameters(): List<TypeParameterRef>
}

// Descriptors are their own type constructors.
class ClassDescriptorRef(val fqName: String, val builtIns: BuiltInsRef, private val parameters: List<TypeParameterRef>) : TypeConstructorRef {
	fun getTypeConstructor(): TypeConstructorRef = this

	override fun getParameters(): List<TypeParameterRef> = parameters

	override fun toString(): String = fqName
}

class TypeParameterRef(
	private val name: NameRef,
	private val variance: TypeVariance,
	private val lock: Any,
	private val computeBounds: (TypeParameterRef) -> List<KotlinTypeRef>
) : TypeConstructorRef {
	private var bounds: List<KotlinTypeRef>? = null
	private var computing = false

	fun getName(): NameRef = name

	fun getVariance(): TypeVariance = variance

	fun getTypeConstructor(): TypeConstructorRef = this

	override fun getParameters(): List<TypeParameterRef> = emptyList()

	/**
	 * Null while the bounds are being computed (only this thread can be inside the lock), which
	 * callers read as a recursive bound.
	 */
	fun getUpperBounds(): List<KotlinTypeRef>? = synchronized(lock) {
		// A reentrant call from inside computeBounds finds computing true, skips the work and
		// returns the still-null bounds; the finally block clears computing even on an exception,
		// so a later call retries.
		if (bounds == null && !computing) {
			computing = true
			try {
				bounds = computeBounds(this)
			} finally {
				computing = false
			}
		}
		bounds
	}

	override fun toString(): String = name.asString()
}

enum class ErrorKind(val format: String) {
	UNRESOLVED_JAVA_CLASS("Unresolved java class %s"),
	MISSED_TYPE_ARGUMENT_FOR_TYPE_PARAMETER("Missed type argument for type parameter %s"),
	CANNOT_COMPUTE_ERASED_BOUND("Cannot compute erased upper bound of %s")
}

object ErrorTypes {
	fun create(kind: ErrorKind, detail: String): SimpleTypeRef {
		// Example: UNRESOLVED_JAVA_CLASS with detail "Foo" gives "[Error type: Unresolved java
		// class Foo]", which is also how the type prints.
		val text = "[Error type: " + kind.format.format(detail) + "]"
		val constructor = object : TypeConstructorRef {
			override fun getParameters(): List<TypeParameterRef> = emptyList()

			override fun toString(): String = text
		}
		return SimpleTypeRef(EmptyAnnotations.instance, constructor, emptyList(), false)
	}
}

object TypeFactory {
	/**
	 * The kind is always 1, so these flexible types never print the "raw " prefix.
	 */
	fun flexibleType(lower: SimpleTypeRef, upper: SimpleTypeRef): UnwrappedTypeRef = RawFlexibleType(lower, upper, 1)

	fun simpleType(attributes: AnnotationsRef, constructor: TypeConstructorRef, arguments: List<*>, nullable: Boolean): SimpleTypeRef =
		SimpleTypeRef(attributes, constructor, arguments.map { it as SimpleProjection }, nullable)
}
