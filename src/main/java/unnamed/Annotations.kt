/*
 * Wraps annotation instances as AnnotationRef values, named by fully qualified class name, and
 * groups them into iterable sets: one read lazily from a type, one chaining several sets, and one
 * shared empty set. DefaultAttributes replaces any set that yields nothing with that empty
 * instance. NullabilityNames lists the fully qualified names of nullable and non-null annotations
 * from several libraries.
 */
package unnamed

interface AnnotationsRef : Iterable<AnnotationRef>

class AnnotationRef(val annotation: Annotation) {
	fun getFqName(): String {
		val type = annotation.annotationClass.java
		// canonicalName is null for a class that has none, such as a local class; the binary name
		// is used then.
		return type.canonicalName ?: type.name
	}

	override fun toString(): String = "@" + getFqName()
}

/**
 * The owner's type-use annotations, read on first iteration. freshlySupported marks array types;
 * nothing reads it.
 */
class LazyAnnotations(context: ResolverContext, owner: JavaTypeRef, val freshlySupported: Boolean) : AnnotationsRef {
	/**
	 * The storage manager is the lazy lock, so concurrent first iterations build the list once.
	 */
	private val items = lazy(context.components.storageManager) { owner.annotations.map { AnnotationRef(it) } }

	override fun iterator(): Iterator<AnnotationRef> = items.value.iterator()
}

class CompositeAnnotations private constructor(private val parts: List<Iterable<AnnotationRef>>) : AnnotationsRef {
	// Parts are read in order, each only when the iteration reaches it.
	constructor(parts: Array<AnnotationsRef>) : this(parts.asList())

	// The kind code is only ever 0.
	constructor(kind: Int, annotations: List<AnnotationRef>) : this(listOf(annotations))

	override fun iterator(): Iterator<AnnotationRef> = parts.asSequence().flatten().iterator()
}

class EmptyAnnotations private constructor() : AnnotationsRef {
	override fun iterator(): Iterator<AnnotationRef> = emptyList<AnnotationRef>().iterator()

	companion object {
		val instance: EmptyAnnotations = EmptyAnnotations()
	}
}

object DefaultAttributes {
	/**
	 * none() starts an iteration, so a LazyAnnotations argument is read at this point.
	 */
	fun fromAnnotations(annotations: AnnotationsRef): AnnotationsRef =
		if (annotations.none()) EmptyAnnotations.instance else annotations
}

object NullabilityNames {
	val annotationNames: List<String> = listOf(
		"org.jetbrains.annotations.Nullable", "org.jetbrains.annotations.NotNull",
		"androidx.annotation.Nullable", "androidx.annotation.NonNull",
		"android.annotation.Nullable", "android.annotation.NonNull",
		"javax.annotation.Nullable", "javax.annotation.Nonnull",
		"org.checkerframework.checker.nullness.qual.Nullable", "org.checkerframework.checker.nullness.qual.NonNull",
		"org.jspecify.annotations.Nullable", "org.jspecify.annotations.NonNull"
	)
}
