/*
 * Turns java.lang.reflect types into a small tree of refs. of() picks a primitive, array, wildcard
 * or classifier ref, and part() recurses into array components and wildcard bounds. Nested
 * type-use annotations are kept whenever an annotated form is known. A classifier ref resolves its
 * classifier at construction and rebuilds its type arguments on each call. JavaClassRef and
 * JavaTypeParameterRef wrap a Class or a type variable.
 */
package unnamed

import java.lang.reflect.AnnotatedArrayType
import java.lang.reflect.AnnotatedParameterizedType
import java.lang.reflect.AnnotatedType
import java.lang.reflect.AnnotatedWildcardType
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

/**
 * A Java type read by reflection, with its type-use annotations (none from a plain Type). Not
 * sealed: a foreign subclass reaches "Unsupported type: ".
 */
abstract class JavaTypeRef(val annotations: List<Annotation>) {
	companion object {
		fun of(type: Type): JavaTypeRef = of(type, null, emptyList())

		fun of(type: AnnotatedType): JavaTypeRef = of(type.type, type, type.annotations.asList())

		private fun of(type: Type, annotated: AnnotatedType?, annotations: List<Annotation>): JavaTypeRef {
			// Only an annotated array supplies an annotated component; otherwise part() gets null
			// and the component loses its annotations.
			val component = (annotated as? AnnotatedArrayType)?.annotatedGenericComponentType
			return when {
				// Primitive and array Classes must be tested before the else branch, which takes
				// every other Type; int[][] becomes an array of an array of the int primitive ref.
				type is Class<*> && type.isPrimitive -> JavaPrimitiveTypeRef(type, annotations)
				type is Class<*> && type.isArray -> JavaArrayTypeRef(part(type.componentType, component), annotations)
				type is GenericArrayType -> JavaArrayTypeRef(part(type.genericComponentType, component), annotations)
				type is WildcardType -> JavaWildcardRef(type, annotated as? AnnotatedWildcardType, annotations)
				else -> JavaClassifierTypeRef(type, annotated as? AnnotatedParameterizedType, annotations)
			}
		}

		// A nested part keeps its annotations when the annotated form is known.
		internal fun part(type: Type, annotated: AnnotatedType?): JavaTypeRef = if (annotated != null) of(annotated) else of(type)
	}
}

class JavaPrimitiveTypeRef(val reflectClass: Class<*>, annotations: List<Annotation>) : JavaTypeRef(annotations)

class JavaClassifierTypeRef(val reflectType: Type, private val annotated: AnnotatedParameterizedType?, annotations: List<Annotation>) :
	JavaTypeRef(annotations) {
	/**
	 * A ParameterizedType whose raw type is not a Class, or any other kind of Type, gets a null
	 * classifier.
	 */
	val classifier: Any? = when (reflectType) {
		is Class<*> -> JavaClassRef(reflectType)
		is ParameterizedType -> (reflectType.rawType as? Class<*>)?.let { JavaClassRef(it) }
		is TypeVariable<*> -> JavaTypeParameterRef(reflectType)
		else -> null
	}

	// A generic class used without arguments.
	fun isRaw(): Boolean = reflectType is Class<*> && reflectType.typeParameters.isNotEmpty()

	fun getTypeArguments(): List<JavaTypeRef> {
		val arguments = annotated?.annotatedActualTypeArguments
		// Annotated arguments win only when non-empty; otherwise the reflective ParameterizedType
		// is used, and a Class, even a raw generic one, gives an empty list.
		if (arguments != null && arguments.isNotEmpty()) {
			return arguments.map { JavaTypeRef.of(it) }
		}
		return (reflectType as? ParameterizedType)?.actualTypeArguments?.map { JavaTypeRef.of(it) } ?: emptyList()
	}
}

class JavaArrayTypeRef(val componentType: JavaTypeRef, annotations: List<Annotation>) : JavaTypeRef(annotations)

class JavaWildcardRef(val reflectType: WildcardType, private val annotated: AnnotatedWildcardType?, annotations: List<Annotation>) :
	JavaTypeRef(annotations) {
	/**
	 * X for "? super X" and "? extends X"; null for "?" and "? extends Object", which both
	 * report the upper bound Object.
	 */
	fun getBound(): JavaTypeRef? {
		// The lower bound is checked first because "? super X" still reports Object as its upper
		// bound.
		val lower = reflectType.lowerBounds.firstOrNull()
		if (lower != null) {
			return JavaTypeRef.part(lower, annotated?.annotatedLowerBounds?.firstOrNull())
		}
		val upper = reflectType.upperBounds.firstOrNull()
		if (upper == null || upper == Any::class.java) {
			return null
		}
		return JavaTypeRef.part(upper, annotated?.annotatedUpperBounds?.firstOrNull())
	}
}

class JavaClassRef(val reflectClass: Class<*>) {
	// A local or anonymous class has no canonical name.
	fun getFqName(): String? = reflectClass.canonicalName

	/**
	 * This is the binary name, for example Outer$Inner, where getFqName gives Outer.Inner.
	 */
	override fun toString(): String = reflectClass.name
}

class JavaTypeParameterRef(val reflectType: TypeVariable<*>) {
	override fun toString(): String = reflectType.name
}
