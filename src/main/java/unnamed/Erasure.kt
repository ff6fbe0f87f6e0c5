package unnamed

object TypeHelpers {
	// The same kind of type with new attributes; a lazy type is unwrapped first.
	fun replaceAnnotations(type: KotlinTypeRef, annotations: AnnotationsRef): KotlinTypeRef = when (type) {
		is SimpleTypeRef -> SimpleTypeRef(annotations, type.getConstructor(), type.arguments, type.isNullable)
		is RawFlexibleType -> RawFlexibleType(
			replaceAnnotations(type.lowerBound, annotations) as SimpleTypeRef,
			replaceAnnotations(type.upperBound, annotations) as SimpleTypeRef,
			type.kind
		)
		is LazyWrappedTypeRef -> replaceAnnotations(type.unwrap(), annotations)
		else -> type
	}

	// A variance the parameter already declares is not repeated at the use site.
	fun createProjection(type: KotlinTypeRef?, variance: TypeVariance, parameter: TypeParameterRef): SimpleProjection =
		SimpleProjection(type, if (parameter.getVariance() == variance) TypeVariance.INVARIANT else variance)

	/**
	 * Bounds still in progress count as recursive. Lazy types are not opened: erased bounds never
	 * mention parameters.
	 */
	fun hasRecursiveBounds(parameter: TypeParameterRef, selfConstructor: TypeConstructorRef?, visited: Set<TypeParameterRef>?): Boolean {
		if (visited != null && parameter in visited) {
			return true
		}
		val bounds = parameter.getUpperBounds() ?: return true
		return bounds.any { (selfConstructor == null || headOf(it) == selfConstructor) && mentions(it, parameter) }
	}

	private fun mentions(type: KotlinTypeRef?, parameter: TypeParameterRef): Boolean = when (type) {
		is SimpleTypeRef -> type.getConstructor() == parameter || type.arguments.any { mentions(it.type, parameter) }
		is RawFlexibleType -> mentions(type.lowerBound, parameter) || mentions(type.upperBound, parameter)
		else -> false
	}

	internal fun headOf(type: KotlinTypeRef): TypeConstructorRef = lowerOf(type).getConstructor()

	internal fun lowerOf(type: KotlinTypeRef): SimpleTypeRef = when (type) {
		is RawFlexibleType -> type.lowerBound
		is LazyWrappedTypeRef -> lowerOf(type.unwrap())
		else -> type as SimpleTypeRef
	}

	internal fun upperOf(type: KotlinTypeRef): SimpleTypeRef = when (type) {
		is RawFlexibleType -> type.upperBound
		is LazyWrappedTypeRef -> upperOf(type.unwrap())
		else -> type as SimpleTypeRef
	}

	// The same shape with every argument a star.
	internal fun withStarArguments(type: KotlinTypeRef): KotlinTypeRef = when (type) {
		is RawFlexibleType -> RawFlexibleType(
			withStarArguments(type.lowerBound) as SimpleTypeRef,
			withStarArguments(type.upperBound) as SimpleTypeRef,
			type.kind
		)
		is LazyWrappedTypeRef -> withStarArguments(type.unwrap())
		else -> {
			val simple = type as SimpleTypeRef
			val stars = simple.getConstructor().getParameters().map { SimpleProjection(null, TypeVariance.INVARIANT, true) }
			SimpleTypeRef(simple.getTypeAttributes(), simple.getConstructor(), stars, simple.isNullable)
		}
	}
}

/**
 * Compares the lower side of the subtype with the upper side of the supertype, for the pairs
 * the resolver builds.
 */
