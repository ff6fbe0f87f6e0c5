package unnamed

enum class TypeUsageKind { COMMON, SUPERTYPE }

enum class TypeFlexibility { INFLEXIBLE, FLEXIBLE_UPPER_BOUND, FLEXIBLE_LOWER_BOUND }

class TypeAttributes(
	val usage: TypeUsageKind,
	val flexibility: TypeFlexibility,
	val isRaw: Boolean,
	val isForAnnotationParameter: Boolean,
	val visitedTypeParameters: Set<TypeParameterRef>?,
	val defaultType: SimpleTypeRef?
) {
	companion object {
		/**
		 * Mask bits follow the field order (0 usage … 5 defaultType). A set bit keeps base's field,
		 * and so does a null argument. Usage and isForAnnotationParameter are always kept.
		 */
		fun copyWith(base: TypeAttributes, flexibility: TypeFlexibility?, isRaw: Boolean,
			visitedTypeParameters: Set<TypeParameterRef>?, defaultType: SimpleTypeRef?, mask: Int): TypeAttributes =
			TypeAttributes(
				base.usage,
				if (mask and 2 != 0 || flexibility == null) base.flexibility else flexibility,
				if (mask and 4 != 0) base.isRaw else isRaw,
				base.isForAnnotationParameter,
				if (mask and 16 != 0 || visitedTypeParameters == null) base.visitedTypeParameters else visitedTypeParameters,
				if (mask and 32 != 0 || defaultType == null) base.defaultType else defaultType
			)
	}
}
