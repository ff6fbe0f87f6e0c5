package unnamed

object CommonHelpers {
	fun <T> checkNotNull(value: T?, message: String): T {
		if (value == null) {
			throw NullPointerException(message)
		}
		return value
	}

	fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

	fun requireCondition(message: String, condition: Boolean) {
		if (!condition) {
			throw IllegalArgumentException(message)
		}
	}

	/**
	 * Fresh attributes. Mask bit 0 clears isForAnnotationParameter, bit 1 drops upperBoundOf;
	 * otherwise the parameter bounded is the only visited one.
	 */
	fun toTypeAttributes(usage: TypeUsageKind, isForAnnotationParameter: Boolean, upperBoundOf: TypeParameterRef?, mask: Int): TypeAttributes {
		val visited = if (mask and 2 != 0 || upperBoundOf == null) null else setOf(upperBoundOf)
		return TypeAttributes(usage, TypeFlexibility.INFLEXIBLE, false, mask and 1 == 0 && isForAnnotationParameter, visited, null)
	}
}