class SubtypeChecker private constructor() {
	fun isSubtype(subtype: KotlinTypeRef, supertype: KotlinTypeRef): Boolean {
		val sub = TypeHelpers.lowerOf(subtype)
		val sup = TypeHelpers.upperOf(supertype)
		if (sub.isNullable && !sup.isNullable) {
			return false
		}
		val head = sup.getConstructor()
		if (head is ClassDescriptorRef && head.fqName == "kotlin.Any") {
			return true
		}
		val subHead = sub.getConstructor()
		val mutableTwin = head is ClassDescriptorRef && subHead is ClassDescriptorRef &&
			JavaToKotlinMap.readOnlyClasses[head.fqName] == subHead.fqName
		if (subHead != head && !mutableTwin) {
			return false
		}
		return sub.arguments.indices.all { i ->
			val outer = sup.arguments.getOrNull(i) ?: return@all true
			val inner = sub.arguments[i]
			val variance = if (outer.variance != TypeVariance.INVARIANT) outer.variance else head.getParameters().getOrNull(i)?.getVariance()
			when {
				outer.isStar -> true
				inner.isStar || inner.type == null || outer.type == null -> false
				variance == TypeVariance.OUT_VARIANCE -> isSubtype(inner.type, outer.type)
				variance == TypeVariance.IN_VARIANCE -> isSubtype(outer.type, inner.type)
				else -> isSubtype(inner.type, outer.type) && isSubtype(outer.type, inner.type)
			}
		}
	}

	companion object {
		val DEFAULT: SubtypeChecker = SubtypeChecker()
	}
}

object Projections {
	/**
	 * A star, except in a supertype, where Kotlin allows no projection: there the parameter's
	 * first bound with star arguments (a star while the bounds are in progress).
	 */
	fun starProjection(parameter: TypeParameterRef, attributes: TypeAttributes): SimpleProjection {
		val bound = if (attributes.usage == TypeUsageKind.SUPERTYPE) parameter.getUpperBounds()?.firstOrNull() else null
		if (bound == null) {
			return SimpleProjection(null, TypeVariance.INVARIANT, true)
		}
		return SimpleProjection(TypeHelpers.withStarArguments(bound), TypeVariance.INVARIANT)
	}
}

// The kind code is only ever 4, the raw-type computer.
class ProjectionComputer(val kind: Int) {
	// A raw type's lower bound takes the erased bound; everything else a star.
	fun project(parameter: TypeParameterRef, attributes: TypeAttributes, erasedUpperBound: KotlinTypeRef): SimpleProjection {
		if (attributes.isRaw && attributes.flexibility == TypeFlexibility.FLEXIBLE_LOWER_BOUND) {
			return SimpleProjection(erasedUpperBound, TypeVariance.INVARIANT)
		}
		return Projections.starProjection(parameter, attributes)
	}

	companion object {
		fun computeProjection(parameter: TypeParameterRef, attributes: TypeAttributes, eraser: UpperBoundEraser,
			erasedUpperBound: KotlinTypeRef): SimpleProjection = eraser.computer.project(parameter, attributes, erasedUpperBound)
	}
}

/**
 * Java erasure: the first bound with every argument a star. A bound that is a type parameter is
 * erased in turn; a chain back to a visited parameter gives the default type.
 */
class UpperBoundEraser(val computer: ProjectionComputer) {
	fun erasedUpperBound(parameter: TypeParameterRef, attributes: TypeAttributes): KotlinTypeRef {
		val fallback = attributes.defaultType
			?: ErrorTypes.create(ErrorKind.CANNOT_COMPUTE_ERASED_BOUND, parameter.getName().asString())
		val bound = parameter.getUpperBounds()?.firstOrNull() ?: return fallback
		val head = TypeHelpers.headOf(bound)
		if (head !is TypeParameterRef) {
			return TypeHelpers.withStarArguments(bound)
		}
		val visited = attributes.visitedTypeParameters.orEmpty()
		if (head in visited) {
			return fallback
		}
		return erasedUpperBound(head, TypeAttributes.copyWith(attributes, null, false, visited + parameter, null, 0b101111))
	}
}

class UpperBoundComputation(
	private val holder: MultiTaskHolder,
	private val parameter: TypeParameterRef,
	private val attributes: TypeAttributes,
	private val constructor: TypeConstructorRef,
	private val type: JavaClassifierTypeRef
) : () -> KotlinTypeRef {
	override fun invoke(): KotlinTypeRef {
		// The constructor with star arguments, for a bound chain back to a visited parameter.
		val stars = constructor.getParameters().map { SimpleProjection(null, TypeVariance.INVARIANT, true) }
		val defaultType = SimpleTypeRef(EmptyAnnotations.instance, constructor, stars, false)
		return (holder.tertiary as UpperBoundEraser).erasedUpperBound(
			parameter,
			TypeAttributes.copyWith(attributes, null, type.isRaw(), null, defaultType, 0b011011)
		)
	}
}
